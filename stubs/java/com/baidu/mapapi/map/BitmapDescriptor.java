// Stand-in for the Baidu map BitmapDescriptor (a marker icon).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
