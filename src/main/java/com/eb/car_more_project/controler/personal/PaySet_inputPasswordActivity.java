/*
 * Screen that checks the current pay password before moving on to PaySet_PassWordActivity. Once
 * ppePwd's finish listener reports a six-character string, initData shows the loading dialog and
 * sends the string with the stored token through PersonalCenter_Model. mPersonalCenter_Listener
 * closes the dialog on either outcome. An error shows a toast and empties ppePwd for another
 * attempt, while a success opens PaySet_PassWordActivity.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.OldPassword_yanzheng_Bean;
import com.eb.car_more_project.customView.PayPwdEditText;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;

public class PaySet_inputPasswordActivity extends BaseActivity {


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
    private PersonalCenter_Model personalCenter_model;
    /**
     * The last string reported by ppePwd; starts empty.
     */
    private String password="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_set_input_password);
    }

    @Override
    protected void initData() {
        textTile.setText("输入旧支付密码");
        tvPhone.setText(PreferenceUtils.getValue("user_name",""));
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        ppePwd.initStyle(R.drawable.edit_num_bg,6,0.33f, R.color.background,R.color.background,20);
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                password=str;
                // Shorter strings are ignored, so nothing is sent until all six characters are
                // entered.
                if(password.length()==6){
                    loadingDialog.show();
                    personalCenter_model.getOldPassword_yanzheng(password,PreferenceUtils.getValue("token",""));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick handler through
        // PaySet_inputPasswordActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
            // Every error, whatever its type, is reported as a wrong old password.
            ToastUtils.show("输入的旧密码有误，请重新输入。");
            // Clearing the cells makes the user re-enter all six characters, which triggers a
            // fresh request.
            ppePwd.clearText();
        }

        @Override
        public void returnmOldPassword_yanzheng_BeanResult(OldPassword_yanzheng_Bean mOldPassword_yanzheng_bean) {
            super.returnmOldPassword_yanzheng_BeanResult(mOldPassword_yanzheng_bean);
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            // The result bean is not inspected, so reaching this callback alone counts as success.
            startActivity(new Intent(PaySet_inputPasswordActivity.this,PaySet_PassWordActivity.class));
        }
    };
}
