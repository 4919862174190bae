/*
 * Screen for changing the user's nickname. It prefills an input from the app's stored user info
 * and, on save, sends the trimmed name with the stored user id to BizUser.updateUserName. It then
 * listens on the event bus for a success string. When that arrives, it copies the name that was
 * sent into the local user info, shows a toast and closes. The remembered sent name links the save
 * click to the later success event.
 */
package com.fenmevo.foodest.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.app.MyApplication;
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.utils.HJToast;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyChgNickName extends AtyAnimBase {


    private String nickName;
    /**
     * Set in initData only when user info exists; otherwise it stays null and is passed as is to
     * updateUserName.
     */
    private String userId;

    private Subscription subChgNickName;
    /**
     * Holds the last value actually submitted, rather than the live field text. If the user edits
     * the field after saving, the success handler still stores what the server was sent. A second
     * save overwrites it.
     */
    private String sentNickName;


    @Bind(R.id.ll_left)
    LinearLayout llLeft;
    @Bind(R.id.tv_head_right)
    TextView tvHeadRight;
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.et_nickname)
    EditText etNickName;

    @Override
    protected int getContentViewSourceId() {
        return R.layout.aty_chg_nickname;
    }

    @Override
    protected void initView() {
        tvHeadTitle.setText("修改昵称");
        tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
        tvHeadTitle.setTextSize(14f);
        llLeft.setOnClickListener(this);
        tvHeadTitle.setVisibility(View.GONE);
        tvHeadRight.setText( getResources().getText(R.string.account_save));
        tvHeadRight.setOnClickListener(this);
        // Without a stored name, the placeholder text is shown as a hint, so saving it unedited
        // is rejected as an empty name.
        if(MyApplication.getUserInfo()!=null && MyApplication.getUserInfo().getName()!=null) {
            etNickName.setText(MyApplication.getUserInfo().getName());
        }else{
            etNickName.setHint("未设置昵称");
        }
        etNickName.requestFocus() ;//获取焦点 光标出现

    }

    @Override
    protected void initData() {
        if(MyApplication.getUserInfo()!=null) {
            userId = MyApplication.getUserInfo().getId();
        }
    }

    @Override
    protected void initSubscription() {
        // Only String events from the bus reach this handler. Observing on the main thread is what
        // lets the handler show a toast and finish the screen.
        subChgNickName = mBus.toObserverable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String str) {
                        //修改昵称成功
                        if(str.equals("NOTIFY_CHG_NAME_SUCCESS")){
                            HJToast.showShort("恭喜您修改昵称成功");
                            // The name stored locally is the one that was sent to the server.
                            MyApplication.getUserInfo().setName(sentNickName);
                            atyFinish();
                        }

                    }
                });

        addSubscription(subChgNickName);
    }


    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through finish() rather than atyFinish(), and the event is still
        // passed on to super afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                AtyChgNickName.this.finish();
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left:
                atyFinish();
                break;
            case R.id.tv_head_right:
                // Trimming means whitespace-only input counts as empty. For example, "  Tom " is
                // sent as "Tom", and "   " triggers the empty-name toast instead of a request.
                nickName = etNickName.getText().toString().trim();
                if(!TextUtils.isEmpty(nickName)){
                    sentNickName = nickName;
                    BizUser.updateUserName(userId,nickName);
                }else{
                    HJToast.showShort("用户名不能为空");
                    etNickName.requestFocus() ;//获取焦点 光标出现
                }
                break;
        }
    }

}
