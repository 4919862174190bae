/*
 * Wraps the GalleryFinal picker. initPhotoConfig installs the theme and options, and the open
 * methods start either the camera or multi-image selection. The caller's callback is held in one
 * static field, so only one request can be pending at a time. Camera results go straight to the
 * caller. Gallery results pass through mOnHanlderResultCallback, which forwards them and then
 * clears the stored callback.
 */
package com.fenmevo.foodest.utils;

import android.content.Context;
import android.graphics.Color;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinalUtil {

    private static final int REQUEST_CODE_CAMERA = 1000;
    private static final int REQUEST_CODE_GALLERY = 1001;

    /**
     * Holds the callback from the most recent open call. It is cleared after a gallery result or
     * by releaseGallery.
     */
    private static GalleryFinal.OnHanlderResultCallback myCallBack;

    //设置界面色系
    public static ThemeConfig CUS_COLOR  = new ThemeConfig.Builder()
            .setTitleBarBgColor(Color.rgb(30,15,2))
            .setFabNornalColor(Color.rgb(30,15,2))
            .setFabPressedColor(Color.rgb(30,15,2))
            .setCheckSelectedColor(Color.rgb(255,198,0))
            .setCropControlColor(Color.rgb(255,255,255))
            .build();
    /**
     * Options shared by both open methods. openGalleryMuti replaces them, so a later openCamera
     * uses the options from the last gallery call.
     */
    private static FunctionConfig functionConfig = new FunctionConfig.Builder()
            .setMutiSelectMaxSize(5)
            .setEnablePreview(true)	//是否开启预览功能
            .setEnableRotate(true)  //是否开启旋转功能
            .build();

    public static void initPhotoConfig(Context mainActivityContext){
        // Passes the application context rather than the given activity context to the
        // configuration.
        CoreConfig coreConfig = new CoreConfig.Builder(mainActivityContext.getApplicationContext(), new UILImageLoader(), CUS_COLOR)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
    }

    //打开相机。大小默认1张
    public static void openCamera(GalleryFinal.OnHanlderResultCallback onHanlderResultCallback){
        myCallBack = onHanlderResultCallback;
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, onHanlderResultCallback);
    }

    //打开图库（多图）
    public static void openGalleryMuti(int maxSize, GalleryFinal.OnHanlderResultCallback onHanlderResultCallback){
        myCallBack = onHanlderResultCallback;

        // A maxSize of 0 leaves the selection limit unset, so the library's own default applies.
        // Any other value becomes the limit.
        if(maxSize == 0){
            functionConfig = new FunctionConfig.Builder()
                    .setEnablePreview(true)	//是否开启预览功能
                    .setEnableRotate(true)  //是否开启旋转功能
                    .build();
        }else {
            functionConfig = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(maxSize)
                    .setEnablePreview(true)	//是否开启预览功能
                    .setEnableRotate(true)  //是否开启旋转功能
                    .build();
        }
        // Passes the shared forwarder instead of the caller's callback, so the forwarder can clear
        // myCallBack once the result arrives.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
    }

    //图片选择后的回调
    private static GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            myCallBack.onHanlderSuccess(reqeustCode,resultList);
            myCallBack = null;
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The failure is forwarded to the caller, then the pending callback is dropped.
            if (myCallBack != null) {
                myCallBack.onHanlderFailure(requestCode, errorMsg);
            }
            myCallBack = null;
        }
    };

    /**
     * Clears the stored callback so it is no longer forwarded to.
     */
    public static void releaseGallery(){
        myCallBack = null;
    }

}
