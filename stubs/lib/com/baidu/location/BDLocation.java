// Stand-in for Baidu Location SDK (com.baidu.location.BDLocation): a location fix. No device here, so none is ever produced.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
