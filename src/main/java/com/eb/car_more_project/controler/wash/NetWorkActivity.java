/*
 * Shows the detail screen for one store. From the launching intent it reads a store id,
 * coordinates and a balance, then starts a reverse-geocode of the coordinates and a store-details
 * request through PersonalCenter_Model. onRegeocodeSearched fills the address line and closes
 * progDialog. The model listener fills the logo, name, coupon text and equipment list and closes
 * loadingDialog. Tapping an equipment row opens OpenMachineActivity with that equipment's id and
 * the balance, and tapping the coupon row opens the coupon list.
 */
package com.eb.car_more_project.controler.wash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.eb.car_more_project.OpenMachineActivity;
import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.WashMachineAdapter;
import com.eb.car_more_project.controler.bean.FuJInShopDetails_Bean;
import com.eb.car_more_project.controler.personal.GetCouponListActivityActivity;
import com.eb.car_more_project.customView.MyListView;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NetWorkActivity extends BaseActivity implements WashMachineAdapter.OnClickItemListener, GeocodeSearch.OnGeocodeSearchListener {
    @Bind(R.id.img_tile)
    ImageView imgTile;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_position)
    TextView textPosition;
    @Bind(R.id.text_tuan)
    TextView textTuan;
    @Bind(R.id.text_youhui)
    TextView textYouhui;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_instance)
    TextView textInstance;
    @Bind(R.id.layout_youhui)
    LinearLayout layoutYouhui;
    @Bind(R.id.list_view)
    MyListView listView;

    /**
     * Created in initData. The details callback later pushes the store's equipment list into it.
     */
    WashMachineAdapter washMachineAdapter;
    @Bind(R.id.btn_return)
    ImageView btnReturn;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    private GeocodeSearch geocoderSearch;
    private Intent intent;
    private String store_id;
    private String lon;//经度
    private String lat;//纬度
    private PersonalCenter_Model personalCenter_model;
    /**
     * Stays empty until a reverse-geocode succeeds, then holds the formatted address without the
     * 附近 suffix.
     */
    private String address = "";
    private ProgressDialog progDialog = null;
    private LatLonPoint latLonPoint = null;
    /**
     * The formatted address with 附近 appended, set only on a successful reverse-geocode.
     */
    private String addressName;
    /**
     * Read from the launching intent and passed unchanged to OpenMachineActivity in onClickItem.
     */
    String balance;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_net_work);

    }

    @Override
    protected void initData() {
        balance=getIntent().getStringExtra("balance");
        progDialog = new ProgressDialog(this);
        geocoderSearch = new GeocodeSearch(this);
        // The listener is registered before getAddress sends the query, so the result is delivered
        // to onRegeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);
        intent = getIntent();
        store_id = intent.getStringExtra("store_id");
        lat = intent.getStringExtra("lat");
        lon = intent.getStringExtra("lon");
        // The lat and lon extras must be numeric strings, because Double.parseDouble throws on
        // null or unparsable text. For example, lat "22.5" with lon "114.0" gives the point (22.5,
        // 114.0), latitude first.
        latLonPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lon));
        getAddress(latLonPoint);
        // loadingDialog covers the store-details request. Both listener callbacks close it,
        // whether the request succeeds or fails.
        loadingDialog.show();

        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.getFujinShopDetails(store_id);
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        washMachineAdapter = new WashMachineAdapter(this);
        washMachineAdapter.setOnClickItemListener(this);
        listView.setAdapter(washMachineAdapter);
        listView.setCacheColorHint(0);
        listView.setDivider(new ColorDrawable(Color.parseColor("#cccccc")));
    }

    public void getAddress(final LatLonPoint latLonPoint) {
        showDialog();
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The answer arrives later in onRegeocodeSearched, which dismisses the dialog that
        // showDialog opened.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 显示进度条对话框
     */
    public void showDialog() {
        // Spinner style, so no progress amount is ever shown. Because the dialog is cancelable,
        // the user can close it before the address arrives.
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在获取地址");
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }
    @OnClick({R.id.layout_youhui, R.id.btn_return, R.id.text_position})
    public void onClick(View view) {
        // Views are told apart by id. The coupon row opens GetCouponListActivityActivity and the
        // return button closes this activity.
        switch (view.getId()) {
            case R.id.layout_youhui:
                Intent intent=new Intent(this, GetCouponListActivityActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through NetWorkActivity$$ViewBinder. Each lookup is required, so
        // the layout set in initView has to be in place at this point.
        ButterKnife.bind(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Closed before rCode is checked, so the dialog disappears on success and on failure
        // alike.
        dismissDialog();
        // Anything other than success is passed to ToastUtils.showerror as is.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Each level of the result can be null, so every level is checked. A success code with
            // no formatted address shows the "no data" toast instead.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress()
                        + "附近";
                address = regeocodeResult.getRegeocodeAddress().getFormatAddress();

                textAddress.setText(address);

            } else {
                ToastUtils.show("对不起，没有搜索到相关数据！");
            }
        } else {
            ToastUtils.showerror(rCode);
        }
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String meassage) {
            super.returnErrorResult(meassage);
            loadingDialog.dismiss();
        }

        @Override
        public void returnmFuJInShopDetails_BeanResult(FuJInShopDetails_Bean mFuJInShopDetails_bean) {
            super.returnmFuJInShopDetails_BeanResult(mFuJInShopDetails_bean);
            // Dismisses only when the dialog is still showing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            String shop_logo = mFuJInShopDetails_bean.getDATA().getShop_logo();

            // The logo is a relative path appended to BaseApi.BaseUrl. TextUtils.isEmpty treats
            // null as empty, so a missing path starts no load and imgTile keeps its layout image.
            if (!TextUtils.isEmpty(mFuJInShopDetails_bean.getDATA().getShop_logo())) {
                Picasso.with(NetWorkActivity.this).load(BaseApi.BaseUrl + shop_logo).into(imgTile);
            }
            String shop_name = mFuJInShopDetails_bean.getDATA().getShop_name();
            textName.setText(shop_name);

            mFuJInShopDetails_bean.getDATA().getFull_address();

            String coupon = mFuJInShopDetails_bean.getDATA().getCoupon();

            tvCoupon.setText(coupon);

            // The equipment list is kept in a field and handed to the adapter.
            // notifyDataSetChanged then redraws the rows; an equipment id from those rows later
            // reaches onClickItem.
            equipent = mFuJInShopDetails_bean.getDATA().getEquipent();
            washMachineAdapter.setFuJInShopDetails_Bean(equipent);
            washMachineAdapter.notifyDataSetChanged();

            mFuJInShopDetails_bean.getDATA().getLat();
            mFuJInShopDetails_bean.getDATA().getLon();


        }
    };
    /**
     * Holds the last equipment list received from the details request; it stays null until that
     * callback runs.
     */
    private List<FuJInShopDetails_Bean.DATABean.EquipentBean> equipent;

    @Override
    public void onClickItem(int pos, String equipment_id) {
        Intent intent = new Intent(this, OpenMachineActivity.class);
        intent.putExtra("code", equipment_id);
        intent.putExtra("balance",balance);
        startActivity(intent);
    }


}
