/*
 * Shows the user's avatar, nickname and signature, lets the user change them, and shows a task tip
 * until both the avatar and the signature are filled in. initView reads the cached user info into
 * a two-entry completion map. initData asks BizUser for the COS signature, the COS path and the
 * user's profile, and the answers come back as bus events handled in initSubscription. A new
 * avatar comes from a bottom dialog, then camera or gallery, then the GalleryFinal callback, then
 * a COS upload, then updateUserAvatar. A new signature comes back through onActivityResult. Both
 * paths refresh the tip and may show a score toast.
 */
package com.fenmevo.foodest.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.TaskBean;
import com.fenmevo.foodest.model.response.ResOtherUserInfoFragment;
import com.fenmevo.foodest.model.response.ResScoreBase;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.myview.CusToast;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.GalleryFinalUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ImagPagerUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyAccountManagement extends AtyAnimBase {
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.rl_am_avatar)
    RelativeLayout rlAvatar;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.rl_am_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_username)
    TextView tvUserName;
    @Bind(R.id.rl_sign)
    RelativeLayout rlSign;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_task_tip)
    TextView tvTaskTip;
    /**
     * Holds the upload signature from the NOTIFY_GET_COS_SIGN_SUCCESS event and stays null until
     * that event arrives.
     */
    private String cosSign;
    /**
     * Holds the upload path prefix from the NOTIFY_GET_COS_PATH_SUCCESS event. uploadImg appends
     * the image's file extension to it.
     */
    private String cosUrl;
    /**
     * Set when a photo is picked before both COS values are known, so the ResString handler starts
     * the upload once they arrive.
     */
    private boolean isUploadPending;
    private List<PhotoInfo> photos = new ArrayList<>();
    /**
     * Maps the keys PERSONAL_SIGNATURE and AVATAR to true when that part is done. The tip stays
     * visible while any value is false.
     */
    private Map<String, Boolean> mIsShowTaskTip = new HashMap<>();
    private final String PERSONAL_SIGNATURE = "personal_signature";
    private final String AVATAR = "avatar";
    private final int REQUEST_SIGN = 1000;
    /**
     * Records whether any task was still open when the screen opened, so the score toast only
     * appears when a task gets finished during this visit. For example, with a signature set and
     * no avatar, the flag is true. Once an avatar arrives, both map values are true and showScore
     * runs once, which clears the flag.
     */
    private boolean mIsInitCompleteTask;
    /**
     * Its content text is set in initData. Its score comes from the signature result or from a
     * ResScoreBase event.
     */
    TaskBean mTaskBean = new TaskBean();

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_account_management;
    }

    /**
     * The map must be filled before confirmInitFinishTaskFlag and updateTaskTip read it.
     */
    @Override
    protected void initView() {
        tvHeadTitle.setText(getResources().getString(R.string.account_info));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        tvHeadTitle.setTextSize(14);
        tvHeadRight.setVisibility(View.GONE);
        llLeft.setOnClickListener(this);
        rlAvatar.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlSign.setOnClickListener(this);
        initAvatarAndSignature();
        confirmInitFinishTaskFlag();
        updateTaskTip();
    }

    /**
     * A null cached user marks both tasks as not done.
     */
    private void initAvatarAndSignature() {
        ResUserInfo userInfo = MyApplication.getUserInfo();
        if (userInfo != null && userInfo.isCompletedPersonalSignature()) {
            mIsShowTaskTip.put(PERSONAL_SIGNATURE, true);
        } else {
            mIsShowTaskTip.put(PERSONAL_SIGNATURE, false);
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCoverImg())) {
            mIsShowTaskTip.put(AVATAR, true);
        } else {
            mIsShowTaskTip.put(AVATAR, false);
        }
    }

    /**
     * Any false value in the map means some task was open at start.
     */
    private void confirmInitFinishTaskFlag() {
        if (mIsShowTaskTip.containsValue(false)) {
            mIsInitCompleteTask = true;
        } else {
            mIsInitCompleteTask = false;
        }
    }

    /**
     * Clearing the flag after the toast keeps confirmShowScore from showing it again.
     */
    private void showScore() {
        CusToast toast = new CusToast(this);
        toast.setTaskBean(mTaskBean);
        toast.show();
        //显示过后才重置后台完成任务的标志
        mIsInitCompleteTask = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // finish() is called and the key event still goes to super.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    private Dialog dialog;


    @Override
    public void onClick(View view) {
        // tv_shoot, tv_file and tv_cancel are views inside the dialog built by changeHeadImage,
        // which routes their clicks here.
        switch (view.getId()) {
            case R.id.tv_shoot:
                takePhoto();
                break;
            case R.id.tv_file:
                choseHeadImageFromGallery();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.rl_am_avatar:
                // An existing avatar opens the full-screen viewer. With no avatar, the picker
                // dialog opens instead.
                if (!TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg())) {
                    onAvatarClick();
                } else {
                    changeHeadImage();
                }
                break;
            case R.id.rl_am_name:
                Intent intentName = new Intent(this, AtyChgNickName.class);
                startActivity(intentName);
                break;
            case R.id.rl_sign:
                Intent intentSign = new Intent(this, AtyUpdateSign.class);
                // The result comes back in onActivityResult under REQUEST_SIGN.
                startActivityForResult(intentSign, REQUEST_SIGN);
                break;
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Request code that onActivityResult checks for a camera result.
     */
    private static final int PHOTO_CAMERA = 1002;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Replaces any earlier selection with the new result. A null result list leaves photos
            // untouched.
            if (resultList != null) {
                photos.clear();
                photos.addAll(resultList);
                // cosUrl and cosSign stay null until the matching ResString events from getData()
                // arrive; the upload then waits for them.
                if (cosUrl == null || cosSign == null) {
                    isUploadPending = true;
                    BizUser.getCosSign("Aty");
                    BizUser.getCosPath("Aty", "0");
                    return;
                }
                // Only the first picked photo is uploaded.
                uploadImg("foodest", cosUrl, photos.get(0).getPhotoPath(), cosSign);

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(AtyAccountManagement.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    private void uploadImg(String bucket, String cosPath, String srcPath, String sign) {
        LogUtils.d("## bucket-->" + bucket + "  cosPath-->" + cosPath + "  srcPath-->" + srcPath);

        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(bucket);

        // Keeps the source file's extension on the remote path. For example, cosPath "p/abc" with
        // srcPath "/s/x.jpg" gives "p/abc.jpg". With no dot in srcPath, cosPath is used unchanged.
        int dotIndex = srcPath.lastIndexOf(".");
        String cosPathCopy = cosPath + (dotIndex >= 0 ? srcPath.substring(dotIndex) : "");
        putObjectRequest.setCosPath(cosPathCopy);
        putObjectRequest.setSrcPath(srcPath);
        putObjectRequest.setSign(sign);

        putObjectRequest.setListener(new IUploadTaskListener() {
            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                if (putObjectResult != null) {
                    updateUserAvatar(putObjectResult.access_url);
                }
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                // A failed upload is only logged with the COS code and message, so the avatar and
                // tip stay unchanged.
                LogUtils.e("userAvatar 上传腾讯云出错, 错误代码:" + cosResult.code + ", 错误信息：" + cosResult.msg);
            }

            @Override
            public void onCancel(COSRequest cosReuest, COSResult cosResult) {

            }

            @Override
            public void onProgress(COSRequest cosRequst, long currentSize, long totalSize) {
                // Percentage of bytes sent. For example, 50 of 200 gives 25.0.
                float progress = 100.0f * currentSize / totalSize;
            }
        });

        // Hands the request to the application-wide COS client, which reports back through the
        // listener above.
        MyApplication.getCos().putObject(putObjectRequest);

    }


    private void onAvatarClick() {
        // The list holds the single current avatar URL, or nothing if the cached cover image is
        // empty.
        List<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg())) {
            imgList.add(MyApplication.getUserInfo().getCoverImg());
        }
        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(this, imgList
                , 0, true, true, getResources().
                getString(R.string.head_back), getResources().
                getString(R.string.head_userinfo), R.drawable.more);
        imagPagerUtil.show();
    }

    /**
     * 更新头像
     *
     * @param accessUrl
     */
    private void updateUserAvatar(final String accessUrl) {
        // The cache is updated right after the server call so later reads of getCoverImg, such as
        // in the ResScoreBase handler, see the new URL.
        BizUser.updateAvatar(MyApplication.getUserInfo().getId(), accessUrl);
        MyApplication.getUserInfo().setCoverImg(accessUrl);
    }

    private void confirmShowScore() {
        // Shows the toast only once both tasks are done and at least one of them was open when the
        // screen started.
        if (!mIsShowTaskTip.containsValue(false) && mIsInitCompleteTask) {
            showScore();
        }
    }

    /**
     * 获取修改头像的指令
     */
    private void changeHeadImage() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_changeheadimage, null);
        // Kept in a field so the click handlers and the camera and gallery actions can dismiss it.
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_shoot).setOnClickListener(this);
        view.findViewById(R.id.tv_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Pins the dialog to the bottom centre of the screen. Touches outside it do not close it.
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void takePhoto() {
        // Runs the first Runnable when the CAMERA permission is granted and the second when it is
        // refused.
        requestPermission(1, new Runnable() {
            @Override
            public void run() {
                GalleryFinalUtil.openCamera(mOnHanlderResultCallback);
                dialog.dismiss();
            }
        }, new Runnable() {
            @Override
            public void run() {
                HJToast.showShort("Foodest缺少相机打开权限,请到手机应用管理中授予");
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch only refills photos from the returned URI. It does not start an upload.
        if (requestCode == PHOTO_CAMERA) {
            //拍照完成回调
            if (resultCode == RESULT_OK) {
                photos.clear();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(CommonUtil.getPath(this, data.getData()));
                photos.add(photoInfo);
            }
        } else if (requestCode == REQUEST_SIGN && data != null) {
            // The extra's key is itself a string resource, and its value is the score shown in the
            // toast.
            String taskScore = data.getStringExtra(getString(R.string.signature_task_score));
            mTaskBean.setTaskScore(taskScore);
            tvSign.setText(MyApplication.getUserInfo().getPersonalSign());
            // The tip is updated before confirmShowScore, which reads the same map.
            mIsShowTaskTip.put(PERSONAL_SIGNATURE, true);
            updateTaskTip();
            confirmShowScore();
        }
    }

    /**
     * 从相册表中获取头像
     */
    private void choseHeadImageFromGallery() {
        // The dialog closes right away, and the picked image arrives in mOnHanlderResultCallback.
        GalleryFinalUtil.openGalleryMuti(1, mOnHanlderResultCallback);
        dialog.dismiss();
    }

    @Override
    protected void initData() {
        // Gives the score toast its text before any task can complete.
        mTaskBean.setTaskContent(getResources().getString(R.string.account_score_fill_info_done));
        getData();

    }

    public void setImgUrl(String imgUrl) {
        // Uploads with whatever cosUrl and cosSign hold now and skips the pending check used by
        // the picker callback.
        uploadImg("foodest", cosUrl, imgUrl, cosSign);
    }

    //获取COS相关信息
    private void getData() {
        //获取签名
        BizUser.getCosSign("Aty");
        //获取存放的地址
        BizUser.getCosPath("Aty", "0");
        // The profile comes back as a ResOtherUserInfoFragment event that fills the name and
        // signature.
        BizUser.getOtherUserInfo("", MyApplication.getUserInfo().getId(), ResOtherUserInfoFragment.class);
        if (MyApplication.getUserInfo() != null) {
            // Shows the cached cover image at a size fitted to 36 by 36.
            imageLoader.displayImage(CommonUtil.getFitableUrl(this, MyApplication.getUserInfo().getCoverImg(), 36, 36), ivAvatar, options1);
        }

    }

    @Override
    protected void initSubscription() {
        // Each of the three subscriptions observes on the main thread so its handler can touch
        // views. addSubscription keeps them for the base class.
        Subscription subFrgAccount = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        if (res.getFlag().equals("NOTIFY_GET_COS_SIGN_SUCCESS")) {
                            cosSign = res.getValue();
                        } else if (res.getFlag().equals("NOTIFY_GET_COS_PATH_SUCCESS")) {
                            cosUrl = res.getValue();
                        }
                        // Runs on each ResString event, so the upload starts after whichever of
                        // the two values arrives last. Clearing the flag first stops later events
                        // from uploading again.
                        if (isUploadPending && cosUrl != null && cosSign != null) {
                            isUploadPending = false;
                            uploadImg("foodest", cosUrl, photos.get(0).getPhotoPath(), cosSign);
                        }

                    }

                });
        addSubscription(subFrgAccount);
        Subscription subUserInfo = mBus.toObserverable(ResOtherUserInfoFragment.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResOtherUserInfoFragment>() {
                    @Override
                    public void call(ResOtherUserInfoFragment resUserInfo) {
                        tvUserName.setText(resUserInfo.getName());
                        // An empty signature shows the "unset" placeholder text.
                        if (!TextUtils.isEmpty(resUserInfo.getPersonalSignature())) {
                            tvSign.setText(resUserInfo.getPersonalSignature());
                        } else {
                            tvSign.setText(getResources().getText(R.string.account_sign_unset));
                        }
                    }
                });
        addSubscription(subUserInfo);

        Subscription subUpdate = mBus.toObserverable(ResScoreBase.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreBase>() {
                    @Override
                    public void call(ResScoreBase s) {
                        // Takes the mission score for the toast, then redraws the avatar from the
                        // cache and re-checks the avatar task, since updateUserAvatar has already
                        // stored the new URL there.
                        if (s != null) {
                            mTaskBean.setTaskScore(s.getMissionValue());
                            imageLoader.displayImage(CommonUtil.getFitableUrl(AtyAccountManagement.this,
                                    MyApplication.getUserInfo().getCoverImg(), 36, 36), ivAvatar, options1);
                            if (!TextUtils.isEmpty(MyApplication.getUserInfo().getCoverImg())) {
                                mIsShowTaskTip.put(AVATAR, true);
                            } else {
                                mIsShowTaskTip.put(AVATAR, false);
                            }
                            updateTaskTip();
                            confirmShowScore();
                        }
                    }

                });
        addSubscription(subUpdate);
    }

    private void updateTaskTip() {
        // Hides the tip only when no task is still marked false.
        if (!mIsShowTaskTip.containsValue(false)) {
            tvTaskTip.setVisibility(View.GONE);
        } else {
            tvTaskTip.setVisibility(View.VISIBLE);
        }
    }
}
