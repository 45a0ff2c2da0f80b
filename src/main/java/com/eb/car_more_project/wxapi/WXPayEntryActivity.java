/*
 * Receives WeChat payment results. On start and on each new intent, the intent is handed to the
 * SDK, which calls onResp with the outcome. On success it shows a toast, and if the stored
 * "isWatch" flag is "true" it clears the flag and passes the stored codes to SucceedPayActivity.
 * Failure and cancel only show a toast, and each of these three outcomes closes the activity.
 */
package com.eb.car_more_project.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.personal.SucceedPayActivity;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicrontryActivity";

    private IWXAPI api;

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.setContentView(R.layout.layout_basepickerview);
    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // onNewIntent also reuses the api created here.
        api.handleIntent(getIntent(), this);
    }




    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the held intent makes later getIntent calls return this result instead of the
        // launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            //支付成功
            ToastUtils.show("支付结果：成功！");
            // Calling equals on the constant avoids an exception if the stored value is null.
            if ("true".equals(PreferenceUtils.getValue("isWatch", ""))) {
                // The flag is cleared before launching, so a later success opens the success
                // screen only if the flag is set again.
                PreferenceUtils.commit("isWatch", "");
                final Intent intent = new Intent(WXPayEntryActivity.this, SucceedPayActivity.class);
                String code = PreferenceUtils.getValue("code", "");
                intent.putExtra("code", code);
                String wash_code = PreferenceUtils.getValue("wash_code", "");
                intent.putExtra("wash_code", wash_code);
                startActivity(intent);
            }
            // This runs whether or not the success screen was started.
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            //支付失败
            ToastUtils.show("支付结果：失败！");
            finish();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            //用户取消
            ToastUtils.show("支付结果：支付已取消！");
            finish();
        }
    }
}
