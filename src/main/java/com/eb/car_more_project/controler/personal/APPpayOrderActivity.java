/*
 * Lets the user pay for an order by account balance, Alipay or WeChat Pay. The intent extras give
 * the order code, meal, coupon and address. Tapping a method row sets pay_type, and the submit
 * button sends these values plus the stored token to PersonalCenter_Model.getAPPOeder; for balance
 * pay it first verifies a six-digit payment password through a dialog unless the "secondary"
 * preference is "0". Results come back through mPersonalCenter_Listener: a balance result opens
 * SucceedPayActivity, and a PayBean result hands its sign string to the Alipay PayTask on a worker
 * thread or to the WeChat API. The Alipay outcome returns to the main thread through mHandler.
 */
package com.eb.car_more_project.controler.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.BalancePay_Bean;
import com.eb.car_more_project.controler.bean.OldPassword_yanzheng_Bean;
import com.eb.car_more_project.controler.bean.PayBean;
import com.eb.car_more_project.controler.bean.WechatBean;
import com.eb.car_more_project.controler.oeder.alipay.AuthResult;
import com.eb.car_more_project.controler.oeder.alipay.PayResult;
import com.eb.car_more_project.customView.PayPwdEditText;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.BASE64Decoder;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP下单界面
 *
 *
 */
public class APPpayOrderActivity extends BaseActivity {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.checkbox_pay)
    CheckBox checkboxPay;
    @Bind(R.id.layout_pay)
    LinearLayout layoutPay;
    @Bind(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @Bind(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @Bind(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @Bind(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @Bind(R.id.text_procoto)
    TextView textProcoto;
    @Bind(R.id.btn_chongzhi)
    Button btnChongzhi;
    /**
     * Selected method: 1 balance, 2 Alipay, 3 WeChat, sent to getAPPOeder as its decimal string.
     * It stays 1 until another row is tapped, so submitting straight away pays from balance.
     */
    int pay_type = 1;
    private Intent intent;
    private String code;//	订单code
    private String meal_id;
    private String coupon_id;//优惠券id
    private String address;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apppay_order);
        // Created without an app id; wechatPay registers the id taken from the server's reply
        // before any request is sent.
        msgApi = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void initData() {
        // The four extras are read once here and reused unchanged for every order request; an
        // absent extra is passed on as null.
        intent = getIntent();
        code = intent.getStringExtra("code");
        meal_id = intent.getStringExtra("meal_id");
        coupon_id = intent.getStringExtra("coupon_id");
        address = intent.getStringExtra("address");
        textTile.setText("订单支付");
        // The model's results reach this screen through mPersonalCenter_Listener, so it is
        // attached here, ready for the first request.
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);

    }


    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void payV2(final String order) {
        // PayTask.payV2 returns only after the payment flow ends. Its result map is wrapped in an
        // SDK_PAY_FLAG message and handed to mHandler, so toasts and navigation happen on the main
        // thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(APPpayOrderActivity.this);
                Map<String, String> result = alipay.payV2(order, true);
                Log.i("msp", result.toString());


                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    public static String getFromBASE64(String s) {
        // Returns null for null input and also when decoding throws; the decoded bytes become text
        // in the platform's default charset.
        if (s == null) return null;
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            byte[] b = decoder.decodeBuffer(s);
            return new String(b);
        } catch (Exception e) {
            return null;
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Built as a field while the activity is constructed, so it is bound to the main thread's
     * looper and can touch views and start activities even though payV2 posts from a worker
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(APPpayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The order and wash codes come from payBean, which returnPayBeanResult
                        // stores before calling payV2, so they belong to the order just paid.
                        Intent intent = new Intent(APPpayOrderActivity.this, SucceedPayActivity.class);
                        intent.putExtra("code", payBean.getCode());
                        intent.putExtra("wash_code", payBean.getWash_code());
                        startActivity(intent);
                        // finish takes this screen off the back stack, so going back from the
                        // success screen skips it. On failure the screen stays open and another
                        // method can be chosen.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(APPpayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        Toast.makeText(APPpayOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(APPpayOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private PayBean payBean;

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
            // A type of "2" is treated as a wrong payment password: the six boxes of the password
            // field are cleared so it can be typed again.
            if ("2".equals(type)) {
                ToastUtils.show("输入的旧密码有误，请重新输入。");
                ppePwd.clearText();
            }
        }


        @Override
        public void returnPayBeanResult(PayBean payBean) {
            super.returnPayBeanResult(payBean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Stored before payment starts because mHandler reads the codes from it once Alipay
            // reports back.
            APPpayOrderActivity.this.payBean = payBean;
            if (pay_type == 2) {//支付宝
                // For Alipay the sign field holds a Base64-encoded order string that is decoded
                // first; for WeChat the same field holds JSON parsed in wechatPay. A pay_type of 1
                // does nothing here.
                payV2(getFromBASE64(payBean.getSgin()));
            } else if (pay_type == 3) {//微信
                // The order and wash codes and the "isWatch" flag go to preferences because this
                // activity finishes two seconds after handing the request to WeChat; stored there,
                // they remain available after it is gone.
                PreferenceUtils.commit("code", payBean.getCode());
                PreferenceUtils.commit("wash_code", payBean.getWash_code());
                PreferenceUtils.commit("isWatch", "true");
                wechatPay(payBean.getSgin());
            }

        }

        @Override
        public void returnmmBalancePay_BeanResult(BalancePay_Bean mBalancePay_bean) {
            super.returnmmBalancePay_BeanResult(mBalancePay_bean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtils.show(mBalancePay_bean.getMESSAGE());
            // The balance route has no third-party step and goes straight to SucceedPayActivity
            // with codes from the reply's DATA. The wash code passes through String.valueOf so the
            // extra is a String.
            Intent intent = new Intent(APPpayOrderActivity.this, SucceedPayActivity.class);
            intent.putExtra("code", mBalancePay_bean.getDATA().getCode());
            intent.putExtra("wash_code", String.valueOf(mBalancePay_bean.getDATA().getWash_code()));
            startActivity(intent);
            finish();
        }

        @Override
        public void returnmOldPassword_yanzheng_BeanResult(OldPassword_yanzheng_Bean mOldPassword_yanzheng_bean) {
            super.returnmOldPassword_yanzheng_BeanResult(mOldPassword_yanzheng_bean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A passing password check leads straight into the balance order request, with the
            // same arguments the submit button uses. The loading dialog stays up for that request.
            loadingDialog.show();
            personalCenter_model.getAPPOeder(PreferenceUtils.getValue("token", ""),
                    code,
                    meal_id,
                    String.valueOf(pay_type),
                    coupon_id,
                    address);
        }
    };


    /**
     * Each method row sets pay_type and ticks only its own check box; for example, tapping the
     * WeChat row leaves pay_type 3 with the balance and Alipay boxes unchecked.
     */
    @OnClick({ R.id.layout_pay, R.id.layout_alipay, R.id.layout_wechat, R.id.btn_chongzhi, R.id.img_return,R.id.text_procoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_pay://余额
                pay_type = 1;
                checkboxPay.setChecked(true);
                checkboxWechat.setChecked(false);
                checkboxAlipay.setChecked(false);
                break;
            case R.id.layout_alipay://支付宝
                checkboxPay.setChecked(false);
                checkboxAlipay.setChecked(true);
                checkboxWechat.setChecked(false);
                pay_type = 2;
                break;
            case R.id.layout_wechat://微信
                checkboxPay.setChecked(false);
                checkboxAlipay.setChecked(false);
                checkboxWechat.setChecked(true);
                pay_type = 3;
                break;
            case R.id.text_procoto://协议
                Intent intent_user = new Intent(this, Protocol_web_Activity.class);
                // The agreement URL is the base agreement address with "2" appended, and the same
                // "2" is passed as the page type.
                intent_user.putExtra("url", BaseApi.Agreement_api + "2");//用户协议
                intent_user.putExtra(Protocol_web_Activity.type, "2");
                startActivity(intent_user);
                break;
            case R.id.btn_chongzhi:
                if (pay_type == 1) {
                    // Balance pay goes straight to the order request only when the "secondary"
                    // preference is "0" or unset, since its default is "0". Any other value first
                    // requires the payment password through showCustomDialog.
                    if ("0".equals(PreferenceUtils.getValue("secondary", "0"))) {
                        loadingDialog.show();
                        personalCenter_model.getAPPOeder(PreferenceUtils.getValue("token", ""),
                                code,
                                meal_id,
                                String.valueOf(pay_type),
                                coupon_id,
                                address);
                    } else {
                        showCustomDialog();
                    }
                } else {
                    loadingDialog.show();
                    personalCenter_model.getAPPOeder(PreferenceUtils.getValue("token", ""),
                            code,
                            meal_id,
                            String.valueOf(pay_type),
                            coupon_id,
                            address);
                }
                break;
            case R.id.img_return:
                this.finish();
                break;
        }
    }

    IWXAPI msgApi;
    PayReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void wechatPay(String msg) {

        // The order_id extra is read as an int and stored as text, falling back to 1 when absent;
        // for example, with no extra, "1" is stored.
        PreferenceUtils.commit("order_id", String.valueOf(getIntent().getIntExtra("order_id", 1)));
        try {
            // Parsing into a JSONObject first means malformed JSON ends in the catch below and no
            // WeChat request is sent. The object is then turned back into text for Gson to map
            // onto WechatBean.
            JSONObject jsonObject = new JSONObject(msg);
            Gson gson = new Gson();
            WechatBean wechatBean = gson.fromJson(jsonObject.toString(), WechatBean.class);
            Log.e("wechatBean", wechatBean.toString());
            // The app id from the server's reply is registered with msgApi before the request is
            // sent.
            msgApi.registerApp(wechatBean.getAppid());
            genPayReq(wechatBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void genPayReq(WechatBean wechatBean) {
        // Every field is copied from the server's reply except packageValue, which is a fixed
        // constant; the timestamp is converted because PayReq holds it as a String.
        req = new PayReq();
        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getPartnerid();
        req.prepayId = wechatBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNoncestr();
        req.timeStamp = String.valueOf(wechatBean.getTimestamp());
        req.sign = wechatBean.getSign();
        sendPayReq();
    }

    private void sendPayReq() {
        Log.i("进来没有--》》", "sendPayReq");
        // After the request goes out, the loading dialog shows for 2000 ms and then the activity
        // closes; this screen does not wait for the WeChat result.
        msgApi.sendReq(req);
        loadingDialog.show();

        // This new Handler is created on the main thread, so the dismiss and finish run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                finish();
            }
        }, 2000);

    }

    private AlertDialog dialog;
    /**
     * Holds the last full entry from the password dialog.
     */
    private String password = "";
    private PayPwdEditText ppePwd;

    private PersonalCenter_Model personalCenter_model;

    private void showCustomDialog() {
        // Each call builds a fresh dialog and password field and replaces ppePwd, so
        // returnErrorResult clears the newest field.
        View contentView = LayoutInflater.from(this).inflate(R.layout.input_password_alert, null, false);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // 有自定义布局的时候取消按钮自己处理
            }
        });
        ppePwd = (PayPwdEditText) contentView.findViewById(R.id.ppe_pwd);
        // Configures six input boxes; the other style arguments pass straight through to
        // PayPwdEditText.
        ppePwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.background, R.color.background, 20);//输入框外框样式 需要调用
        // A one-shot Timer task gives ppePwd focus 998 ms after the dialog is set up.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ppePwd.setFocus();
            }
        }, 998);
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                APPpayOrderActivity.this.password = str;
                // Only a full six-character entry sends the check. The dialog closes first and the
                // loading dialog covers the request, whose success result places the order in
                // returnmOldPassword_yanzheng_BeanResult.
                if (APPpayOrderActivity.this.password.length() == 6) {
                    dialog.dismiss();
                    loadingDialog.show();
                    personalCenter_model.getOldPassword_yanzheng(password, PreferenceUtils.getValue("token", ""));//验证支付密码
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // dialog is assigned only here, after the listeners above are attached; they run on user
        // input once the dialog is shown, by which point the field is set.
        dialog = builder.setView(contentView).create();
        dialog.show();
        // Touches outside no longer dismiss the dialog; the cancel button or the back key still
        // can.
        dialog.setCanceledOnTouchOutside(false);
    }
}
