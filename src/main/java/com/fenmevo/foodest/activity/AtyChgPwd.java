/*
 * Screen for changing the password: the user enters the old and new password, and both are sent to
 * BizUser.updatePassword together with the user name stored in the userInfo preferences. When the
 * user is not online, submitting sends nothing and opens AtyLogin instead. The result comes back
 * as a plain String event on the bus. On NOTIFY_CHG_PASSWORD_SUCCESS the local session is cleared
 * except for the device token, and the user is sent to AtyLogin to sign in again.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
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
import com.fenmevo.foodest.model.response.ResUserInfo;
import com.fenmevo.foodest.myview.MyLoginEditText;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ParamValidUtil;
import com.fenmevo.foodest.utils.ScreenShootUtils;
import com.fenmevo.foodest.utils.SpUtil;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description :修改密码
 */
public class AtyChgPwd extends AtyAnimBase {
    /**
     * Package-visible so that AtyChgPwd$$ViewBinder can assign and clear these fields.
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
    @Bind(R.id.met_old)
    MyLoginEditText     metOld;
    @Bind(R.id.met_new)
    MyLoginEditText     metNew;
    @Bind(R.id.tv_login)
    TextView            tvLogin;
    /**
     * Trimmed field values, captured on each tap of tvLogin.
     */
    private String oldPwd,newPwd;


    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_chg_pwd;
    }

    @Override
    protected void initView() {
        headLine.setVisibility(View.GONE);
        // The text watchers are attached only inside this branch, so the button style reacts to
        // typing only when the screenshot file decodes.
        Bitmap bm = BitmapFactory.decodeFile("data/data/com.fenmevo.foodest/screen.jpg");
        if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 1, baos);
            metOld.addTextChangedListener(accountTextChangeListener);
            metNew.addTextChangedListener(pwdTextChangeListener);
            Glide.with(this).load(baos.toByteArray()).bitmapTransform(new BlurTransformation(this, 25, 3)).into(ivBackground);
        }
    }

    /**
     * Picks the button style from both fields; pwdTextChangeListener mirrors it from metNew's
     * side, so an edit in either field updates tvLogin.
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
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metNew.getText().toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }

        }
    };

    /**
     * State 0 sets shape_block_corner3_66_white and state 1 sets shape_block_corner3_blackgray;
     * other values leave the background alone.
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
            if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(metOld.getText().toString())) {
                tvLoginUpdate(1);
            } else {
                tvLoginUpdate(0);
            }
        }
    };

    /**
     * Configures the header with a white 14sp title, the save button hidden and the white back
     * icon shown, and routes clicks from tvHeadRight, llLeft and tvLogin to onClick.
     */
    @Override
    protected void initData() {
        tvHeadTitle.setText("修改密码");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        tvHeadTitle.setTextSize(14);
        tvHeadRight.setText(getResources().getText(R.string.account_save));
        tvHeadRight.setOnClickListener(this);
        tvHeadRight.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivBackWhite.setVisibility(View.VISIBLE);
        llLeft.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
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
     * The old password is validated first and then the new one. Focus moves to the first field
     * that fails isValidPwd, and no request is sent until both pass.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_login:
                oldPwd=metOld.getText().toString().trim();
                newPwd=metNew.getText().toString().trim();
                if (!isUserOnline) {
                    ScreenShootUtils.shoot(this);
                    Intent intent = new Intent(this, AtyLogin.class);
                    intent.putExtra("actionSource","AtyChgPwd");
                    startActivity(intent);
                } else {
                    if (ParamValidUtil.isValidPwd(oldPwd)) {
                        if (ParamValidUtil.isValidPwd(newPwd)) {
                            updatePwd(oldPwd,newPwd);
                        } else {
                            metNew.requestFocus();
                        }
                    } else {
                        metOld.requestFocus();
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
     * The user name comes from the userInfo preferences, with an empty default when the key is
     * absent.
     */
    private void updatePwd(String oldPassword,String newPassword){
        String userName = SpUtil.getSpString("userInfo", "user_name", "");
        BizUser.updatePassword(userName,oldPassword,newPassword);
    }
    /**
     * Unlike AtyChgPhone, this listens for plain String events. They are observed on the main
     * thread because success handling shows a toast and starts an activity.
     */
    @Override
    protected void initSubscription() {
        Subscription subChgPwd=mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String action) {
                        if (action.equals("NOTIFY_CHG_PASSWORD_SUCCESS")){
                            HJToast.showShort("恭喜您修改密码成功");
                            Aty_Base.isUserOnline=false;
                            SpUtil.clearSpData("userInfo");
                            // The device token is read before the user info is set to null, so the
                            // new empty ResUserInfo keeps it across the logout.
                            String deviceToken=MyApplication.getUserInfo().getDeviceToken();
                            MyApplication.setUserInfo(null);
                            MyApplication.setUserInfo(new ResUserInfo());
                            MyApplication.getUserInfo().setDeviceToken(deviceToken);
                            ScreenShootUtils.shoot(AtyChgPwd.this);
                            Intent intent1 = new Intent(AtyChgPwd.this, AtyLogin.class);
                            intent1.putExtra("actionSource","AtyChgPwd");
                            startActivity(intent1);
                            atyFinish();

                        }
                    }
                });
        addSubscription(subChgPwd);
    }

}
