// Stand-in for Baidu Map SDK (com.baidu.mapapi.map): no map renderer or tile service here; a change of the map camera.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
