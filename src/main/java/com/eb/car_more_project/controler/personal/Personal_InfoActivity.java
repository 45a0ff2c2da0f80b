/*
 * Shows the user's avatar, nickname and phone, uploads a new avatar and binds a QQ or WeChat
 * account. initData fills the texts from preferences and asks the model for the personal centre
 * answer, whose avatar is shown only if none was picked yet. A picked picture is compressed on a
 * worker thread, stored in avatarFile and uploaded, and the upload answer then displays that same
 * file. Binding goes through ShareSDK authorisation and ends in get_BinderThird_party. Model
 * answers all arrive on mPersonalCenter_Listener, which closes the loading dialog on errors,
 * uploads, binds and token failures.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.BinderThird_party_Bean;
import com.eb.car_more_project.controler.bean.Personalcenter_home_Bean;
import com.eb.car_more_project.controler.bean.UploadImage_Bean;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.BitmapUtil;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.example.mylibrary.Pickture;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人信息: avatar, nickname and phone. Tapping the avatar picks one picture, compresses it and
 * uploads it; the QQ / WeChat rows authorise through ShareSDK and bind that openid to the account
 * (type 2 QQ, 1 WeChat).
 */
public class Personal_InfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgHead;
    private TextView textNickname;
    private TextView textPhone;
    private PersonalCenter_Model personalCenter_model;
    /**
     * Set on the main thread once compression ends. A non-null value means an avatar was picked on
     * this screen, which stops a late server answer from replacing it.
     */
    private File avatarFile;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.text_tile)).setText("个人信息");
        imgHead = (ImageView) findViewById(R.id.img_head);
        textNickname = (TextView) findViewById(R.id.text_nickname);
        textPhone = (TextView) findViewById(R.id.text_phone);
        for (int id : new int[]{R.id.img_return, R.id.layout_head, R.id.layout_bind_qq, R.id.layout_bind_wechat})
            findViewById(id).setOnClickListener(this);
        // Runs once here, before any bind tap can reach ShareSDK.getPlatform in onClick.
        ShareSDK.initSDK(this);
        textNickname.setText(PreferenceUtils.getValue("nickname", ""));
        textPhone.setText(PreferenceUtils.getValue("user_name", ""));
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        personalCenter_model.getpersonal_shouye(PreferenceUtils.getValue("token", ""));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.layout_head:
                // Opens the picker for at most one picture, with the camera allowed. The chosen
                // paths come back in onActivityResult under PARAM_PICKRESULT.
                Pickture.with(this).column(4).max(1).hasCamera(true).selected(new ArrayList<String>()).create();
                break;
            case R.id.layout_bind_qq:
                bind(ShareSDK.getPlatform(QQ.NAME), "2");
                break;
            case R.id.layout_bind_wechat:
                bind(ShareSDK.getPlatform(Wechat.NAME), "1");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing intent or an empty list returns here, before the dialog is
        // shown.
        final ArrayList<String> paths = resultCode == RESULT_OK && data != null ? data.getStringArrayListExtra("PARAM_PICKRESULT") : null;
        if (paths == null || paths.isEmpty()) return;
        loadingDialog.show();
        // Compression runs off the main thread; the upload starts back on it.
        new Thread() {
            @Override
            public void run() {
                BitmapUtil bitmapUtil = new BitmapUtil();
                // Only the first path is compressed, which matches max(1) in the picker.
                final File[] files = bitmapUtil.BitmapToFile(bitmapUtil.getSmallBitmap(paths.subList(0, 1)));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If compression produced no file, the original picture is uploaded
                        // instead.
                        avatarFile = files.length > 0 ? files[0] : new File(paths.get(0));
                        personalCenter_model.uploadImage(PreferenceUtils.getValue("token", ""), avatarFile.getAbsolutePath());
                    }
                });
            }
        }.start();
    }

    /** Authorises the platform (if needed), then binds its openid to the logged-in user. */
    private void bind(Platform platform, final String type) {
        // Each callback moves to the main thread before it touches views or the model.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The openid is the user id that the platform stored after authorisation.
                        bindOpenid(platform.getDb().getUserId(), type);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("授权失败");
                    }
                });
            }

            // A cancelled authorisation does nothing, and no dialog is open at that point.
            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // A valid stored authorisation with a user id skips the login and binds at once.
        if (platform.isAuthValid() && platform.getDb().getUserId() != null) {
            bindOpenid(platform.getDb().getUserId(), type);
        } else {
            platform.SSOSetting(true);
            // Starts authorisation; the outcome arrives in onComplete or onError set above.
            platform.showUser(null);
        }
    }

    private void bindOpenid(String openid, String type) {
        loadingDialog.show();
        personalCenter_model.get_BinderThird_party(openid, PreferenceUtils.getValue("token", ""), type);
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            // Any failed request closes the dialog, and the screen keeps the values it already
            // shows.
            loadingDialog.dismiss();
        }

        @Override
        public void returnPersonalcenter_home_BeanResult(Personalcenter_home_Bean bean) {
            super.returnPersonalcenter_home_BeanResult(bean);
            String avatars = bean.getDATA() == null ? null : bean.getDATA().getAvatars();
            // An avatar picked meanwhile is kept; an empty path keeps the bundled image.
            if (avatarFile == null && !TextUtils.isEmpty(avatars))
                Picasso.with(Personal_InfoActivity.this).load(avatars.startsWith("http") ? avatars : BaseApi.BaseUrl + avatars).into(imgHead);
        }

        @Override
        public void returnmUploadImage_BeanResult(UploadImage_Bean bean) {
            super.returnmUploadImage_BeanResult(bean);
            loadingDialog.dismiss();
            ToastUtils.show(TextUtils.isEmpty(bean.getMESSAGE()) ? "头像上传成功" : bean.getMESSAGE());
            // Shows the local file that was uploaded instead of fetching it back from the server.
            Picasso.with(Personal_InfoActivity.this).load(avatarFile).into(imgHead);
        }

        @Override
        public void returnmBinderThird_party_BeanResult(BinderThird_party_Bean bean) {
            super.returnmBinderThird_party_BeanResult(bean);
            loadingDialog.dismiss();
            ToastUtils.show(bean.getMESSAGE());
        }

        @Override
        public void returnNOBoundPhoneResult(String code) {
            super.returnNOBoundPhoneResult(code);
            // 408 / 409: the token is no longer valid.
            loadingDialog.dismiss();
            // Stored as the string "true"; this screen itself stays open.
            PreferenceUtils.commit("isTokenFail", "true");
            ToastUtils.show("您还未登录");
        }
    };
}
