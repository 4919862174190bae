/*
 * Feedback form: the header's right button, labelled as submit, reads the content and phone
 * fields, checks them, and sends them with BizUser.addFeedBack. The result arrives later on the
 * event bus. A ResString flagged NOTIFY_ADD_FEEDBACK_SUCCESS shows a toast and closes the screen,
 * and other flags are ignored. Click listeners and header text are set in initData rather than
 * initView.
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
import com.fenmevo.foodest.business.BizUser;
import com.fenmevo.foodest.model.response.ResString;
import com.fenmevo.foodest.myview.MyLoginEditText;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.ParamValidUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AtyFeedBack extends AtyAnimBase{

	@Bind(R.id.ll_left)
	LinearLayout llLeft;
	@Bind(R.id.tv_head_right)
	TextView tvHeadRight;
	@Bind(R.id.tv_head_title)
	TextView tvHeadTitle;
	@Bind(R.id.et_feedback_content)
	EditText etFeedbackContent;
	@Bind(R.id.et_feedback_phone)
	MyLoginEditText etFeedbackPhone;

	@Override
	protected int getContentViewSourceId() {
		return R.layout.aty_feedback;
	}

	@Override
	protected void initView() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity and still passes the event on to super.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			finish();
			break;
		}
		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_left:
			atyFinish();
			break;
		case R.id.tv_head_right:
			// Both values are trimmed, so content made only of spaces counts as empty.
			String content=etFeedbackContent.getText().toString().trim();
			String phone=etFeedbackPhone.getText().toString().trim();
			// Empty content shows a toast. A phone that fails ParamValidUtil.isMobile sends
			// nothing and shows a toast.
			if (!TextUtils.isEmpty(content)){
				if (ParamValidUtil.isMobile(phone)){
					// Sending does not close the screen; that happens only when the success event
					// arrives on the bus.
					BizUser.addFeedBack(content,phone);
				}else {
					HJToast.showShort("请输入正确的手机号码！");
				}
			}else {
				HJToast.showShort("反馈内容不能为空！");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		llLeft.setOnClickListener(this);
		tvHeadRight.setText("提交");
		tvHeadRight.setOnClickListener(this);
		tvHeadTitle.setText("意见反馈");
		tvHeadTitle.setTextColor(getResources().getColor(R.color.black_gray));
	}

	@Override
	protected void initSubscription() {
		Subscription subFeedBack = mBus.toObserverable(ResString.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ResString>() {
					@Override
					public void call(ResString s) {
						if (s.getFlag().equals("NOTIFY_ADD_FEEDBACK_SUCCESS")){
							HJToast.showShort("提交反馈成功");
							atyFinish();
						}
					}
				});
		addSubscription(subFeedBack);
	}

}
