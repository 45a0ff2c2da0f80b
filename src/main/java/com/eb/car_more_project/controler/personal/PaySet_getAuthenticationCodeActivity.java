/*
 * Screen that asks for a verification code before the pay settings can be changed. initData sends
 * a code request for the stored user name through PersonalCenter_Model, using request type "4" or
 * "5" depending on the stored "secondary" flag, and registers mPersonalCenter_Listener. On success
 * that listener stores the returned bean in mVerificationCode_bean. The text watcher on renzhengma
 * compares each edit with the bean's DATA. On a match it opens the next screen, again chosen by
 * the "secondary" flag.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.VerificationCode_Bean;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;

public class PaySet_getAuthenticationCodeActivity extends BaseActivity {


    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.renzhengma)
    EditText renzhengma;
    private PersonalCenter_Model personalCenter_model;
    /**
     * Null until the code request succeeds; the watcher checks for null, so typing before that
     * simply matches nothing.
     */
    private VerificationCode_Bean mVerificationCode_bean;
    /**
     * Length limit checked against temp in afterTextChanged.
     */
    private final int charMaxNum = 4;
    private CharSequence temp;//监听前的文本
    private int editStart;
    private int editEnd;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_set_get_authentication_code);
    }

    @Override
    protected void initData() {
        textTile.setText("设置");
        personalCenter_model = new PersonalCenter_Model();
        // Without a stored user name no request is sent and the dialog is not shown, but the
        // listener and watcher below are still installed.
        if (!"".equals(PreferenceUtils.getValue("user_name", ""))) {
            // The flag defaults to "0" when unset, so a missing flag takes the "4" request and
            // later leads to PaySet_PassWordActivity.
            if ("0".equals(PreferenceUtils.getValue("secondary", "0"))) {
                personalCenter_model.getVerificationCode_PaySet(PreferenceUtils.getValue("user_name", ""), "4",PreferenceUtils.getValue("token", ""));
            } else {
                personalCenter_model.getVerificationCode_PaySet(PreferenceUtils.getValue("user_name", ""), "5",PreferenceUtils.getValue("token", ""));
            }
            // Closed by either listener callback, on error or on success.
            loadingDialog.show();
            tvPhone.setText(PreferenceUtils.getValue("user_name", ""));
        } else {
            ToastUtils.show("未请登录。。。");
        }
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        renzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("edit","输入文本之前的状态");
                // Holds whatever beforeTextChanged received, for the length check in
                // afterTextChanged.
                temp=s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("edit","输入文字中的状态，count是一次性输入字符数");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("edit","输入文字后的状态");
                if (temp.length() > charMaxNum) {
                    Toast.makeText(getApplicationContext(),
                            "你输入的字数已经超过了限制！",Toast.LENGTH_LONG).show();
                }else {
                    // the code may be typed before the server has answered
                    if(mVerificationCode_bean != null && renzhengma.getText().toString().trim().equals(mVerificationCode_bean.getDATA())){
                        // The "0" branch goes straight to PaySet_PassWordActivity. Other values go
                        // through PaySet_inputPasswordActivity, which opens
                        // PaySet_PassWordActivity only after the old password is accepted.
                        if("0".equals(PreferenceUtils.getValue("secondary", "0"))){
                            startActivity(new Intent(PaySet_getAuthenticationCodeActivity.this,PaySet_PassWordActivity.class));
                        }else {
                            startActivity(new Intent(PaySet_getAuthenticationCodeActivity.this,PaySet_inputPasswordActivity.class));
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.img_return)
    public void onClick(View view) {
        // Only the return image is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            // Errors only close the dialog; mVerificationCode_bean stays null, so no typed code
            // can match afterwards.
            super.returnErrorResult(type);
            loadingDialog.dismiss();
        }

        @Override
        public void returnmVerificationCode_BeanResult(VerificationCode_Bean mVerificationCode_bean) {
            super.returnmVerificationCode_BeanResult(mVerificationCode_bean);
            // Qualified with the outer class because the parameter has the same name as the field.
            PaySet_getAuthenticationCodeActivity.this.mVerificationCode_bean = mVerificationCode_bean;
            // Checked first because the dialog is shown only when a user name was stored.
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    };
}
