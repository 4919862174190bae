/*
 * Runs the app's login screen: it signs a user in with a mobile number and password, or through
 * QQ, WeChat or Weibo via ShareSDK, and sends the user on to registration or password recovery.
 * The form exists twice, as a bottom panel and a top panel. Focusing a bottom field swaps to the
 * top panel, and text typed there is copied back into the bottom fields, which are what onClick
 * reads. Login requests go out through BizUser and their results come back as events on mBus,
 * handled in initSubscription: a successful login stores the user and asks for point missions, and
 * the screen closes when the mission list event arrives. Third-party data captured in the ShareSDK
 * callback is kept in fields, so a later "THRID_AUTHORITY" event can hand it to the multi-step
 * registration screen.
 */
package com.fenmevo.foodest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.MyList;
import com.fenmevo.foodest.model.response.ResPointMissions;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfoNormal;
import com.fenmevo.foodest.model.response.ResUserInfoThrid;
import com.fenmevo.foodest.myview.MyLoginEditText;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.fenmevo.foodest.utils.ParamValidUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fills in the AtyAnimBase hooks getContentViewSourceId, initView, initData and initSubscription.
 * The activity itself is the click listener for every button wired in initView.
 */
public class AtyLogin extends AtyAnimBase{
    private static final String TAG = "AtyLogin";
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.iv_background)
    ImageView ivBackground;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.head_line)
    View headLine;
    @Bind(R.id.head_container)
    RelativeLayout headContainer;
    @Bind(R.id.met_login)
    MyLoginEditText metLogin;
    @Bind(R.id.met_pwd)
    MyLoginEditText metPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @Bind(R.id.iv_weixin_login)
    ImageView ivWeixinLogin;
    @Bind(R.id.iv_weibo_login)
    ImageView ivWeiboLogin;
    @Bind(R.id.ll_login_bottom)
    LinearLayout llLoginBottom;
    @Bind(R.id.met_login_top)
    MyLoginEditText metLoginTop;
    @Bind(R.id.met_pwd_top)
    MyLoginEditText metPwdTop;
    @Bind(R.id.tv_login_top)
    TextView tvLoginTop;
    @Bind(R.id.tv_regist_top)
    TextView tvRegistTop;
    @Bind(R.id.tv_forget_pwd_top)
    TextView tvForgetPwdTop;
    /**
     * llLoginTop and llLoginBottom hold the two copies of the form. The focus listeners and the
     * ll_login_top click each show one of them and hide the other.
     */
    @Bind(R.id.ll_login_top)
    LinearLayout llLoginTop;

    private String phone;           //Activity传过来的手机号码
    private String actionSource;    //ActionSource: 从哪个界面跳转过来的Activity

    private Platform platform;      //第三方登录用的platform
    private String accessToken;     //三方登录得到的用户数据
    /**
     * coverImg, name, thridPartyType and openId, together with accessToken, are set only in the
     * ShareSDK onComplete callback and read only by the THRID_AUTHORITY handler, so they stay null
     * until an authorization completes.
     */
    private String coverImg;
    private String name;
    private String thridPartyType;
    private String openId;

    /**
     * Posts NOTIFY_LOGOUT on the bus before handing the layout id to the base class, so building
     * this screen always announces a logout, whichever screen opened it.
     */
    @Override
    protected int getContentViewSourceId() {
        //注销用户
        RxBus.getInstance().post(new ResString("NOTIFY_LOGOUT", ""));
        return R.layout.aty_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SDK is initialised on every resume and stopped in onDestroy. Both analytics events
        // are also sent on every resume, so coming back to this screen counts again. actionSource
        // is read here as well as in initData.
        ShareSDK.initSDK(this);
        //友盟统计: 登录次数
        MobclickAgent.onEvent(this, "login_times");
        //友盟统计: 登录次数(不重复)
        HashMap<String, String> hm = new HashMap<>();
        hm.put("mac/uuid", CommonUtil.getMac());
        MobclickAgent.onEvent(this, "login_num", hm);
        actionSource = getIntent().getStringExtra("actionSource");
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText(getResources().getText(R.string.login_login));
        tvHeadRight.setText(getResources().getText(R.string.start_register));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));

        // The shared header is reduced to the close icon: the title, left area and divider stay
        // invisible and the text button is taken out of layout. llLeft is shown again later by the
        // focus listeners.
        tvHeadTitle.setVisibility(View.INVISIBLE);
        llLeft.setVisibility(View.INVISIBLE);
        tvHeadRight.setVisibility(View.GONE);
        ivHeadRight.setVisibility(View.VISIBLE);
        headLine.setVisibility(View.INVISIBLE);


        tvRegist.setOnClickListener(this);
        tvRegistTop.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvLoginTop.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        tvForgetPwdTop.setOnClickListener(this);
        llLoginTop.setOnClickListener(this);
        ivQqLogin.setOnClickListener(this);
        ivWeixinLogin.setOnClickListener(this);
        ivWeiboLogin.setOnClickListener(this);
        //点击 X : 如果是从"修改手机号码/修改密码/系统设置"中过来, 则启动主界面. 然后关闭本界面.
        ivHeadRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on ACTION_DOWN and returns false, so the touch is not consumed. For the
                // three listed sources, it also posts a second NOTIFY_LOGOUT after starting
                // MainActivity. A null or any other actionSource only closes the screen.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if(actionSource != null && ("AtyChgPhone".equals(actionSource) || "AtyChgPwd".equals(actionSource) || "AtySysSetting".equals(actionSource))){
                            Intent intent = new Intent(AtyLogin.this, MainActivity.class);
                            startActivity(intent);
                            RxBus.getInstance().post(new ResString("NOTIFY_LOGOUT", ""));
                        }
                        atyFinish();
                        break;
                }
                return false;
            }
        });
        // Top fields copy their text down into the bottom fields. The bottom fields only react to
        // gaining focus, by switching to the top panel. Nothing copies bottom text up.
        metLoginTop.addTextChangedListener(accountTopTextChangeListener);
        metLogin.setOnFocusChangeListener(accountFocusChangeListener);
        metPwdTop.addTextChangedListener(pwdTopTextChangeListener);
        metPwd.setOnFocusChangeListener(pwdFocusChangeListener);

        //加载背景
        Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/screen.jpg");
        // A missing or undecodable screen.jpg gives null, and ivBackground is left unchanged.
        // Otherwise the bitmap is re-encoded as JPEG at quality 1 into a byte array, and Glide
        // blurs it with radius 25 and sampling 3 before showing it.
        if(bitmap != null){
            Log.e(TAG, "bitmap: "+ bitmap.toString());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);

            Glide.with(this)
                    .load(baos.toByteArray())
                    .bitmapTransform(new BlurTransformation(this, 25, 3))
                    .into(ivBackground);
        }
    }

    /**
     * Sets the background of both login buttons together. Style 0 is used while the account or the
     * password is empty, and style 1 when both have text. Any other value changes nothing.
     */
    private void tvLoginChg(int style) {
        if(style == 0){
            tvLogin.setBackgroundResource(R.drawable.shape_block_corner3_66_white);
            tvLoginTop.setBackgroundResource(R.drawable.shape_block_corner3_66_white);
        }else if(1 == style){
            tvLogin.setBackgroundResource(R.drawable.shape_block_corner3_blackgray);
            tvLoginTop.setBackgroundResource(R.drawable.shape_block_corner3_blackgray);
        }
    }

    /**
     * After each edit, copies the top account text into metLogin and then checks the bottom
     * fields, which by then match the top ones. Example: account filled and password still empty
     * gives tvLoginChg(0); once one password character is typed, the next check gives
     * tvLoginChg(1).
     */
    TextWatcher accountTopTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            metLogin.setText(s.toString());
            if(!TextUtils.isEmpty(metLogin.getText().toString()) && !TextUtils.isEmpty(metPwd.getText().toString())){
                tvLoginChg(1);
            }else{
                tvLoginChg(0);
            }
        }
    };

    /**
     * Works like the account watcher but for the password. Because metPwd is updated before the
     * check, the style reflects both current values.
     */
    TextWatcher pwdTopTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            metPwd.setText(s.toString());
            if(!TextUtils.isEmpty(metLogin.getText().toString()) && !TextUtils.isEmpty(metPwd.getText().toString())){
                tvLoginChg(1);
            }else{
                tvLoginChg(0);
            }
        }
    };


    /**
     * A non-empty phone extra fills the bottom account field and moves focus to the password
     * field. If a platform is already set, its stored authorization is removed.
     */
    @Override
    protected void initData() {
        actionSource = getIntent().getStringExtra("actionSource");
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            metLogin.setText(phone);
            metPwd.requestFocus();
        }
        if(platform != null) {
            platform.removeAccount(true);
        }
    }

    @Override
    protected void initSubscription() {
        //登录-------------------------------------------------------
        Subscription subUserInfo = mBus.toObserverable(ResUserInfoNormal.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResUserInfoNormal>() {
                    // Runs on the main thread for each ResUserInfoNormal event. It stores the user
                    // in MyApplication and again through BizUser.saveUserInfo, and sets the online
                    // flag while resetting the message flag. A non-empty mission value shows the
                    // login score popup. It then posts NOTIFY_LOGIN, hides the keyboard, sets
                    // RESULT_OK and requests point missions last. The screen is closed by the
                    // MyList handler, not here.
                    @Override
                    public void call(final ResUserInfoNormal resUserInfo) {
                        //提示
                        HJToast.showShort("恭喜您登录成功");
                        //保存登录信息
                        MyApplication.setUserInfo(resUserInfo);
                        //设置在线状态, 重置消息提示标记
                        Aty_Base.isUserOnline = true;
                        Aty_Base.isMsgShowed = false;
                        //看看有没有分数要弹出
                        if (!TextUtils.isEmpty(resUserInfo.getMissionValue())) {
                            CommonUtil.showScore(AtyLogin.this, resUserInfo.getMissionValue(), R.string.account_score_login);
                        }
                        //友盟统计: 登录次数(不重复)
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("mac/uuid", CommonUtil.getMac());
                        map.put("username", resUserInfo.getName());
                        MobclickAgent.onEvent(AtyLogin.this, "login_num", map);
                        //友盟统计: 登录次数
                        MobclickAgent.onEvent(AtyLogin.this, "login_times");


                        //存储登录信息
                        BizUser.saveUserInfo(getApplicationContext(), resUserInfo);
                        RxBus.getInstance().post(new ResString("NOTIFY_LOGIN", ""));

                        //隐藏输入法
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(AtyLogin.this.getWindow().getDecorView().getWindowToken(), 0);
                        }
                        setResult(RESULT_OK);
                        BizUser.getPointMissions();
                    }
                });
        addSubscription(subUserInfo);


        //三方登录-------------------------------------------------------
        Subscription subUserInfoThrid = mBus.toObserverable(ResUserInfoThrid.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResUserInfoThrid>() {
                    // Handles ResUserInfoThrid like a normal login, with its own toast. It does
                    // not hide the keyboard, and it sets RESULT_OK after the missions request
                    // rather than before.
                    @Override
                    public void call(final ResUserInfoThrid resUserInfo) {
                        HJToast.showShort("恭喜您使用第三方账号登录成功");
                        Aty_Base.isUserOnline = true;
                        Aty_Base.isMsgShowed = false;
                        //存储登录信息
                        MyApplication.setUserInfo(resUserInfo);

                        //看看有没有分数要弹出
                        if (!TextUtils.isEmpty(resUserInfo.getMissionValue())) {
                            CommonUtil.showScore(AtyLogin.this, resUserInfo.getMissionValue(), R.string.account_score_login);
                        }

                        //友盟统计: 登录次数(不重复)
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("mac/uuid", CommonUtil.getMac());
                        map.put("username", resUserInfo.getName());
                        MobclickAgent.onEvent(AtyLogin.this, "login_num", map);
                        //友盟统计: 登录次数
                        MobclickAgent.onEvent(AtyLogin.this, "login_times");

                        //存储登录信息
                        BizUser.saveUserInfo(getApplicationContext(), resUserInfo);
                        RxBus.getInstance().post(new ResString("NOTIFY_LOGIN", ""));
                        BizUser.getPointMissions();
                        setResult(RESULT_OK);
                    }
                });
        addSubscription(subUserInfoThrid);


        //请求第三方登录并弹出注册页面需要 -------------------------------------------------------
        Subscription subRegistThrid = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    // Every String event on the bus reaches this handler, so it acts only on
                    // "THRID_AUTHORITY". It passes the five values captured in onComplete to
                    // AtyRegistMulti and closes this screen; before any authorization, those
                    // extras are null.
                    @Override
                    public void call(String s) {
                        if("THRID_AUTHORITY".equals(s)){
                            Intent i = new Intent(AtyLogin.this, AtyRegistMulti.class);
                            i.putExtra("accessToken", accessToken);
                            i.putExtra("coverImg", coverImg);
                            i.putExtra("name", name);
                            i.putExtra("thridPartyType", thridPartyType);
                            i.putExtra("openId", openId);
                            startActivity(i);
                            finish();
                        }
                    }
                });
        addSubscription(subRegistThrid);
        Subscription subMissions = mBus
                .toObserverable(MyList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyList>() {
                    // Any MyList event arrives here. Only one whose class is ResPointMissions
                    // updates the mission flags and then closes the screen with atyFinish. Both
                    // login handlers request this list as their last step.
                    @Override
                    public void call(MyList list) {
                        if(ResPointMissions.class.equals(list.getClazz())){
                            initMissions(list.getList());
                            atyFinish();
                        }
                    }
                });
        addSubscription(subMissions);

    }

    /**
     * Copies each mission's status onto the user held by MyApplication, matching getAction()
     * against string resources. firstregister and dailylogin items are skipped. For the rest,
     * status 0 sets the matching flag false, status 1 sets it true, and any other status leaves it
     * as it was. Example: an item whose action equals the dailysignin string, with status 1, calls
     * setSignInDone(true). Unmatched items are ignored, and an empty list changes nothing.
     */
    private void initMissions(List<ResPointMissions> list) {
        for (ResPointMissions item : list) {
            if(item.getAction().equals(getResources().getString(R.string.firstregister))){
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.dailylogin))){
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.dailysignin))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setSignInDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setSignInDone(true);
                        break;
                    default:
                        break;
                }
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.completeprofile))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setInfoMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setInfoMissionDone(true);
                        break;
                }
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.dailycomment))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setCommentMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setCommentMissionDone(true);
                        break;
                }
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.firstcollect))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setCollectMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setCollectMissionDone(true);
                        break;
                }
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.dailyshare))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setShareMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setShareMissionDone(true);
                        break;
                }
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.firstlike))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setPraiseMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setPraiseMissionDone(true);
                        break;
                }
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.dailydanmu))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setDanmuMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setDanmuMissionDone(true);
                        break;
                }
                continue;
            }
            if(item.getAction().equals(getResources().getString(R.string.dailyshow))){
                switch(item.getUserMission().getStatus()){
                    case 0:
                        MyApplication.getUserInfo().setShowMissionDone(false);
                        break;
                    case 1:
                        MyApplication.getUserInfo().setShowMissionDone(true);
                        break;
                }
                continue;
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key uses the same routing as the close icon but calls finish() instead of
        // atyFinish(). The event is still passed on to super.onKeyDown afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(actionSource != null && ("AtyChgPhone".equals(actionSource) || "AtyChgPwd".equals(actionSource) || "AtySysSetting".equals(actionSource))){
                Intent intent = new Intent(AtyLogin.this, MainActivity.class);
                startActivity(intent);
                RxBus.getInstance().post(new ResString("NOTIFY_LOGOUT", ""));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Values are always read, trimmed, from the bottom fields; the top fields reach them only
     * through their watchers.
     */
    @Override
    public void onClick(View view){
        final String phone = metLogin.getText().toString().trim();
        String pwd = metPwd.getText().toString().trim();
        switch(view.getId()){
            case R.id.tv_login:
            case R.id.tv_login_top:
                // A number that fails ParamValidUtil.isMobile makes the click do nothing and shows
                // no message. An empty password shows a toast and focuses metPwd, which also fires
                // pwdFocusChangeListener. The request passes the device token from the stored user
                // info, and its outcome is handled only through the bus subscriptions.
                if(ParamValidUtil.isMobile(metLogin.getText().toString().trim())){
                    if(TextUtils.isEmpty(metPwd.getText().toString().trim())){
                        HJToast.showShort("登录密码不能为空");
                        metPwd.requestFocus();
                        break;
                    }
                    BizUser.login(phone, pwd, MyApplication.getUserInfo().getDeviceToken());
                }
                break;
            case R.id.tv_regist:
            case R.id.tv_regist_top:
                // This intent variable is reused by the forget-password case, because all cases of
                // a switch share one scope. Registration is told that it came from AtyLogin, and
                // both routes close this screen.
                Intent intent = new Intent(AtyLogin.this, AtyRegist.class);
                intent.putExtra("actionSource", "AtyLogin");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_forget_pwd:
            case R.id.tv_forget_pwd_top:
                intent = new Intent(AtyLogin.this, AtyForgetPwd.class);
                // Passes the trimmed account text as the phone extra; it may be empty.
                intent.putExtra("phone", phone);
                startActivity(intent);
                finish();
                break;
            // Each icon starts authorization for its platform; the outcome arrives in the listener
            // set in thirdLoginAuthor.
            case R.id.iv_qq_login:
                thirdLoginAuthor(QQ.NAME);
                break;
            case R.id.iv_weixin_login:
                thirdLoginAuthor(Wechat.NAME);
                break;
            case R.id.iv_weibo_login:
                thirdLoginAuthor(SinaWeibo.NAME);
                break;
            // Tapping the top panel goes back to the bottom panel: it hides the keyboard for both
            // top fields and hides llLeft again. ivBack and the logo keep what the focus listeners
            // set.
            case R.id.ll_login_top:
                llLeft.setVisibility(View.INVISIBLE);
                hideKeyBoard(metLoginTop);
                hideKeyBoard(metPwdTop);
                if(llLoginTop.getVisibility() == View.VISIBLE){
                    llLoginTop.setVisibility(View.GONE);
                }
                if(llLoginBottom.getVisibility() != View.VISIBLE){
                    llLoginBottom.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * When the bottom account field gains focus, the left area and logo appear, ivBack is removed,
     * and the bottom panel is swapped for the top one. Focus and the keyboard then move to
     * metLoginTop, so typing happens there and is copied back by its watcher. Losing focus does
     * nothing.
     */
    View.OnFocusChangeListener accountFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                llLeft.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                ivLoginLogo.setVisibility(View.VISIBLE);
                if(llLoginBottom.getVisibility() == View.VISIBLE){
                    llLoginBottom.setVisibility(View.GONE);
                }
                if(llLoginTop.getVisibility() != View.VISIBLE){
                    llLoginTop.setVisibility(View.VISIBLE);
                }
                metLoginTop.requestFocus();
                metLoginTop.setFocusable(true);
                CommonUtil.openInputMethod(metLoginTop);
            }
        }
    };

    /**
     * Works like the account focus listener, but moves focus and the keyboard to metPwdTop
     * instead.
     */
    View.OnFocusChangeListener pwdFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                llLeft.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.GONE);
                ivLoginLogo.setVisibility(View.VISIBLE);
                if(llLoginBottom.getVisibility() == View.VISIBLE){
                    llLoginBottom.setVisibility(View.GONE);
                }
                if(llLoginTop.getVisibility() != View.VISIBLE){
                    llLoginTop.setVisibility(View.VISIBLE);
                }
                metPwdTop.requestFocus();
                metPwdTop.setFocusable(true);
                CommonUtil.openInputMethod(metPwdTop);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the SDK that onResume started and clears the stored authorization of the last
        // platform used, if there is one.
        super.onDestroy();
        ShareSDK.stopSDK(this);
        if(platform != null) {
            platform.removeAccount(true);
        }
    }

    /**
     * 三方登录授权用入口。
     * @param platFormName 第三方登录方式: QQ.NAME, Wechat.NAME, SinaWeibo.NAME
     */
    private  void thirdLoginAuthor(String platFormName) {
        // Replaces any earlier platform in the field, so initData and onDestroy clear only the
        // most recent one. The listener is attached before showUser starts the request.
        platform = ShareSDK.getPlatform(platFormName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only logs the error. The user sees no message, and the captured fields keep
                // their earlier values.
                LogUtils.d("## WEIXIN onError: " + throwable.toString());
                LogUtils.d("## WEIXIN onError: " + "登陆失败" + throwable.getStackTrace().toString());
                LogUtils.d("## WEIXIN onError: " + "登陆失败" + throwable.getMessage());
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.d("## WEIXIN onComplete: " + "Platform:" + platform.toString());
                LogUtils.d("## WEIXIN onComplete: " + "hashMap:" + platform.toString());
                LogUtils.d("## WEIXIN onComplete: " + "openId:" + platform.getDb().getUserId());
                // Reads the token, icon, nickname and user id from the platform's local store.
                // Names are then mapped: "SinaWeibo" becomes "WEIBO", "Wechat" becomes "WEIXIN",
                // and any other name, such as the QQ platform's, is sent unchanged. The phone
                // passed is the intent extra, which is null when none was given.
                platform.getDb().exportData();
                accessToken = platform.getDb().getToken();           //accessToken
                coverImg = platform.getDb().getUserIcon();           //头像地址
                name = platform.getDb().getUserName();               //昵称
                openId = platform.getDb().getUserId();               //openId

                if(platform.getName().equals("SinaWeibo")){
                    thridPartyType = "WEIBO";
                }else if(platform.getName().equals("Wechat")){
                    thridPartyType = "WEIXIN";
                }else{
                    thridPartyType = platform.getName();
                }
                BizUser.thridLogin(accessToken, openId, thridPartyType, phone, MyApplication.getUserInfo().getDeviceToken());
            }

            // Cancelling leaves every field and view as it was.
            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // Starts the platform request; its results come back only through the listener above.
        platform.showUser(null);
    }


}
