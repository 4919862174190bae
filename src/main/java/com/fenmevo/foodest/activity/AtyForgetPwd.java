/*
 * Runs password recovery by phone. Tapping tv_get_checkcode validates the number and calls
 * BizUser.checkPhone. Replies come back as ResString events on the bus: a successful check
 * requests a code, a sent code starts a 60-second countdown, an unknown user returns to AtyLogin
 * after 1.5 s, and a verified code opens AtyPwdSetting with the phone and the event's value as
 * key. Two TextWatchers restyle the enter button from the content of both fields. Any saved screen
 * image is shown blurred as the background.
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyForgetPwd extends AtyAnimBase {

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
    @Bind(R.id.met_code)
    MyLoginEditText metCode;
    @Bind(R.id.tv_get_checkcode)
    TextView tvGetCheckcode;
    @Bind(R.id.btn_enter)
    Button btnEnter;
    private Subscription subString;
    private String phone;
    private Timer timer;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_forget_pwd;
    }

    /**
     * Code 1 means both fields hold text and code 0 means at least one is empty. Any other value
     * leaves the background unchanged.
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
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key returns to AtyLogin, tagged with actionSource, before finishing
                // this screen.
                Intent i = new Intent(AtyForgetPwd.this, AtyLogin.class);
                i.putExtra("actionSource", "AtyForgetPwd");
                startActivity(i);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_checkcode:
                // The phone is stored in the field, and the event handler later passes it on to
                // AtyPwdSetting.
                phone = metPhone.getText().toString().trim();
                if (ParamValidUtil.isMobile(phone))
                    getCode();
                break;

            case R.id.btn_enter:
                phone = metPhone.getText().toString().trim();
                String content = metCode.getText().toString().trim();
                // An invalid phone gets no message from this method and sends no request. Only an
                // empty code shows a toast.
                if (ParamValidUtil.isMobile(phone)) {
                    if (!TextUtils.isEmpty(content)) {
                        BizUser.verifyCode(phone, content);
                    } else {
                        HJToast.showShort("验证码内容不能为空！");
                    }
                }

                break;

            case R.id.ll_left:
                // Does the same as the back key, except that it closes through atyFinish instead
                // of finish.
                Intent intent = new Intent(AtyForgetPwd.this, AtyLogin.class);
                intent.putExtra("actionSource", "AtyForgetPwd");
                startActivity(intent);
                atyFinish();
                break;
        }
    }

    @Override
    protected void initView() {
        // Swaps the dark back icon for the white one, to suit the white title set in initData.
        ivBack.setVisibility(View.GONE);
        ivBackWhite.setVisibility(View.VISIBLE);
        metPhone.addTextChangedListener(accountTextChangeListener);
        metCode.addTextChangedListener(pwdTextChangeListener);
        // decodeFile returns null when the file is missing or cannot be decoded. In that case no
        // background is loaded.
        Bitmap bitmap = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/screen.jpg");
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes the image as JPEG at quality 1 of 100 before Glide blurs it with radius
            // 25 and sampling 3. Detail is lost in both steps.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
            Glide.with(this).load(baos.toByteArray()).bitmapTransform(new BlurTransformation(AtyForgetPwd.this, 25, 3)).into(ivBackground);
        }
    }

    @Override
    protected void initData() {
        llLeft.setOnClickListener(this);
        tvHeadTitle.setText("修改密码");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        tvHeadRight.setVisibility(View.GONE);
        headLine.setVisibility(View.GONE);
        btnEnter.setOnClickListener(this);
        tvGetCheckcode.setOnClickListener(this);
        // A phone passed in by the caller is pre-filled, and focus moves to the code field.
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            metPhone.setText(phone);
            metCode.requestFocus();
        }
    }

    private void getCode() {
        // This local variable shadows the phone field, so the field is not updated here.
        String phone = metPhone.getText().toString().trim();
        if (ParamValidUtil.isMobile(phone))
            BizUser.checkPhone(phone, "2", "");
    }

    @Override
    protected void initSubscription() {
        subString = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString s) {
                        // Constant-first equals means a null flag simply matches none of the
                        // branches.
                        if ("UN_REGISTED".equals(s.getFlag())) {
                            HJToast.showLong("用户不存在，请先注册");
                            // isRequestSended is never reset, so only the first UN_REGISTED event
                            // schedules the redirect. Later ones just repeat the toast.
                            if (!isRequestSended) {
                                registHandler.sendEmptyMessageDelayed(1, 1500);
                                isRequestSended = true;
                            }
                        } else if ("NOTIFY_VEVIFYCHECKCODE_SUCCESS".equals(s.getFlag())) {
                            // Uses the phone field as it was when btn_enter last read it.
                            Intent intent = new Intent(AtyForgetPwd.this, AtyPwdSetting.class);
                            intent.putExtra("actionSource", "AtyForgetPwd");
                            intent.putExtra("phone", phone);
                            intent.putExtra("key", s.getValue());
                            startActivity(intent);
                            finish();
                        } else if ("NOTIFY_CHKPHONE_SUCCESS".equals(s.getFlag())) {
                            // The field is read and validated again because the text may have
                            // changed since checkPhone was sent.
                            phone = metPhone.getText().toString().trim();
                            if (ParamValidUtil.isMobile(phone)) {
                                BizUser.getCheckCode(phone);
                                metCode.requestFocus();
                            }
                        } else if ("NOTIFY_GETCHECKCODE_SUCCESS".equals(s.getFlag())) {
                            // Only a confirmed code send starts the countdown, so a failed send
                            // leaves the button clickable.
                            countDown();
                        }
                    }
                });
        addSubscription(subString);
    }

    /**
     * Message 1, posted 1500 ms after UN_REGISTED, opens AtyLogin with the phone as typed at that
     * moment. onDestroy removes any pending message so it cannot fire after the screen is gone.
     */
    Handler registHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Intent i = new Intent(AtyForgetPwd.this, AtyLogin.class);
                i.putExtra("actionSource", "AtyForgetPwd");
                i.putExtra("phone", metPhone.getText().toString().trim());
                startActivity(i);
                finish();
            }
        }
    };
    private boolean isRequestSended = false;
    TextWatcher accountTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each watcher also checks the other field, so the button style always reflects both
            // inputs.
            if (!TextUtils.isEmpty(s.toString())
                    && !TextUtils.isEmpty(metCode.getText().toString())) {
                tvLoginUpdate(1);
            } else
                tvLoginUpdate(0);

        }
    };
    TextWatcher pwdTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())
                    && !TextUtils.isEmpty(metPhone.getText().toString())) {
                tvLoginUpdate(1);
            } else
                tvLoginUpdate(0);
        }
    };
    /**
     * Seconds left in the countdown. The timer thread decrements it and the main-thread handler
     * displays it.
     */
    private int time = 60;

    private void countDown() {
        // A new Timer is created for each countdown, and a running one is cancelled first, so
        // only one countdown ticks.
        if (timer != null)
            timer.cancel();
        // Any earlier timer is cancelled first, so at most one countdown ticks.
        timer = new Timer();
        tvGetCheckcode.setClickable(false);
        time = 60;
        // With delay 0 and period 1000, the first tick sends 59 right away. Sixty ticks later the
        // value reaches 0 and the handler resets the button.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A local copy is taken because onDestroy sets handler to null. Checking the copy
                // keeps a tick from using a null reference between the check and the send.
                Handler h = handler;
                if (h != null)
                    h.sendEmptyMessage(--time);
            }
        }, 0, 1000);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A value of 0 or below stops the countdown. That covers a tick that lands before
            // timer.cancel takes effect.
            if (msg.what > 0) {
                tvGetCheckcode.setTextColor(getResources().getColor(R.color.tv_gray_light));
                tvGetCheckcode.setText("重新获取(" + msg.what + "s)");
            } else {
                tvGetCheckcode.setTextColor(getResources().getColor(R.color.black_gray));
                tvGetCheckcode.setClickable(true);
                tvGetCheckcode.setText("获取验证码");
                timer.cancel();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops the pending delayed redirect to AtyLogin.
        registHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            handler.removeMessages(time);
        }
        if (handler != null) {
            // Clears queued countdown messages. Nulling the field makes any late timer tick skip
            // sending.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
