/*
 * Lists stores page by page. initData builds a recycler view inside layoutMain, reads the stored
 * latitude and longitude and asks PersonalCenter_Model for page 1. Pull-to-refresh, load-more, the
 * three filter buttons and the search button all reissue the same request using the shared page,
 * keyword and state fields. mPersonalCenter_Listener receives each result and replaces the list on
 * page 1 or appends to it on later pages. Three boolean flags let a filter reload only when it is
 * not already active, and tapping a row opens NetWorkActivity for that store.
 */
package com.eb.car_more_project.controler.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.CleanListAdapter;
import com.eb.car_more_project.controler.bean.FunJinList_Bean;
import com.eb.car_more_project.controler.wash.NetWorkActivity;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车房列表展示
 */

public class MainListActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.radio_all)
    RadioButton radioAll;
    @Bind(R.id.radio_order)
    RadioButton radioOrder;
    @Bind(R.id.radio_no_order)
    RadioButton radioNoOrder;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.layout_main)
    LinearLayout layoutMain;
    /**
     * Created in code rather than bound, then added to layoutMain by initRecyclerView.
     */
    XRecyclerView recyclerView;
    CleanListAdapter cleanListAdapter;

    /**
     * Current page number, starting at 1. Load-more raises it before the request, and
     * loadDataFaile lowers it again on failure.
     */
    int page = 1;
    /**
     * Rows shown so far. On page 1 the field is replaced by the response's list, and on later
     * pages each new row is appended.
     */
    List<FunJinList_Bean.DATABean> data = null;
    /**
     * After any filter tap exactly one of these three flags is false, marking the active filter.
     * All starts as the active filter because initData loads with an empty state.
     */
    Boolean isRadio_allClick = false;//不能重复点击
    Boolean isRadio_orderClick = true;//能正常点击
    Boolean isRadio_no_orderClick = true;//能正常点击

    /**
     * Both are sent with every request. Filter taps set state to empty, "1" or "2" and clear
     * keyword; search sets keyword and keeps state.
     */
    String state = "";
    String keyword = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
       setContentView(R.layout.activity_main_list);
    }

    @Override
    protected void initData() {

        initRecyclerView();
        loadingDialog.show();
        //获取洗车房列表信息
         personalCenter_model = new PersonalCenter_Model();
          // If no coordinates are stored, the fixed defaults given here are used.
          lng = PreferenceUtils.getValue("lng","113.390719");
          lat =  PreferenceUtils.getValue("lat","23.121506");
        // Arguments are latitude, longitude, keyword, state, a fixed "50" and the page number as
        // text; here page is 1 and keyword and state are empty.
        personalCenter_model.getFunjinList(lat,  lng,  keyword,  state,  "50",  ""+page);
          personalCenter_model.setMyListener(mPersonalCenter_Listener);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // layoutMain must already be bound, because the new view is added to it at the end.
        recyclerView = new XRecyclerView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list, so no rows show until the first response arrives.
        data=new ArrayList<>();
        cleanListAdapter = new CleanListAdapter(this, data);
        cleanListAdapter.setOnClickItemListener(onClickItemListener);
        recyclerView.setLoadingListener(loadingListener);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLaodingMoreProgressStyle(22);
        recyclerView.setAdapter(cleanListAdapter);
        layoutMain.addView(recyclerView);
    }

    private PersonalCenter_Model personalCenter_model;
    private String lng  ;
    private String lat  ;
    CleanListAdapter.OnClickItemListener onClickItemListener=new CleanListAdapter.OnClickItemListener() {
        @Override
        public void onClickItemt(int index, String store_id, String address, String lon, String lat) {
            Intent intent = new Intent(MainListActivity.this, NetWorkActivity.class);
            intent.putExtra("store_id", store_id);
            intent.putExtra("lat", lat);
            intent.putExtra("lon", lon);
            startActivity(intent);
        }
    };
    XRecyclerView.LoadingListener loadingListener=new XRecyclerView.LoadingListener() {
        //下啦刷新
        @Override
        public void onRefresh() {
            loadingDialog.show();
            // Refresh restarts from page 1, so the success callback replaces the rows rather than
            // appending.
            page = 1;
            personalCenter_model.getFunjinList(lat,  lng,  keyword,  state,  "50",  ""+page);
        }
        //上啦加载
        @Override
        public void onLoadMore() {
            loadingDialog.show();
            // The page is raised before the request; if the request fails, loadDataFaile lowers it
            // again. For example, if page 2 fails, page returns to 1 and the next load-more asks
            // for page 2 again.
            page++;
            personalCenter_model.getFunjinList(lat,  lng,  keyword,  state,  "50",  ""+page);
        }
    };

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {


        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
            // Only an error of type "2" on page 1 empties the list; any other error keeps the rows
            // already shown.
            if(page==1 && "2".equals(type)){
                data.clear();
                cleanListAdapter.setFunJinList_bean(data);
                cleanListAdapter.notifyDataSetChanged();


            }
            // Stops both spinners and undoes the page increment of a failed load-more.
            loadDataFaile();

        }

        @Override
        public void returnmFunJinList_BeanResult(FunJinList_Bean mFunJinList_bean) {
            super.returnmFunJinList_BeanResult(mFunJinList_bean);
           if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadDataSuccess();
            // Page 1 swaps in the response list. Later pages add each response row to data and
            // pass the grown list back to the adapter.
            if (page == 1) {
                data.clear();
                data = mFunJinList_bean.getDATA();
                cleanListAdapter.setFunJinList_bean(mFunJinList_bean.getDATA());
                cleanListAdapter.notifyDataSetChanged();

            } else {
                for (FunJinList_Bean.DATABean dataBean : mFunJinList_bean.getDATA()) {
                    data.add(dataBean);
                }
                cleanListAdapter.setFunJinList_bean(data);
                cleanListAdapter.notifyDataSetChanged();
            }

        }

    };


    @OnClick({R.id.img_return, R.id.img_search, R.id.radio_all, R.id.radio_order, R.id.radio_no_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;

            case R.id.radio_all:
                // A tap on the already active filter does nothing, because its flag was set false
                // when it was chosen.
                if(isRadio_allClick){
                    /*全部*/
                    page =1;
                    keyword =  "" ;
                    state = "";
                    loadingDialog.show();
                    personalCenter_model.getFunjinList(lat , lng ,  keyword ,  state,  "50",  ""+page);
                    isRadio_allClick = false;
                    isRadio_no_orderClick = true;//能正常点击
                    isRadio_orderClick = true;//能正常点击
                }


                break;

            case R.id.radio_order:
                if(isRadio_orderClick){
                    page =1;
                    // Choosing this filter clears any search keyword and restarts at page 1.
                    state =  "1";
                    keyword =  "";
                    loadingDialog.show();
                    personalCenter_model.getFunjinList(lat , lng ,  keyword ,  state,  "50",  ""+page);
                    isRadio_allClick = true;//能正常点击
                    isRadio_no_orderClick = true;//能正常点击
                    isRadio_orderClick = false;//不可重复点击
                }

                break;

            case R.id.radio_no_order:
                if(isRadio_no_orderClick){
                    page =1;
                    state =  "2";
                    keyword =  "";
                    loadingDialog.show();
                    personalCenter_model.getFunjinList(lat , lng ,  keyword ,  state,  "50",  ""+page);
                    isRadio_allClick = true;//能正常点击
                    isRadio_no_orderClick = false;
                    isRadio_orderClick = true;//能正常点击
                }
                break;
            case R.id.img_search:
                // Empty or whitespace-only input shows a toast and returns without sending a
                // request.
                String trim_content = editSearch.getText().toString().trim();
                if(TextUtils.isEmpty(trim_content)){
                    ToastUtils.show("搜索的内容不能为空");
                    return;
                }
                page =1;
                keyword = trim_content ;
                personalCenter_model.getFunjinList(lat , lng ,  keyword ,  state,  "50",  ""+page);
                loadingDialog.show();

                // All three buttons are unchecked and every flag is set true, so after a search
                // any filter, including all, can reload.
                radioAll.setChecked(false);
                radioOrder.setChecked(false);
                radioNoOrder.setChecked(false);

                isRadio_allClick = true;//能正常点击
                isRadio_no_orderClick = true;
                isRadio_orderClick = true;//能正常点击

                break;
        }
    }

    /**
     * 隐藏刷新等控件
     */

    public void loadDataFaile() {
        // Ends both the refresh and the load-more indicators, since this method is not told which
        // one started the request.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (page > 1) {
            page--;
        } else {
            // A page of 1 or below stays at 1, so a failed first page never drops it to 0.
            page = 1;
        }
    }

    /**
     * 加载成功
     */

    public void loadDataSuccess() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity after the base class's
        // onCreate has returned.
        ButterKnife.bind(this);
    }
}
