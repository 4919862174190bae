/*
 * Shows the account-binding settings screen. It displays the user's current phone number and has
 * rows that open the phone-change and password-change screens. initView sets up the header and
 * attaches one shared listener to the back control and both rows. initData fills the phone text
 * from the user info held by MyApplication.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;

/**
 * 设置-账户绑定视图类
 */
public class AtyAccountBind extends AtySwipeBack {

    @Bind(R.id.iv_head_right)
    ImageView ivHeadRight;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.head_line)
    View headLine;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.rl_pwd)
    RelativeLayout rlPwd;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_account_bind;
    }

    @Override
    protected void initView() {
        // Both right-side header controls are hidden and the divider line is shown for this
        // screen.
        tvHeadRight.setVisibility(View.GONE);
        ivHeadRight.setVisibility(View.GONE);
        headLine.setVisibility(View.VISIBLE);
        tvHeadTitle.setText(getResources().getString(R.string.aty_settings_set_bind));
        llLeft.setOnClickListener(onClickListener);
        rlPhone.setOnClickListener(onClickListener);
        rlPwd.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves the three clickable views and branches on the view id; any other id is
     * ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_left:
                    atyFinish();
                    break;
                case R.id.rl_phone:
                    // Opening either change screen keeps this activity on the back stack, so
                    // returning shows this screen again.
                    Intent intent = new Intent(AtyAccountBind.this, AtyChgPhone.class);
                    startActivity(intent);
                    break;
                case R.id.rl_pwd:
                    Intent intentPwd = new Intent(AtyAccountBind.this, AtyChgPwd.class);
                    startActivity(intentPwd);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Requires MyApplication.getUserInfo() to return a user at this point; the stored phone is
        // shown as-is.
        tvPhone.setText(MyApplication.getUserInfo().getPhone());
    }


    /**
     * 监听导航栏的back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key finishes the activity, and the event is still passed on to the
                // superclass handler.
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化订阅者
     */
    @Override
    protected void initSubscription() {

    }
}
