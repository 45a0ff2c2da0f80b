/*
 * Runs the home map screen. It finds the user's position, loads nearby shops for that point
 * through PersonalCenter_Model, draws them as car markers, and on a marker tap requests a driving
 * route from the current fix to that shop. onCreate binds views, creates the map and registers
 * listeners before location() starts the location client. Each successful fix reaches
 * onLocationChanged, which stores the route start and sends the shop query; the reply arrives in
 * mPersonalCenter_Listener and redraws the markers. The same listener finishes the scan-to-pay
 * flow started in onActivityResult, and a city pick goes through geocoding before shops are
 * queried around the city's point.
 */
package com.eb.car_more_project.controler.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.eb.car_more_project.R;
import com.eb.car_more_project.activity.SingleRouteCalculateActivity;
import com.eb.car_more_project.citypicker.CityPickerActivity;
import com.eb.car_more_project.controler.bean.FuJInShop_Bean;
import com.eb.car_more_project.controler.bean.OldPassword_yanzheng_Bean;
import com.eb.car_more_project.controler.personal.ChongzhiActivity;
import com.eb.car_more_project.controler.personal.GetCouponListActivityActivity;
import com.eb.car_more_project.controler.personal.LoginActivity;
import com.eb.car_more_project.controler.personal.SucceedPayActivity;
import com.eb.car_more_project.controler.personal.UserInfoActivity;
import com.eb.car_more_project.controler.wash.NetWorkActivity;
import com.eb.car_more_project.customView.DrivingRouteOverLay;
import com.eb.car_more_project.customView.LoadingDialog;
import com.eb.car_more_project.customView.PayPwdEditText;
import com.eb.car_more_project.customView.zxing.activity.CaptureActivity;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.AMapUtil;
import com.eb.car_more_project.utils.PermissionUtil;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is itself the callback target for route search, map clicks, the location source,
 * location updates, marker clicks and geocoding. Methods it does not need, such as the bus, walk,
 * ride and reverse-geocode callbacks, are left empty.
 */
public class MainActivity extends Activity implements RouteSearch.OnRouteSearchListener, AMap.OnMapClickListener, RadioGroup.OnCheckedChangeListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLoadedListener {
    /**
     * The generated view binder fills the Bind fields when ButterKnife.bind runs in onCreate, so
     * they are null before that call and must stay non-private.
     */
    @Bind(R.id.img_user)
    ImageView imgUser;
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.map)
    MapView mMapView;
    @Bind(R.id.radio_all)
    RadioButton radioAll;
    @Bind(R.id.radio_free)
    RadioButton radioFree;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.img_position)
    ImageView imgPosition;
    @Bind(R.id.img_clean)
    ImageView imgClean;
    @Bind(R.id.img_switch)
    ImageView imgSwitch;
    @Bind(R.id.ll_superstratum_layout)
    LinearLayout llSuperstratumLayout;
    @Bind(R.id.ll_daohang_layout)
    LinearLayout llDaohangLayout;
    @Bind(R.id.text_compony)
    TextView textCompony;
    @Bind(R.id.text_car_number)
    TextView textCarNumber;
    @Bind(R.id.text_instance_number)
    TextView textInstanceNumber;
    @Bind(R.id.text_time_number)
    TextView textTimeNumber;
    @Bind(R.id.btn_position)
    Button btnPosition;
    @Bind(R.id.ff)
    FrameLayout ff;
    @Bind(R.id.layout_compony)
    LinearLayout layoutCompony;
    @Bind(R.id.img_close_hint)
    ImageView imgCloseHint;
    @Bind(R.id.relativelayout_hint)
    RelativeLayout relativelayoutHint;
    @Bind(R.id.city_name_radiobutton)
    RadioButton cityNameRadiobutton;
    @Bind(R.id.city_layout)
    LinearLayout cityLayout;
    /**
     * Tracks whether the filter radio group is showing. img_switch flips this flag together with
     * the group's visibility, so the first tap shows the group and the second hides it.
     */
    boolean isClicked = false;
    boolean Exit;

    private AlertDialog dialog;
    private AMap aMap;
    /**
     * Blue marker created once in onCreate. onGeocodeSearched moves it to the point found for a
     * picked city.
     */
    private Marker geoMarker;
    private GeocodeSearch geocoderSearch;
    private ProgressDialog progDialog = null;
    private String addressName;
    /**
     * Created in location(), so it stays null until permissions have been handled. img_position
     * restarts this same client rather than building a new one.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * True until the first successful fix after start-up or after img_position is tapped. While it
     * is true, the next fix zooms and recentres the camera, moves the location dot and shows the
     * address toast.
     */
    private boolean isFirstLoc = true;
    double Lng = 0, Lat = 0;
    /**
     * The latest fix as strings. They are sent with the shop query and parsed back into the
     * navigation start point when btn_position is tapped.
     */
    private String slat, slng;
    /**
     * Route start, replaced on every successful fix. searchRouteResult refuses to run while it is
     * null. mEndPoint is set from the shop chosen in onMarkerClick.
     */
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Taken from the launching intent in onCreate and passed on unchanged to NetWorkActivity.
     */
    private String balance;

    /**
     * The latest shop list from the model. It is null until the first reply, and until then the
     * filter buttons and marker taps do nothing.
     */
    private FuJInShop_Bean mFuJInShop_bean = null;
    // 最终路线规划结果
    private DriveRouteResult mDriveRouteResult;
    private RouteSearch mRouteSearch;
    private UiSettings mUiSettings;
    private PayPwdEditText ppePwd;


    private String password = "";
    /**
     * Text returned by the scanner. It is kept in a field because the pay request may be sent
     * later, after the password check reply arrives.
     */
    private String saoma_result = "";
    private PersonalCenter_Model personalCenter_model;
    /**
     * id, lat and lon describe the shop chosen in onMarkerClick. They stay empty strings until a
     * marker is tapped and are sent as extras to NetWorkActivity.
     */
    private String id = "";
    private String lat = "";
    private String lon = "";
    public Dialog loadingDialog;

    /**
     * Receives the model's replies. Each override calls the base method first, then updates this
     * screen or continues the pay flow.
     */
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {

        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            // 取消dialog
            loadingDialog.dismiss();
        }

        @Override
        public void returnmFuJInShop_BeanResult(FuJInShop_Bean fuJInShop_bean) {
            super.returnmFuJInShop_BeanResult(fuJInShop_bean);
            // The list is kept for later filter taps and marker lookups. Each reply redraws every
            // shop, which clears the map first.
            mFuJInShop_bean = fuJInShop_bean;
            // 标记点
            initMarker(mFuJInShop_bean, "all");
        }

        @Override
        public void returnmOldPassword_yanzheng_BeanResult(OldPassword_yanzheng_Bean OldPassword_yanzheng_bean) {
            // Continues the scan-pay flow after the password check. Dismissing before showing
            // leaves exactly one loading dialog visible. The token is appended with no separator
            // of its own, so the scanned text must already end where a new parameter can begin.
            super.returnmOldPassword_yanzheng_BeanResult(OldPassword_yanzheng_bean);
            // 审核密码
            // 取消dialog
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // 启动dialog
            loadingDialog.show();
            personalCenter_model.getScanPay(saoma_result + "token=" + PreferenceUtils.getValue("token", ""));
        }

        @Override
        public void returnmmScanPayResult(String _return, Boolean isture, String code, String wash_code) {
            // On success, opens SucceedPayActivity with the returned code and wash_code.
            // Otherwise, shows the returned message. The loading dialog is closed in both cases.
            super.returnmmScanPayResult(_return, isture, code, wash_code);
            // 取消dialog
            loadingDialog.dismiss();
            if (isture) {
                Intent intent = new Intent(MainActivity.this, SucceedPayActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("wash_code", wash_code);
                startActivity(intent);
            } else {
                ToastUtils.show(_return);
            }
        }
    };
    /**
     * Becomes true once the user closes the coupon hint and is never reset in this class. Every
     * place that restores the hint checks it, so a closed hint stays hidden for the life of the
     * activity.
     */
    Boolean isclose_coupon_hint = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        setContentView(R.layout.activity_main);
        // Must come before any use of mMapView or the other bound views, which are null until the
        // binder runs.
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        loadingDialog = LoadingDialog.createLoadingDialog(this, "");
        // Starting state: the navigation panel is hidden and the coupon hint is shown.
        llDaohangLayout.setVisibility(View.GONE);
        relativelayoutHint.setVisibility(View.VISIBLE);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Map setup runs only when aMap is still null, so the listeners and geoMarker are set once
        // per activity instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings mUiSettings = aMap.getUiSettings();
            // 设置地图监听对象
            aMap.setOnMapClickListener(this);
            // 设置自定义定位的图标的，监听对象
            aMap.setLocationSource(this);
            // 地图标点监听对象
            aMap.setOnMarkerClickListener(this);
            // 设置比例尺是否可见
            mUiSettings.setScaleControlsEnabled(true);
            mUiSettings.setCompassEnabled(true);
            // Turning on the location layer with this activity as the location source makes the
            // map call activate. The listener it passes there is what onLocationChanged uses to
            // move the location dot.
            aMap.setMyLocationEnabled(true);
            // An anchor of 0.5, 0.5 centres the icon on its point instead of placing it above the
            // point.
            geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));
        }

        // The model and its listener are set before location starts, because every fix sends a
        // shop query through this model.
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        //接收并处理用户授权信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //该方法用于向用户获取一组权限
            showContacts();
        } else {
            //获取定位信息
            location();
        }
        // Read on every create. It is null if the launching intent has no balance extra.
        balance = getIntent().getStringExtra("balance");
    }

    /**
     * Dispatches taps from the bound views by id. Several branches share a login check:
     * LoginActivity opens when isLogined is "false" (also the default when unset) or isTokenFail
     * is "true", and any other value of isLogined counts as logged in.
     */
    @OnClick({R.id.img_user, R.id.city_name_radiobutton, R.id.text_area, R.id.img_message, R.id.ff, R.id.relativelayout_hint, R.id.img_close_hint, R.id.layout_compony, R.id.radio_all, R.id.radio_free, R.id.img_position, R.id.img_clean, R.id.img_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_user:
                if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) || "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, UserInfoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.city_name_radiobutton:
                Intent intent_city_picker = new Intent(MainActivity.this, CityPickerActivity.class);
                // Request code 0 is matched by the city branch in onActivityResult.
                startActivityForResult(intent_city_picker, 0);
                break;
            case R.id.text_area:
                if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) || "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivity(intent_login);
                } else {
                    Intent intent_chongzhi = new Intent(this, ChongzhiActivity.class);
                    startActivity(intent_chongzhi);
                }

                break;
            case R.id.img_message:
                Intent intent = new Intent(this, MainListActivity.class);
                startActivity(intent);
                break;
            // Tapping ff closes the navigation panel and brings the coupon hint back unless the
            // user closed it earlier.
            case R.id.ff:
                llDaohangLayout.setVisibility(View.GONE);
                if (isclose_coupon_hint.equals(false)) {
                    relativelayoutHint.setVisibility(View.VISIBLE);
                } else {
                    relativelayoutHint.setVisibility(View.GONE);
                }

                break;
            case R.id.relativelayout_hint:
                if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) || "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent3 = new Intent(MainActivity.this, GetCouponListActivityActivity.class);
                    startActivity(intent3);
                }
                break;
            case R.id.img_close_hint:
                isclose_coupon_hint = true;
                relativelayoutHint.setVisibility(View.GONE);
                break;
            case R.id.layout_compony:
                Intent intent1 = new Intent(this, NetWorkActivity.class);
                intent1.putExtra("store_id", id);
                intent1.putExtra("lat", lat);
                intent1.putExtra("lon", lon);
                intent1.putExtra("balance", balance);
                startActivity(intent1);
                break;
            case R.id.radio_all:
                // Filter taps before the first shop reply are ignored. After a reply, the markers
                // are redrawn and the panel and hint are reset in the same way as a map tap.
                if (mFuJInShop_bean != null) {
                    // 标记点
                    initMarker(mFuJInShop_bean, "all");
                    llDaohangLayout.setVisibility(View.GONE);
                    if (isclose_coupon_hint.equals(false)) {
                        relativelayoutHint.setVisibility(View.VISIBLE);
                    } else {
                        relativelayoutHint.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.radio_free:
                if (mFuJInShop_bean != null) {
                    // 标记点
                    initMarker(mFuJInShop_bean, "free");
                    llDaohangLayout.setVisibility(View.GONE);
                    if (isclose_coupon_hint.equals(false)) {
                        relativelayoutHint.setVisibility(View.VISIBLE);
                    } else {
                        relativelayoutHint.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_position:
                // The client stops itself after each successful fix, so it must be restarted here.
                // Setting isFirstLoc makes the next fix recentre the camera.
                aMap.setMyLocationEnabled(true);
                mLocationClient.startLocation();
                isFirstLoc = true;
                break;
            case R.id.img_clean:
                if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) || "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(this, CaptureActivity.class);
                    // Request code 1 is matched by the scan branch in onActivityResult.
                    startActivityForResult(intent2, 1);
                }
                break;
            case R.id.img_switch:
                if (isClicked) {
                    isClicked = false;
                    radioGroup.setVisibility(View.GONE);
                } else {
                    isClicked = true;
                    radioGroup.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 标记点
     *
     * @param fuJInShop_bean
     * @param type
     */
    private void initMarker(FuJInShop_Bean fuJInShop_bean, String type) {
        aMap.clear();
        for (int i = 0; i < fuJInShop_bean.getDATA().size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.zIndex(i);
            if ("all".equals(type)) {
                LatLng latLng = new LatLng(Double.parseDouble(fuJInShop_bean.getDATA().get(i).getLat()), Double.parseDouble(fuJInShop_bean.getDATA().get(i).getLon()));
                markerOption.position(latLng);
                markerOption.title(fuJInShop_bean.getDATA().get(i).getShop_name()).snippet(fuJInShop_bean.getDATA().get(i).getShop_name());
                markerOption.draggable(false);
                // 判断是否有空闲车位
                if (fuJInShop_bean.getDATA().get(i).getIs_empty() >= 1) {
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.main_btn_blue_car_default)));
                } else {
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.main_btn_black_car_default)));
                }
            } else {
                // 判断是否有空闲车位
                if (fuJInShop_bean.getDATA().get(i).getIs_empty() >= 1) {
                    LatLng latLng = new LatLng(Double.parseDouble(fuJInShop_bean.getDATA().get(i).getLat()), Double.parseDouble(fuJInShop_bean.getDATA().get(i).getLon()));
                    markerOption.position(latLng);
                    markerOption.title(fuJInShop_bean.getDATA().get(i).getShop_name()).snippet(fuJInShop_bean.getDATA().get(i).getShop_name());
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.main_btn_blue_car_default)));
                }
            }

            // The position is null only for shops skipped by the free filter, so only those are
            // left off the map.
            if (markerOption.getPosition() != null) {
                aMap.addMarker(markerOption);
            }
        }

    }

    /**
     * Checks six permissions. When all are granted it goes straight to location(); otherwise it
     * asks for all six together, and location() then runs from the permission result.
     */
    public void showContacts() {
        Log.i("mainFragment-->?", "Show contacts button pressed. Checking permissions.");
        //该函数不能用于向用户获取一组权限
        int LOCATIONPermissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int FINE_LOCATIONPermissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int WRITE_EXTERNAL_STORAGEPermissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int PHONEPermissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int CAMERAPermissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int CHANGE_WIFI_STATEPermissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE);
        if (LOCATIONPermissionCheck == PackageManager.PERMISSION_GRANTED &&
                FINE_LOCATIONPermissionCheck == PackageManager.PERMISSION_GRANTED
                && WRITE_EXTERNAL_STORAGEPermissionCheck == PackageManager.PERMISSION_GRANTED && PHONEPermissionCheck == PackageManager.PERMISSION_GRANTED
                && CAMERAPermissionCheck == PackageManager.PERMISSION_GRANTED && CHANGE_WIFI_STATEPermissionCheck == PackageManager.PERMISSION_GRANTED) {
            Log.i("mainFragment-->?", "Contact permissions have already been granted. Displaying contact details.");
            location();

        } else {
            // Contact permissions have not been granted yet. Request them directly.
            Log.i("mainFragment-->?", "Contact permissions has NOT been granted. Requesting permissions.");
            requestContactsPermissions();
        }
    }

    /**
     * Both branches request the same six permissions under request code 0, so the rationale check
     * only affects what is logged.
     */
    private void requestContactsPermissions() {
        //该函数可以用于向用户获取一组权限
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CHANGE_WIFI_STATE)) {
            Log.i("mainFragment-->?", "Displaying contacts permission rationale to provide additional context.");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE}, 0);
        } else {
            // Contact permissions have not been granted yet. Request them directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE}, 0);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Request code 0 is the one used in requestContactsPermissions. The toast appears
                // only when every permission was granted, but location() runs either way, so
                // location starts even after a partial denial.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    ToastUtils.show("权限全部被允许");
                }
                location();
                break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * 定位
     */
    private void location() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(5000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // The client is null if location() never ran, for example when the activity closes before
        // the permission result arrives.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 激活定位
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores the callback the map supplies when the location layer is enabled.
        // onLocationChanged passes the first fix to it to place the location dot.
        mListener = onLocationChangedListener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                mStartPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                slat = String.valueOf(aMapLocation.getLatitude());
                slng = String.valueOf(aMapLocation.getLongitude());
                PreferenceUtils.commit("lat", String.valueOf(aMapLocation.getLatitude()));
                PreferenceUtils.commit("lng", String.valueOf(aMapLocation.getLongitude()));
                personalCenter_model.getCheckFunjinShop(slat, slng, "50");

                // The camera is zoomed to level 10 before it is moved, so the first view opens at
                // that zoom centred on the fix.
                if (isFirstLoc) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    //点击定位按钮 能够将地图的中心移动到定位点
                    mListener.onLocationChanged(aMapLocation);
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    Toast.makeText(getApplicationContext(), buffer.toString(), Toast.LENGTH_LONG).show();
                    // The address is built by plain concatenation of country through street number
                    // with no separators.
                    isFirstLoc = false;

                }
                //停止定位
                mLocationClient.stopLocation();
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Builds a marker at the fix with the blue location icon. Its title is the concatenated
     * address from country to street number, and its snippet is fixed text.
     */
    private MarkerOptions getMarkerOptions(AMapLocation amapLocation) throws IOException {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.main_img_blue_location));
        LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

        options.position(latLng);
        StringBuffer buffer = new StringBuffer();
        buffer.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
        options.title(buffer.toString());//标题

        options.snippet("这里好火");//子标题

        options.period(60);

        return options;
    }


    /**
     * Opens an HTTP connection to path and decodes the response body into a Bitmap. The result is
     * null when the body is not a decodable image. Because it blocks on the network, Android
     * rejects it on the main thread.
     */
    public static Bitmap getImage(String path) throws Exception {

        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        InputStream is = conn.getInputStream();

        return BitmapFactory.decodeStream(is);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        int position = (int) marker.getZIndex();
        if (mFuJInShop_bean != null) {
            if (!TextUtils.isEmpty(marker.getTitle())) {
                llDaohangLayout.setVisibility(View.VISIBLE);
                relativelayoutHint.setVisibility(View.GONE);
            }
            for (int i = 0; i < mFuJInShop_bean.getDATA().size(); i++) {
                if (marker.getTitle() != null && marker.getTitle().equals(mFuJInShop_bean.getDATA().get(i).getShop_name())) {
                    textCarNumber.setText(mFuJInShop_bean.getDATA().get(i).getIs_empty() + "");
                    textCompony.setText(mFuJInShop_bean.getDATA().get(i).getShop_name());
                    id = String.valueOf(mFuJInShop_bean.getDATA().get(i).getId());
                    lat = mFuJInShop_bean.getDATA().get(i).getLat();
                    lon = mFuJInShop_bean.getDATA().get(i).getLon();
                    mEndPoint = new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lon));
                    searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
                }
            }

        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly, with no confirmation step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 选择地址回调
            case 0:
                if (resultCode == RESULT_OK) {
                    String city = data.getStringExtra("picked_city");
                    cityNameRadiobutton.setText(city);
                    showProgressDialog();
                    GeocodeQuery query = new GeocodeQuery(city, "");
                    geocoderSearch.getFromLocationNameAsyn(query);
                }
                break;
            // 扫码回调
            case 1:
                if (resultCode == RESULT_OK) {

                    Bundle bundle = data.getExtras();
                    saoma_result = bundle.getString("result");

                    Log.e("result", saoma_result);
                    if (saoma_result.startsWith("http://www.shop.example/app.php?c=Order")) {
                        // When secondary is "0", which is also the default if unset, the pay
                        // request goes out at once. Any other value requires the six-digit
                        // password dialog first.
                        if ("0".equals(PreferenceUtils.getValue("secondary", "0"))) {
                            // 启动dialog
                            loadingDialog.show();
                            personalCenter_model.getScanPay(saoma_result + "token=" + PreferenceUtils.getValue("token", ""));
                        } else {
                            showCustomDialog();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        dissmissProgressDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 11.0f));
                geoMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));
                addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
                double lat = address.getLatLonPoint().getLatitude();
                double lng = address.getLatLonPoint().getLongitude();
                personalCenter_model.getCheckFunjinShop(String.valueOf(lat), String.valueOf(lng), "50");
            } else {
                ToastUtils.show(getString(R.string.no_result));
            }
        } else {
            ToastUtils.show(getString(R.string.no_result));
        }
    }

    /**
     * Shows a six-cell password field in a dialog. The finish callback acts only when exactly 6
     * characters are entered: it closes the dialog, shows the loading dialog and sends the
     * password check. The pay request is sent from the listener once that reply arrives.
     */
    private void showCustomDialog() {
        // 获取布局
        View view = LayoutInflater.from(this).inflate(R.layout.input_password_alert, null, false);
        // 取消
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // 输入密码的UI效果
        ppePwd = (PayPwdEditText) view.findViewById(R.id.ppe_pwd);
        ppePwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.background, R.color.background, 20);
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                password = str;
                if (password.length() == 6) {
                    dialog.dismiss();
                    // 启动dialog
                    loadingDialog.show();
                    personalCenter_model.getOldPassword_yanzheng(password, PreferenceUtils.getValue("token", ""));
                }
            }
        });
        // 延迟弹出键盘
        Timer timer = new Timer();
        // The focus call runs from a Timer after 998 ms, when the dialog is already on screen.
        timer.schedule(new TimerTask() {
            public void run() {
                ppePwd.setFocus();
            }
        }, 998);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.setView(view).create();
        dialog.show();// 显示
        // Outside taps cannot close the dialog. Only Cancel or a finished six-digit entry
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onMapClick(LatLng latLng) {
        llDaohangLayout.setVisibility(View.GONE);
        if (isclose_coupon_hint.equals(false)) {
            relativelayoutHint.setVisibility(View.VISIBLE);
        } else {
            relativelayoutHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }


    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    textInstanceNumber.setText(AMapUtil.getFriendlyLength(dis));
                    textTimeNumber.setText(AMapUtil.getFriendlyTime(dur));
                    int taxiCost = (int) mDriveRouteResult.getTaxiCost();
                    btnPosition.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NaviLatLng mStartLatlng = new NaviLatLng(Double.parseDouble(slat), Double.parseDouble(slng));
                            Intent intent = new Intent(MainActivity.this, SingleRouteCalculateActivity.class);
                            intent.putExtra("lat", Double.parseDouble(lat));
                            intent.putExtra("lon", Double.parseDouble(lon));
                            intent.putExtra("mStartLatlng", mStartLatlng);
                            startActivity(intent);
                        }
                    });
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.show("对不起，没有搜索到相关数据！");
                } else {
                    ToastUtils.show("对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtils.showerror(errorCode);
            }
        } else {
            ToastUtils.showerror(errorCode);
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    // 根据路线规划获取结果
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            ToastUtils.show("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.show("终点未设置");
        }
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // 驾车路径规划
        if (routeType == ROUTE_TYPE_DRIVE) {
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null,
                    null, "");
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    private void showProgressDialog() {
        // One ProgressDialog is reused for both geocoding and route searches. It is created on
        // first use and can be cancelled by the user.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    // 驾车路线搜索模式
    private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        // Does nothing before the first search, when progDialog is still null.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    public void onMapLoaded() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
    }
}
