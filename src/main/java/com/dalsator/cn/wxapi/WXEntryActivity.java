/*
 * Entry activity for WeChat SDK callbacks: onCreate hands the incoming intent to
 * IWXAPI.handleIntent, which calls onReq or onResp. A successful auth response has its code posted
 * on the default EventBus as WxLoginEvent, and both callbacks end in finish.
 */
package com.dalsator.cn.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dalsator.cn.bean.WxLoginEvent;
import com.dalsator.cn.util.ThirdLoadUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页: 微信授权登录的结果由此交给登录页(WxLoginEvent)
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, ThirdLoadUtil.WX_APP_ID, true);
        // handleIntent returns false for an intent that carries no WeChat message; the activity
        // then closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or failed authorisation posts nothing, so the waiting page gets no
        // event.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
