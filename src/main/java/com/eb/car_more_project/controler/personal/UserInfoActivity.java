/*
 * Personal-centre screen. It shows the avatar, a masked phone number, the balance and two menus of
 * entries. initData builds the request model, registers the result listener and fills both lists.
 * onResume asks the model for the home data using the stored token, and the listener writes the
 * avatar, phone and balance, then closes the loading dialog. Every list entry and the avatar first
 * check the login flags in preferences and open LoginActivity instead when the user is not logged
 * in. The right-hand title text opens a share sheet; ShareSDK is started in initData and stopped
 * in onDestroy.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.UserinfoAdapter;
import com.eb.car_more_project.controler.bean.Personalcenter_home_Bean;
import com.eb.car_more_project.controler.wash.ChooseCouponActivity;
import com.eb.car_more_project.customView.MyListView;
import com.eb.car_more_project.customView.RoundImageView;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.squareup.picasso.Picasso;

public class UserInfoActivity extends BaseActivity {

    /**
     * These fields are package-private so that the binder class in the same package can assign
     * them.
     */
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_right)
    TextView textRight;

    @Bind(R.id.list_view)
    MyListView listView;
    @Bind(R.id.list_view_bottom)
    MyListView listViewBottom;
    @Bind(R.id.text_balance)
    TextView textBalance;
    @Bind(R.id.img_head)
    RoundImageView imgHead;
    @Bind(R.id.text_phone)
    TextView textPhone;

    /**
     * There is one adapter per list: the top menu uses tiles and the bottom menu uses settings.
     */
    UserinfoAdapter userinfoAdapter;
    UserinfoAdapter userinfoAdapterBottom;
    /**
     * The click switch reads positions 0 to 3 as these entries in order (top-up, offers, top-up
     * history, orders). Reordering the array means changing the switch cases to match.
     */
    String[] tiles = {"钱包充值", "我的优惠", "充值记录", "我的订单"};
    /**
     * Positions 0 to 2 map to message centre, car-wash notes and settings, in the same order as
     * the bottom click switch.
     */
    String[] settings = {"消息中心", "洗车说明", "设置"};
    /**
     * This is assigned only in initData, and onResume calls it, so initData must have run before
     * the first onResume.
     */
    private PersonalCenter_Model personalCenter_model;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initData() {
        textTile.setText("个人中心");
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this);

        // The dialog is shown only for this first load. Either listener callback closes it.
        loadingDialog.show();
        personalCenter_model = new PersonalCenter_Model();
        // The listener is registered before any request is made. mPersonalCenter_Listener is
        // already non-null here because field initializers run at construction, even though the
        // field is declared further down.
        personalCenter_model.setMyListener(mPersonalCenter_Listener);

        userinfoAdapter = new UserinfoAdapter(this, tiles);
        userinfoAdapterBottom = new UserinfoAdapter(this, settings);
        listView.setAdapter(userinfoAdapter);
        listView.setDivider(new ColorDrawable(Color.parseColor("#d6d7dc")));
        listView.setCacheColorHint(0);
        // setDividerHeight has to come after setDivider, because setDivider resets the height from
        // the drawable and a ColorDrawable has no intrinsic height. With this order, rows are
        // split by 1-pixel lines.
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case uses the same gate: it opens LoginActivity when isLogined reads
                // "false" or isTokenFail reads "true". "false" is the fallback for both keys, so a
                // device with neither key set is sent to log in.
                switch (position) {
                    case 0://钱包充值
                        //判断是否登录
                        if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) ||
                                "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                            Intent personal_intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            startActivity(personal_intent);
                        } else {
                            Intent intent = new Intent(UserInfoActivity.this, ChongzhiActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case 1://我的优惠
                        //判断是否登录
                        if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) ||
                                "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                            Intent personal_intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            startActivity(personal_intent);
                        } else {
                            Intent intent = new Intent(UserInfoActivity.this, ChooseCouponActivity.class);
                            // Tells ChooseCouponActivity, under its type_from key, that the caller
                            // is "UserInfoActivity".
                            intent.putExtra(ChooseCouponActivity.type_from,"UserInfoActivity");
                            startActivity(intent);
                        }

                        break;
                    case 2://充值记录
                        //判断是否登录
                        if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) ||
                                "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                            Intent personal_intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            startActivity(personal_intent);
                        } else {
                            Intent history_intent = new Intent(UserInfoActivity.this, HistoryActivity.class);
                            startActivity(history_intent);
                        }

                        break;
                    case 3://我的订单
                        //判断是否登录
                        if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) ||
                                "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                            Intent personal_intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            startActivity(personal_intent);
                        } else {
                            Intent deallist_intent = new Intent(UserInfoActivity.this, DealListActivity.class);
                            startActivity(deallist_intent);
                        }

                        break;
                }
            }
        });

        listViewBottom.setAdapter(userinfoAdapterBottom);
        listViewBottom.setDivider(new ColorDrawable(Color.parseColor("#d6d7dc")));
        listViewBottom.setCacheColorHint(0);
        listViewBottom.setDividerHeight(1);
        listViewBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The positions follow the settings array. Every entry, including the car-wash
                // notes, is behind the login gate.
                switch (position) {
                    case 0://消息中心
                        //判断是否登录
                        if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) ||
                                "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                            Intent personal_intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            startActivity(personal_intent);
                        } else {
                            Intent MessageCentre_intent = new Intent(UserInfoActivity.this, MessageCentreActivity.class);
                            startActivity(MessageCentre_intent);
                        }
                        break;
                    case 1://洗车说明
                        //判断是否登录
                        if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) ||
                                "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                            Intent personal_intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            startActivity(personal_intent);
                        } else {
                            Intent intent_user = new Intent(UserInfoActivity.this, Protocol_web_Activity.class);
                            // The page id "3" goes both at the end of the Agreement_api url and as
                            // the type extra, so the two stay the same.
                            intent_user.putExtra("url", BaseApi.Agreement_api + "3");
                            intent_user.putExtra(Protocol_web_Activity.type, "3");  //洗车说明是3
                            startActivity(intent_user);
                        }

                        break;
                    case 2://设置
                        //判断是否登录
                        if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) ||
                                "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                            Intent personal_intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                            startActivity(personal_intent);
                        } else {
                            Intent intent = new Intent(UserInfoActivity.this, SettingActivity.class);
                            startActivity(intent);
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //首页接口
        personalCenter_model.getpersonal_shouye(PreferenceUtils.getValue("token", ""));
    }

    @OnClick({R.id.img_return, R.id.img_head,R.id.text_right})
    public void onClick(View view) {
        // The binder routes three views here: the return arrow, the avatar and the right-hand
        // title text.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.img_head:
                //判断是否登录
                if ("false".equals(PreferenceUtils.getValue("isLogined", "false")) || "true".equals(PreferenceUtils.getValue("isTokenFail", "false"))) {
                    Intent personal_intent = new Intent(this, LoginActivity.class);
                    startActivity(personal_intent);
                } else {
                    Intent personal_intent = new Intent(this, Personal_InfoActivity.class);
                    startActivity(personal_intent);
                }
                break;
            case R.id.text_right:
                showShare();
                break;
        }
    }

    private void showShare() {
        // Builds a one-key share with a fixed title, text, image and links, then opens the
        // platform picker. disableSSOWhenAuthorize makes platforms authorize without their
        // client-app single sign-on.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle("车多多共享自助洗车");
        // 标题的网络链接
        oks.setTitleUrl("http://www.share-host.example/?c=share");
        // 分享文本
        oks.setText("车多多共享自助洗车提供全天候24小时服务");
        // 分享网络图片
        oks.setImageUrl("http://www.share-host.example/uploads/file/carwash1.png");
        oks.setUrl("http://www.share-host.example/?c=share");
        oks.setComment("车多多共享自助洗车提供全天候24小时服务");
        oks.setSite("车多多共享自助洗车");
        oks.setSiteUrl("http://www.share-host.example/?c=share");

        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what ShareSDK.initSDK set up in initData.
        ShareSDK.stopSDK(this);
    }

    /**
     * The model calls this back: returnErrorResult on failure,
     * returnPersonalcenter_home_BeanResult with the home data on success.
     */
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {

        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            // Closes the dialog without an isShowing check. type is the error code as a string,
            // such as "408" or "409".
            loadingDialog.dismiss();
            if ("408".equals(type)) {
            } else if ("409".equals(type)) {
            }
        }

        @Override
        public void returnPersonalcenter_home_BeanResult(Personalcenter_home_Bean mPersonalcenter_home_bean) {
            super.returnPersonalcenter_home_BeanResult(mPersonalcenter_home_bean);
            // Guarded because only the first load shows the dialog. Later onResume requests arrive
            // when it is already closed.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // This try is the first dereference of getDATA(). If the bean or its DATA is null, the
            // NullPointerException is printed and the method returns, so phone and balance keep
            // their previous text.
            try {
                if (!TextUtils.isEmpty(mPersonalcenter_home_bean.getDATA().getAvatars())) {
                    Picasso.with(UserInfoActivity.this).load(BaseApi.BaseUrl + mPersonalcenter_home_bean.getDATA().getAvatars()).into(imgHead);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }

            // Chooses the avatar source. An empty value loads the bundled carwash image. A value
            // starting with "http" is loaded as it is. Any other value is appended to
            // BaseApi.BaseUrl, so "/uploads/a.png" becomes BaseUrl + "/uploads/a.png". Picasso
            // replaces an earlier request into the same ImageView, so this load is the one that
            // shows.
            if (TextUtils.isEmpty(mPersonalcenter_home_bean.getDATA().getAvatars())) {
                Picasso.with(UserInfoActivity.this).load(R.mipmap.carwash).into(imgHead);
            } else {
                // 完整地址直接加载，相对路径拼接服务器地址
                if (mPersonalcenter_home_bean.getDATA().getAvatars().startsWith("http")) {
                    Picasso.with(UserInfoActivity.this).load(mPersonalcenter_home_bean.getDATA().getAvatars()).into(imgHead);
                } else {
                    Picasso.with(UserInfoActivity.this).load(BaseApi.BaseUrl + mPersonalcenter_home_bean.getDATA().getAvatars()).into(imgHead);
                }
            }


            String username = mPersonalcenter_home_bean.getDATA().getUsername();
            // 手机号中间四位隐藏
            if (!TextUtils.isEmpty(username) && username.length() >= 11) {
                textPhone.setText(username.substring(0, 3) + "****" + username.substring(7, 11));
            }

            // The balance is shown after a yen sign and a space, for example "¥ 25.00".
            textBalance.setText("¥ " + mPersonalcenter_home_bean.getDATA().getBalance());
        }
    };
}
