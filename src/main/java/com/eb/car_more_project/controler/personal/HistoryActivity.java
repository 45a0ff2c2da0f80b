/*
 * Lists the user's recharge records page by page and lets them pay again for a record or start a
 * new recharge. initData shows a loading dialog, asks the personal-center model for page 1, and
 * hands results to mPersonalCenter_Listener, which fills the shared data list and the adapter.
 * Pull-to-refresh and load-more change the page field before each request, and a failure rolls it
 * back. Tapping a record either requests a fresh payment order, paid through Alipay or WeChat
 * depending on pay_type, or opens the recharge screen, whose return reloads page 1.
 */
package com.eb.car_more_project.controler.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.HistoryAdapter;
import com.eb.car_more_project.controler.bean.ChongzhiHistory_Bean;
import com.eb.car_more_project.controler.bean.PayBean;
import com.eb.car_more_project.controler.bean.WechatBean;
import com.eb.car_more_project.controler.oeder.alipay.AuthResult;
import com.eb.car_more_project.controler.oeder.alipay.PayResult;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.BASE64Decoder;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends BaseActivity implements HistoryAdapter.ItemOnClickCallback {

    private HistoryAdapter historyAdapter;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.history_recyclerview)
    XRecyclerView historyRecyclerview;
    private PersonalCenter_Model personalCenter_model;
    /**
     * Holds the page number sent to the server, starting at 1. The success and error callbacks
     * read it to decide whether to replace or append rows, so it must match the request in flight.
     */
    int page = 1;
    IWXAPI msgApi;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.img_background)
    ImageView imgBackground;
    /**
     * Both are set by onTextViewClick and read when the payment order arrives. pay_type "1" picks
     * Alipay and any other value picks WeChat; order_id is saved before a WeChat request.
     */
    String pay_type, order_id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history);
        // The WeChat API handle is created without an app id. wechatPay registers the app id from
        // each payment response before sending.
        msgApi = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void initData() {
        textTile.setText("充值记录");
        // data starts empty so the error callback's isEmpty check works before the first response
        // arrives.
        data = new ArrayList<>();
        loadingDialog.show();
        personalCenter_model = new PersonalCenter_Model();
        // Requests page 1 using the stored token, or an empty string when no token is saved.
        personalCenter_model.getChongzhiHistory(PreferenceUtils.getValue("token", ""), String.valueOf(page));
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        historyAdapter = new HistoryAdapter(this, data);
        historyAdapter.setItemOnClickCallback(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        historyRecyclerview.setLoadingMoreEnabled(true);
        historyRecyclerview.setPullRefreshEnabled(true);
        historyRecyclerview.setLoadingListener(loadingListener);
        historyRecyclerview.setLaodingMoreProgressStyle(5);
        historyRecyclerview.setRefreshProgressStyle(17);

        historyRecyclerview.setLayoutManager(linearLayoutManager);
        historyRecyclerview.setAdapter(historyAdapter);


    }

    @OnClick(R.id.img_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries an Alipay pay result map, and SDK_AUTH_FLAG
     * carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    PayReq req;
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
            // Only a failure on the first page with nothing loaded shows the empty background. The
            // list stays, so a pull can ask again; later pages keep the rows already loaded.
            if (page == 1 && data.isEmpty()) {
                imgBackground.setVisibility(View.VISIBLE);
                historyRecyclerview.setVisibility(View.VISIBLE);
            }
            loadDataFaile();
        }

        @Override
        public void returnmChongzhiHistory_BeanResult(ChongzhiHistory_Bean mChongzhiHistory_bean) {
            super.returnmChongzhiHistory_BeanResult(mChongzhiHistory_bean);
            // The dialog is dismissed only when it is showing, because refresh and load-more
            // requests reach this callback without showing it.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadDataSuccess();
            imgBackground.setVisibility(View.GONE);
            historyRecyclerview.setVisibility(View.VISIBLE);
            // On page 1 the response list becomes data itself, replacing earlier rows. Later pages
            // append to it, so data holds every row loaded so far; for example, 10 rows on page 1
            // and 10 on page 2 give 20 rows.
            if (page == 1) {
                data = mChongzhiHistory_bean.getDATA();
                historyAdapter.setChongzhiHistory_bean(mChongzhiHistory_bean.getDATA());
                historyAdapter.notifyDataSetChanged();
            } else {
                for (ChongzhiHistory_Bean.DATABean s : mChongzhiHistory_bean.getDATA()) {
                    data.add(s);
                }
                historyAdapter.setChongzhiHistory_bean(data);
                historyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void returnPayBeanResult(PayBean payBean) {
            super.returnPayBeanResult(payBean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // pay_type "1" means the sign is a Base64 Alipay order string that must be decoded
            // first. Any other value treats the sign as WeChat payment JSON.
            if ("1".equals(pay_type)) {
                payV2(getFromBASE64(payBean.getSgin()));
            } else {
                wechatPay(payBean.getSgin());
            }

        }
    };

    /**
     * PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread. Its result
     * map is posted to mHandler, which was created on the main thread, where toasts and finish may
     * run.
     */
    public void payV2(String order) {
        final String orderInfo = order;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(HistoryActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Status "9000" shows a success toast and closes the screen. Any other status
                    // only shows a failure toast and keeps the list open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(HistoryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(HistoryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(HistoryActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(HistoryActivity.this,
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
     * Decodes a Base64 string into text using the platform default charset. Returns null for null
     * input or when decoding throws.
     */
    public static String getFromBASE64(String s) {
        if (s == null) return null;
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            byte[] b = decoder.decodeBuffer(s);
            return new String(b);
        } catch (Exception e) {
            return null;
        }
    }

    public void wechatPay(String msg) {
        // Stores the id of the tapped order as text.
        PreferenceUtils.commit("order_id", order_id);
        JSONObject jsonObject;
        try {
            // msg must parse as a JSON object; otherwise the JSONException is printed and nothing
            // is sent to WeChat. Gson then maps its fields onto WechatBean.
            jsonObject = new JSONObject(msg);
            Gson gson = new Gson();
            WechatBean wechatBean = gson.fromJson(jsonObject.toString(), WechatBean.class);
            // 将该app注册到微信
            msgApi.registerApp(wechatBean.getAppid());
            genPayReq(wechatBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void genPayReq(WechatBean wechatBean) {
        Log.e("签名消息", wechatBean.toString());
        req = new PayReq();
        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getPartnerid();
        req.prepayId = wechatBean.getPrepayid();
        // The package value is the fixed "Sign=WXPay" string that WeChat app payment expects. The
        // timestamp is converted to text because PayReq stores it as a String.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNoncestr();
        req.timeStamp = String.valueOf(wechatBean.getTimestamp());
        req.sign = wechatBean.getSign();
        sendPayReq();
    }

    private void sendPayReq() {
        Log.i("进来没有--》》", "sendPayReq");
        // After handing the request to WeChat, the screen shows the dialog, then dismisses it and
        // finishes after 2000 ms, whatever the payment outcome.
        msgApi.sendReq(req);
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadingDialog.dismiss();
                finish();
            }
        }, 2000);
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // A refresh restarts at page 1, and its response replaces the list.
            page = 1;
            personalCenter_model.getChongzhiHistory(PreferenceUtils.getValue("token", ""), String.valueOf(page));
        }

        @Override
        public void onLoadMore() {
            // The page is raised before the request so the callbacks see the page being fetched.
            // loadDataFaile lowers it again if the request fails.
            page++;
            personalCenter_model.getChongzhiHistory(PreferenceUtils.getValue("token", ""), String.valueOf(page));
        }
    };

    /**
     * Ends both the refresh and load-more indicators and undoes a failed load-more. For example,
     * if page 3 fails, page returns to 2 so the next load-more asks for 3 again; page 1 stays 1.
     */
    public void loadDataFaile() {
        historyRecyclerview.refreshComplete();
        historyRecyclerview.loadMoreComplete();
        if (page > 1) {
            page--;
        } else {
            page = 1;
        }
    }

    /**
     * Both indicators are stopped because the response does not say whether it came from a refresh
     * or a load-more.
     */
    public void loadDataSuccess() {
        historyRecyclerview.refreshComplete();
        historyRecyclerview.loadMoreComplete();
    }

    List<ChongzhiHistory_Bean.DATABean> data = null;

    /**
     * Called by the adapter for a tapped record. Status "1" asks the model for a new payment order
     * for this record's id and type, which is answered in returnPayBeanResult. Any other status
     * opens ChongzhiActivity with request code 1.
     */
    @Override
    public void onTextViewClick(int index, String id, String type, String status) {
        pay_type = type;
        order_id = id;
        if ("1".equals(status)) {
            loadingDialog.show();
            personalCenter_model.getSecondChongzhiOrder(PreferenceUtils.getValue("token", ""), id,
                    type);
        } else {
            startActivityForResult(new Intent(this, ChongzhiActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the recharge screen reloads page 1, whatever the resultCode. The data
        // parameter here shadows the list field.
        if (requestCode == 1) {
            page = 1;
            personalCenter_model.getChongzhiHistory(PreferenceUtils.getValue("token", ""), String.valueOf(page));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches the @Bind fields and the img_return click through the view
        // binder once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
