// Stand-in for the Baidu map OverlayOptions.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
