// Stand-in for Baidu Map SDK (com.baidu.mapapi.map): no map renderer or tile service here; makes camera changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
