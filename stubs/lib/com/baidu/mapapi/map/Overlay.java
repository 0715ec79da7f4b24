// Stand-in for Baidu Map SDK (com.baidu.mapapi.map): no map renderer or tile service here; something placed on the map.
package com.baidu.mapapi.map;

public class Overlay {
}
