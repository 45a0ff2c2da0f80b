/*
 * Lets the user enter a six-character pay password and sends it to the server with the saved
 * token. It sends type "1" while the stored secondary value is "0" and type "2" otherwise.
 * initData shows the stored user name, registers the listener and waits for the password box to
 * report a finished entry. On success the flag is saved as "1", two other pay-setup screens are
 * closed and this one finishes; on error only the loading dialog goes away.
 */
package com.eb.car_more_project.controler.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.application.ActivityManager;
import com.eb.car_more_project.controler.bean.PaySet_Bean;
import com.eb.car_more_project.customView.PayPwdEditText;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;

/**
 * 设置支付密码
 */
public class PaySet_PassWordActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_word)
    TextView tvWord;
    @Bind(R.id.ppe_pwd)
    PayPwdEditText ppePwd;
    @Bind(R.id.ll)
    LinearLayout ll;
    /**
     * Holds the last text the password box reported as finished; it is empty until then.
     */
    private String password = "";
    private PersonalCenter_Model personalCenter_model;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_set__pass_word);
    }

    @Override
    protected void initData() {
        textTile.setText("设置支付密码");
        tvPhone.setText(PreferenceUtils.getValue("user_name",""));
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        // The 6 passed here matches the length that onFinish requires before sending.
        ppePwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.background, R.color.background, 20);
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                password = str;

                // Shorter input sends nothing. Only text of exactly six characters starts the
                // request.
                if (password.length() == 6) {
                    loadingDialog.show();
                    // A missing secondary value defaults to "0", so type "1" is sent. After one
                    // success it is stored as "1", and later entries send "2".
                    if("0".equals(PreferenceUtils.getValue("secondary","0"))) {
                        personalCenter_model.getPaySetOrAdd(password,PreferenceUtils.getValue("token",""),"1");
                    }else {
                        personalCenter_model.getPaySetOrAdd(password,PreferenceUtils.getValue("token",""),"2");
                    }
                }
            }
        });
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            // Only the dialog is closed; the screen stays open.
            loadingDialog.dismiss();
        }

        @Override
        public void returnmPaySet_BeanResult(PaySet_Bean mPaySet_bean) {
            super.returnmPaySet_BeanResult(mPaySet_bean);
            if(loadingDialog.isShowing())
                loadingDialog.dismiss();
            ToastUtils.show("密码修改成功");
            // Stored so that the next use of this screen sends type "2".
            PreferenceUtils.commit("secondary","1");
            // Closes PaySet_inputPasswordActivity and PaySet_getAuthenticationCodeActivity through
            // the app's activity manager before this screen finishes.
            ActivityManager.getAppManager().finishActivity(PaySet_inputPasswordActivity.class);
            ActivityManager.getAppManager().finishActivity(PaySet_getAuthenticationCodeActivity.class);
            finish();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
}
