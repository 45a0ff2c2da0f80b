/*
 * Shows the user's orders in a pull-to-refresh, load-more list and lets a tapped row start a
 * second payment. The view is built once. Each request goes through PersonalCenter_Model, and
 * mPersonalCenter_Listener reads page to decide whether to replace the rows or append to them. On
 * a tap, the order id and pay type are stored and a payment sign is requested. returnPayBeanResult
 * then sends a Base64-decoded sign to Alipay on a worker thread, with results toasted via
 * mHandler, or sends a JSON sign to WeChat through the host's IWXAPI.
 */
package com.eb.car_more_project.controler.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.adapter.OrderListAdapter;
import com.eb.car_more_project.controler.bean.OederList_Bean;
import com.eb.car_more_project.controler.bean.PayBean;
import com.eb.car_more_project.controler.bean.WechatBean;
import com.eb.car_more_project.controler.oeder.alipay.AuthResult;
import com.eb.car_more_project.controler.oeder.alipay.PayResult;
import com.eb.car_more_project.controler.personal.DealListActivity;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.BASE64Decoder;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's row callback so that a tapped row's id and type reach onTextViewClick.
 */
public class AllOederFragment extends Fragment implements OrderListAdapter.ItemOnClickCallback {
    private View view;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.oederlist_recyclerview)
    XRecyclerView oederlistRecyclerview;
    @Bind(R.id.img_background)
    ImageView imgBackground;
    String title = "";

    private OrderListAdapter oederListAdapter;

    private PersonalCenter_Model personalCenter_model;

    /**
     * This is the 1-based page of the last request. onRefresh resets it to 1, onLoadMore raises it
     * before asking, and loadDataFaile lowers it after a failed later page.
     */
    int page = 1;

    /**
     * Starts as the empty list handed to the adapter. The first page's answer then replaces it
     * with the server's list, and later pages are appended to that list.
     */
    List<OederList_Bean.DATABean> data = null;
    private DealListActivity activity;
    private IWXAPI msgApi;
    /**
     * Set by onTextViewClick and read when the payment sign comes back; pay_type must parse as an
     * int at that point.
     */
    String pay_type, order_id;
    /**
     * These are the what codes of mHandler's messages; payV2's worker thread sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated and set up only once per fragment instance. When the view is
        // created again, the cached view and its rows are returned and only the bindings are
        // restored.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my, container, false);
            ButterKnife.bind(this, view);
            data = new ArrayList<>();
            // The host must be a DealListActivity, or this cast throws ClassCastException.
            activity = (DealListActivity) getActivity();
            msgApi = activity.getMsgApi();

            personalCenter_model = new PersonalCenter_Model();
            // The first request asks for page "1" with an empty third argument; the answer arrives
            // in mPersonalCenter_Listener.
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), "1", "");

            personalCenter_model.setMyListener(mPersonalCenter_Listener);

            oederListAdapter = new OrderListAdapter(getActivity(), data);
            oederListAdapter.setItemOnClickCallback(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            oederlistRecyclerview.setLoadingMoreEnabled(true);
            oederlistRecyclerview.setPullRefreshEnabled(true);
            oederlistRecyclerview.setLoadingListener(loadingListener);
            oederlistRecyclerview.setLaodingMoreProgressStyle(5);
            oederlistRecyclerview.setRefreshProgressStyle(17);
            oederlistRecyclerview.setLayoutManager(linearLayoutManager);
            oederlistRecyclerview.setAdapter(oederListAdapter);
        }

        // Binding again is needed on every call after the first, because onDestroyView unbinds and
        // nulls the view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {

        @Override
        public void returnErrorResult(String message) {
            // Hides the host's loading dialog, such as the one opened by onTextViewClick before a
            // sign request.
            activity.hideLoadingDialog();
            super.returnErrorResult(message);
            // An answer can come after onDestroyView unbound the fields (tab swiped away, screen
            // left); they are bound again to the cached view, which keeps the rows for its return.
            if (imgBackground == null) ButterKnife.bind(AllOederFragment.this, view);
            // Only a failed first page with nothing loaded shows the background image; the list stays
            // for a pull. A failed later page leaves the rows already loaded on screen.
            if (page == 1 && data.isEmpty()) {
                imgBackground.setVisibility(View.VISIBLE);
                oederlistRecyclerview.setVisibility(View.VISIBLE);

            }
            // Ends both spinners and rolls page back. For example, a failed page 3 leaves page at
            // 2, so the next load-more asks for page 3 again.
            loadDataFaile();
        }

        @Override
        public void returnmOrderDetail_BeanResult(OederList_Bean mOrderDetail_bean) {
            super.returnmOrderDetail_BeanResult(mOrderDetail_bean);
            if (imgBackground == null) ButterKnife.bind(AllOederFragment.this, view);
            loadDataSuccess();
            imgBackground.setVisibility(View.GONE);
            oederlistRecyclerview.setVisibility(View.VISIBLE);
            // Page 1 replaces data with the server's list, so a refresh drops earlier pages. For
            // example, after pages 1 and 2 are loaded, a pull refresh shows only the new page 1.
            if (page == 1) {
                data = mOrderDetail_bean.getDATA();
                oederListAdapter.setOederList_Bean(mOrderDetail_bean.getDATA());
                oederListAdapter.notifyDataSetChanged();
            } else {
                // A later page is appended to the list kept from page 1, and the whole list is
                // handed to the adapter again.
                for (OederList_Bean.DATABean dataBean : mOrderDetail_bean.getDATA()) {
                    data.add(dataBean);
                }
                oederListAdapter.setOederList_Bean(data);
                oederListAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void returnPayBeanResult(PayBean payBean) {
            super.returnPayBeanResult(payBean);
            // The screen was left while the sign was asked for: no payment is started.
            if (getActivity() == null) return;
            ((DealListActivity)getActivity()).hideLoadingDialog();
            // Type 2 sends the Base64-decoded sign to Alipay and type 3 sends the sign text to
            // WeChat. Any other number starts nothing, and a non-numeric type makes parseInt throw
            // NumberFormatException.
            if(Integer.parseInt(pay_type) ==2){
                payV2(getFromBASE64(payBean.getSgin()));
            }else if((Integer.parseInt(pay_type)) == 3){
                wechatPay(payBean.getSgin());
            }
        }

    };
            @SuppressLint("HandlerLeak")
            private Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case SDK_PAY_FLAG: {
                            // msg.obj is the result map returned by PayTask.payV2.
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        case SDK_AUTH_FLAG: {
                            @SuppressWarnings("unchecked")
                            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                            String resultStatus = authResult.getResultStatus();

                            // 判断resultStatus 为“9000”且result_code
                            // 为“200”则代表授权成功，其他状态码为失败
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                                Toast.makeText(getActivity(),
                                        "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                // 其他状态值则为授权失败
                                Toast.makeText(getActivity(),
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
     * 在后台线程发起支付宝支付，结果交给mHandler
     *
     * @param order 订单信息
     */
    public void payV2(final String order) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands
        // its result back as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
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

    /**
     * Returns null for null input or when decoding throws; otherwise the decoded bytes become text
     * in the platform default charset.
     */
    public static String getFromBASE64(String s) {
        if (s == null)
            return null;
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            byte[] b = decoder.decodeBuffer(s);
            return new String(b);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 加载数据失败
     */
    public void loadDataFaile() {
        // Both completion calls are made because the request may have come from either a pull
        // refresh or a load-more.
        oederlistRecyclerview.refreshComplete();
        oederlistRecyclerview.loadMoreComplete();
        // page never drops below 1.
        if (page > 1) {
            page--;
        } else {
            page = 1;
        }
    }

    /**
     * 加载数据成功
     */
    public void loadDataSuccess() {
        oederlistRecyclerview.refreshComplete();
        oederlistRecyclerview.loadMoreComplete();
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // A refresh always restarts from page 1, which makes the listener replace the list.
            page = 1;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "");
        }

        @Override
        public void onLoadMore() {
            // page is raised before the request so the listener sees the new number and appends;
            // loadDataFaile undoes the raise if the request fails.
            page++;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.e("哈哈哈", title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑ButterKnife
        ButterKnife.unbind(this);
    }

    /**
     * The WeChat payment request, built by genPayReq and sent by sendPayReq.
     */
    PayReq req;
    //微信支付
    public void wechatPay(String message) {
        // Stores the tapped order's id under "order_id" before the WeChat request is sent.
        PreferenceUtils.commit("order_id", order_id);

        try {
            // message must be JSON object text. A JSONException is caught and printed, so no
            // request is sent in that case.
            JSONObject jsonObject = new JSONObject(message);
            Gson gson = new Gson();
            WechatBean wechatBean = gson.fromJson(jsonObject.toString(), WechatBean.class);

            String appid = wechatBean.getAppid();

            Log.e("appid", appid + "=====" + wechatBean.toString());
            // The app is registered with the app id from the server's answer before any request is
            // built.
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
        // The package value is the fixed text "Sign=WXPay"; every other field comes from the
        // WechatBean, with the timestamp turned into a string.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNoncestr();
        req.timeStamp = String.valueOf(wechatBean.getTimestamp());
        req.sign = wechatBean.getSign();
        sendPayReq();
    }

    private void sendPayReq() {
        Log.i("进来没有--》》", "sendPayReq");
        // Hands the built request to WeChat through the host's IWXAPI.
        msgApi.sendReq(req);
        ((DealListActivity)getActivity()).showLoadingDialog();
        // Two seconds (2000 ms) after sending, this calls hideLoadingDialog on the host and finishes it,
        // whether or not the payment has completed. The host is the kept field, as the fragment
        // may be detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               activity.hideLoadingDialog();
                activity.finish();
            }
        }, 2000);
    }

    @Override
    public void onTextViewClick(int index, String id, String type, String status) {

        ((DealListActivity)getActivity()).showLoadingDialog();
        pay_type = type;
        order_id = id;
        // Asks for a payment sign for this order and type; the answer arrives in
        // returnPayBeanResult, which reads the pay_type and order_id just stored.
        personalCenter_model.getSecondPayOrder(PreferenceUtils.getValue("token", ""), id, type);

    }

}
