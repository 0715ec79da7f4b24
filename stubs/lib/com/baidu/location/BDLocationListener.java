// Stand-in for Baidu Location SDK (com.baidu.location.BDLocationListener): receives location fixes (none come, there is no device).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
