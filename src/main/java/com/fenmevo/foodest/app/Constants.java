package com.fenmevo.foodest.app;

/**
 * Shared keys. NETWORKRESUME is posted on RxBus when a connection returns after a loss.
 */
public class Constants {

    /**
     * 微信开放接口 AppId
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //缓存文件的路径
    public static final String CacheDir = "/img_cache/";

    /**
     * 网络恢复监听标记
     */
    public static final String NETWORKRESUME = "NETWORKRESUME";


}
