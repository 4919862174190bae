/*
 * Screen for rebinding the account's phone number: the user types a new number, asks for a
 * verification code, then submits the code together with the number. Asking for a code is two
 * server steps linked through the event bus. getCode calls BizUser.checkPhone, a
 * NOTIFY_CHKPHONE_SUCCESS event then triggers BizUser.getCheckCode, and
 * NOTIFY_GETCHECKCODE_SUCCESS starts a 60-second countdown on the request button. The countdown
 * runs on a Timer thread that posts the remaining seconds to a main-thread Handler; the two share
 * the time field. On NOTIFY_CHG_PHONENUM_SUCCESS the local session is cleared except for the
 * device token, and the user is sent to AtyLogin.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.myview.MyLoginEditText;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ParamValidUtil;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description :修改手机号
 */
public class AtyChgPhone extends AtyAnimBase {
    /**
     * The bound fields are package-visible rather than private so that AtyChgPhone$$ViewBinder can
     * assign and clear them.
     */
    @Bind(R.id.iv_background)
    ImageView           ivBackground;
    @Bind(R.id.iv_back)
    ImageView           ivBack;
    @Bind(R.id.iv_back_white)
    ImageView           ivBackWhite;
    @Bind(R.id.ll_left)
    LinearLayout        llLeft;
    @Bind(R.id.tv_head_right)
    TextView            tvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView           ivHeadRight;
    @Bind(R.id.tv_head_title)
    TextView            tvHeadTitle;
    @Bind(R.id.head_line)
    View                headLine;
    @Bind(R.id.met_phone)
    MyLoginEditText     metPhone;
    @Bind(R.id.met_code)
    MyLoginEditText     metCode;
    @Bind(R.id.tv_get_checkcode)
    TextView            tvGetCheckcode;
    @Bind(R.id.tv_login)
    TextView            tvLogin;
    /**
     * Number last read from metPhone; every request path re-reads the field before using it.
     */
    String              phone;
    /**
     * Replaced each time a countdown starts, and cancelled when the count reaches zero or the
     * activity is destroyed.
     */
    private Timer       timer;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_chg_phonenum;
    }

    @Override
    protected void initView() {
        metPhone.requestFocus();
        headLine.setVisibility(View.GONE);
        metPhone.addTextChangedListener(accountTextChangeListener);
        metCode.addTextChangedListener(pwdTextChangeListener);
        // Reads a screenshot from the app's data directory; decodeFile returns null when the file
        // is missing, and then the background is left as the layout defines it.
        Bitmap bm = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/screen.jpg");
        if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 1 before Glide applies BlurTransformation with radius 25
            // and sampling 3; the heavy blur hides the compression loss.
            bm.compress(Bitmap.CompressFormat.JPEG, 1, baos);
            Glide.with(this).load(baos.toByteArray()).bitmapTransform(new BlurTransformation(this, 25, 3)).into(ivBackground);
        }
    }

    /**
     * Only afterTextChanged acts. It picks the button style from both fields, and
     * pwdTextChangeListener does the same from the code field's side, so an edit in either field
     * updates tvLogin.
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
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metCode.getText().toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }

        }
    };

    /**
     * State 0 sets shape_block_corner3_66_white and state 1 sets shape_block_corner3_blackgray;
     * any other value changes nothing. Only the look changes, because onClick handles taps on
     * tvLogin whatever its state.
     */
    private void tvLoginUpdate(int state) {
        if (state == 0) {
            tvLogin.setBackgroundResource(R.drawable.shape_block_corner3_66_white);
        } else if (1 == state) {
            tvLogin.setBackgroundResource(R.drawable.shape_block_corner3_blackgray);
        }
    }

    TextWatcher pwdTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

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

    /**
     * Sets up the title bar with a white 14sp title, the save button hidden and the white back
     * icon shown in place of ivBack. It also routes clicks from llLeft, tvGetCheckcode and tvLogin
     * to onClick.
     */
    @Override
    protected void initData() {
        tvHeadTitle.setText("改绑手机号码");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        tvHeadTitle.setTextSize(14);
        llLeft.setOnClickListener(this);
        tvHeadRight.setText(getResources().getText(R.string.account_save));
        tvHeadRight.setOnClickListener(this);
        tvHeadRight.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivBackWhite.setVisibility(View.VISIBLE);
        tvGetCheckcode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }
    @Override
    protected void initSubscription() {
        Subscription sub = mBus.toObserverable(ResString.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResString>() {
                    @Override
                    public void call(ResString resString) {
                        if ("NOTIFY_CHKPHONE_SUCCESS".equals(resString.getFlag())) {
                            // Re-reads the field, so the code is requested for whatever number is
                            // shown when the check succeeds.
                            phone = metPhone.getText().toString().trim();
                            if (ParamValidUtil.isMobile(phone)) {
                                BizUser.getCheckCode(phone);
                                metPhone.setFocusable(true);
                            }
                        } else if ("NOTIFY_GETCHECKCODE_SUCCESS".equals(resString.getFlag())) {
                            countDown();
                        } else if ("NOTIFY_CHG_PHONENUM_SUCCESS".equals(resString.getFlag())){
                            HJToast.showShort("恭喜您改绑手机号码成功");
                            // Local logout: the device token is read before setUserInfo(null), so
                            // the fresh empty ResUserInfo can carry it over while the userInfo
                            // preferences are cleared.
                            Aty_Base.isUserOnline=false;
                            SpUtil.clearSpData("userInfo");
                            String deviceToken=MyApplication.getUserInfo().getDeviceToken();
                            MyApplication.setUserInfo(null);
                            MyApplication.setUserInfo(new ResUserInfo());
                            MyApplication.getUserInfo().setDeviceToken(deviceToken);
                            ScreenShootUtils.shoot(AtyChgPhone.this);
                            Intent intent1 = new Intent(AtyChgPhone.this, AtyLogin.class);
                            intent1.putExtra("actionSource","AtyChgPhone");
                            startActivity(intent1);
                            atyFinish();
                        }
                    }
                });
        addSubscription(sub);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * A number that fails isMobile makes both tv_get_checkcode and tv_login do nothing here.
     * tv_login sends updatePhoneNum only when the trimmed code is also non-empty; the button style
     * set by tvLoginUpdate is not checked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_checkcode:
                phone = metPhone.getText().toString().trim();
                if (ParamValidUtil.isMobile(phone)) {
                    getCode();
                }
                break;
            case R.id.tv_login:
                phone = metPhone.getText().toString().trim();
                String code = metCode.getText().toString().trim();
                if (ParamValidUtil.isMobile(phone)) {
                    if (TextUtils.isEmpty(code)) {
                        HJToast.showShort("验证码内容不能为空！");
                    } else {
                        BizUser.updatePhoneNum(code,phone);
                    }
                }
                break;
            case R.id.ll_left:
                atyFinish();
                break;
            default:
                break;
        }
    }
    /**
     * Validates the number again, then starts the request chain; the reply arrives as
     * NOTIFY_CHKPHONE_SUCCESS in initSubscription.
     */
    private void getCode() {
        phone = metPhone.getText().toString().trim();
        if (ParamValidUtil.isMobile(phone)) {
            BizUser.checkPhone(phone,"3","");
        }
    }
    /**
     * Seconds left. The Timer thread decrements it, and the Handler receives each new value as
     * msg.what.
     */
    private int time = 60;

    /**
     * Cancels any running timer first, so a restart cannot leave two timers decrementing time. The
     * first tick fires at once: with time reset to 60, the button shows 59s immediately, then 58s
     * a second later, and so on down to 0, which restores the button.
     */
    private void countDown() {
        metCode.requestFocus();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Blocks repeat requests until the Handler sees 0 and makes the button clickable again.
        tvGetCheckcode.setClickable(false);
        time = 60;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Copies handler into a local because onDestroy sets the field to null on the main
                // thread; the null check stops any tick that runs after that.
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(--time);
                }
            }
        }, 0, 1000);
    }

    /**
     * Created on the main thread, so its messages run there and may touch views. A positive what
     * shows the remaining seconds in light gray. Zero restores the original text, colour and
     * clickability and cancels the timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
    /**
     * Cancels the timer, then removeCallbacksAndMessages(null) drops every queued tick, not only
     * the one equal to time, before the handler is set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
