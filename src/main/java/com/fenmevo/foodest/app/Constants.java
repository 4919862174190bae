/*
 * Holds app-wide constant values; the server base address is read from the service.url system
 * property once, when this class is first loaded, and falls back to the default host.
 */
package com.fenmevo.foodest.app;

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

    /**
     * 服务器地址：系统属性 service.url 可指向别的主机
     */
    public static final String BASE_URL = System.getProperty("service.url", "https://www.service-host.example/");


}
