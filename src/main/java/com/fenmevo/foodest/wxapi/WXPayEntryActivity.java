/*
 * Receives WeChat payment replies: onCreate and onNewIntent hand each intent to the SDK handle,
 * which calls back onReq or onResp. onResp shows or logs a message per result code, posts a
 * success event on RxBus for code 0, then closes the activity.
 */
package com.fenmevo.foodest.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenmevo.foodest.rxandroid.rxbus.RxBus;
import com.fenmevo.foodest.utils.HJToast;
import com.fenmevo.foodest.utils.LogUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("WXPayEntryActivity              ");
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	public void onReq(BaseReq req) {
        Log.e("onReq","222222222");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this one; api was already set in
		// onCreate.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.e(resp.getType()+"   "+resp.errCode + "  " + resp.openId+"   "+resp.transaction);


		switch (resp.errCode) {
		case -1:
			HJToast.showDebugShort("请先启动微信...");
			LogUtils.e("签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、"
                    + "您的微信账号异常等。");
			break;
		case -2:
			HJToast.showShort("支付取消");
			  break;
		case 0:
			LogUtils.e("支付完成");
			RxBus.getInstance().post("NOTIFY_VERIFYPAY_SUCCESS");
			break;
		}
		// Runs for every code, including any code that no case matches.
		finish();
	}
}
