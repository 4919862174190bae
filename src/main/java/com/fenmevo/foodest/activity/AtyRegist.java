/*
 * Drives the phone-number step of registration: the user types a number, requests an SMS code,
 * ticks the terms checkbox and submits the code. Click handlers start requests through BizUser,
 * and replies come back as ResString events on mBus. The event's flag picks the next step: request
 * a code, start the 60-second resend countdown, open AtyPwdSetting, or send the user to AtyLogin.
 * The countdown runs on a java.util.Timer thread and reaches the UI only through the Handler,
 * which onDestroy clears and sets to null.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyLoginEditText;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ParamValidUtil;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description: 注册
 */
public class AtyRegist extends AtyAnimBase {


    @Bind(R.id.iv_background)
    ImageView ivBackground;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_back_white)
    ImageView ivBackWhite;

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
    @Bind(R.id.met_phone)
    MyLoginEditText metPhone;//账号
    @Bind(R.id.met_code)
    MyLoginEditText metCode;//验证码
    @Bind(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;//获取验证码
    @Bind(R.id.btn_enter)
    Button btnEnter;//确认按钮
    @Bind(R.id.cb_protocol)
    CheckBox cbProtocol;//同意使用条款
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Kept so that a repeated submit can cancel the earlier verification call before it starts a
     * new one.
     */
    private Call verifyCodeCall;//验证验证码
    /**
     * Kept so that a new code request can cancel one that is still pending.
     */
    private Call chkCodeCall;//获取验证码
    /**
     * Follows cbProtocol through its checked-change listener and is read only when the enter
     * button is pressed.
     */
    private boolean isUserAgreed = false;//用户是否同意使用条款
    private Timer timer;//进行计时用
    /**
     * Seconds left in the resend countdown; countDown resets it to 60 and the timer thread
     * decrements it.
     */
    private int time = 60;
    private StringBuffer protocolUrl;//使用条款URL
    private String actionSource;//判断从哪个界面跳转过来的，如果是AtyLogin跳转过来的，传AtyLogin，否着为空
    private String phone; //手机号
    private String accessToken; //token
    private String coverImg; // "coverImg": "",  //头像（不是通过短信登陆是不用传）
    private String name; // "name": "",//名字（不是通过短信登陆是不用传）
    private String thridPartyType; //第三方登陆类型
    private String openId;  //openId
    private String deviceToken;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_regist;
    }

    @Override
    protected void initView() {

        // Any of these extras may be absent and is then null. actionSource decides how leaving the
        // screen works, phone pre-fills the field, and the rest are passed on to AtyPwdSetting
        // unchanged once the code is verified.
        actionSource = getIntent().getStringExtra("actionSource");
        phone = getIntent().getStringExtra("phone");
        accessToken = getIntent().getStringExtra("accessToken");
        coverImg = getIntent().getStringExtra("coverImg");
        name = getIntent().getStringExtra("name");
        thridPartyType = getIntent().getStringExtra("thridPartyType");
        openId = getIntent().getStringExtra("openId");
        deviceToken = getIntent().getStringExtra("deviceToken");

        //主要是给用户传了phone的处理方法
        if(!TextUtils.isEmpty(phone)){
            metPhone.setText(phone);
            // The number is already filled in, so focus goes straight to the code field.
            metCode.requestFocus();
        }

        tvHeadTitle.setText("填写手机号");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setVisibility(View.GONE);
        ivBackWhite.setVisibility(View.VISIBLE);
        tvHeadRight.setVisibility(View.GONE);
        headLine.setVisibility(View.GONE);
        // setFlags replaces all paint flags with the underline flag alone, rather than adding it
        // to the existing ones.
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        llLeft.setOnClickListener(this);
        tvGetCheckcode.setOnClickListener(this);
        btnEnter.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);

        //选择是否同意使用条款
        cbProtocol.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                isUserAgreed = isChecked;
            }
        });

        metPhone.addTextChangedListener(accountTextChangeListener);
        metCode.addTextChangedListener(pwdTextChangeListener);

        // If the saved screenshot decodes, it is re-encoded as JPEG at quality 1 and loaded
        // through Glide with a BlurTransformation into the background. If the file is missing or
        // unreadable, decodeFile returns null and the background stays as the layout defines it.
        Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/screen.jpg");
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
            Glide.with(this).load(baos.toByteArray()).bitmapTransform(new BlurTransformation(AtyRegist.this, 25, 3)).into(ivBackground);
        }
    }


    /**
     * 账户编辑框文字改变监听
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
            // The button gets its active background only when both fields are non-empty; clearing
            // either field switches it back.
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metCode.getText().toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }
        }
    };
    /**
     * 验证码编辑框文字改变监听
     */
    TextWatcher pwdTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This is the same test as the phone watcher with the fields swapped, so the result
            // does not depend on which field was edited.
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metPhone.getText().toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }
        }
    };

    /**
     * 确认按钮点亮或灰暗，取决于code
     *
     * @param code
     */
    private void tvLoginUpdate(int code) {
        // Only 0 and 1 change the background; any other value leaves it as it is. The button stays
        // clickable in both states, because onClick makes its own checks.
        if (code == 0) {
            btnEnter.setBackgroundResource(R.drawable.shape_block_corner3_66_white);
        } else if (1 == code) {
            btnEnter.setBackgroundResource(R.drawable.shape_block_corner3_blackgray);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSubscription() {

        // Work is subscribed on an io thread but delivered on the main thread, so the branches
        // below can touch views. The subscription is handed to addSubscription.
        Subscription subString = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // Code verified: opens password setting with the initView extras and the
                        // phone last read in onClick, then closes this screen.
                        if ("NOTIFY_VEVIFYCHECKCODE_SUCCESS".equals(s.getFlag())) {
                            Intent intent = new Intent(AtyRegist.this, AtyPwdSetting.class);
                            intent.putExtra("actionSource","AtyRegist");
                            intent.putExtra("phone",phone);
                            intent.putExtra("phone",phone);
                            intent.putExtra("accessToken",accessToken);
                            intent.putExtra("coverImg",coverImg);
                            intent.putExtra("name",name);
                            intent.putExtra("thridPartyType",thridPartyType);
                            intent.putExtra("openId",openId);
                            intent.putExtra("deviceToken",deviceToken);
                            startActivity(intent);
                            finish();
                        } else if ("NOTIFY_CHKPHONE_SUCCESS".equals(s.getFlag())) {
                            // Phone check passed: any pending code request is cancelled. The
                            // number is read and validated again because the field may have
                            // changed since the click, and then a new code request starts.
                            if (chkCodeCall != null) {
                                chkCodeCall.cancel();
                            }
                            phone = metPhone.getText().toString().trim();
                            if (ParamValidUtil.isMobile(phone)) {

                                chkCodeCall = BizUser.getCheckCode(phone);//获取验证码
                                metCode.requestFocus();
                            }
                        } else if ("NOTIFY_GETCHECKCODE_SUCCESS".equals(s.getFlag())) {
                            // Code sent: the resend countdown starts.
                            countDown();
                        } else if ("GO_LOGIN".equals(s.getFlag())) {

                            // Number already registered: the typed number is passed to the login
                            // screen and this screen closes.
                            HJToast.showShort("您的手机号码已注册过，请直接登录");
                            Intent loginIntent = new Intent(AtyRegist.this, AtyLogin.class);
                            loginIntent.putExtra("actionSource","AtyRegist");
                            loginIntent.putExtra("phone",metPhone.getText().toString().trim());
                            startActivity(loginIntent);
                            finish();
                        }
                    }
                });

        addSubscription(subString);
    }

    /**
     * 获取验证码,首先判断手机号是否已注册
     */
    private void getCode() {
        // This local shadows the phone field. The same validity test as in the click handler is
        // applied again before the number is checked.
        String phone = metPhone.getText().toString().trim();
        if (ParamValidUtil.isMobile(phone)) {
            BizUser.checkPhone(phone, "1", "");
        }
    }

    private void countDown() {
        // A new Timer is created on each call, and a running one is cancelled first, so only one
        // countdown ticks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Blocks further code requests until the countdown reaches zero.
        tvGetCheckcode.setClickable(false);
        time = 60;
        // The first tick runs at once and then one runs every second, each sending the
        // pre-decremented time. Starting from 60 the messages are 59, 58 and so on down to 0, so
        // the label shows 59s to 1s and resets on the 60th tick.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The handler is copied into a local and checked for null because onDestroy sets
                // it to null while this timer thread may still fire.
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(--time);
                }
            }
        }, 0, 1000);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A positive count shows the remaining seconds. Zero or less restores the label, makes
            // it clickable again and stops the timer.
            if (msg.what > 0) {
                tvGetCheckcode.setTextColor(getResources().getColor(R.color.tv_gray_light));
                tvGetCheckcode.setText("重新获取(" + msg.what + "s)");//msg.what，被发送的信息;
            } else {
                tvGetCheckcode.setTextColor(getResources().getColor(R.color.black_gray));
                tvGetCheckcode.setClickable(true);
                tvGetCheckcode.setText("获取验证码");
                timer.cancel();
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When a caller supplied actionSource, the back key reopens login before the
                // screen closes; otherwise the screen just finishes.
                if(actionSource != null){
                    Intent i = new Intent(this,AtyLogin.class);
                    i.putExtra("actionSource","AtyRegist");
                    startActivity(i);
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_left:
                //判断从哪个界面跳转过来的，如果是AtyLogin跳转过来的，传AtyLogin，否着为空
                if(actionSource != null){
                    Intent i = new Intent(this,AtyLogin.class);
                    i.putExtra("actionSource","AtyRegist");
                    startActivity(i);
                }
                atyFinish();
                break;

            case R.id.tv_get_checkcode:
                // An invalid number is ignored without any message.
                phone = metPhone.getText().toString().trim();
                if (ParamValidUtil.isMobile(phone)){
                    getCode();
                }

                break;
            case R.id.btn_enter:
                // Submitting needs a valid number, the terms ticked and a non-empty code, checked
                // in that order. Only the last two checks show a toast when they fail.
                phone = metPhone.getText().toString().trim();
                if (ParamValidUtil.isMobile(phone)) {
                    if(isUserAgreed){
                        String content = metCode.getText().toString().trim();
                        if (!TextUtils.isEmpty(content)) {
                            // Cancels any earlier verification so that only the latest request is
                            // pending.
                            if (verifyCodeCall != null) {
                                verifyCodeCall.cancel();
                            }
                            verifyCodeCall = BizUser.verifyCode(phone, content);

                        }else {
                            HJToast.showShort("验证码内容不能为空！");
                        }
                    }else{
                        HJToast.showShort("请先同意Gourmia服务条款，再进行下一步注册");
                    }
                }

                break;
            case R.id.tv_protocol:
                // Builds the terms page address and opens it in the in-app web view, with the
                // protocol string as its title.
                protocolUrl = new StringBuffer();
                protocolUrl.append("http://www.app-site.example/");
                protocolUrl.append("protocol");
                Intent intent = new Intent(this, AtyWebView.class);
                intent.putExtra("url", protocolUrl.toString());
                intent.putExtra("title", getResources().getString(R.string.regist_protocol));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown and removes queued messages. The handler is then set to null, so any
        // tick that still fires is skipped by the task's null check.
        if (timer != null) {
            timer.cancel();
            handler.removeMessages(time);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
