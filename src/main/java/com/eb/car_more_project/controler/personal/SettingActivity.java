/*
 * Settings screen: pay-password status, cache size and clearing, links to feedback, about and two
 * agreement pages, and logout. initView sets the layout. initData needs the bound views; it sets
 * the title, registers the logout listener with PersonalCenter_Model and shows the cache size.
 * onResume refreshes the pay-password label each time the screen comes back. Every tap goes
 * through onClick, which switches on the view id. Logout is asynchronous: onClick sends the
 * request and shows loadingDialog, and mPersonalCenter_Listener later dismisses it and, on
 * success, clears the login state and closes all activities.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.application.ActivityManager;
import com.eb.car_more_project.controler.bean.ExitLogin_Bean;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.DialogWithYesOrNoUtils;
import com.eb.car_more_project.utils.FileCacheUtils;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;

import java.io.File;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_pay_password)
    TextView textPayPassword;
    @Bind(R.id.layout_pay_password)
    LinearLayout layoutPayPassword;
    @Bind(R.id.text_cache)
    TextView textCache;
    @Bind(R.id.layout_cache)
    LinearLayout layoutCache;
    @Bind(R.id.layout_feelback)
    LinearLayout layoutFeelback;
    @Bind(R.id.layout_aboult_us)
    LinearLayout layoutAboultUs;
    @Bind(R.id.layout_user_procote)
    LinearLayout layoutUserProcote;
    @Bind(R.id.layout_pay_procote)
    LinearLayout layoutPayProcote;
    @Bind(R.id.btn_exit)
    Button btnExit;
    /**
     * Created in initData, and the exit branch of onClick uses it, so onClick must not run before
     * initData.
     */
    private PersonalCenter_Model personalCenter_model;
    /**
     * Holds the most recent pay-password dialog so its buttons can dismiss it; each
     * showCustomDialog call replaces it with a new one.
     */
    private AlertDialog dialog;
    /**
     * Last cache-size text put into textCache; it is computed in initData and again after the
     * cache is cleared.
     */
    private String cacheSize;
    private File file;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);

    }

    @Override
    protected void initData() {
        textTile.setText("设置");
        //退出登录
        personalCenter_model = new PersonalCenter_Model();
        // mPersonalCenter_Listener is a field initializer, so it already exists when it is
        // registered here.
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        //缓存大小
        file = getCacheDir();
        Log.e("缓存路径",String.valueOf(getCacheDir()));
        try {
            // If getCacheSize throws, the stack trace is printed and textCache shows whatever
            // cacheSize held before, which is null on the first load.
            cacheSize = FileCacheUtils.getCacheSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textCache.setText(cacheSize);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the label picks up any change made to "secondary" while
        // another screen was in front. "1" shows the set label; "0" (the default) or any other
        // value shows the unset label.
        String secondary = PreferenceUtils.getValue("secondary", "0");
        if ("1".equals(secondary)) {
            textPayPassword.setText("已设置");
        } else {
            textPayPassword.setText("未设置");
        }
    }

    @OnClick({R.id.img_return, R.id.layout_pay_password, R.id.layout_cache, R.id.layout_feelback, R.id.layout_aboult_us, R.id.layout_user_procote, R.id.layout_pay_procote, R.id.btn_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.layout_pay_password:
                showCustomDialog();
                break;
            case R.id.layout_cache:
                // The cache is cleared only from executeEvent; the edit and password callbacks are
                // required by the interface and are empty here.
                DialogWithYesOrNoUtils.getInstance().showDialog(this, "是否清除缓存?", new DialogWithYesOrNoUtils.DialogCallBack() {
                    @Override
                    public void executeEvent() {
                        // Clears the cache, then measures the same directory again so the label
                        // shows what remains. Passing getCacheDir() removes the cache directory
                        // itself as well as its contents.
                        deleteFile(getCacheDir());
                        ToastUtils.show("清除成功");
                        file = getCacheDir();
                        Log.e("缓存路径",String.valueOf(getCacheDir()));
                        try {
                            cacheSize = FileCacheUtils.getCacheSize(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        textCache.setText(cacheSize);
                    }

                    @Override
                    public void executeEditEvent(String editText) {

                    }

                    @Override
                    public void updatePassword(String oldPsw, String newPsw) {

                    }
                });
                break;
            case R.id.layout_feelback:
                Intent feelback_intent = new Intent(this, Feelback_Activity.class);
                startActivity(feelback_intent);
                break;
            case R.id.layout_aboult_us:
                Intent about_intent = new Intent(this, AboutActivity.class);
                startActivity(about_intent);
                break;
            case R.id.layout_user_procote:
                Intent intent_user = new Intent(this, Protocol_web_Activity.class);
                // The same code goes into both the URL suffix and the Protocol_web_Activity.type
                // extra; the pay agreement branch below uses "8" in the same way.
                intent_user.putExtra("url", BaseApi.Agreement_api + "7");
                intent_user.putExtra(Protocol_web_Activity.type, "7");
                startActivity(intent_user);
                break;
            case R.id.layout_pay_procote:
                Intent intent_chongzhi = new Intent(this, Protocol_web_Activity.class);
                intent_chongzhi.putExtra("url", BaseApi.Agreement_api + "8");
                intent_chongzhi.putExtra(Protocol_web_Activity.type, "8");
                startActivity(intent_chongzhi);
                break;
            case R.id.btn_exit:
                // Sends logout with the stored token, or "" if none is stored. The result arrives
                // in mPersonalCenter_Listener, which dismisses the loadingDialog shown next.
                personalCenter_model.getExit(PreferenceUtils.getValue("token",""));
                String user_id = PreferenceUtils.getValue("user_id", "");
                loadingDialog.show();
                break;
        }
    }


    /**
     * 修改支付密码
     */
    private void showCustomDialog() {
        // Inflated with no parent, because the dialog built below supplies the window.
        View contentView = LayoutInflater.from(this).inflate(R.layout.content_alert, null, false);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) dialog.dismiss();
                startActivity(new Intent(SettingActivity.this, PaySet_getAuthenticationCodeActivity.class));
            }
        });
        // The button listeners read the dialog field only when tapped, and by then it points at
        // the dialog created here.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.setView(contentView).create();
        dialog.show();
        // Touches outside the dialog do not close it; only its buttons or the Back key do.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Receives the results of PersonalCenter_Model requests. It is created along with the activity
     * and registered in initData.
     */
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String error) {
            super.returnErrorResult(error);
            // On error only the loading dialog closes, and the login preferences are left
            // unchanged.
            loadingDialog.dismiss();
        }

        @Override
        public void returnmExitLogin_BeanResult(ExitLogin_Bean mExitLogin_bean) {
            super.returnmExitLogin_BeanResult(mExitLogin_bean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtils.show(mExitLogin_bean.getMESSAGE());
            // The success path runs in this order: close the spinner, show the server message,
            // mark the token as failed, sign out the third-party platform, finish all activities,
            // and finally clear isLogined and token.
            PreferenceUtils.commit("isTokenFail","true");

            // third_party_type 2 signs out QQ and 1 signs out WeChat; any other value signs out
            // neither. Each removal runs only if that platform reports a valid session.
            if (LoginActivity.third_party_type == 2) {
                Platform qq = ShareSDK.getPlatform(SettingActivity.this, QQ.NAME);
                if (qq.isValid()) {
                    qq.removeAccount();
                }
            } else if (LoginActivity.third_party_type == 1) {
                Platform wechat = ShareSDK.getPlatform(SettingActivity.this, Wechat.NAME);
                if (wechat.isValid()) {
                    wechat.removeAccount();
                }

            }
            ActivityManager.getAppManager().finishAllActivity();
            PreferenceUtils.commit("isLogined", "false");
            PreferenceUtils.commit("token", "");
        }
    };

    /**
     * 清楚应用的缓存
     */
    public void deleteFile(File directory) {
        // Deletes depth-first: a file is removed at once, and a directory's children are removed
        // before the directory, since File.delete only removes empty directories. listFiles
        // returns null on an I/O error, and then, as with an empty directory, only the directory
        // delete is tried. A path that is neither file nor directory is skipped, and the results
        // of delete are not checked.
        if (directory.isFile()) {
            directory.delete();
        } else if (directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (File childFile : listFiles) {
                    deleteFile(childFile);
                }
                directory.delete();
            } else {
                directory.delete();
            }
        }
    }



}
