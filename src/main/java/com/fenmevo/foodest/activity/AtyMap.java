/*
 * Shows one shop on a Baidu map and hands navigation to an installed map app, or to the Baidu web
 * map when none is found. initView reads the shop bean from the intent and creates the map handle
 * and location client. initData and initListener use both of these, so initView must run first.
 * Once permissions are granted, requestLocation starts a location request and drops a marker on
 * the shop. The listener stores the device position in mSrcLatitude and mSrcLongitude. Tapping the
 * header's right text calls chooseMapType, which uses the app list that loadApps rebuilds in each
 * onResume.
 */
package com.fenmevo.foodest.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.model.bean.ShopMessageBean;
import com.fenmevo.foodest.utils.MapUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AtyMap extends Aty_Base {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.mv)
    MapView mMapView;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @Bind(R.id.tv_shop_runtime)
    TextView mTvShopRuntime;
    /**
     * 当前地图
     */
    private BaiduMap mBaiduMap;
    /**
     * 定位
     */
    private LocationClient mLocationClient;
    /**
     * The listener instance that initListener registers. onDestroy unregisters this same
     * reference.
     */
    private MyLocationListener mMyLocationListener;
    private ShopMessageBean mShopMessageBean;

    /**
     * Written only by MyLocationListener on a GPS or network fix. They stay 0.0 until a fix
     * arrives, and only the web-map route reads them.
     */
    private double mSrcLongitude;
    private double mSrcLatitude;
    /**
     * Copied from the shop bean in initView. They stay 0.0 when the intent carries no
     * "shop_message" extra.
     */
    private double mShopLongitude;
    private double mShopLatitude;
    /**
     * Rebuilt on each chooseMapType call that shows the picker. Closed by tv_cancel in onClick or
     * by mapItemClick.
     */
    private Dialog mMapDialog;
    /**
     * Maps package name to launcher label, for the two recognised map packages only. loadApps
     * clears and refills it, and chooseMapType branches on its size.
     */
    private Map<String, String> mMapAppName = new HashMap<>();

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_map;
    }

    @Override
    protected void initView() {
        Parcelable parcelableExtra = getIntent().getParcelableExtra("shop_message");
        // With no extra, only a toast appears and mShopMessageBean stays null. The null guard in
        // onClick then blocks navigation, but the map still initialises.
        if (parcelableExtra == null) {
            Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
        } else {
            mShopMessageBean = (ShopMessageBean) parcelableExtra;
            mTvShopName.setText(mShopMessageBean.getShopName());
            mTvShopAddress.setText(mShopMessageBean.getShopAddress());
            mTvShopRuntime.setText(mShopMessageBean.getShopRunTime());
            mShopLongitude = mShopMessageBean.getLongitude();
            mShopLatitude = mShopMessageBean.getLatitude();
        }
        mTvHeadTitle.setText(getResources().getString(R.string.map));
        mTvHeadTitle.setTextColor(getResources().getColor(R.color.common_color_1));
        mTvHeadRight.setText(getResources().getString(R.string.map_navigation));
        mTvHeadRight.setTextColor(getResources().getColor(R.color.common_color_1));
        // Other methods draw on and animate this map, so it must be set before initData runs.
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //创建一个定位的客户端
        mLocationClient = new LocationClient(getApplicationContext());
    }

    @Override
    protected void initData() {
        mBaiduMap.setMyLocationEnabled(true);
        // Collects only the permissions still missing, so a fully granted app skips the system
        // dialog.
        List<String> permssionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permssionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permssionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permssionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permssionList.isEmpty()) {
            String[] permission = permssionList.toArray(new String[permssionList.size()]);
            // Request code 1 is the case that onRequestPermissionsResult handles. Location starts
            // from there after a grant, not here.
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            requestLocation();
        }
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(this);
        mMyLocationListener = new MyLocationListener();
        mTvHeadRight.setOnClickListener(this);
        mMyLocationListener = new MyLocationListener();
        // Registration comes before requestLocation starts the client in initData, so the first
        // fix reaches the listener.
        mLocationClient.registerLocationListener(mMyLocationListener);

    }

    @Override
    protected void initSubscription() {

    }

    /**
     * 精确定位
     *
     * @param latitude
     * @param longitude
     */
    private void navigateTo(Double latitude, Double longitude) {
        //设置位置信息
        LatLng ll = new LatLng(latitude, longitude);
        // Centring and zooming run as two separate animations: first move to the point, then zoom
        // to level 19.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(update);
        update = MapStatusUpdateFactory.zoomTo(19f);
        mBaiduMap.animateMapStatus(update);
    }

    /**
     * 打开百度地图网页版
     *
     * @param slat  起点纬度
     * @param slon  起点经度
     * @param sname 起点名称
     * @param dlat  终点纬度
     * @param dlon  终点经度
     * @param dname 终点名称
     * @param city  城市
     */
    private void openWebMap(double slat, double slon, String sname, double dlat, double dlon, String dname, String city) {
        // Coordinates become strings with String.valueOf, e.g. 22.54 becomes "22.54". MapUtil
        // builds the URL, which is opened by whatever app handles ACTION_VIEW.
        Uri mapUri = Uri.parse(MapUtil.getWebBaiduMapUri(String.valueOf(slat), String.valueOf(slon), sname, String.valueOf(dlat), String.valueOf(dlon), dname, city, getResources().getString(R.string.app_name)));
        Intent loction = new Intent(Intent.ACTION_VIEW, mapUri);
        startActivity(loction);
    }

    /**
     * 获取已安装地图
     */
    private void loadApps() {
        // Only apps with a launcher activity are found. One entry per package results, because the
        // map is keyed by package name.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager mPackageManager = getPackageManager();
        List<ResolveInfo> mApps = mPackageManager.queryIntentActivities(
                mainIntent, 0);
        mMapAppName.clear();
        for (int i = 0; i < mApps.size(); i++) {
            ResolveInfo info = mApps.get(i);
            String packageName = info.activityInfo.packageName;
            if (TextUtils.equals(packageName, "com.autonavi.minimap") || TextUtils.equals(packageName, "com.baidu.BaiduMap")) {
                mMapAppName.put(packageName, info.activityInfo.loadLabel(getPackageManager()).toString());
            }
        }
    }

    /**
     * 弹出选择菜单
     */
    private void chooseMapType() {
        // Three cases. With no recognised app, it opens the web map. With exactly one, it launches
        // that app directly: the loop returns on the first entry and no dialog appears. With two,
        // it shows a picker.
        if (mMapAppName.size() > 0) {
            if (mMapAppName.size() == 1) {
                for (Map.Entry<String, String> entry : mMapAppName.entrySet()) {
                    if (TextUtils.equals(entry.getKey(), "com.autonavi.minimap")) {
                        gotoGaoDeMapApp();
                    } else if (TextUtils.equals(entry.getKey(), "com.baidu.BaiduMap")) {
                        gotoBaiduMapApp();
                    }
                    return;
                }
            }
            // The layout is inflated fresh on each call. removeAllViews drops any children the
            // layout itself declares, so only the rows built below appear.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_choosemap, null);
            //宿主
            LinearLayout llMapContainer = (LinearLayout) view.findViewById(R.id.ll_map_container);
            //清理残影
            llMapContainer.removeAllViews();
            // Each app adds one text row followed by a one-pixel divider, so a divider also
            // follows the last row. The entry is final so the click listener can capture it.
            for (final Map.Entry<String, String> entry : mMapAppName.entrySet()) {
                String appName = entry.getValue();
                TextView textView = new TextView(this);
                textView.setText(appName);
                // getDimensionPixelOffset returns pixels, so the size unit is given as PX to avoid
                // scaling twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.textview_size_home));
                textView.setTextColor(getResources().getColor(R.color.dialog_tv_color));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                int padding = getResources().getDimensionPixelOffset(R.dimen.height_10);
                textView.setPadding(padding, padding, padding, padding);
                llMapContainer.addView(textView);
                //监听
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mapItemClick(entry);
                    }
                });
                //添加分割线
                View partingLine = new View(this);
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                partingLine.setLayoutParams(parms);
                partingLine.setBackgroundColor(getResources().getColor(R.color.head_line));
                llMapContainer.addView(partingLine);
            }
            //弹出
            mMapDialog = new Dialog(this, R.style.dialog);
            mMapDialog.setContentView(view);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            Window dialogWindow = mMapDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
            //设置点击外部不触发隐藏事件
            mMapDialog.setCanceledOnTouchOutside(false);
            mMapDialog.show();

        } else {
            // The origin is the last device fix, which is 0.0, 0.0 if none has arrived yet. The
            // city argument is fixed.
            openWebMap(mSrcLatitude, mSrcLongitude, "我的位置", mShopLatitude, mShopLongitude, mShopMessageBean.getShopName(), "SHENZHEN");
            return;
        }
    }

    /**
     * 弹出popwindow的条目点击事件
     */
    private void mapItemClick(Map.Entry<String, String> entry) {
        // Dismisses the picker before launching, so it is not left open when the user returns.
        if (mMapDialog != null && mMapDialog.isShowing()) {
            mMapDialog.dismiss();
        }
        if (TextUtils.equals(entry.getKey(), "com.autonavi.minimap")) {
            gotoGaoDeMapApp();
        } else if (TextUtils.equals(entry.getKey(), "com.baidu.BaiduMap")) {
            gotoBaiduMapApp();
        }
    }

    /**
     * 百度地图导航
     */
    private void gotoBaiduMapApp() {
        Intent intent;
        try {
            // Passes the shop coordinates as stored and URL-encodes the shop name. The intent
            // targets the BaiduMap package. If the URI fails to parse, the exception is printed
            // and nothing starts.
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=" + "我的位置" + "&" +
                    "destination=latlng:" + mShopLatitude + "," + mShopLongitude + "|name:" + Uri.encode(mShopMessageBean.getShopName()) +        //终点
                    "&mode=driving&" +          //导航路线方式
                    "src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent); //启动调用
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 高德地图导航
     */
    private void gotoGaoDeMapApp() {
        // bdToGaoDe's result is read with index 1 as latitude and index 0 as longitude. Only this
        // route converts coordinates before building the URI.
        double[] des = MapUtil.bdToGaoDe(mShopLatitude, mShopLongitude);
        Intent intent;
        try {
            intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=" +
                    "我的位置" +
                    "&dlat=" + des[1] +
                    "&dlon=" + des[0] +
                    "&dname=" + Uri.encode(mShopMessageBean.getShopName()) +
                    "&dev=0&m=0&t=1");
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "必须同意所有权限才能使用本程序", Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                    }
                    requestLocation();
                } else {
                    Toast.makeText(this, "发生未知错误", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
        }
    }

    /**
     * Options must be set before start() to apply to this request. The shop marker is placed at
     * once, without waiting for a device fix.
     */
    private void requestLocation() {
        initLocation();
        mLocationClient.start();
        initLocation(mShopLatitude, mShopLongitude);
    }

    private void initLocation() {
        // bd09ll makes fixes use the same coordinate system as the Baidu map. A scan span of 0
        // requests a single fix instead of periodic updates.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIgnoreKillProcess(false);
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * Adds a marker with the icon_mark drawable at the given point, then centres and zooms on it
     * through navigateTo.
     */
    private void initLocation(Double latitude, Double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_mark);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        mBaiduMap.addOverlay(option);
        navigateTo(latitude, longitude);
    }


    /**
     * Only records the device position and never moves the map. Any other location type leaves the
     * previous values in place.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {

                mSrcLatitude = bdLocation.getLatitude();
                mSrcLongitude = bdLocation.getLongitude();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client before the map view is destroyed. The listener is unregistered
        // only when the map view was bound.
        super.onDestroy();
        mLocationClient.stop();
        if (mMapView != null) {
            mMapView.onDestroy();
            //取消位置监听
            mLocationClient.unRegisterLocationListener(mMyLocationListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadApps runs on every resume, so map apps installed or removed while the user was away
        // are picked up.
        mMapView.onResume();
        loadApps();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onClick(View v) {
        // Handles three sources: the dialog's cancel text, the back arrow and the header's right
        // text. The last one navigates only when a shop bean was received.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mMapDialog != null && mMapDialog.isShowing()) {
                    mMapDialog.dismiss();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
                if (mShopMessageBean != null) {
                    chooseMapType();
                }
                break;
        }
    }
}
