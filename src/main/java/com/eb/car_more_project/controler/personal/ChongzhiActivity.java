/*
 * Lets the user top up the wallet with one of four amounts loaded from the server, paying with
 * Alipay or WeChat. initData asks the model for the amount list. The listener fills the four
 * amount buttons and selects the first amount, and taps in onClick change the amount or the
 * payment type. The recharge button asks the model for an order. returnPayBeanResult hands the
 * order's signed data either to payV2, which runs the Alipay SDK on a worker thread and reports
 * back through mHandler, or to wechatPay, which builds a PayReq for the WeChat SDK. The Alipay
 * path closes the screen only on a 9000 status, while the WeChat path closes it two seconds after
 * sending the request.
 */
package com.eb.car_more_project.controler.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.ChongzhiList_Bean;
import com.eb.car_more_project.controler.bean.PayBean;
import com.eb.car_more_project.controler.bean.WechatBean;
import com.eb.car_more_project.controler.oeder.alipay.AuthResult;
import com.eb.car_more_project.controler.oeder.alipay.PayResult;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.BASE64Decoder;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongzhiActivity extends BaseActivity {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.radio_10)
    RadioButton radio10;
    @Bind(R.id.radio_20)
    RadioButton radio20;
    @Bind(R.id.radio_50)
    RadioButton radio50;
    @Bind(R.id.radio_100)
    RadioButton radio100;
    @Bind(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @Bind(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @Bind(R.id.text_procoto)
    TextView textProcoto;
    @Bind(R.id.btn_chongzhi)
    Button btnChongzhi;
    @Bind(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @Bind(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    /**
     * A value of 1 selects Alipay and 2 selects WeChat. It starts at 1, is sent as a string with
     * the order request, and is read again when the order arrives to pick the payment path.
     */
    int pay_type = 1;

    /**
     * Tags on messages posted to mHandler, telling pay results from auth results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Amount sent with the order; it is empty until the list arrives or an amount button is
     * tapped.
     */
    String money_number = "";
    IWXAPI msgApi;
    private PersonalCenter_Model personalCenter_model;
    private ChongzhiList_Bean mChongzhiList_bean;

    /**
     * yuanN and songN hold the Nth list entry's amount and bonus text; entry 1 belongs to radio100
     * and entry 4 to radio10.
     */
    String yuan1 = "";
    String song1 = "";
    String yuan2 = "";
    String song2 = "";
    String yuan3 = "";
    String song3 = "";
    String yuan4 = "";
    String song4 = "";
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chongzhi);
        msgApi = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void initData() {
        textTile.setText("充值");

        // The loading dialog closes when the list or an error comes back through
        // mPersonalCenter_Listener.
        loadingDialog.show();
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.getChongzhiList();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
    }

    @OnClick({R.id.img_return, R.id.radio_100, R.id.radio_50, R.id.radio_20, R.id.radio_10, R.id.layout_alipay, R.id.layout_wechat, R.id.btn_chongzhi, R.id.text_procoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.layout_alipay:
                checkboxWechat.setChecked(false);
                checkboxAlipay.setChecked(true);
                pay_type = 1;
                break;
            case R.id.layout_wechat:
                checkboxWechat.setChecked(true);
                checkboxAlipay.setChecked(false);
                pay_type = 2;
                break;
            // The button mapping runs opposite to the list order: radio_10 shows the fourth entry,
            // so tapping it selects yuan4 and its bonus.
            case R.id.radio_10:
                money_number = yuan4;
                tvHint.setText("(限时优惠，充" + yuan4 + "送" + song4 + ")");
                break;
            case R.id.radio_20:
                money_number = yuan3;
                tvHint.setText("(限时优惠，充" + yuan3 + "送" + song3 + ")");
                break;
            case R.id.radio_50:
                money_number = yuan2;
                tvHint.setText("(限时优惠，充" + yuan2 + "送" + song2 + ")");
                break;
            case R.id.radio_100:
                money_number = yuan1;
                tvHint.setText("(限时优惠，充" + yuan1 + "送" + song1 + ")");
                break;
            case R.id.text_procoto:
                Intent intent_user = new Intent(this, Protocol_web_Activity.class);
                // The agreement page URL is built by appending 6 to BaseApi.Agreement_api, and the
                // same value is passed as the page type.
                intent_user.putExtra("url", BaseApi.Agreement_api + "6");
                intent_user.putExtra(Protocol_web_Activity.type, "6");
                startActivity(intent_user);
                break;
            case R.id.btn_chongzhi:
                loadingDialog.show();
                // Sends the stored token, the chosen amount and the payment type; if the list
                // never arrived, money_number is still empty.
                personalCenter_model.getChongzhiOrder(PreferenceUtils.getValue("token", ""), money_number, String.valueOf(pay_type));
                break;
        }
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
        }

        @Override
        public void returnmChongzhiList_BeanResult(ChongzhiList_Bean mChongzhiList_bean) {
            super.returnmChongzhiList_BeanResult(mChongzhiList_bean);
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            ChongzhiActivity.this.mChongzhiList_bean = mChongzhiList_bean;

            // Reads entries 0 to 3 in order, so DATA must hold at least four entries or get()
            // throws. With a first entry of amount 100 and bonus 20, radio100 reads "¥ 100",
            // money_number becomes 100 and the hint reads (限时优惠，充100送20).
            ChongzhiList_Bean.DATABean bean_1 = mChongzhiList_bean.getDATA().get(0);
            yuan1 =bean_1.getYuan();
            song1 = bean_1.getSong();
            radio100.setText("¥ "+yuan1);
            money_number = yuan1;
            tvHint.setText("(限时优惠，充" + yuan1 + "送" + song1 + ")");

            ChongzhiList_Bean.DATABean bean_2 = mChongzhiList_bean.getDATA().get(1);
            yuan2 =bean_2.getYuan();
            song2 = bean_2.getSong();
            radio50.setText("¥ "+yuan2);

            ChongzhiList_Bean.DATABean bean_3 = mChongzhiList_bean.getDATA().get(2);
            yuan3 =bean_3.getYuan();
            song3 = bean_3.getSong();
            radio20.setText("¥ "+yuan3);

            ChongzhiList_Bean.DATABean bean_4 = mChongzhiList_bean.getDATA().get(3);
            yuan4 =bean_4.getYuan();
            song4 = bean_4.getSong();
            radio10.setText("¥ "+yuan4);


        }

        @Override
        public void returnPayBeanResult(PayBean mPayBean) {
            super.returnPayBeanResult(mPayBean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The Alipay order string arrives BASE64-encoded and is decoded first, while the
            // WeChat path receives the sign field as raw JSON text.
            if (pay_type == 1) {
                payV2(getFromBASE64(mPayBean.getSgin()));
            } else {
                wechatPay(mPayBean.getSgin());
            }
        }
    };

    /**
     * 支付宝支付
     */
    public void payV2(final String order) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and the
        // result map is posted back to mHandler for the UI work.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongzhiActivity.this);
                // The true argument lets the SDK show its own loading indicator while it works.
                Map<String, String> result = alipay.payV2(order, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChongzhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {

                        // Any other status shows the failure toast and leaves the screen open so
                        // the user can try again.
                        Toast.makeText(ChongzhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both outcomes show the auth code returned in the result.
                        Toast.makeText(ChongzhiActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ChongzhiActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 方法说明：BASE64解密字符串
     *
     * @param s 待解密的字符串
     * @return String 解密后的字符串
     */
    public static String getFromBASE64(String s) {
        // Returns null both for null input and for any decoding error, so a caller cannot tell the
        // two apart.
        if (s == null)
            return null;
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            byte[] b = decoder.decodeBuffer(s);
            // Bytes become text with the platform default charset, which is UTF-8 on Android.
            return new String(b);
        } catch (Exception e) {
            return null;
        }
    }

    public void wechatPay(String msg) {
        // Stores the intent's order_id extra under "order_id", or 1 when the intent carries none.
        // This runs before parsing, so the value is stored even if msg is not valid JSON.
        PreferenceUtils.commit("order_id", String.valueOf(getIntent().getIntExtra("order_id", 1)));
        try {
            // msg must be a JSON object; a JSONException is only printed, and no payment request
            // is sent.
            JSONObject jsonObject = new JSONObject(msg);
            Gson gson = new Gson();
            WechatBean wechatBean = gson.fromJson(jsonObject.toString(), WechatBean.class);
            // Registering with the app id from the order lets msgApi, which was created with a
            // null app id, send the request.
            msgApi.registerApp(wechatBean.getAppid());
            genPayReq(wechatBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    PayReq req;

    private void genPayReq(WechatBean wechatBean) {
        req = new PayReq();
        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getPartnerid();
        req.prepayId = wechatBean.getPrepayid();
        // Sign=WXPay is the fixed package value the WeChat SDK expects for app payments; every
        // other field is copied from the server's order.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNoncestr();
        // The timestamp is converted to text because PayReq holds it as a String.
        req.timeStamp = String.valueOf(wechatBean.getTimestamp());
        req.sign = wechatBean.getSign();
        sendPayReq();
    }

    private void sendPayReq() {
        Log.i("进来没有--》》", "sendPayReq");
        // sendReq only hands the request to WeChat; the payment outcome is not awaited here.
        msgApi.sendReq(req);
        loadingDialog.show();
        // After two seconds the dialog is closed and the activity finished, whatever the payment
        // outcome.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attaches the annotated fields and the onClick listeners through
        // ChongzhiActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
