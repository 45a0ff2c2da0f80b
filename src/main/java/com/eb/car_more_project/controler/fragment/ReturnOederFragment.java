/*
 * Shows one category of orders, requested with the value "5", as a list that refreshes on a pull
 * and loads more at its end. onCreateView builds the view once, keeps it and asks for page 1.
 * Pulls then ask for page 1 again, and reaching the end asks for the next page.
 * mPersonalCenter_Listener takes each answer, replaces or extends data, and gives the rows to the
 * adapter. The shared page counter is stepped back by loadDataFaile when a request fails.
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
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReturnOederFragment extends Fragment implements OrderListAdapter.ItemOnClickCallback{

    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.oederlist_recyclerview)
    XRecyclerView oederlistRecyclerview;
    @Bind(R.id.img_background)
    ImageView imgBackground;
    /**
     * Cached root view; because it survives onDestroyView, the rows and adapter are reused when
     * the fragment shows again.
     */
    private View view;
    String title = "";
    private OrderListAdapter oederListAdapter;
    private PersonalCenter_Model personalCenter_model;
    /**
     * Rows on screen: starts as an empty list, is replaced by each page-1 answer's list, and is
     * added to by later pages.
     */
    List<OederList_Bean.DATABean> data = null;
    /**
     * Page of the latest request, starting at 1; raised by onLoadMore before asking and lowered by
     * loadDataFaile after a failure.
     */
    int page = 1;
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            // An answer can come after onDestroyView unbound the fields (tab swiped away, screen
            // left); they are bound again to the cached view, which keeps the rows for its return.
            if (imgBackground == null) ButterKnife.bind(ReturnOederFragment.this, view);
            // Only a failed first page with nothing loaded shows the empty-state image over the list,
            // which stays for a pull. A failed later page keeps the rows already shown.
            if (page == 1 && data.isEmpty()){
                imgBackground.setVisibility(View.VISIBLE);
                oederlistRecyclerview.setVisibility(View.VISIBLE);
            }
            loadDataFaile();
        }

        @Override
        public void returnmOrderDetail_BeanResult(OederList_Bean mOrderDetail_bean) {
            super.returnmOrderDetail_BeanResult(mOrderDetail_bean);
            if (imgBackground == null) ButterKnife.bind(ReturnOederFragment.this, view);
            loadDataSuccess();
            // Hidden on every answer that arrives, even when it has no rows.
            imgBackground.setVisibility(View.GONE);
            oederlistRecyclerview.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows, while later pages append. With 10 rows per page, page 3
            // arriving after pages 1 and 2 leaves 30 rows, all given to the adapter again.
            if (page == 1){
                data = mOrderDetail_bean.getDATA();
                oederListAdapter.setOederList_Bean(mOrderDetail_bean.getDATA());
                oederListAdapter.notifyDataSetChanged();
            }else {
                for (OederList_Bean.DATABean s: mOrderDetail_bean.getDATA()) {
                    data.add(s);
                }
                oederListAdapter.setOederList_Bean(data);
                oederListAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and wiring happen only once; later calls skip straight to the bind below.
        if(view==null){
            view=inflater.inflate(R.layout.fragment_my,container,false);
            ButterKnife.bind(this, view);

            // Exists before the request, so the error path's data.isEmpty() and the adapter both
            // have a list to use.
            data = new ArrayList<>();
            personalCenter_model = new PersonalCenter_Model();
            // First-page request using the stored token, or the given default when none is stored.
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token",""),String.valueOf(page),"5");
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
        // Rebinds each time: a repeat on the first call, and a restore of the cleared fields after
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            page = 1;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token",""),String.valueOf(page),"5");
        }
        @Override
        public void onLoadMore() {
            // Raised before asking. If the request for page 4 fails, loadDataFaile brings the
            // counter back to 3, so the next scroll retries page 4.
            page++;
            personalCenter_model.getOrderDetail(PreferenceUtils.getValue("token",""),String.valueOf(page),"5");
        }
    };
    @Override
    public void onTextViewClick(int index, String id, String type, String status) {

    }

    /**
     * Ends both indicators, since the request may have come from either gesture, and steps the
     * page back, never below 1.
     */
    public void loadDataFaile(){
        oederlistRecyclerview.refreshComplete();//该方法为从上啦刷新到正常之间的动画时间
        oederlistRecyclerview.loadMoreComplete();//该方法为从加载更多到正常之间的动画时间
        if (page > 1) {
            page--;
        }else {
            page = 1;
        }
    }

    /**
     * Ends the indicators; the page counter is kept.
     */
    public void loadDataSuccess(){
        oederlistRecyclerview.refreshComplete();//该方法为从上啦刷新到正常之间的动画时间
        oederlistRecyclerview.loadMoreComplete();//该方法为从加载更多到正常之间的动画时间
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("哈哈哈",title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the bound fields, so the kept view, data and adapter serve the next
        // onCreateView and any late answer.
        ButterKnife.unbind(this);
    }
}
