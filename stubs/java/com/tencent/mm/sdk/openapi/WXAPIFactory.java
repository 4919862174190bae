// Stand-in for the old WeChat SDK's WXAPIFactory: handleIntent turns the "_wxapi_baseresp_*" extras into a BaseResp for onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) {
                    return false;
                }
                final int type = intent.getIntExtra("_wxapi_command_type", 5);
                // Only this bare BaseResp, with its code, openId and transaction, comes back here.
                // WeChat's SDK builds the response class that matches the command type.
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
                resp.openId = intent.getStringExtra("_wxapi_baseresp_openId");
                resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
