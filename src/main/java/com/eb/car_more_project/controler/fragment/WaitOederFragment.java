/*
 * Shows a paged, pull-to-refresh list of the user's orders and starts a second payment for an
 * order whose button is tapped. Order pages are requested from PersonalCenter_Model and answered
 * through mPersonalCenter_Listener. The listener fills the shared data list and the adapter, and
 * uses page to decide between replacing the rows and appending to them. A tap stores pay_type and
 * order_id and asks the model for a sign. The listener then routes that sign either to Alipay on a
 * worker thread, whose result mHandler toasts, or to the WeChat API held by the hosting
 * DealListActivity.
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

public class WaitOederFragment extends Fragment implements OrderListAdapter.ItemOnClickCallback{
    private View view;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.oederlist_recyclerview)
    XRecyclerView oederlistRecyclerview;
    @Bind(R.id.img_background)
    ImageView imgBackground;

    private OrderListAdapter oederListAdapter;
    String title = "";
    private DealListActivity activity;
    /**
     * Rows shown by the adapter. The list starts empty in onCreateView, is replaced by the first
     * page's list, and later pages are appended to it.
     */
    List<OederList_Bean.DATABean> data = null;
    private PersonalCenter_Model personalCenter_model;
    private IWXAPI msgApi;
    PayReq req;
    /**
     * Set by onTextViewClick and read when the sign arrives, so they always describe the most
     * recently tapped order.
     */
    String pay_type, order_id;
    /**
     * Number of the last requested order page, starting at 1. Refresh resets it, load-more raises
     * it before the request, and a failure lowers it again; responses compare it with 1 to choose
     * replacing over appending.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is kept across onDestroyView, so setup, the first page request and the adapter
        // are made only once, and a returning fragment reuses the same rows.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my, container, false);
            ButterKnife.bind(this, view);
            data = new ArrayList<>();
            // The host must be a DealListActivity, or the cast fails; the WeChat API object used
            // for payments comes from it.
            this.activity = (DealListActivity) getActivity();
            msgApi = activity.getMsgApi();

            personalCenter_model = new PersonalCenter_Model();
            // Requests page 1 with the saved token, or with the empty default given here when no
            // token is saved.
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "1");
            personalCenter_model.setMyListener(mPersonalCenter_Listener);
            oederListAdapter = new OrderListAdapter(getActivity(), data);
            oederListAdapter.setItemOnClickCallback(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // Both pull-to-refresh and load-more go through loadingListener, which changes page
            // and requests again.
            oederlistRecyclerview.setLoadingMoreEnabled(true);
            oederlistRecyclerview.setPullRefreshEnabled(true);
            oederlistRecyclerview.setLoadingListener(loadingListener);
            oederlistRecyclerview.setLaodingMoreProgressStyle(5);
            oederlistRecyclerview.setRefreshProgressStyle(17);

            oederlistRecyclerview.setLayoutManager(linearLayoutManager);
            oederlistRecyclerview.setAdapter(oederListAdapter);
        }
        // Runs on every call because onDestroyView unbinds the fields while the cached view
        // survives.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Message codes that tell mHandler whether msg.obj holds a payment result map or an
     * authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付宝支付业务
     *
     * @param order 订单信息
     */
    public void payV2(String order) {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread. It
        // hands its result map to mHandler, whose handleMessage runs on the looper of the thread
        // that created the handler, and that is where the toast is shown.
        final Runnable payRunnable = new Runnable() {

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

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Each case wraps the map in its result type and toasts success or failure; any other
            // code is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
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
                    // 为“200”则代表授权成功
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
     * base64解密
     */
    public static String getFromBASE64(String result) {
        // A null input and a decode failure both give null, because the exception is caught and
        // key is never set. Otherwise the decoded bytes become a String in the platform's default
        // charset.
        String key = null;
        if (result == null){
            key = null;
        }else {
            BASE64Decoder decoder = new BASE64Decoder();
            try {
                byte[] b = decoder.decodeBuffer(result);
                key = new String(b);
            } catch (Exception e) {
            }
        }
        return key;
    }

    /*
    微信支付
     */
    public void wechatPay(String msg) {
        // Saves the tapped order's id before paying.
        PreferenceUtils.commit("order_id", this.order_id);
        try {

            // Invalid JSON throws here, before the app is registered; the exception is only
            // logged, and no request is sent. The object is turned back into a string only so Gson
            // can map it into WechatBean.
            JSONObject jsonObject = new JSONObject(msg);

            Gson gson = new Gson();

            WechatBean wechatBean = gson.fromJson(jsonObject.toString(), WechatBean.class);

            // The app id comes from the server's payload, so registration has to wait until the
            // payload has been parsed.
            msgApi.registerApp(wechatBean.getAppid());

            genPayReq(wechatBean);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * 微信签名
     *
     * @param wechatBean
     */
    private void genPayReq(WechatBean wechatBean) {
        Log.e("签名消息", wechatBean.toString());
        // Each call replaces req, which sendPayReq then sends. The package value is the fixed
        // literal the WeChat pay request uses with this kind of sign, and the timestamp becomes a
        // string because PayReq holds strings.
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

    /**
     * 发起微信支付
     */
    private void sendPayReq() {

        Log.i("进来没有--》》","sendPayReq");
        msgApi.sendReq(req);
        ((DealListActivity) getActivity()).showLoadingDialog();
        // About two seconds after the request is sent, the hosting activity (the kept field, as
        // the fragment may be detached by then) is finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                activity.hideLoadingDialog();

                activity.finish();

            }
        },2000);

    }



    /**
     * Receives the model's answers to order-page and sign requests; list updates and payments both
     * continue from here.
     */
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener(){
        @Override
        public void returnErrorResult(String string) {
            super.returnErrorResult(string);
            // An answer can come after onDestroyView unbound the fields (tab swiped away, screen
            // left); they are bound again to the cached view, which keeps the rows for its return.
            if (imgBackground == null) ButterKnife.bind(WaitOederFragment.this, view);
            // The empty-state image shows over the list, which stays for a pull, only when the first
            // page fails with nothing loaded; a failed later page keeps the rows already shown.
            if (page == 1 && data.isEmpty()) {
                imgBackground.setVisibility(View.VISIBLE);
                oederlistRecyclerview.setVisibility(View.VISIBLE);
            }
            loadDataFaile();
        }

        @Override
        public void returnmOrderDetail_BeanResult(OederList_Bean mOrderDetail_bean) {
            super.returnmOrderDetail_BeanResult(mOrderDetail_bean);
            if (imgBackground == null) ButterKnife.bind(WaitOederFragment.this, view);
            loadDataSuccess();
            // Any successful answer hides the empty-state image, even one that carries no rows.
            imgBackground.setVisibility(View.GONE);
            oederlistRecyclerview.setVisibility(View.VISIBLE);
            // Page 1 replaces data with the response's list, so the field and the adapter share
            // that list. A later page, for example page 3, appends its rows to it and hands the
            // same list back.
            if (page==1) {
                data=mOrderDetail_bean.getDATA();
                oederListAdapter.setOederList_Bean(mOrderDetail_bean.getDATA());
                oederListAdapter.notifyDataSetChanged();
            }else {
                for(OederList_Bean.DATABean dataBean :mOrderDetail_bean.getDATA()){
                    data.add(dataBean);
                }
               oederListAdapter.setOederList_Bean(data);
                oederListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void returnPayBeanResult(PayBean mPayBean) {
            super.returnPayBeanResult(mPayBean);
            // The screen was left while the sign was asked for: no payment is started.
            if (getActivity() == null) return;
            ((DealListActivity)getActivity()).hideLoadingDialog();
            // "2" selects Alipay, which receives the Base64-decoded sign. Any other type treats
            // the sign as WeChat payment JSON.
            if ("2".equals(pay_type)) {
                payV2(getFromBASE64(mPayBean.getSgin()));
            }else{
                wechatPay(mPayBean.getSgin());
            }


        }
    };

    /**
     * 下拉刷新上拉加载更多
     */
    XRecyclerView.LoadingListener  loadingListener= new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Resets to the first page so that the answer replaces the list rather than being
            // appended to it.
            page=1;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "1");
        }

        @Override
        public void onLoadMore() {
            // Raised before the request. If the request fails, loadDataFaile lowers it again, so
            // the next load-more asks for the same page.
            page++;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "1");
        }
    } ;


    /**
     * 刷新页面调用
     */
    public void loadDataFaile() {
        // Both indicators are stopped because a failure does not say whether a refresh or a
        // load-more failed. Rolling back page means a failed page 3 sets it to 2, and the next
        // load-more asks for 3 again; page 1 stays 1.
        oederlistRecyclerview.refreshComplete();
        oederlistRecyclerview.loadMoreComplete();
        if (page > 1) {
            page--;
        } else {
            page = 1;
        }


    }

    /**
     * 刷新页面调用
     */
    public void loadDataSuccess() {
        // Stops both indicators; page keeps its value, since the request for that page succeeded.
        oederlistRecyclerview.refreshComplete();
        oederlistRecyclerview.loadMoreComplete();

    }



    @Override
    public void onResume() {
        super.onResume();
        Log.e("哈哈哈", title);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields while the view stays cached; onCreateView and the listener
        // callbacks bind them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onTextViewClick(int position, String order_id, String pay_type,String status) {
        // Saved before the sign request because the answer arrives later in returnPayBeanResult,
        // which reads pay_type, and wechatPay then stores order_id.
        this.pay_type = pay_type;
        this.order_id = order_id;
        personalCenter_model.getSecondPayOrder(PreferenceUtils.getValue("token", ""),order_id,pay_type);
    }
}
