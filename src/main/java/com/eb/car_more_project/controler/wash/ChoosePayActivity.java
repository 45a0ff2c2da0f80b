/*
 * Screen for choosing a payment method, with a balance row, two other payment rows and a confirm
 * button. initView sets the layout and initData sets a fixed title. onCreate binds the views with
 * ButterKnife once super.onCreate returns.
 */
package com.eb.car_more_project.controler.wash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;

public class ChoosePayActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_balance)
    TextView textBalance;
    @Bind(R.id.img_yue)
    ImageView imgYue;
    @Bind(R.id.layout_yue)
    LinearLayout layoutYue;
    @Bind(R.id.img_alipay)
    ImageView imgAlipay;
    @Bind(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @Bind(R.id.img_wechat)
    ImageView imgWechat;
    @Bind(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @Bind(R.id.brn_true)
    Button brnTrue;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_pay);
    }

    @Override
    protected void initData() {
        textTile.setText("付款方式");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound fields are only set once that call has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_return, R.id.layout_wechat, R.id.layout_alipay, R.id.layout_yue, R.id.brn_true})
    public void onClick(View view) {
        // Only img_return has a case, which closes the screen; taps on the payment rows and on the
        // confirm button match no case and do nothing.
        switch (view.getId()) {

            case R.id.img_return:
                finish();
                break;
        }
    }

}
