// Stand-in for Baidu Map SDK (com.baidu.mapapi.map): no map renderer or tile service here; makes icons from drawable resources.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
