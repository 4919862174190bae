/*
 * Shows a sign-in card with the day count, a server-supplied banner and a QR code, then captures
 * the card, uploads it to Tencent COS and shares it to five platforms. initData requests the COS
 * sign, the COS path and the banner URL, and each answer arrives as a ResString bus event.
 * shareCapture fires only once those answers and both images are in place. The handler takes the
 * shot on the UI thread and uploads it on a worker thread. A successful upload stores the image
 * URL in mShareInfo and drops the cached share params.
 */
package com.fenmevo.foodest.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.listener.MyImageLoadingListener;
import com.fenmevo.foodest.model.bean.ShareInfo;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.share.MyOneKeyShare;
import com.fenmevo.foodest.util_module.common.DensityUtils;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ScreenShareShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 分享签到
 * 
 */
public class AtyAccountSignShare extends AtyAnimBase {
	private String shareSuccessStr = "atyAccountSignShareSuccess";
	/**
	 * 照片对应的url
	 */
	private String tecentImgUrl;
	@Bind(R.id.ll_left) LinearLayout llLeft;
	@Bind(R.id.tv_head_right) TextView tvHeadRight;
	@Bind(R.id.iv_head_right)	ImageView ivHeadRight;
	@Bind(R.id.tv_head_title) TextView tvHeadTitle;
	/**
	 * Both stay null until the bus delivers the COS sign and path, and shareCapture checks both.
	 */
	private String cosSign;
	private String cosUrl;
	/** 头部横线 */
	@Bind(R.id.head_line) View headLine;
	@Bind(R.id.iv_banner) ImageView ivBanner;
	@Bind(R.id.tv_days) TextView tvDays;
	@Bind(R.id.iv_weixin) ImageView ivWeixin;
	@Bind(R.id.iv_qq) ImageView ivQq;
	@Bind(R.id.iv_sina) ImageView ivSina;
	@Bind(R.id.iv_circle) ImageView ivCircle;
	@Bind(R.id.iv_zone) ImageView ivZone;
	@Bind(R.id.ll_share) LinearLayout llShare;
	@Bind(R.id.iv_qrcode) ImageView ivQrCode;
	/** 分享信息 */
	private ShareInfo mShareInfo;
	/**
	 * Share params are cached per platform after first use. A null value means the next tap
	 * rebuilds them from mShareInfo.
	 */
	private Platform.ShareParams qqParam;
	private Platform.ShareParams wxParam;
	private Platform.ShareParams ccParam;
	private Platform.ShareParams znParam;
	private Platform.ShareParams snParam;
	private boolean isQrCodeLoaded = false;
	private boolean isBgLoaded = false;
	private String strSuccess = "sharePicGetSuccess";
	/**
	 * The handler is created without a Looper, so it binds to the thread that builds the activity.
	 * handleMessage therefore runs on the UI thread, where llShare can be measured.
	 */
	private Handler shareHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (llShare != null) {
				int[] wh = new int[2];
				// Fills wh with the panel's screen x and y. Together with its width and height,
				// these give the rectangle passed to the screenshot helper.
				llShare.getLocationOnScreen(wh);
				LogUtils.e("## wh:"+wh[0]+", y:"+wh[1] + ", width:"+llShare.getWidth() + ", height:"+llShare.getHeight());
				ScreenShareShootUtils.shoot(AtyAccountSignShare.this, wh[0], wh[1], llShare.getWidth(), llShare.getHeight());

				// cosUrl and cosSign are read when this thread runs. shareCapture posts only after
				// both bus events have arrived.
				new Thread(new Runnable() {
					@Override
					public void run() {
						uploadImg("foodest", cosUrl,
								"data/data/com.fenmevo.foodest/share.jpg", cosSign);
					}
				}).start();
			}
		}
	};

	@Override
	protected int getContentViewSourceId() {
		return R.layout.aty_account_sign_share;
	}

	@Override
	protected void initView() {
		tvHeadRight.setVisibility(View.GONE);
		tvHeadTitle.setText(getResources().getString(R.string.account_share_title));
		llLeft.setOnClickListener(onClickListener);
		ivWeixin.setOnClickListener(onClickListener);
		ivQq.setOnClickListener(onClickListener);
		ivSina.setOnClickListener(onClickListener);
		ivCircle.setOnClickListener(onClickListener);
		ivZone.setOnClickListener(onClickListener);
	}

	@Override
	protected void initData() {
		/**
		 * 初始化腾讯云必要参数
		 */
		BizUser.getCosSign("Aty");
		BizUser.getCosPath("Aty", "0");
		String date = getIntent().getStringExtra("signDate");
		// Defaults to -1 when the caller sent no days extra, so the label would then show "-1".
		// The int is turned into text because setText(int) would treat it as a string resource id.
		int days = getIntent().getIntExtra("days", -1);
		tvDays.setText(days + "");
		// The reply comes back on the bus tagged with strSuccess, and the subscription matches
		// that tag to load the banner.
		BizUser.getPointSignInPic(date, strSuccess);
		mShareInfo = new ShareInfo();
		mShareInfo.setAppName(getResources().getString(R.string.app_name));
		//生成二维码
		String apkDownloadUrl = SpUtil.getSpString("userInfo", "apk_download_url", "");
		// The QR code encodes the download link saved in preferences, or a fixed store link when
		// none is saved. It is drawn 55 dp square.
		if (!TextUtils.isEmpty(apkDownloadUrl)) {
			ivQrCode.setImageBitmap(CommonUtil.generateBitmap(apkDownloadUrl,
					DensityUtils.dp2px(this, 55),
					DensityUtils.dp2px(this, 55)));
		} else {
			ivQrCode.setImageBitmap(CommonUtil.generateBitmap("http://sj.qq.com/myapp/detail.htm?apkName=com.fenmevo.foodest",
					DensityUtils.dp2px(this, 55),
					DensityUtils.dp2px(this, 55)));
		}
		// The QR bitmap was set synchronously above, so its flag can be raised at once. This call
		// posts only if the other three pieces are already in.
		isQrCodeLoaded = true;
		shareCapture();
	}

	@Override
	protected void initSubscription() {
		// Events are observed on the main thread, so the banner load and the shareCapture calls
		// below run there.
		Subscription subStr = mBus.toObserverable(ResString.class).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResString>() {
					@Override
					public void call(ResString s) {
						LogUtils.e("## s:" + s);
						if (s.getFlag().equals(strSuccess)) {
							// Requests a banner URL fitted to 258 by 366 dp. The background counts
							// as loaded only once the image has actually been displayed.
							imageLoader.displayImage(CommonUtil.getFitableUrl(AtyAccountSignShare.this,
									s.getValue(), DensityUtils.dp2px(AtyAccountSignShare.this, 258f),
									DensityUtils.dp2px(AtyAccountSignShare.this, 366f)),
									ivBanner, options, new MyImageLoadingListener() {
										@Override
										public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
											super.onLoadingComplete(imageUri, view, loadedImage);
											isBgLoaded = true;
											// Whichever of the loads and COS responses finishes
											// last triggers the capture.
											shareCapture();
										}
									});
						} else if (s.getFlag().equals("NOTIFY_GET_COS_SIGN_SUCCESS")) {
							cosSign = s.getValue();
							shareCapture();
						} else if (s.getFlag().equals("NOTIFY_GET_COS_PATH_SUCCESS")) {
							cosUrl = s.getValue();
							shareCapture();
						}
					}
				});
		addSubscription(subStr);
	}

	/**
	 * Both images must be on screen and the COS sign and path known before the shot. Posting to the handler runs the shot on a
	 * later loop turn, not inside this call.
	 */
	private void shareCapture() {
		if (isQrCodeLoaded && isBgLoaded && cosSign != null && cosUrl != null) {
			shareHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish() runs first, and then super.onKeyDown applies AtyAnimBase's exit animation.
		if(keyCode== KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.iv_weixin:
					// Params are built on the first tap and reused. The upload's onSuccess clears
					// them, so a tap after it rebuilds them with the uploaded image URL.
					if (wxParam == null) {
						initWeixinParam();
					}
					onShareClick(Wechat.NAME, wxParam);
					break;
				case R.id.iv_qq:
					if (qqParam == null) {
						initQqParam();
					}
					onShareClick(QQ.NAME, qqParam);
					break;
				case R.id.iv_sina:
					if (snParam == null) {
						initWeiboParam();
					}
					onShareClick(SinaWeibo.NAME, snParam);
					break;
				case R.id.iv_circle:
					if (ccParam == null) {
						initCircleParam();
					}
					onShareClick(WechatMoments.NAME, ccParam);
					break;
				case R.id.iv_zone:
					if (znParam == null) {
						initZoneParam();
					}
					onShareClick(QZone.NAME, znParam);
					break;
				case R.id.ll_left:
					// atyFinish sends a back key through onKeyDown, which reaches this class's
					// override and finishes the activity.
					atyFinish();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 初始化微信信息
	 */
	private void initWeixinParam() {
		// WeChat and Moments are set to share an image only, while the QQ, Qzone and Weibo params
		// carry just the image URL. Every builder reads mShareInfo when it runs, so the params
		// hold the uploaded URL only if they were built after the upload succeeded.
		wxParam = new Platform.ShareParams();
		wxParam.setImageUrl(mShareInfo.getImageUrl());
		wxParam.setShareType(Platform.SHARE_IMAGE);
	}

	/**
	 * 初始化朋友圈信息
	 */
	private void initCircleParam() {
		ccParam = new Platform.ShareParams();
		ccParam.setShareType(Platform.SHARE_IMAGE);
		ccParam.setImageUrl(mShareInfo.getImageUrl());
	}

	/**
	 * 初始化QQ信息
	 */
	private void initQqParam() {
		qqParam = new Platform.ShareParams();
		qqParam.setImageUrl(mShareInfo.getImageUrl());
	}

	/**
	 * 初始化QQ空间信息
	 */
	private void initZoneParam() {
		znParam = new Platform.ShareParams();
		znParam.setImageUrl(mShareInfo.getImageUrl());
	}

	/**
	 * 初始化微博信息
	 */
	private void initWeiboParam() {
		snParam = new Platform.ShareParams();
		snParam.setImageUrl(mShareInfo.getImageUrl());
	}

	/**
	 * 分享各个平台
	 * @param platname 分享到某个平台的名字
	 */
	private void onShareClick(String platname, Platform.ShareParams mShareParams) {
		// Hands the actual sharing to MyOneKeyShare and tags the call with shareSuccessStr.
		MyOneKeyShare.shareTo(mShareParams, platname, this, shareSuccessStr);
	}

	/**
	 * 上传照片
	 * bucket
	 * cosPath
	 * srcPath 文件本地路径
	 * sign
	 */
	private void uploadImg(String bucket, String cosPath, String srcPath, String sign) {
		LogUtils.d("## bucket-->" + bucket + "  cosPath-->" + cosPath + "  srcPath-->" + srcPath);
		PutObjectRequest putObjectRequest = new PutObjectRequest();
		putObjectRequest.setBucket(bucket);
		// Keeps the local file's extension. For a COS path "p/x" and the source ".../share.jpg",
		// the remote path becomes "p/x.jpg". A source path with no dot would make substring throw.
		putObjectRequest.setCosPath(cosPath + srcPath.substring(srcPath.lastIndexOf(".")));
		putObjectRequest.setSrcPath(srcPath);
		putObjectRequest.setSign(sign);
		putObjectRequest.setListener(new IUploadTaskListener() {
			@Override
			public void onProgress(COSRequest cosReuest, long currentSize, long totalSize) {
				float progress = (float) currentSize / totalSize * 100;
			}

			@Override
			public void onCancel(COSRequest cosRequest, COSResult cosResult) {}

			@Override
			public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
				// The request was a PutObjectRequest, so its result is read as PutObjectResult to
				// reach access_url.
				PutObjectResult result = (PutObjectResult) cosResult;
				LogUtils.e("## access_url:"+result.access_url);
				mShareInfo.setImageUrl(result.access_url);
				wxParam = qqParam = snParam = ccParam = znParam = null;
			}

			@Override
			public void onFailed(COSRequest cosRequest, COSResult cosResult) {
				// On failure, mShareInfo keeps its previous image URL and the cached params are
				// left as they are.
				LogUtils.e("userAvatar 上传腾讯云出错, 错误代码:" + cosResult.code + ", 错误信息：" + cosResult.msg);
			}
		});
		// Hands the request to the application's shared COS client, and the listener above reports
		// the outcome.
		MyApplication.getCos().putObject(putObjectRequest);
	}
}
