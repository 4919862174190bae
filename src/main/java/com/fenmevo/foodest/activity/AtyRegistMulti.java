/*
 * Lets a user who arrives with third-party sign-in details confirm a mobile number by SMS code,
 * then either set a password or have the account bound. Tapping the code label checks the phone
 * through BizUser. Flagged ResString events on mBus then record whether the number is registered,
 * request a code and start a 60-second countdown. Tapping the enter button sends the code for
 * verification. On the verify-success event the screen either opens AtyPwdSetting with the
 * third-party extras or calls thridBind. ResUserInfo and ResUserInfoThird events store the user,
 * log analytics and open MainActivity.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.model.response.ResUserInfoThird;
import com.fenmevo.foodest.myview.MyLoginEditText;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ParamValidUtil;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyRegistMulti extends AtyAnimBase {
    @Bind(R.id.iv_background)
    ImageView ivBackground;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_back_white)
    ImageView ivBackWhite;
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
    @Bind(R.id.met_phone)
    MyLoginEditText metPhone;
    @Bind(R.id.met_code)
    MyLoginEditText metCode;
    @Bind(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @Bind(R.id.btn_enter)
    Button btnEnter;
    /**
     * Phone number last read (trimmed) from metPhone. onClick and the event handlers overwrite it,
     * and it is the value the verify-success branch forwards to AtyPwdSetting or thridBind.
     */
    private String phone;

    /**
     * Phone-field watcher: after each edit it gives the enter button the dark background only when
     * both fields hold text, and the light one otherwise. It changes only the look; clicks still
     * go through onClick's own checks.
     */
    TextWatcher accountTextChangeListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metCode.getText().toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }
        }
    };
    /**
     * Mirror of accountTextChangeListener for the code field, checking metPhone instead, so
     * clearing either field switches the button back.
     */
    TextWatcher pwdTextChangeListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metPhone.getText().toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }
        }
    };
    private Timer timer;
    /**
     * Stays false until a phone-check event arrives, so a verify success before any check takes
     * the new-user path.
     */
    private boolean isPhoneRegisted = false;
    /**
     * Seconds left on the code countdown. The timer thread decrements it, and each new value
     * becomes the what of a handler message.
     */
    private int time = 60;
    /**
     * Third-party sign-in details taken from the launching intent in initData. Each is null if
     * that extra was not supplied, and they are only passed on to AtyPwdSetting or thridBind.
     */
    private String accessToken;
    private String coverImg;
    private String name;
    private String openId;
    private String thridPartyType;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_regist_multi;
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText("激活手机号码");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        tvHeadRight.setVisibility(View.GONE);
        headLine.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivBackWhite.setVisibility(View.VISIBLE);
        // All three click targets share this activity's onClick, which dispatches by view id.
        llLeft.setOnClickListener(this);
        tvGetCheckcode.setOnClickListener(this);
        btnEnter.setOnClickListener(this);
        metPhone.addTextChangedListener(accountTextChangeListener);
        metCode.addTextChangedListener(pwdTextChangeListener);
        // Reads a screenshot from a fixed app-data path. decodeFile returns null when the file is
        // missing or unreadable, and the background is then left as the layout sets it.
        Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/screen.jpg");

        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG quality 1 on the 0–100 scale keeps the byte array small. Glide then blurs it
            // (radius 25, sampling 3) into the background view.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
            Glide.with(this).load(baos.toByteArray()).bitmapTransform(new BlurTransformation(this, 25, 3)).into(ivBackground);
        }
    }

    /**
     * Code 0 selects the light drawable and 1 the dark one; any other value leaves the background
     * unchanged.
     */
    private void tvLoginUpdate(int code) {
        if (code == 0) {
            btnEnter.setBackgroundResource(R.drawable.shape_block_corner3_66_white);
        } else if (1 == code) {
            btnEnter.setBackgroundResource(R.drawable.shape_block_corner3_blackgray);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_checkcode:
                // Only stores and validates the number here; getCode reads and checks the text
                // again before calling checkPhone. With an invalid number this method itself shows
                // nothing.
                phone = metPhone.getText().toString().trim();

                if (ParamValidUtil.isMobile(phone)) {
                    getCode();
                }

                break;

            case R.id.btn_enter:
                phone = metPhone.getText().toString().trim();

                String content = metCode.getText().toString().trim();

                // An invalid phone does nothing here. A valid phone with an empty code shows a
                // toast; otherwise the code is sent with BizUser.verifyCode.
                if (ParamValidUtil.isMobile(phone)) {
                    if (!TextUtils.isEmpty(content)) {
                        BizUser.verifyCode(phone, content);
                    } else {
                        HJToast.showShort("验证码内容不能为空！");
                    }
                }

                break;

            case R.id.ll_left:
                atyFinish();
                break;
        }
    }


    @Override
    protected void initData() {
        accessToken = getIntent().getStringExtra("accessToken");
        coverImg = getIntent().getStringExtra("coverImg");
        name = getIntent().getStringExtra("name");
        openId = getIntent().getStringExtra("openId");
        thridPartyType = getIntent().getStringExtra("thridPartyType");
    }

    /**
     * Registers three bus listeners. Each subscribes on the io scheduler and delivers on the main
     * thread, so the handlers may touch views, and each Subscription is handed to the base class
     * through addSubscription.
     */
    @Override
    protected void initSubscription() {
        //监听string事件
        Subscription s1 = mBus
                .toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // Dispatches on the event's flag string, and a flag matching none of the
                        // five branches is ignored. For example, UN_REGISTED clears
                        // isPhoneRegisted, requests a code and focuses metCode.
                        // NOTIFY_GETCHECKCODE_SUCCESS then starts countDown, and a later verify
                        // success opens AtyPwdSetting.
                        if ("NOTIFY_VEVIFYCHECKCODE_SUCCESS".equals(s.getFlag())) {
                            // NOTIFY_CHKPHONE_SUCCESS sets this and UN_REGISTED clears it.
                            if (!isPhoneRegisted) {
                                // New number: password setup receives the phone, all the
                                // third-party details and the device token from the current user
                                // info, and this screen closes.
                                Intent intent = new Intent(AtyRegistMulti.this, AtyPwdSetting.class);
                                intent.putExtra("actionSource", "AtyRegist");
                                intent.putExtra("phone", phone);
                                intent.putExtra("phone", phone);
                                intent.putExtra("accessToken", accessToken);
                                intent.putExtra("coverImg", coverImg);
                                intent.putExtra("name", name);
                                intent.putExtra("thridPartyType", thridPartyType);
                                intent.putExtra("openId", openId);
                                intent.putExtra("deviceToken", MyApplication.getUserInfo().getDeviceToken());
                                startActivity(intent);
                                finish();
                            } else {
                                // Number already registered: binding goes through
                                // BizUser.thridBind with the same details, and this screen stays
                                // open.
                                BizUser.thridBind(accessToken, openId, phone, thridPartyType, MyApplication.getUserInfo().getDeviceToken());
                            }
                        } else if ("NOTIFY_CHKPHONE_SUCCESS".equals(s.getFlag())) {
                            // The phone is read from the field again and validated before the code
                            // request, so a number edited after the check is the one that gets the
                            // code.
                            isPhoneRegisted = true;
                            phone = metPhone.getText().toString().trim();
                            if (ParamValidUtil.isMobile(phone)) {
                                BizUser.getCheckCode(phone);
                                metCode.requestFocus();
                            }
                        } else if ("UN_REGISTED".equals(s.getFlag())) {//流程到此说明手机号可以注册
                            // Same as the registered branch except that the flag is cleared, so a
                            // later verify success leads to password setup.
                            isPhoneRegisted = false;
                            phone = metPhone.getText().toString().trim();
                            if (ParamValidUtil.isMobile(phone)) {
                                BizUser.getCheckCode(phone);
                                metCode.requestFocus();
                            }
                        } else if ("NOTIFY_GETCHECKCODE_SUCCESS".equals(s.getFlag())) {

                            // The countdown starts only when the code request reports success, so
                            // if that event never arrives the label stays clickable.
                            countDown();
                        } else if ("GO_LOGIN".equals(s.getFlag())) {
                            HJToast.showShort("您的手机号码已注册过，请直接登录");
                            // The login screen receives the current field text, and atyFinish
                            // closes this one.
                            Intent intent2 = new Intent(AtyRegistMulti.this, AtyLogin.class);
                            intent2.putExtra("actionSource", "AtyRegist");
                            intent2.putExtra("phone", metPhone.getText().toString().trim());
                            startActivity(intent2);
                            atyFinish();
                        }
                    }
                });
        addSubscription(s1);

        Subscription s2 = mBus
                .toObserverable(ResUserInfo.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResUserInfo>() {
                    @Override
                    public void call(ResUserInfo resUserInfo) {

                        HJToast.showShort("恭喜您登录成功");


                        // Marks the user online for the base class before storing the user and
                        // saving it with saveUserInfo.
                        Aty_Base.isUserOnline = true;

                        /**
                         * 设置用户信息
                         */
                        MyApplication.setUserInfo(resUserInfo);

                        // Analytics: login_num carries the value from CommonUtil.getMac and the
                        // user name as attributes, while login_times is a bare count.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("mac/uuid", CommonUtil.getMac());
                        map.put("username", resUserInfo.getName());
                        MobclickAgent.onEvent(AtyRegistMulti.this, "login_num", map);
                        MobclickAgent.onEvent(AtyRegistMulti.this, "login_times");
                        BizUser.saveUserInfo(getApplicationContext(), resUserInfo);

                        Intent intent = new Intent(AtyRegistMulti.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }


                });
        addSubscription(s2);
        Subscription s3 = mBus
                .toObserverable(ResUserInfoThird.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResUserInfoThird>() {
                    @Override
                    public void call(ResUserInfoThird resUserInfo) {
                        // Same steps as the ResUserInfo handler, but without the success toast.
                        Aty_Base.isUserOnline = true;
                        /**
                         * 设置用户信息
                         */
                        MyApplication.setUserInfo(resUserInfo);

                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("mac/uuid", CommonUtil.getMac());
                        map.put("username", resUserInfo.getName());
                        MobclickAgent.onEvent(AtyRegistMulti.this, "login_num", map);
                        MobclickAgent.onEvent(AtyRegistMulti.this, "login_times");
                        BizUser.saveUserInfo(getApplicationContext(), resUserInfo);

                        Intent intent = new Intent(AtyRegistMulti.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }


                });
        addSubscription(s3);

    }

    private void getCode() {
        // As in onClick, this text is trimmed before validation.
        String phone = metPhone.getText().toString().trim();

        if (ParamValidUtil.isMobile(phone)) {
            // Passes the number, the fixed argument "4" and thridPartyType to BizUser.checkPhone;
            // an invalid number makes no call.
            BizUser.checkPhone(phone, "4", thridPartyType);
        }
    }

    /**
     * The first tick runs at once, so the label shows 59, 58, … down to 0, one per second. A
     * running timer is cancelled first, so only one countdown ticks.
     */
    private void countDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The label stays unclickable until the handler receives 0, which blocks repeated requests
        // during the countdown.
        tvGetCheckcode.setClickable(false);
        time = 60;
        timer.schedule(new TimerTask() {
            public void run() {
                // Reads the handler into a local once: onDestroy sets the field to null, and the
                // task then skips sending instead of calling a null handler.
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(--time);
                }
            }
        }, 0, 1000);
    }

    /**
     * Created with the no-argument constructor as an activity field, so it runs on the main thread
     * and the timer's messages update the label there. msg.what is the seconds left: 59 shows
     * "重新获取(59s)" in light gray, and 0 restores the original text, color and clickability and
     * cancels the timer.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);


            if (msg.what > 0) {
                tvGetCheckcode.setTextColor(getResources().getColor(R.color.tv_gray_light));

                tvGetCheckcode.setText("重新获取(" + msg.what + "s)");
            } else {
                tvGetCheckcode.setTextColor(getResources().getColor(R.color.black_gray));
                tvGetCheckcode.setClickable(true);
                tvGetCheckcode.setText("获取验证码");
                // timer is non-null here, since only countDown schedules the ticks and it assigns
                // timer before scheduling.
                timer.cancel();
            }
        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeMessages(time) drops only messages whose what equals the current count;
        // removeCallbacksAndMessages(null) below clears all the rest.
        if (timer != null) {
            timer.cancel();
            handler.removeMessages(time);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // With the handler nulled, a tick still running skips sending; see the task in
            // countDown.
            handler = null;
        }
    }
}
