// Stand-in for Baidu Map SDK (com.baidu.mapapi.map): no map renderer or tile service here; an icon, kept as its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
