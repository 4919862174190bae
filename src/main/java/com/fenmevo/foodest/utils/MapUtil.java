/*
 * Builds a browser URL for driving directions on the Baidu map web API and converts coordinates
 * from Baidu's BD-09 system to the GCJ-02 system used by Gaode. Both methods are static and keep
 * no state.
 */
package com.fenmevo.foodest.utils;

import android.net.Uri;

/**
 * 地图导航相关
 */
public class MapUtil {

    private static final double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度地图网页版的驾车路线地址
     */
    public static String getWebBaiduMapUri(String originLat, String originLon, String originName,
                                           String desLat, String desLon, String destination,
                                           String region, String src) {
        // Only the two place names are URI-encoded; coordinates, region and src go in unchanged,
        // so callers must pass URL-safe values.
        return "http://api.map.baidu.com/direction?origin=latlng:" + originLat + "," + originLon
                + "|name:" + Uri.encode(originName)
                + "&destination=latlng:" + desLat + "," + desLon + "|name:" + Uri.encode(destination)
                + "&mode=driving&region=" + region + "&output=html&src=" + src;
    }

    /**
     * 百度坐标(BD-09)转高德坐标(GCJ-02)，返回[经度, 纬度]
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        // Removes Baidu's fixed offsets, then corrects the radius and angle with small sine and
        // cosine terms before converting back from polar to Cartesian form.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // The cosine term gives longitude, so the result order is [lon, lat], the reverse of the
        // parameter order.
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
