/*
 * Shows the wallet balance and opens the recharge screen. initData sets the title and creates the
 * model with its listener. onResume asks the model for the wallet using the stored token, and the
 * listener's callback writes the returned balance into textPrice and closes the loading dialog.
 * Because the request sits in onResume, the balance is fetched again whenever the screen comes
 * back to the front, for example after ChongzhiActivity finishes.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.MyWallet_Bean;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;

public class BalanceActivity extends BaseActivity {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.btn_chongzhi)
    Button btnChongzhi;
    @Bind(R.id.text_right)
    TextView textRight;

    private PersonalCenter_Model personalCenter_model;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance);
    }

    @Override
    protected void initData() {
        textTile.setText("我的钱包");
        // The right-hand text is given its label but kept hidden.
        textRight.setVisibility(View.GONE);
        textRight.setText("明细");

        // The dialog stays up until the wallet result or an error comes back through
        // mPersonalCenter_Listener.
        loadingDialog.show();

        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);

            loadingDialog.dismiss();
        }

        @Override
        public void returnmMyWallet_BeanResult(MyWallet_Bean mMyWallet_bean) {
            super.returnmMyWallet_BeanResult(mMyWallet_bean);
            // The isShowing check makes a repeated callback harmless when the dialog is already
            // closed.
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            textPrice.setText(mMyWallet_bean.getDATA().getBalance());

        }
    };
    @Override
    protected void onResume() {
        super.onResume();

        // Relies on initData having created personalCenter_model first; a missing token is sent as
        // an empty string.
        personalCenter_model.getMyWallet(PreferenceUtils.getValue("token",""));
    }

    @OnClick({R.id.img_return, R.id.btn_chongzhi, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_chongzhi:
                Intent intent = new Intent(this,ChongzhiActivity.class);
                startActivity(intent);
                break;
        }
    }
}
