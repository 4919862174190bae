/*
 * Lets the user edit their personal signature. initView sets up the header and fills the text box
 * from the cached user info, and a confirm tap checks the trimmed text before handing it to
 * BizUser.updateSign. A ResScoreBase arriving on mBus is treated as success: the cached signature
 * is updated, the mission value goes back to the caller in a RESULT_OK intent, and the screen
 * closes.
 */
package com.fenmevo.foodest.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResScoreBase;
import com.fenmevo.foodest.utils.HJToast;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 修改个性签名
 */
public class AtyUpdateSign extends AtyAnimBase {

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
    @Bind(R.id.et_sign)
    EditText etSign;


    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_update_sign;
    }

    @Override
    protected void initView() {
        llLeft.setOnClickListener(this);
        tvHeadRight.setOnClickListener(this);

        tvHeadTitle.setText(getResources().getText(R.string.account_sign_modify));
        tvHeadTitle.setTextColor(getResources().getColor(R.color.tv_gray));
        tvHeadRight.setVisibility(View.VISIBLE);
        tvHeadRight.setText(getResources().getText(R.string.confirm));

        // The box is filled only when a signature is stored, so an empty or missing one leaves the
        // box as the layout defines it.
        if (!TextUtils.isEmpty(MyApplication.getUserInfo().getPersonalSign())){
        etSign.setText(MyApplication.getUserInfo().getPersonalSign());}
        etSign.requestFocus();
    }

    @Override
    protected void initData() {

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
        // Back finishes the activity but still passes the key to the superclass, and the
        // superclass's return value is returned from here.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void initSubscription() {
        // The handler runs on the main thread because it shows a toast, reads etSign and finishes
        // the screen. A null event is ignored.
        Subscription subUpdate = mBus.toObserverable(ResScoreBase.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResScoreBase>() {
                    @Override
                    public void call(ResScoreBase resScoreBase) {
                        if (resScoreBase != null) {
                            HJToast.showShort("个性签名修改成功");
                            // The saved value is read from etSign when the reply arrives and is
                            // trimmed the same way as the text sent in onClick.
                            MyApplication.getUserInfo().setPersonalSign(etSign.getText().toString().trim());
                            Intent intent = new Intent();
                            // The extra's key is a string resource, so the caller must read the
                            // value under that same resource string.
                            intent.putExtra(getString(R.string.signature_task_score), resScoreBase.getMissionValue());
                            setResult(RESULT_OK, intent);
                            atyFinish();
                        }
                    }
                });

        addSubscription(subUpdate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                atyFinish();
                break;
            case R.id.tv_head_right:
                // Whitespace-only input is rejected. For example, "   " trims to "", so a toast
                // shows, focus returns to the box and no request is sent.
                if (TextUtils.isEmpty(etSign.getText().toString().trim())) {
                    HJToast.showShort("个性签名不能为空！");
                    etSign.requestFocus();
                    return;
                }
                // Nothing closes the screen here; it closes only from the mBus handler set up in
                // initSubscription.
                BizUser.updateSign(etSign.getText().toString().trim());
                break;
        }
    }
}
