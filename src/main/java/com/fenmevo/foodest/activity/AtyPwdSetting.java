/*
 * This screen sets a password for a phone number in three flows: phone sign-up, third-party
 * sign-up and password reset. initView reads the flow's data from intent extras and prepares the
 * screen. The tv_login click validates the input and calls the BizUser request that matches
 * actionSource. The subscriptions made in initSubscription react to result events that arrive on
 * mBus. A registration result saves the user and then either finishes or starts a third-party
 * bind, whose ResUserInfoThird result closes the screen; a reset result opens AtyLogin.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.request.ReqThridRegister;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfoPwdSetting;
import com.fenmevo.foodest.model.response.ResUserInfoThird;
import com.fenmevo.foodest.myview.MyLoginEditText;
import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.CommonUtil;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ParamValidUtil;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyPwdSetting extends AtyAnimBase {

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
    @Bind(R.id.met_phone)
    MyLoginEditText metPhone;
    @Bind(R.id.met_pwd)
    MyLoginEditText metPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;

    /**
     * These are filled once in initView from intent extras of the same names and read later by the
     * click handler and the registration subscriber. Any extra the caller leaves out stays null.
     */
    private String actionSource;
    private String accessToken;
    private String coverImg;
    private String name;
    private String openId;
    private String thridPartyType;
    private String phone;
    private String key;
    private String deviceToken;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_pwd_setting;
    }

    @Override
    protected void initView() {
        accessToken = getIntent().getStringExtra("accessToken");
        coverImg = getIntent().getStringExtra("coverImg");
        name = getIntent().getStringExtra("name");
        openId = getIntent().getStringExtra("openId");
        thridPartyType = getIntent().getStringExtra("thridPartyType");
        actionSource = getIntent().getStringExtra("actionSource");
        phone = getIntent().getStringExtra("phone");
        key = getIntent().getStringExtra("key");
        deviceToken = getIntent().getStringExtra("deviceToken");

        // The phone from the previous step is prefilled and can still be edited, and focus starts
        // in the password field.
        metPhone.setText(phone);
        metPwd.requestFocus();
        // Callers must pass an actionSource extra, because it is compared here without a null
        // check. Any source other than the two register ones and AtyForgetPwd gets the same title
        // as registration.
        if (actionSource.equals("AtyRegist") || actionSource.equals("AtyRegistMulti")) {
            tvHeadTitle.setText("完善资料");
        } else {
            if (actionSource.equals("AtyForgetPwd")) {
                tvHeadTitle.setText("找回密码");
            } else {
                tvHeadTitle.setText("完善资料");
            }
        }
        // The white title and white back arrow, with the dark arrow, divider and right-hand text
        // hidden, style the header to sit over the blurred image loaded below.
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setVisibility(View.GONE);
        ivBackWhite.setVisibility(View.VISIBLE);
        headLine.setVisibility(View.GONE);

        llLeft.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvHeadRight.setVisibility(View.GONE);

        metPhone.addTextChangedListener(accountTextChangeListener);
        metPwd.addTextChangedListener(pwdTextChangeListener);

        // The backdrop is read from a fixed file path. If nothing decodes there, the background
        // view keeps whatever the layout gives it.
        Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/screen.jpg");
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 1 on the 0–100 JPEG scale re-encodes the bitmap into a very small byte
            // array, and the blur is applied to that array.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
            // BlurTransformation gets radius 25 and sampling 3, so the image is scaled down by a
            // factor of 3 before it is blurred with a 25-pixel radius.
            Glide.with(this).load(baos.toByteArray())
                    .bitmapTransform(new BlurTransformation(this, 25, 3))
                    .into(ivBackground);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {
        // On registration success this handler saves the user, marks the session online, shows the
        // toast and any mission score, and posts a string event to other bus listeners.
        // observeOn(mainThread) is what lets it show toasts and finish the activity.
        Subscription subString = mBus.toObserverable(ResUserInfoPwdSetting.class).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1
                <ResUserInfoPwdSetting>() {
            @Override
            public void call(ResUserInfoPwdSetting resUserInfo) {
                BizUser.saveUserInfo(getApplicationContext(), resUserInfo);
                MyApplication.setUserInfo(resUserInfo);

                Aty_Base.isUserOnline = true;
                HJToast.showShort("恭喜您注册成功");
                if (!TextUtils.isEmpty(resUserInfo.getMissionValue())) {
                    CommonUtil.showScore(AtyPwdSetting.this, resUserInfo.getMissionValue(), R
                            .string.account_score_regist);
                }
                RxBus.getInstance().post("USER REGIST FINISHED");

                // This stores an empty string under is_guide_finished instead of removing the key,
                // and commit writes it synchronously before the analytics event is sent.
                SharedPreferences sharedPreferences = getSharedPreferences("registInfo",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("is_guide_finished", "");
                editor.commit();

                MobclickAgent.onEvent(AtyPwdSetting.this, "regist_num");
                // For a third-party sign-up the screen stays open until the ResUserInfoThird event
                // arrives and finishes it. A plain registration finishes here. thridBind uses the
                // typed number, not the phone extra from the intent.
                if (!TextUtils.isEmpty(accessToken)) {
                    BizUser.thridBind(accessToken, openId, metPhone.getText().toString().trim(),
                            thridPartyType, deviceToken);
                } else {
                    finish();
                }
            }
        });
        addSubscription(subString);

        // This handler saves the third-party user in the same two places as the registration
        // handler, so whichever event arrives last decides the stored user. It then closes the
        // screen.
        Subscription subThrid = mBus.toObserverable(ResUserInfoThird.class).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResUserInfoThird>() {
            @Override
            public void call(ResUserInfoThird resUserInfo) {
                BizUser.saveUserInfo(getApplicationContext(), resUserInfo);
                MyApplication.setUserInfo(resUserInfo);
                finish();
            }
        });
        addSubscription(subThrid);

        // Only the reset-success flag is acted on; any other ResString on the bus is ignored by
        // this screen. On success the user is sent to AtyLogin with a source that marks the reset,
        // and this screen closes.
        Subscription subRestPwd = mBus.toObserverable(ResString.class).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResString>() {
            @Override
            public void call(ResString s) {
                if (s.getFlag().equals("NOTIFY_RESET_PWD_SUCCESS")) {
                    HJToast.showShort("重置密码成功");
                    ScreenShootUtils.shoot(AtyPwdSetting.this);
                    Intent i = new Intent(AtyPwdSetting.this, AtyLogin.class);
                    i.putExtra("actionSource", "AtyPwdSetting Reset");
                    startActivity(i);
                    finish();
                }
            }
        });
        addSubscription(subRestPwd);
    }

    /**
     * This watcher is a field initializer, so it already exists when initView registers it. The
     * two watchers mirror each other: each checks its own new text and the other field's current
     * text, so the style code is 1 only while both are non-empty. For example, a prefilled phone
     * with an empty password gives 0, and the first typed password character switches it to 1.
     */
    TextWatcher accountTextChangeListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metPwd.getText()
                    .toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }
        }
    };
    TextWatcher pwdTextChangeListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metPhone.getText()
                    .toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }
        }
    };

    /**
     * Only the background changes; the click handler runs whichever style is shown. Any code other
     * than 0 or 1 leaves the background as it was.
     */
    private void tvLoginUpdate(int code) {
        // 1.进入 ; 0.不可进入
        if (code == 0) {
            tvLogin.setBackgroundResource(R.drawable.shape_block_corner3_66_white);
        } else if (1 == code) {
            tvLogin.setBackgroundResource(R.drawable.shape_block_corner3_blackgray);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always leads to MainActivity whatever the source, unlike the header's left button,
        // which routes by actionSource. The key event is still passed to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //启动MainActivity
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                // With a null source the left button does nothing and the screen stays open. Both
                // register sources go to AtyLogin, the forgot-password source goes to
                // MainActivity, and any other source closes the screen without opening another.
                if (actionSource != null) {
                    if ("AtyRegist".equals(actionSource)) {
                        ScreenShootUtils.shoot(this);
                        Intent i = new Intent(this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyPwdSetting");
                        startActivity(i);
                    } else if (actionSource.equals("AtyRegistMulti")) {
                        ScreenShootUtils.shoot(this);
                        Intent i = new Intent(this, AtyLogin.class);
                        i.putExtra("actionSource", "AtyPwdSetting");
                        startActivity(i);
                    } else if (actionSource.equals("AtyForgetPwd")) {
                        Intent intent=new Intent(this,MainActivity.class);
                        startActivity(intent);
                    }
                    atyFinish();
                }
                break;
            case R.id.tv_login:
                // Both values are trimmed before checking, so surrounding spaces are neither
                // validated nor sent.
                String phone = metPhone.getText().toString().trim();
                String pwd = metPwd.getText().toString().trim();

                // A number that fails isMobile ends the click silently, with no message and no
                // focus change. A bad password only moves focus back to the password field.
                if (ParamValidUtil.isMobile(phone)) {
                    if (ParamValidUtil.isValidPwd(pwd)) {
                        if ("AtyRegist".equals(actionSource)) {
                            // Phone registration takes the device token from the stored user info,
                            // not from the deviceToken extra that the third-party path uses.
                            BizUser.register(phone, pwd, MyApplication.getUserInfo().getDeviceToken());
                        } else if ("AtyForgetPwd".equals(actionSource)) {
                            BizUser.resetPassword(pwd, phone, key);
                        } else if (actionSource.equals("AtyRegistMulti")) {
                            // Third-party registration builds its request from the access token,
                            // openId, party type and device token passed in the intent, together
                            // with the phone as typed.
                            ReqThridRegister req = new ReqThridRegister();
                            req.setAccessToken(accessToken);
                            req.setOpenId(openId);
                            req.setPhone(phone);
                            req.setThirdPartyType(thridPartyType);
                            req.setDevice_token(deviceToken);
                            BizUser.thridRegister(req);
                        }
                    } else {
                        metPwd.requestFocus();
                    }
                }
                break;
        }
    }
}
