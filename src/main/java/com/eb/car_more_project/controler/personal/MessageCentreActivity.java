/*
 * Shows a paged list of messages in a pull-to-refresh list and opens a web page for a tapped
 * message. initData builds the model, asks for page 1 and attaches the adapter. The model reports
 * through mPersonalCenter_Listener, which replaces the list on page 1 and appends to it on later
 * pages. The shared page field is moved by the loading listener before each request and stepped
 * back by loadDataFaile when a request fails.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.MessageCentreAdapter;
import com.eb.car_more_project.controler.bean.MessageCentre_Bean;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCentreActivity extends BaseActivity implements MessageCentreAdapter.ItemOnClickCallback {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.img_background)
    ImageView imgBackground;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    private MessageCentreAdapter messageCentreAdapter;
    private PersonalCenter_Model personalCenter_model;
    /**
     * Holds the messages shown so far: it is replaced by the page-1 list on each first-page result
     * and grown by later pages.
     */
    List<MessageCentre_Bean.DATABean> data = null;
    /**
     * Page number sent to the model as a string; it starts at 1.
     */
    int page = 1;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_centre);
    }

    @Override
    protected void initData() {
        textTile.setText("消息中心");
        // Starts empty so that the error callback's isEmpty check works before any result has
        // arrived.
        data = new ArrayList<>();
        // The dialog stays up until one of the listener callbacks dismisses it.
        loadingDialog.show();
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.getMessageCentreData(String.valueOf(page));
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        // The adapter starts on the same empty list; results reach it later through
        // setMessageCentre_Bean.
        messageCentreAdapter = new MessageCentreAdapter(this,data);
        messageCentreAdapter.setItemOnClickCallback(this);
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setLoadingMoreEnabled(true);//上拉加载开关
        recyclerview.setPullRefreshEnabled(true);// 下拉刷新开关
        recyclerview.setLoadingListener(loadingListener);//监听

        recyclerview.setLaodingMoreProgressStyle(5);//自定义加载动画
        recyclerview.setRefreshProgressStyle(17);

        //创建并设置Adapter
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(messageCentreAdapter);
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
            // The empty background shows when the first page fails with nothing loaded. The list
            // stays, so a pull can ask again; a failed later page keeps what is already shown.
            if (page == 1 && data.isEmpty()) {
                imgBackground.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
            }
            loadDataFaile();
        }

        @Override
        public void returnmMessageCentre_BeanResult(MessageCentre_Bean mMessageCentre_bean) {
            super.returnmMessageCentre_BeanResult(mMessageCentre_bean);
            if(loadingDialog.isShowing())
                loadingDialog.dismiss();
            // Ends whichever refresh or load-more animation is running before the list is rebuilt.
            loadDataSuccess();
            imgBackground.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            // On page 1 the server list replaces data outright, so a refresh drops older pages.
            // From then on data refers to the bean's list, and later pages append to it.
            if (page == 1) {
                data = mMessageCentre_bean.getDATA();
                messageCentreAdapter.setMessageCentre_Bean(mMessageCentre_bean.getDATA());
                messageCentreAdapter.notifyDataSetChanged();
            } else {
                // Later pages are appended in the order they arrive. For example, if page 1 holds
                // 10 items, page 2's 10 follow them to make 20, and the whole list is handed back
                // to the adapter.
                for (MessageCentre_Bean.DATABean mMessageCentre_bean_item : mMessageCentre_bean.getDATA()) {
                    data.add(mMessageCentre_bean_item);
                }
                messageCentreAdapter.setMessageCentre_Bean(data);
                messageCentreAdapter.notifyDataSetChanged();
            }

        }

    };

    // 下拉刷新上拉加载
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
            // A pull-down restarts from page 1, and its result then replaces the whole list.
            page = 1;
            personalCenter_model.getMessageCentreData(String.valueOf(page));
        }

        @Override
        public void onLoadMore() {
            // The page moves forward before the request, for example from 2 to 3. If the request
            // fails, loadDataFaile moves it back to 2, so the next pull-up asks for 3 again.
            page = page + 1;
            personalCenter_model.getMessageCentreData(String.valueOf(page));
        }
    };

    public void loadDataFaile() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
        // Steps back over the page that failed to load, but never below 1; a failed page 1 stays
        // at 1.
        if (page > 1) {
            page--;
        } else {
            page = 1;
        }
    }

    public void loadDataSuccess() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }
    @OnClick({R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewClick(int position,String id) {
        // Opens the web screen with the message id appended to the base message URL. The id is
        // also passed under the key Protocol_web_Activity.type.
        Intent intent_user = new Intent(this, Protocol_web_Activity.class);
        intent_user.putExtra("url",BaseApi.MessageCentreH5_api+id);
        intent_user.putExtra(Protocol_web_Activity.type,id);
        startActivity(intent_user);
    }
}
