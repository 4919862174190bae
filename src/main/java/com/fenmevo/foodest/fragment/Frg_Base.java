/*
 * Abstract base fragment that the app's screens extend. It inflates the layout id a subclass
 * supplies, binds views with ButterKnife, and then runs the subclass setup hooks in a fixed order
 * once the activity exists. Along the way it reports page views to Umeng in onResume and onPause
 * and collects Rx subscriptions, which it unsubscribes on destroy. It also holds shared helpers:
 * opening detail activities by content and text type, permission requests whose outcomes run
 * stored runnables keyed by request code, a full-screen loading dialog, image-loader display
 * options and delayed view swaps.
 */
package com.fenmevo.foodest.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.activity.AtyArticleDetail;
import com.fenmevo.foodest.activity.AtyCookBookImgDetail;
import com.fenmevo.foodest.activity.AtyCookBookVideoDetail;
import com.fenmevo.foodest.activity.AtyEvaluatingImgDetail;
import com.fenmevo.foodest.activity.AtyEvaluatingVideoDetail;
import com.fenmevo.foodest.activity.AtyShopDisImgDetail;
import com.fenmevo.foodest.activity.AtyShopDisVideoDetail;
import com.fenmevo.foodest.activity.AtySpecialAlbum;
import com.fenmevo.foodest.activity.AtyVideoDetail;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Subscription;

/**
 * Subclasses implement four abstract hooks. onClick is empty here, so a subclass that registers
 * this fragment as a click listener must override it to react to clicks.
 */
public abstract class Frg_Base extends SupportFragment implements View.OnClickListener {

    /**
     * Called first in onActivityCreated, before initView, initData and initListener, so
     * subscriptions exist before the views and data are set up.
     */
    protected abstract void initSubscription();

    // 初始化view
    protected abstract void initView(View view);

    // 初始化data
    protected abstract void initData();

    /**
     * Returning 0 makes onCreateView fall back to the superclass view and leaves the view field
     * null, so initView then receives null.
     */
    protected abstract int getContentViewSouceId();

    /**
     * Set once in onCreate from getContext(). It is package-private, so only classes in this
     * package see it.
     */
    Context mContext;
    protected View view;

    /*Map用保存请求权限代码(requestCode)，用于回调方法中根据判断requestCode值，对不同请求权限的执行相对应的逻辑操作*/
    private Map<Integer, Runnable> allowablePermissionRunnables = new HashMap<>();
    /**
     * Both maps are keyed by request code, and a repeated code overwrites the earlier entry. A
     * null deny runnable leaves any deny entry already stored for that code in place.
     */
    private Map<Integer, Runnable> disallowablePermissionRunnables = new HashMap<>();
    /**
     * Shared RxBus singleton that subclasses use to post or subscribe to events.
     */
    RxBus mBus = RxBus.getInstance();
    /**
     * Subscriptions added through addSubscription are unsubscribed in onDestroy. Null entries are
     * skipped there.
     */
    protected List<Subscription> subList = new ArrayList<Subscription>();
    protected ImageLoader imageLoader = MyApplication.getImageLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured at onCreate time, when the fragment is already attached.
        mContext = getContext();

        // Turns off Umeng's automatic activity timing, so pages are timed by hand with the
        // onPageStart and onPageEnd calls in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(false);
        // 友盟统计
        MobclickAgent.setDebugMode(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getContentViewSouceId() != 0) {
            // Inflated with a null parent, so the root's layout_ attributes are not applied from
            // the container and the view is not attached here.
            this.view = inflater.inflate(getContentViewSouceId(), null);
            // Binds the annotated fields to this view. onDestroyView unbinds them again.
            ButterKnife.bind(this, view);
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The setup order is subscriptions, views, data, then listeners. A hook that needs bound
        // views or loaded data must run at or after the matching step.
        initSubscription();
        initView(view);
        initData();
        initListener();
    }

    protected void initListener() {
    }

    /**
     * 首次加载页面时必须加载的数据
     */
    protected void getData() {
    }

    @Override
    public void onResume() {
        // Umeng receives the concrete subclass's simple name, so each screen is reported
        // separately. The start here is paired with onPageEnd in onPause.
        super.onResume();
        /**友盟统计开始*/
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        /**友盟统计结束*/
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消依赖注入
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy stops callbacks from reaching a fragment that is
        // being torn down.
        for(Subscription sub : subList) {
            if(sub != null) {
                sub.unsubscribe();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // After the start call, API 21 and later get a 200 ms fade as the host window's enter
        // transition. Older versions get a slide-in override of the pending transition.
        if (android.os.Build.VERSION.SDK_INT >= 21){
            getActivity().getWindow().setEnterTransition(new Fade().setDuration(200L));
        }else {
            getActivity().overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        }
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Uses the same version-dependent transition as startActivity, applied after the request
        // is sent.
        if (android.os.Build.VERSION.SDK_INT >= 21)
            getActivity().getWindow().setEnterTransition(new Fade().setDuration(200L));
        else
            getActivity().overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
    }

    /**********************
     * 跳转到详情*
     **************/
    public void goDstPage(String contentType, String textType,
                          String contentId) {
        // Short form that passes empty strings for the topic fields. A TOPIC item opened this way
        // never matches "1", so it skips the album branch.
        goDstPage(contentType, textType, contentId, "", "", "", "");
    }

    public void goDstPage(String contentType, String textType,
                          String contentId, String topicType, String title, String abs,
                          String imgCoverUrl) {

        // Only INFORMATION, VIDEO and TOPIC start anything, and textType must be non-null when one
        // of them matches. For example, INFORMATION with RECIPE opens AtyCookBookImgDetail with
        // contentId, while an unknown textType falls back to AtyArticleDetail.
        if ("INFORMATION".equals(contentType)) {
            if (textType.equals("GRAPHIC")) {
                Intent intent1 = new Intent(getActivity(),
                        AtyArticleDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else if (textType.equals("RECIPE")) {
                // 图文食谱
                Intent intent1 = new Intent(getActivity(),
                        AtyCookBookImgDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else if (textType.equals("RESTAURANT")) {
                // 图文餐厅
                Intent intent1 = new Intent(getActivity(),
                        AtyShopDisImgDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else if (textType.equals("EVALUATE")) {
                // 图文测评
                Intent intent1 = new Intent(getActivity(),
                        AtyEvaluatingImgDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(getActivity(),
                        AtyArticleDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            }
        } else if ("VIDEO".equals(contentType)) {
            // Video items mirror the information branch. GRAPHIC and unmatched text types both
            // open AtyVideoDetail.
            if (textType.equals("GRAPHIC")) {
                Intent intent1 = new Intent(getActivity(),
                        AtyVideoDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else if (textType.equals("RECIPE")) {
                // 视频食谱
                Intent intent1 = new Intent(getActivity(),
                        AtyCookBookVideoDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else if (textType.equals("RESTAURANT")) {
                // 视频餐厅
                Intent intent1 = new Intent(getActivity(),
                        AtyShopDisVideoDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else if (textType.equals("EVALUATE")) {
                // 视频测评
                Intent intent1 = new Intent(getActivity(),
                        AtyEvaluatingVideoDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(getActivity(),
                        AtyVideoDetail.class);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
            }
        } else if ("TOPIC".equals(contentType)) {
            // 专题
            if("1".equals(topicType)) {
                // For topicType "1" the album screen gets title, abstract, cover URL and id, and
                // the method returns before textType is read.
                Intent intent1 = new Intent(getActivity(), AtySpecialAlbum.class);
                intent1.putExtra("title", title);
                intent1.putExtra("abs", abs);
                intent1.putExtra("imgCover", imgCoverUrl);
                intent1.putExtra("contentId", contentId);
                startActivity(intent1);
                return;
            }

            // Other topics tell the detail screen to skip recommendations with isRecommendNeed
            // false. Only GRAPHIC and RECIPE differ here; everything else opens the article
            // screen.
            if (textType.equals("GRAPHIC")) {
                // 图文
                Intent intent1 = new Intent(getActivity(),
                        AtyArticleDetail.class);
                intent1.putExtra("contentId", contentId);
                intent1.putExtra("isRecommendNeed", false);
                startActivity(intent1);
            } else if (textType.equals("RECIPE")) {
                // 图文食谱
                Intent intent1 = new Intent(getActivity(),
                        AtyCookBookImgDetail.class);
                intent1.putExtra("contentId", contentId);
                intent1.putExtra("isRecommendNeed", false);
                startActivity(intent1);
            } else {
                Intent intent1 = new Intent(getActivity(),
                        AtyArticleDetail.class);
                intent1.putExtra("contentId", contentId);
                intent1.putExtra("isRecommendNeed", false);
                startActivity(intent1);
            }
        }

    }

    /**
     * 请求权限
     *
     * @param allowableRunnable  已允许权限后回调逻辑
     */
    protected void requestPermission(int requestCode, String permission,
                                     Runnable allowableRunnable, Runnable disallowableRunnable) {
        // The allow runnable is required. Without it the call throws before anything is stored or
        // requested.
        if (allowableRunnable == null) {
            throw new IllegalArgumentException("allowableRunnable == null");
        }
        allowablePermissionRunnables.put(requestCode, allowableRunnable);
        if (disallowableRunnable != null) {
            disallowablePermissionRunnables.put(requestCode, disallowableRunnable);
        }

        // Before API 23 permissions are granted at install time, so the allow runnable runs at
        // once. On 23 and later it also runs synchronously when the permission is already held.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int hasCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (hasCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Asking through the fragment sends the answer to this fragment's
                // onRequestPermissionsResult with the same request code.
                requestPermissions(new String[]{permission}, requestCode);
            } else {
                allowableRunnable.run();
            }
        } else {
            allowableRunnable.run();
        }

    }

    /**
     * 权限请求回调方法
     *
     * @param requestCode  请求权限时传入的请求码,用于区别是哪次请求的回调
     * @param permissions  请求的权限名称数组
     * @param grantResults 与请求的权限名称数组相对应,保存权限对应的授予结果: PERMISSION_GRANTED 或 PERMISSION_DENIED
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which fits the single-permission array sent by
        // requestPermission. An empty grantResults array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Runnable allowRun = allowablePermissionRunnables.get(requestCode);
            allowRun.run();
        } else {//拒绝权限申请
            Runnable disallowRun = disallowablePermissionRunnables.get(requestCode);
            // 拒绝回调是可选的
            if (disallowRun != null) {
                disallowRun.run();
            }
        }
    }

    /**
     * The dialog currently shown by showLoading. cancelLoading nulls it only if it was showing.
     */
    private Dialog dialog;

    public void showLoading() {
        // Each call dismisses any earlier dialog, then builds a new one and replaces the field.
        cancelLoading();
        // Built on a translucent theme, with the frame animation started before the dialog is
        // shown.
        dialog = new Dialog(getActivity(), R.style.TranslucentTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.loading, null);
        ImageView loadImg = (ImageView) view.findViewById(R.id.iv_loading);
        loadImg.setBackgroundResource(R.drawable.loading);
        final AnimationDrawable animation = (AnimationDrawable) loadImg.getBackground();
        animation.start();
        dialog.setContentView(view);
        // Touches outside do not dismiss the dialog. setCancelable is not called, so the Dialog
        // default of cancelable applies and the back key can still close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Stretches the dialog window to match the parent in both directions, so the overlay
        // covers the whole window.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void cancelLoading() {
        // A dialog that exists but is not showing is neither dismissed nor cleared. The next
        // showLoading replaces the field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Registers a subscription for automatic unsubscription in onDestroy.
     */
    protected void addSubscription(Subscription sub) {
        subList.add(sub);
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. Images are cached in memory only,
     * and loading waits 100 ms.
     */
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageForEmptyUri(R.drawable.default_img)
        .showImageOnFail(R.mipmap.load_pic_fail)
        .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .delayBeforeLoading(100).cacheOnDisk(false)
        .build();

    /**
     * Same settings as options, but drawn with 8-pixel rounded corners.
     */
    protected DisplayImageOptions options8 = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageForEmptyUri(R.drawable.default_img)
        .showImageOnFail(R.mipmap.load_pic_fail)
        .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .delayBeforeLoading(100).cacheOnDisk(false)
        .displayer(new RoundedBitmapDisplayer(8)).build();

    /**
     * Avatar options that use the default avatar for both an empty URI and a failed load. The
     * 1000-pixel corner radius draws a square avatar up to 2000 pixels wide as a circle.
     */
    protected DisplayImageOptions options1 = new DisplayImageOptions.Builder()
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showImageForEmptyUri(R.mipmap.default_avatar)
        .showImageOnFail(R.mipmap.default_avatar)
        .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .delayBeforeLoading(100).cacheOnDisk(false)
        .displayer(new RoundedBitmapDisplayer(1000)).build();

    public static final int AUTO_SWITCH_TIME = 5000;

    /**
     * Created when the fragment is constructed, so posted runnables run on that thread's looper.
     */
    private Handler mDelayHanlder = new Handler();
    /**
     * After 500 ms this hides srcView, stops its animation if it is a LoadingView, and shows
     * targetView. For example, a spinner gives way to the content 500 ms after the call.
     */
    public void updateLoadingView(final View srcView, final View targetView) {
        mDelayHanlder.postDelayed(new Runnable() {

            @Override
            public void run() {
                srcView.setVisibility(View.GONE);
                if(srcView instanceof LoadingView) {
                    ((LoadingView) srcView).cancelLoadingAnim();
                }
                targetView.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    /**
     * Separate handler used only by cancelLoadingAnim.
     */
    private Handler mDelayHandler = new Handler();

    /**
     * After 500 ms this only hides the view. Unlike updateLoadingView it neither stops a
     * LoadingView animation nor reveals another view.
     */
    public void cancelLoadingAnim(final View view) {
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 500);
    }
}
