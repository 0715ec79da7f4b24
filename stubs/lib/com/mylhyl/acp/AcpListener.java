// Stand-in for acp (com.mylhyl.acp): result of a permission request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
