/*
 * Shows one filtered order list in a pull-to-refresh, load-more list, asking PersonalCenter_Model
 * for each page with "2" as the third argument. The view is built once and the first page is
 * requested right away. mPersonalCenter_Listener replaces the rows for page 1, appends later
 * pages, and rolls page back on error. The refresh and load-more callbacks set page before each
 * request, and the listener reads it to choose between replacing and appending.
 */
package com.eb.car_more_project.controler.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.adapter.OrderListAdapter;
import com.eb.car_more_project.controler.bean.OederList_Bean;
import com.eb.car_more_project.controler.personal.DealListActivity;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class AlreadyPayOederFragment extends Fragment implements OrderListAdapter.ItemOnClickCallback {
    private View  view;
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
     * This is the 1-based page of the last request, which the listener reads to decide whether to
     * replace or append.
     */
    int page = 1;

    /**
     * Starts as the empty list given to the adapter. The answer for page 1 replaces it with the
     * server's list, which later pages extend.
     */
    List<OederList_Bean.DATABean> data = null;
    private DealListActivity activity;
    private IWXAPI msgApi;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Builds the view only once; later calls return the cached view with its rows and only
        // bind the fields again.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_my, container, false);
            ButterKnife.bind(this,view);
            data = new ArrayList<>();
            // The host must be a DealListActivity, or this cast throws ClassCastException.
            activity = (DealListActivity) getActivity();
            msgApi = activity.getMsgApi();

            personalCenter_model = new PersonalCenter_Model();
            // page is still 1 here, so the first request asks for page "1".
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "2");

            personalCenter_model.setMyListener(mPersonalCenter_Listener);



            oederListAdapter = new OrderListAdapter(getActivity(),data);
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

        // Needed on every call after the first, since onDestroyView nulls the bound fields.
        ButterKnife.bind(this,view);
        return view;
    }





    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {

        @Override
        public void returnErrorResult(String message) {
            super.returnErrorResult(message);
            // An answer can come after onDestroyView unbound the fields (tab swiped away, screen
            // left); they are bound again to the cached view, which keeps the rows for its return.
            if (imgBackground == null) ButterKnife.bind(AlreadyPayOederFragment.this, view);
            // Only a failed first page with nothing loaded shows the background image; the list stays
            // for a pull. Later failures keep loaded rows visible.
            if (page == 1 && data.isEmpty()) {
                imgBackground.setVisibility(View.VISIBLE);
                oederlistRecyclerview.setVisibility(View.VISIBLE);

            }
            // Stops both spinners and steps page back. For example, a failed page 2 leaves page at
            // 1, so the next load-more asks for page 2 again.
            loadDataFaile();
        }

        @Override
        public void returnmOrderDetail_BeanResult(OederList_Bean mOrderDetail_bean) {
            super.returnmOrderDetail_BeanResult(mOrderDetail_bean);
            if (imgBackground == null) ButterKnife.bind(AlreadyPayOederFragment.this, view);
            loadDataSuccess();
            imgBackground.setVisibility(View.GONE);
            oederlistRecyclerview.setVisibility(View.VISIBLE);
            // Page 1 swaps in the server's list, so a refresh discards any appended pages. Later
            // pages are added to that list, and the whole list is given to the adapter again.
            if (page == 1) {
                data = mOrderDetail_bean.getDATA();
                oederListAdapter.setOederList_Bean(mOrderDetail_bean.getDATA());
                oederListAdapter.notifyDataSetChanged();
            } else {
                for (OederList_Bean.DATABean dataBean : mOrderDetail_bean.getDATA()) {
                    data.add(dataBean);
                }
                oederListAdapter.setOederList_Bean(data);
                oederListAdapter.notifyDataSetChanged();
            }

        }


    };

    /**
     * 加载数据失败
     */
    public void loadDataFaile() {
        oederlistRecyclerview.refreshComplete();
        oederlistRecyclerview.loadMoreComplete();
        // page never goes below 1.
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
            // A refresh restarts at page 1, which the listener treats as a replace.
            page = 1;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "2");
        }

        @Override
        public void onLoadMore() {
            // page rises before the request so the answer is appended; a failure undoes the rise
            // in loadDataFaile.
            page ++;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token", ""), String.valueOf(page), "2");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.e("哈哈哈",title);
    }

    @Override
    public void onDestroyView() {
        // After unbind the view fields are null, and the listener binds them to the cached view
        // again if an answer arrives before onCreateView does.
        super.onDestroyView();
        // 解绑ButterKnife
        ButterKnife.unbind(this);
    }

    PayReq req;

    @Override
    public void onTextViewClick(int index, String id, String type, String status) {

    }

}
