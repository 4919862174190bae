/*
 * Lets a user write a post with text, tags and either up to six photos or one video, upload the
 * media to cloud object storage and then publish it. initData reads the launch extras and
 * prefetches upload signatures and storage paths. These arrive as bus events and fill two parallel
 * lists that are indexed by mIndex. Pressing publish sends message 1 to uploadHandler, which
 * uploads the item at mIndex on a background thread. Each success appends the returned URL and
 * then either advances mIndex and sends 1 again, or sends 0, which submits the post. The reply
 * event then optionally shares to Sina Weibo, notifies other screens over the bus and closes the
 * screen; isScreenLocked and the loading view hold back navigation and the publish button during
 * upload.
 */
package com.fenmevo.foodest.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.fenmevo.foodest.Adapter.AdapterGridViewShow;
import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizShow;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.bean.AtyShareModel;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.ResLabelBase;
import com.fenmevo.foodest.model.response.ResMissionShow;
import com.fenmevo.foodest.model.response.ResMissionShow2;
import com.fenmevo.foodest.model.response.ResScoreShare;
import com.fenmevo.foodest.model.response.ResScoreShare2;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.LoadingView;
import com.fenmevo.foodest.myview.MyCommunityTagView;
import com.fenmevo.foodest.myview.MyGridView;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.FileUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LocalCacheUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the photo grid adapter's delete listener, so removing a photo also shrinks the grid.
 */
public class AtyCommunityEdit extends AtyAnimBase implements AdapterGridViewShow.OnDeleteClickListener {
    private final static String TAG = "AtyCommunityEdit";
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.iv_add_tag)
    ImageView ivAddTag;
    @Bind(R.id.my_tag_view)
    MyCommunityTagView myTagView;
    @Bind(R.id.ck_syn)
    CheckBox ckSyn;
    @Bind(R.id.iv_upload)
    ImageView ivUpload;
    @Bind(R.id.mgv_show)
    MyGridView mgvShow;
    @Bind(R.id.fl_video)
    FrameLayout flVideo;
    @Bind(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.lv)
    LoadingView mLoadingView;

    /**
     * Photo source dialog built by changeHeadImage. The shared tv_cancel, tv_shoot and tv_file
     * handlers dismiss it only when showType is IMAGE.
     */
    private Dialog dialog;
    /**
     * Request code for the image picker. onActivityResult accepts picker items only when this code
     * and the picker's result code both match.
     */
    private final static int REQUEST_CODE_SELECT = 100;
    private Dialog videoDialog;
    private Bitmap videoBitmap;
    /**
     * PHOTO_CAMERA is used for picking an existing video from AtyVideoList, not for the camera.
     * RECORD_CAMERA is used for the system video capture.
     */
    private final static int PHOTO_CAMERA = 1002;
    private final static int RECORD_CAMERA = 1003;
    /**
     * Selected photos in upload order. mIndex walks this list during upload, and the upload button
     * caps its size at six.
     */
    private List<ImageItem> photos = new ArrayList<>();
    /**
     * Storage paths and signatures from the prefetch in initData, appended in the order their bus
     * events arrive. Entry i of each list is used for upload step i, so both lists must hold more
     * than mIndex entries before a step starts.
     */
    private List<String> listCosUrl = new ArrayList<>();
    private List<String> listCosSign = new ArrayList<>();
    /**
     * Sent with the post. It is set from the launch extras only when actionSource is atyShop;
     * otherwise it stays empty.
     */
    private String contentId = "";
    /**
     * Post ID from the publish reply, used when counting a completed share.
     */
    private String showContentId = "";
    private String token;
    private String showType;
    /**
     * Access URLs of uploaded files joined with commas, for example u0,u1,u2 for three photos. For
     * a video it holds only the thumbnail URL.
     */
    private StringBuilder imageUrls = new StringBuilder("");
    /**
     * labelsForShow carries the comma-joined tags to and from the label screen. labelsResult is
     * rebuilt on each publish and sent with the post.
     */
    private StringBuilder labelsForShow = new StringBuilder("");
    private StringBuilder labelsResult = new StringBuilder("");
    /**
     * videoUrl is the picked video path, checked before upload and when leaving. videoUrlResult is
     * the access URL of the uploaded video.
     */
    private String videoUrl = "";
    private String videoUrlResult = "";
    private String atyLabels;
    /**
     * mVideoThumbImg and mVideoUrl are the local files actually uploaded: the thumbnail at step 0
     * and the video at step 1.
     */
    private String mVideoThumbImg;
    private String mVideoUrl;
    /**
     * Upload step counter shared by uploadHandler, the upload callbacks and pbLoadHandler. It is
     * only ever incremented, so a failed publish resumes from the step that failed.
     */
    private int mIndex = 0;
    private boolean shareToSina = false;
    /**
     * Share details, filled in during submission and given the target URL when the post reply
     * arrives.
     */
    private ShareInfo mShareInfo = new ShareInfo();
    private boolean isPublished = false;//判断该分享是否发布
    private String actionSource;//来源标记
    /**
     * Share target URL: a fixed base built in initData, with the new post ID appended when the
     * reply arrives.
     */
    private StringBuffer shareStr;//分享的url str
    private boolean isAty;// 是否是申请试吃界面申请的晒图 true-是 false-否
    private String atyDes;//提供给申请试吃晒图的描述
    private String des;//来源于商家的发布晒图描述
    /**
     * Tag passed to the share call and compared against String bus events to recognise a completed
     * share.
     */
    private String shareSuccess = "communityShareSucc";//晒图分享成功通知

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_community_edit;
    }

    @Override
    protected void initView() {
        // The screen itself handles clicks on the header, upload, tag, publish and delete views,
        // and onClick dispatches on view ID.
        llLeft.setOnClickListener(this);
        tvHeadRight.setText(getResources().getText(R.string.comm_publish));
        tvHeadRight.setTextSize(15);
        tvHeadRight.setTextColor(getResources().getColor(R.color.black_gray));
        ivHeadRight.setVisibility(View.INVISIBLE);
        tvHeadTitle.setText(getResources().getText(R.string.comm_title));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        ivUpload.setOnClickListener(this);
        ivAddTag.setOnClickListener(this);
        tvHeadRight.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // The checkbox only records the choice. Sharing happens after the post is published.
        ckSyn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shareToSina = isChecked;
            }
        });
    }

    @Override
    protected void initData() {
        shareStr = new StringBuffer();

        shareStr.append("http://m.sample-app.example/");
        shareStr.append("show/");

        // uploadType decides the whole flow. Any value other than IMAGE or VIDEO skips both
        // branches and prefetches nothing.
        showType = getIntent().getStringExtra("uploadType");
        if ("IMAGE".equals(showType)) {
            //来源于商家的晒图标记
            actionSource = getIntent().getStringExtra("actionSource");
            if ("atyShop".equals(actionSource)) {
                //描述的设置
                des = getIntent().getStringExtra("des");
                etContent.setText(des);
                // Places the cursor after the prefilled description.
                etContent.setSelection(etContent.getText().length());
                //contentId获取
                contentId = getIntent().getStringExtra("contentId");
            }
            //来源于申请试吃界面的晒图标记
            isAty = getIntent().getBooleanExtra("isAty", false);
            //来源于申请试吃页面的晒图
            if (isAty) {
                //获取提示描述
                atyDes = getIntent().getStringExtra("des");
                //获取传过来的标签
                atyLabels = getIntent().getStringExtra("labels");
                //显示标签数据
                String[] labelArr = atyLabels.split(",");
                // When isAty is set, every label from the extras becomes a required tag; for
                // example, labels a,b give two necessary tags. The labels extra must be present in
                // this case, because it is split without a null check.
                List<ResLabelBase> labelData = new ArrayList<>();
                for (int i = 0; i < labelArr.length; i++) {
                    ResLabelBase label = new ResLabelBase(labelArr[i]);
                    //来源于申请试吃页面的标签必须打上
                    label.setNecessary(true);
                    labelData.add(label);
                }
                myTagView.setTagList(labelData);
                //设置描述
                etContent.setHint(atyDes);
            }
            //当前晒图页面获取的缓存图片
            ArrayList<String> imgUrls = getIntent().getStringArrayListExtra("photos");
            // Photos passed in by path become ImageItems. The grid is built through
            // refreshHandler, so that work runs from the message queue after initData returns.
            if (imgUrls != null) {
                for (String imagePath : imgUrls) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = imagePath;
                    photos.add(imageItem);
                }
                if (photos != null) {
                    refreshHandler.sendEmptyMessage(1);
                }
            }
            // 如果是图片，预先获取6组签名和cosPath
            for (int i = 0; i < 6; i++) {
                // Six signature and path requests match the six-photo limit. Every path request
                // passes index 0, and the ResString subscription appends each reply to its list.
                BizUser.getCosSign("Aty");
                BizUser.getCosPath("Aty", 0 + "");
            }
        } else if ("VIDEO".equals(showType)) {
            //当前晒图页面获取的缓存视频
            videoUrl = getIntent().getStringExtra("videoUrl");
            // The thumbnail name is the video file name up to its first dot plus .png; for
            // example, /x/clip.mp4 gives clip.png.
            String videoName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
            if (videoName.contains(".")) {
                videoName = videoName.substring(0, videoName.indexOf("."));
            }
            videoName = videoName + ".png";
            // The thumbnail is scaled to 90 dp square and saved locally, because that file is
            // uploaded first as the post's image.
            videoBitmap = CommonUtil.getFormatVideoThumbnial(videoUrl, DensityUtils.dp2px(this, 90), DensityUtils.dp2px(this, 90), MediaStore.Images.Thumbnails.MINI_KIND);
            mVideoThumbImg = LocalCacheUtil.saveBmp(videoBitmap, videoName);
            mVideoUrl = videoUrl;
            ivVideoCover.setImageBitmap(this.videoBitmap);
            flVideo.setVisibility(View.VISIBLE);
            ivUpload.setVisibility(View.GONE);
            //如果是视频，cosPath的index为0、1
            for (int i = 0; i < 2; i++) {
                // A video needs two paths, index 0 for the thumbnail and 1 for the video, plus two
                // signatures.
                if (i == 0) {
                    BizUser.getCosPath("Aty", 0 + "");
                } else if (i == 1) {
                    BizUser.getCosPath("Aty", 1 + "");
                }
                BizUser.getCosSign("Aty");
            }
        }
        token = SpUtil.getSpString("userInfo", "token", "");
        setLabelData();
    }

    /**
     * Re-enables publishing and releases the back-key lock when the screen returns to the
     * foreground, unless a publish is still in progress.
     */
    @Override
    protected void onResume() {
        Log.e(TAG, "onResume: ");
        super.onResume();
        // A visible loading view means a publish is running, so the lock and the disabled button
        // are kept.
        if (mLoadingView.getVisibility() != View.VISIBLE) {
            isScreenLocked = false;
            tvHeadRight.setClickable(true);
        }
    }

    @Override
    protected void initSubscription() {
        // Reply to a publish made while the show task was not yet done. It shows the points earned
        // before the shared finishing steps.
        Subscription subMissionShow = mBus.toObserverable(ResMissionShow.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionShow>() {
                    @Override
                    public void call(ResMissionShow mission) {
                        if (mission != null) {
                            // 首次晒图成功，获得积分提示
                            LogUtils.e("## mission:" + mission.toString());
                            CommonUtil.showScore(AtyCommunityEdit.this, mission.getMissionValue(), R.string.account_score_show_done);
                            //在url中添上获取的contentId
                            shareStr.append(mission.getShowContentId());
                            showContentId = String.valueOf(mission.getShowContentId());
                            //设置跳转url
                            mShareInfo.setDstUrl(shareStr.toString());
                            // Sharing starts here because the share URL needs the new post ID.
                            if (shareToSina) {
                                shareToSinaWeibo();
                            }
                            mLoadingView.setVisibility(View.GONE);
                            mLoadingView.cancelLoadingAnim();
                            tvHeadRight.setClickable(true);
                            isPublished = true;
                            // The event posted depends on where the screen was opened from.
                            // atyShop gets a shop event; isAty gets an AtyShareModel carrying the
                            // description and image URLs; any other source gets a plain published
                            // event.
                            if ("atyShop".equals(actionSource)) {
                                RxBus.getInstance().post("AtyShop Show Published");
                            } else if (isAty) {
                                AtyShareModel model = new AtyShareModel();
                                model.setShowDes(etContent.getText().toString().trim());
                                model.setImgUrls(imageUrls.toString());
                                RxBus.getInstance().post(model);
                            } else {
                                RxBus.getInstance().post("Show Published");
                            }
                            // 隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) AtyCommunityEdit.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(AtyCommunityEdit.this.getWindow().getDecorView().getWindowToken(), 0);
                            }
                            atyFinish();
                        }
                    }
                });
        addSubscription(subMissionShow);

        // Runs the same finishing steps for the reply used once the show task is done, with a
        // plain success toast instead of points.
        Subscription subMissionShow2 = mBus.toObserverable(ResMissionShow2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResMissionShow2>() {
                    @Override
                    public void call(ResMissionShow2 mission) {
                        if (mission != null) {
                            LogUtils.e("## mission 2 :" + mission.toString());
                            HJToast.showShort("发布成功");
                            shareStr.append(mission.getShowContentId());
                            showContentId = String.valueOf(mission.getShowContentId());
                            //设置跳转url
                            mShareInfo.setDstUrl(shareStr.toString());
                            if (shareToSina) {
                                shareToSinaWeibo();
                            }
                            mLoadingView.setVisibility(View.GONE);
                            mLoadingView.cancelLoadingAnim();
                            tvHeadRight.setClickable(true);
                            isPublished = true;
                            if ("atyShop".equals(actionSource)) {
                                RxBus.getInstance().post("AtyShop Show Published");
                            } else if (isAty) {
                                AtyShareModel model = new AtyShareModel();
                                model.setShowDes(etContent.getText().toString().trim());
                                model.setImgUrls(imageUrls.toString());
                                RxBus.getInstance().post(model);
                            } else {
                                RxBus.getInstance().post("Show Published");
                            }
                            // 隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) AtyCommunityEdit.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(AtyCommunityEdit.this.getWindow().getDecorView().getWindowToken(), 0);
                            }
                            atyFinish();
                        }
                    }
                });
        addSubscription(subMissionShow2);

        // Carries both prefetch replies and token errors. Sign and path values are appended in
        // arrival order, so list position i holds whichever reply arrived i-th.
        Subscription subTecent = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString res) {
                        // 将获取到的签名存入list
                        if (res.getFlag().equals("NOTIFY_GET_COS_SIGN_SUCCESS")) {
                            listCosSign.add(res.getValue());
                        } else if (res.getFlag().equals("NOTIFY_GET_COS_PATH_SUCCESS")) {
                            listCosUrl.add(res.getValue());
                        } else if (res.getFlag().equals("INVALID_TOKEN") && Aty_Base.isUserOnline) {
                            HJToast.showShort(getResources().getText(R.string.offline_alert));
                            isScreenLocked = false;
                            // 令晒物点击发布时弹出的加载界面消失
                            if (mLoadingView.getVisibility() == View.VISIBLE) {
                                mLoadingView.setVisibility(View.GONE);
                                mLoadingView.cancelLoadingAnim();
                                tvHeadRight.setClickable(true);
                            }
                            isUserOnline = false;
                            ScreenShootUtils.shoot(AtyCommunityEdit.this);
                            Intent intent = new Intent(AtyCommunityEdit.this, AtyLogin.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        addSubscription(subTecent);

        // Reacts only to the share-success tag. The response class chosen decides whether the
        // reply is handled as points earned or only counted.
        Subscription subShareStr = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s.equals(shareSuccess)) {
                            // 分享成功积分任务
                            if (!MyApplication.getUserInfo().isShareMissionDone()) {
                                BizUser.countContent(showContentId, "SHARE", ResScoreShare.class);
                            } else {
                                //分享成功统计数量
                                BizUser.countContent(showContentId, "SHARE", ResScoreShare2.class);
                            }
                        }
                    }
                });
        addSubscription(subShareStr);

        // Reply to counting the first share: shows the points earned.
        Subscription subShare = mBus.toObserverable(ResScoreShare.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare>() {
                    @Override
                    public void call(ResScoreShare mission) {
                        if (mission != null) {
                            //分享成功获得积分提示
                            CommonUtil.showScore(AtyCommunityEdit.this, mission.getMissionValue(), R.string.account_score_share_done);
                            LogUtils.d("## share count success");
                        }
                    }
                });
        addSubscription(subShare);

        // Reply to counting a later share: only logged.
        Subscription subShare2Count = mBus.toObserverable(ResScoreShare2.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreShare2>() {
                    @Override
                    public void call(ResScoreShare2 mission) {
                        if (mission != null) {
                            //分享成功统计数量
                            LogUtils.d("## share count success, task finished");
                        }
                    }
                });
        addSubscription(subShare2Count);
    }

    /**
     * 设置标签数据
     */
    private void setLabelData() {
        // Builds the tag list from labelsForShow. An empty value, or the literal text null that
        // StringBuilder produces when a null extra is appended, clears the tags.
        List<ResLabelBase> labelDatas = new ArrayList<>();
        if (!TextUtils.isEmpty(labelsForShow.toString().trim())) {
            if (!labelsForShow.toString().trim().equals("null")) {
                String[] resLabel = labelsForShow.toString().split(",");
                // When the screen came with required labels, each chosen tag whose title equals
                // one of them is marked necessary. For example, chosen a,b with required b,c marks
                // only b.
                if (atyLabels != null) {
                    String[] labelArr = atyLabels.split(",");
                    for (int i = 0; i < resLabel.length; i++) {
                        ResLabelBase label = new ResLabelBase(resLabel[i]);
                        // 根据全局变量标签设置是否必须打
                        if (labelArr != null && labelArr.length > 0) {
                            for (int j = 0; j < labelArr.length; j++) {
                                if (label.getTitle().equals(labelArr[j])) {
                                    label.setNecessary(true);
                                }
                            }
                        }
                        labelDatas.add(label);
                    }
                } else {
                    for (int i = 0; i < resLabel.length; i++) {
                        ResLabelBase label = new ResLabelBase(resLabel[i]);
                        labelDatas.add(label);
                    }
                }
            }
        }
        myTagView.setTagList(labelDatas);
    }

    /**
     * Leaving asks for confirmation only while unpublished media exists: photos for IMAGE, or a
     * non-empty videoUrl for VIDEO. After a publish, or with no media, the screen finishes
     * directly; an empty showType does nothing.
     */
    private void giveUpEditConfirm() {
        //是否发表成功过
        if (!isPublished) {
            if (!TextUtils.isEmpty(showType)) {
                if (showType.equals("IMAGE")) {
                    if (photos != null && photos.size() > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("是否放弃编辑？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        finish();
                    }
                } else if (showType.equals("VIDEO")) {
                    if (!TextUtils.isEmpty(videoUrl.toString().trim())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("是否放弃编辑？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        finish();
                    }
                }
            }
        } else {
            finish();
        }
    }

    // 屏蔽手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is always consumed. During an upload it only shows a wait notice; otherwise it
            // goes through giveUpEditConfirm instead of closing directly.
            case KeyEvent.KEYCODE_BACK:
                if (isScreenLocked) {
                    HJToast.showShort("正在发布晒物数据，请稍候...");
                    return true;
                } else {
                    giveUpEditConfirm();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                if (isScreenLocked) {
                    HJToast.showShort("正在发布晒物数据，请稍候...");
                } else {
                    giveUpEditConfirm();
                }
                break;
            case R.id.iv_upload:
                if ("IMAGE".equals(showType)) {
                    // Six photos is the cap, matching the six signatures and paths prefetched in
                    // initData.
                    if (6 - photos.size() == 0)
                        HJToast.showShort("您已达到上传图片数量上限");
                    else
                        changeHeadImage();
                } else if ("VIDEO".equals(showType)) {
                    chooseVideo();
                } else if ("LIVE".equals(showType)) {

                }
                break;
            case R.id.iv_add_tag:
                Intent i = new Intent(this, AtyLabel.class);
                Bundle b = new Bundle();
                // Current tags are joined with commas and sent under labels; for example, tags A,
                // B and C give A,B,C. The label screen's result returns with request code 0.
                String key = "labelRes";
                List<ResLabelBase> labelDatas = myTagView.getData();
                labelsForShow = new StringBuilder("");
                if (labelDatas != null && labelDatas.size() > 0) {
                    for (ResLabelBase label : labelDatas) {
                        if (labelDatas.indexOf(label) == labelDatas.size() - 1)
                            labelsForShow.append(label.getTitle());
                        else {
                            labelsForShow.append(label.getTitle());
                            labelsForShow.append(",");
                        }
                    }
                }
                b.putString("labels", labelsForShow.toString());
                b.putString("key", key);
                i.putExtras(b);

                startActivityForResult(i, 0);
                break;
            case R.id.tv_head_right:
                // A logged-out user is sent to login with this screen as actionSource, and the
                // edit is discarded.
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent ic = new Intent(this, AtyLogin.class);
                    ic.putExtra("actionSource", "AtyCommunityEdit");
                    startActivity(ic);
                    isUserOnline = false;
                    finish();

                } else {
                    // The button stays disabled until an upload fails, uploadHandler refuses the
                    // step, or the post reply arrives.
                    mLoadingView.setVisibility(View.VISIBLE);
                    tvHeadRight.setClickable(false);
                    //发布晒图时获取所选标签
                    labelsResult = new StringBuilder("");
                    if (myTagView.getData() != null && myTagView.getData().size() > 0) {
                        for (ResLabelBase label : myTagView.getData()) {
                            if (myTagView.getData().indexOf(label) == 0) {
                                labelsResult.append(label.getTitle());
                            } else {
                                labelsResult.append(",");
                                labelsResult.append(label.getTitle());
                            }
                        }
                    }
                    // The upload starts at the current mIndex through the handler, the same entry
                    // point each successful step uses.
                    uploadHandler.sendEmptyMessage(1);
                }
                break;
            // tv_cancel, tv_shoot and tv_file exist in both the photo and the video dialog, so
            // showType picks which dialog and action they belong to.
            case R.id.tv_cancel:
                if ("IMAGE".equals(showType)) {
                    dialog.dismiss();
                } else if ("VIDEO".equals(showType)) {
                    videoDialog.dismiss();
                } else if ("LIVE".equals(showType)) {

                }
                break;
            case R.id.tv_shoot:
                if ("IMAGE".equals(showType)) {
                    takePhoto();
                } else if ("VIDEO".equals(showType)) {
                    takeShoot();
                } else if ("LIVE".equals(showType)) {

                }
                break;
            case R.id.tv_file:
                if ("IMAGE".equals(showType)) {
                    choseHeadImageFromPhoto();
                } else if ("VIDEO".equals(showType)) {
                    choseVideoFromFile();
                } else if ("LIVE".equals(showType)) {

                }
                break;
            // Removing the video clears its paths. Publish then stops at the empty-video check,
            // and leaving no longer asks for confirmation.
            case R.id.iv_delete:
                if (!TextUtils.isEmpty(mVideoUrl))
                    mVideoUrl = "";
                if (!TextUtils.isEmpty(mVideoThumbImg))
                    mVideoThumbImg = "";
                videoUrl = "";
                flVideo.setVisibility(View.GONE);
                ivUpload.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void choseVideoFromFile() {
        // The picked path comes back under videoUrl with request code PHOTO_CAMERA.
        Intent intent = new Intent(AtyCommunityEdit.this, AtyVideoList.class);
        startActivityForResult(intent, PHOTO_CAMERA);
        videoDialog.dismiss();
    }

    private void takeShoot() {
        // requestPermission receives the camera permission and two runnables. The first starts
        // system video capture under RECORD_CAMERA and closes the dialog; the second shows a
        // notice that camera permission is missing.
        requestPermission(2, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(intent, RECORD_CAMERA);
                videoDialog.dismiss();
            }
        }, new Runnable() {
            @Override
            public void run() {
                HJToast.showShort("SampleApp缺少相机打开权限,请到手机应用管理中授予");
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: 执行了");
        // For a video chosen from the list, this uses the same thumbnail naming and 90 dp
        // thumbnail as initData, then the preview replaces the upload button.
        if (requestCode == PHOTO_CAMERA) {
            if (resultCode == RESULT_OK) {
                this.videoUrl = data.getExtras().getString("videoUrl");
                LogUtils.e("## videoUrl:" + videoUrl);

                String videoName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                if (videoName.contains(".")) {
                    videoName = videoName.substring(0, videoName.indexOf("."));
                }
                videoName = videoName + ".png";
                LogUtils.e("## videoName -->" + videoName);
                videoBitmap = CommonUtil.getFormatVideoThumbnial(videoUrl,
                        DensityUtils.dp2px(this, 90),
                        DensityUtils.dp2px(this, 90),
                        MediaStore.Images.Thumbnails.MINI_KIND);

                mVideoThumbImg = LocalCacheUtil.saveBmp(videoBitmap, videoName);
                mVideoUrl = videoUrl;
                ivVideoCover.setImageBitmap(this.videoBitmap);
                flVideo.setVisibility(View.VISIBLE);
                ivUpload.setVisibility(View.GONE);
            }
        } else if (requestCode == 0) {
            // For the label screen result, its key extra replaces labelsForShow, then the tag view
            // is rebuilt.
            if (resultCode == RESULT_OK) {
                Bundle b = data.getExtras();
                labelsForShow = new StringBuilder("");
                labelsForShow.append(b.getString("key"));
                setLabelData();
            }
        } else if (requestCode == RECORD_CAMERA) {
            if (resultCode == RESULT_OK) {
                // System capture returns a content URI, which is converted to a file path before
                // the thumbnail is made.
                videoUrl = CommonUtil.getPath(this, data.getData());
                String videoName = videoUrl.substring(videoUrl.lastIndexOf("/"));
                if (videoName.contains(".")) {
                    videoName = videoName.substring(0, videoName.indexOf("."));
                }
                videoName = videoName + ".png";
                videoBitmap = CommonUtil.getFormatVideoThumbnial(videoUrl,
                        DensityUtils.dp2px(this, 90), DensityUtils.dp2px(this, 90),
                        MediaStore.Images.Thumbnails.MINI_KIND);

                LocalCacheUtil.saveBitmap(videoName, videoBitmap);
                LogUtils.e("## req: img resource1:" + LocalCacheUtil.getBitmap(videoName));
                LogUtils.e("## req: img resource2:" + LocalCacheUtil.getBitmap("data/data/com.fenmevo.foodest/bmps" + File.separator + videoName));
                mVideoUrl = videoUrl;
                mVideoThumbImg = LocalCacheUtil.saveBmp(videoBitmap, videoName);
                LogUtils.e("## req: local img url:" + "data/data/com.fenmevo.foodest/bmps" + File.separator + videoName);
                ivVideoCover.setImageBitmap(this.videoBitmap);
                flVideo.setVisibility(View.VISIBLE);
                ivUpload.setVisibility(View.GONE);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 图片选择器返回的结果
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Picked items are appended to the earlier photos rather than replacing them, then
                // the grid is resized.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    photos.addAll(images);
                    setGridData();
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending upload messages are removed and the field is set to null. Upload callbacks read
        // the field and skip their step when it is null, so no further upload or submission starts
        // after the screen is destroyed.
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
            uploadHandler = null;
        }
        Log.e(TAG, "onDestroy: ");
    }

    /**
     * 视频选择的Dialog
     */
    private void chooseVideo() {
        // Builds a bottom-aligned dialog whose three options are routed back into onClick.
        // Touching outside the dialog does not close it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_choosevideo, null);
        videoDialog = new Dialog(this, R.style.dialog);
        videoDialog.setContentView(view);
        view.findViewById(R.id.tv_shoot).setOnClickListener(this);
        view.findViewById(R.id.tv_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = videoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        videoDialog.setCanceledOnTouchOutside(false);
        videoDialog.show();
    }

    private void changeHeadImage() {
        //选择图片的dialog
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_changeheadimage, null);
        // Same bottom dialog for photos, kept in dialog so the photo actions can dismiss it.
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_shoot).setOnClickListener(this);
        view.findViewById(R.id.tv_file).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //拍照
    private void takePhoto() {
        // Opens the picker with TAKE set. Captured items come back like picked ones, under
        // REQUEST_CODE_SELECT.
        Intent intentCamera = new Intent(this, ImageGridActivity.class);
        intentCamera.putExtra("TAKE", true);
        startActivityForResult(intentCamera, REQUEST_CODE_SELECT);
        dialog.dismiss();
    }

    //相册
    private void choseHeadImageFromPhoto() {
        Intent intentPhoto = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);
        dialog.dismiss();
    }


    /**
     * Uploads one file on a new thread and drives the chain. Each success appends the access URL
     * and sends either 1 to upload the next item or 0 to submit; a failure resets the publish
     * controls.
     */
    private void uploadFile(final String bucket, final String cosPath, final String srcPath, final String sign) {
        LogUtils.e("## bucket-->" + bucket + "  cosPath-->" + cosPath + "  srcPath-->" + srcPath);
        LogUtils.e("## 调用一次上传文件, srcPath:" + srcPath);
        new Thread() {
            @Override
            public void run() {
                PutObjectRequest putObjectRequest = new PutObjectRequest();
                // 设置bucketName
                putObjectRequest.setBucket(bucket);
                // 设置cosPath
                if (srcPath.contains(".")) {
                    // The storage name is the prefetched path plus the source file's extension
                    // from its last dot; for example, path P and /x/a.jpg give P.jpg. With no dot,
                    // the whole source path is appended.
                    putObjectRequest.setCosPath(cosPath + srcPath.substring(srcPath.lastIndexOf(".")));
                } else {
                    putObjectRequest.setCosPath(cosPath + srcPath);
                }
                // 设置源文件srcPath
                putObjectRequest.setSrcPath(srcPath);
                // 设置签名
                putObjectRequest.setSign(sign);

                FileUtil fileUtil = FileUtil.getInstance();
                try {
                    //获取上传文件大小
                    long fileSize = fileUtil.getFileSizes(new File(srcPath));
                    // Files over 1 GiB (1024*1024*1024 bytes) are uploaded in 1 GiB slices. A
                    // failed size lookup is only logged, and the upload proceeds unsliced.
                    if (fileSize > 1024 * 1024 * 1024) {
                        LogUtils.e("## fileSize:" + fileUtil.FormatFileSize(fileSize));
                        putObjectRequest.setSliceFlag(true);
                        putObjectRequest.setSlice_size(1024 * 1024 * 1024);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 设置上传进度回调
                putObjectRequest.setListener(new IUploadTaskListener() {
                    @Override
                    public void onProgress(COSRequest cosReuest, long currentSize, long totalSize) {
                        // Progress becomes a percentage sent as the message code; for example, 512
                        // of 1024 bytes gives 50, and 100 marks a finished file.
                        float result = (float) currentSize / totalSize;
                        pro = (int) (result * 100f);
                        pbLoadHandler.sendEmptyMessage(pro);
                    }

                    @Override
                    public void onCancel(COSRequest cosRequest, COSResult cosResult) {

                    }

                    @Override
                    public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                        PutObjectResult result = (PutObjectResult) cosResult;
                        // The handler field is read once, so a null set by onDestroy between the
                        // check and the use cannot be hit.
                        Handler handler = uploadHandler;
                        if (result != null && handler != null) {
                            if (showType.equals("IMAGE")) {
                                // 如果是最后一个url，将url进行拼接后转string
                                if (mIndex == photos.size() - 1) {
                                    imageUrls.append(result.access_url);
                                    handler.sendEmptyMessage(0);
                                } else {
                                    mIndex++;
                                    imageUrls.append(result.access_url);
                                    imageUrls.append(",");
                                    handler.sendEmptyMessage(1);
                                }
                            } else if (showType.equals("VIDEO")) {
                                // For video, step 0 is the thumbnail, whose URL becomes the post
                                // image. Step 1 is the video, whose URL is stored separately
                                // before submission.
                                if (mIndex == 0) {
                                    imageUrls.append(result.access_url);
                                    mIndex++;
                                    handler.sendEmptyMessage(1);
                                } else if (mIndex == 1) {
                                    videoUrlResult = result.access_url;
                                    handler.sendEmptyMessage(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(COSRequest cosRequest, final COSResult cosResult) {
                        LogUtils.e("## userAvatar 上传腾讯云出错, 错误代码:" + cosResult.code + ", 错误信息：" + cosResult.msg);
                        // Failure handling runs on the main thread through pbLoadHandler. mIndex
                        // is unchanged, so the next publish retries this file.
                        pbLoadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                HJToast.showShort("上传出错, 原因：" + cosResult.msg);
                                isScreenLocked = false;
                                mLoadingView.setVisibility(View.GONE);
                                mLoadingView.cancelLoadingAnim();
                                tvHeadRight.setClickable(true);
                            }
                        });
                    }
                });

                // putObject is started from this thread, and its listener callbacks drive the rest
                // of the chain.
                MyApplication.getCos().putObject(putObjectRequest);
                super.run();
            }
        }.start();
    }

    //网格界面的处理
    private void initGridView(int columnNum) {
        // Grid width grows with one column per photo: 196 scaled units per column plus 16. For
        // example, 3 columns at ratio 1 give 604 px wide and 180 px high.
        mgvShow.setNumColumns(columnNum);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (196 * columnNum * CommonUtil.getAdapterRatio(this)[0]) + 16
                , (int) (180 * CommonUtil.getAdapterRatio(this)[1])
        );
        mgvShow.setHorizontalSpacing((int) (16 * CommonUtil.getAdapterRatio(this)[0]));
        params.rightMargin = 16;
        mgvShow.setLayoutParams(params);
    }

    /**
     * Set while upload progress is below 100. Cleared at 100, on failure, on token loss, and on
     * resume when no upload is running; back and the header's left button check it.
     */
    private boolean isScreenLocked = false;// 数据上传过程中点击back键，back键被屏蔽
    private void setGridData() {
        // With no photos, only an existing adapter is refreshed. Otherwise the grid is resized to
        // the photo count, and the adapter is created on first use and refreshed afterwards.
        if (photos == null || photos.size() == 0) {
            if (gridAdapter != null) {
                gridAdapter.notifyDataSetChanged();
            }
        } else {
            initGridView(photos.size());
            if (gridAdapter == null) {
                gridAdapter = new AdapterGridViewShow(this, photos);
                gridAdapter.setOnDeleteClickListener(this);
                mgvShow.setAdapter(gridAdapter);
            } else {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    private AdapterGridViewShow gridAdapter;
    private int pro = 0;// 上传进度

    /**
     * Created on the main thread, so progress messages sent from the upload thread are handled
     * there.
     */
    private Handler pbLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 0 to 99 are progress of the current file and keep the screen locked. Code 100
            // unlocks it and, for video, reads mIndex to tell whether the thumbnail or the video
            // finished.
            if (msg.what <= 99) {
                mLoadingView.setVisibility(View.VISIBLE);
                isScreenLocked = true;
            } else if (msg.what == 100) {
                isScreenLocked = false;
                if ("VIDEO".equals(showType)) {
                    if (mIndex == 0) {
                        HJToast.showShort("视频缩略图上传完成，继续上传视频文件，请稍候...");
                    } else if (mIndex == 1) {
                        mLoadingView.setVisibility(View.GONE);
                        mLoadingView.cancelLoadingAnim();
                    }
                }
            }
        }
    };

    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is used; initData posts it to build the grid for photos passed in.
            if (msg.what == 1) {
                setGridData();
            }
        }
    };

    //分享到新浪微博
    private void shareToSinaWeibo() {
        // Shares the published post's URL and title, with text built from the app name and the
        // URL. shareSuccess is passed along and is the tag the String subscription waits for.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setUrl(mShareInfo.getDstUrl());
        sp.setTitle(mShareInfo.getTitle());
        sp.setText(
                CommonUtil.formatSinaShareContentShow(
                        getResources().getString(R.string.app_name),  //应用名称
                        mShareInfo.getDstUrl()     //点击跳转的URL
                )
        );
        MyOneKeyShare.shareTo(sp, SinaWeibo.NAME, this, shareSuccess);
    }

    /**
     * Main-thread handler that drives the upload chain. onDestroy clears and nulls it.
     */
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 submits the post once every file is uploaded. Message 1 uploads the item
            // at mIndex.
            if (msg.what == 0) {
                // 晒图发布
                String img = "";
                if (imageUrls != null) {
                    // The first URL is the share image: the first photo, or the thumbnail for a
                    // video.
                    img = imageUrls.toString().split(",")[0];
                }
                mShareInfo.setImageUrl(img);
                mShareInfo.setContent(etContent.getText().toString().trim());
                mShareInfo.setTitle(getString(R.string.aty_community_edit_community));
                mShareInfo.setAppName(getResources().getString(R.string.app_name));
                String content = etContent.getText().toString().trim();
                // Empty text is replaced by a default string for the post, while the share content
                // keeps the text as typed.
                if (TextUtils.isEmpty(content)) {
                    content = getResources().getString(R.string.show_default_content);
                }
                // 如果没有标签显示"晒物"这个标签
                if (TextUtils.isEmpty(labelsResult.toString().trim())) {
                    // Without tags, the post gets one default label.
                    labelsResult.append("晒物");
                }
                //任务
                if (!MyApplication.getUserInfo().isShowMissionDone()){
                    // The response class picks which subscription handles the reply:
                    // ResMissionShow shows points, and ResMissionShow2 shows a plain toast.
                    BizShow.addShow(contentId, content, imageUrls, labelsResult, showType, videoUrlResult, ResMissionShow.class);
                }else {
                    BizShow.addShow(contentId, content, imageUrls, labelsResult, showType, videoUrlResult, ResMissionShow2.class);
                }
            } else if (msg.what == 1) {
                if (!TextUtils.isEmpty(showType)) {
                    if (showType.equals("IMAGE")) {
                        // Before each step, the current photo or the video path must exist;
                        // otherwise the publish controls are reset.
                        if (photos == null || photos.size() == 0 ||
                                TextUtils.isEmpty(photos.get(mIndex).path)) {
                            HJToast.showShort("晒物图片不能为空！");
                            tvHeadRight.setClickable(true);
                            mLoadingView.setVisibility(View.GONE);
                            mLoadingView.cancelLoadingAnim();
                            return;
                        }
                    } else if (showType.equals("VIDEO")) {
                        if (TextUtils.isEmpty(videoUrl.toString().trim())) {
                            HJToast.showShort("晒物视频不能为空！");
                            tvHeadRight.setClickable(true);
                            mLoadingView.setVisibility(View.GONE);
                            mLoadingView.cancelLoadingAnim();
                            return;
                        }
                    }
                }
                // Each step needs a prefetched path and signature at mIndex; for example, step 2
                // needs three of each. Until enough replies arrive, publish is refused with a
                // retry notice.
                if (listCosUrl.size() <= mIndex || listCosSign.size() <= mIndex) {
                    HJToast.showShort("上传准备中，请稍后重试");
                    tvHeadRight.setClickable(true);
                    mLoadingView.setVisibility(View.GONE);
                    mLoadingView.cancelLoadingAnim();
                    return;
                }
                // Photos use entry mIndex, while video uses the fixed entries 0 and 1.
                if (showType.equals("IMAGE")) {
                    if (listCosSign != null && listCosSign.size() > 0) {
                        uploadFile("foodest", listCosUrl.get(mIndex), photos.get(mIndex).path, listCosSign.get(mIndex));
                    }
                } else if (showType.equals("VIDEO")) {
                    if (mIndex == 0) {
                        uploadFile("foodest", listCosUrl.get(0), mVideoThumbImg, listCosSign.get(0));
                    } else {
                        uploadFile("foodest", listCosUrl.get(1), mVideoUrl, listCosSign.get(1));
                    }
                }
            }

        }
    };


    @Override
    public void onDeleteClickListener(int position) {
        // Removes the photo and shrinks the grid to the new count. The adapter is then given the
        // list again so it shows the change.
        if (photos.size() > 0) {
            photos.remove(position);
            initGridView(photos.size());
        }
        if (gridAdapter == null) {
            gridAdapter = new AdapterGridViewShow(this, photos);
        } else
            gridAdapter.setmDatas(photos);
    }
}
