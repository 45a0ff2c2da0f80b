/*
 * Lets the user pick one of three wash packages for the machine code passed in, optionally apply a
 * coupon, and then pay. initData requests the packages through PersonalCenter_Model, and the
 * listener fills the three option rows and takes the first package as the default price and
 * meal_id. onClick and onActivityResult share money (the chosen price), couponMoney, paymoney
 * (price minus coupon, floored at zero), meal_id and coupon_id. On pay, a zero amount places the
 * order directly through the model and moves to SucceedPayActivity when it answers. Any other
 * amount hands code, meal_id, coupon_id and address to APPpayOrderActivity.
 */
package com.eb.car_more_project.controler.wash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.CombolCode_Bean;
import com.eb.car_more_project.controler.bean.Pay_coupon_onMoneyBean;
import com.eb.car_more_project.controler.personal.APPpayOrderActivity;
import com.eb.car_more_project.controler.personal.SucceedPayActivity;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;

public class ChooseMealActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_time_one)
    TextView textTimeOne;
    @Bind(R.id.layout_one)
    LinearLayout layoutOne;
    @Bind(R.id.text_time_two)
    TextView textTimeTwo;
    @Bind(R.id.layout_two)
    LinearLayout layoutTwo;
    @Bind(R.id.text_time_three)
    TextView textTimeThree;
    @Bind(R.id.layout_three)
    LinearLayout layoutThree;
    @Bind(R.id.layout_youhui)
    LinearLayout layoutYouhui;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.tv_money_one)
    TextView tvMoneyOne;
    @Bind(R.id.tv_money_two)
    TextView tvMoneyTwo;
    @Bind(R.id.tv_money_three)
    TextView tvMoneyThree;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_back_coupon_money)
    TextView tvBackCouponMoney;
    @Bind(R.id.btn_pay)
    Button btnPay;
    /**
     * Machine code from the launching intent; it is shown in the title and sent with both the
     * package request and the order.
     */
    private String code;
    private Intent intent;
    /**
     * The first three entries of the package response. They are null until the response arrives,
     * and onClick checks them so taps made before loading do nothing.
     */
    CombolCode_Bean.DATABean dataBean_one, dataBean_two, dataBean_three;
    private PersonalCenter_Model personalCenter_model;
    /**
     * money holds the selected package price as text, meal_id holds its id, and coupon_id holds
     * the picked coupon, which stays empty when none is chosen.
     */
    String money = "", meal_id = "", coupon_id = "";
    /**
     * Amount to pay after the coupon, as text; it stays null until a package is tapped or a coupon
     * is returned.
     */
    private String paymoney;
    /**
     * Coupon value parsed from the picker result; 0 means no coupon applies.
     */
    private int couponMoney=0;
    private String address;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_meal);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        code = intent.getStringExtra("code");
        address = intent.getStringExtra("address");
        textTile.setText("洗车机编号" + code);
        // The dialog is closed by either the package callback or the error callback.
        loadingDialog.show();
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.getCombolCode(code);
        personalCenter_model.setMyListener(mPersonalCenter_Listener);

    }

    /**
     * Model callbacks; each one closes the loading dialog before doing anything else.
     */
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
        }

        @Override
        public void returnmCombolCode_BeanResult(CombolCode_Bean mCombolCode_bean) {
            super.returnmCombolCode_BeanResult(mCombolCode_bean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reads indexes 0 to 2, so the response must carry at least three packages or get
            // throws.
            dataBean_one = mCombolCode_bean.getDATA().get(0);
            dataBean_two = mCombolCode_bean.getDATA().get(1);
            dataBean_three = mCombolCode_bean.getDATA().get(2);
            // The first package becomes the default: its price and id feed money and meal_id, but
            // paymoney is left unset and no row is highlighted.
            money=String.valueOf(dataBean_one.getMoney());
            tvMoney.setText(money);
            meal_id=String.valueOf(dataBean_one.getId());
            textTimeOne.setText(String.valueOf(dataBean_one.getMinute()));
            textTimeTwo.setText(String.valueOf(dataBean_two.getMinute()));
            textTimeThree.setText(String.valueOf(dataBean_three.getMinute()));
            tvMoneyOne.setText(String.valueOf(dataBean_one.getMoney()));
            tvMoneyTwo.setText(String.valueOf(dataBean_two.getMoney()));
            tvMoneyThree.setText(String.valueOf(dataBean_three.getMoney()));
        }

        @Override
        public void returnPayBeanOnMoneyResult(Pay_coupon_onMoneyBean pay_coupon_onMoneyBean) {
            super.returnPayBeanOnMoneyResult(pay_coupon_onMoneyBean);
            loadingDialog.dismiss();
            //支付成功
            Intent intent=new Intent(ChooseMealActivity.this, SucceedPayActivity.class);
            // Passes the order code and wash_code from the response to the success screen, then
            // finishes so that back does not return here.
            intent.putExtra("code",pay_coupon_onMoneyBean.getDATA().getCode());
            intent.putExtra("wash_code",String.valueOf(pay_coupon_onMoneyBean.getDATA().getWash_code()));
            startActivity(intent);
            finish();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the coupon picker started from layout_youhui; a result with null data
        // is ignored.
        if (requestCode==1 && data != null) {
            String result = data.getStringExtra("result");
            // coupon_id is stored before the try, so it is kept even if the amount below fails to
            // parse.
            coupon_id = data.getStringExtra("coupon_id");
            try {
                couponMoney = Integer.parseInt(result);
                tvBackCouponMoney.setText("-" + couponMoney);
                // Recomputes from the selected price: money 30 with coupon 10 gives "20", and
                // coupon 50 gives "0". If money is still empty or not an integer, parseInt throws
                // here after the coupon label has already been updated, and paymoney keeps its old
                // value.
                int moneys = Integer.parseInt(money);
                paymoney = moneys - couponMoney > 0 ? "" + (moneys - couponMoney) : "0";
                tvMoney.setText(paymoney);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.layout_three, R.id.layout_one, R.id.layout_two, R.id.layout_youhui, R.id.img_return,R.id.btn_pay})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one:
                // Taps made before the packages load are ignored.
                if (dataBean_one == null) break;
                // Highlights this row and greys the other two.
                layoutOne.setBackgroundResource(R.drawable.btn_01d1ff_bg);
                layoutTwo.setBackgroundResource(R.drawable.btn_cccccc_bg);
                layoutThree.setBackgroundResource(R.drawable.btn_cccccc_bg);
                money = String.valueOf(dataBean_one.getMoney());
                // Price minus coupon, floored at "0": price 15 with coupon 20 gives "0", which
                // sends the pay button down the direct-order path.
                paymoney = dataBean_one.getMoney() - couponMoney > 0 ? "" + (dataBean_one.getMoney() - couponMoney) : "0";
                tvMoney.setText(paymoney);
                meal_id=String.valueOf(dataBean_one.getId());
                break;
            case R.id.layout_two:
                // The second and third packages repeat the same steps with their own data.
                if (dataBean_two == null) break;
                layoutOne.setBackgroundResource(R.drawable.btn_cccccc_bg);
                layoutTwo.setBackgroundResource(R.drawable.btn_01d1ff_bg);
                layoutThree.setBackgroundResource(R.drawable.btn_cccccc_bg);
                money = String.valueOf(dataBean_two.getMoney());
                paymoney = dataBean_two.getMoney() - couponMoney > 0 ? "" + (dataBean_two.getMoney() - couponMoney) : "0";
                tvMoney.setText(paymoney);
                meal_id=String.valueOf(dataBean_two.getId());
                break;
            case R.id.layout_three:
                if (dataBean_three == null) break;
                layoutOne.setBackgroundResource(R.drawable.btn_cccccc_bg);
                layoutTwo.setBackgroundResource(R.drawable.btn_cccccc_bg);
                layoutThree.setBackgroundResource(R.drawable.btn_01d1ff_bg);
                money = String.valueOf(dataBean_three.getMoney());
                paymoney = dataBean_three.getMoney() - couponMoney > 0 ? "" + (dataBean_three.getMoney() - couponMoney) : "0";
                tvMoney.setText(paymoney);
                meal_id=String.valueOf(dataBean_three.getId());
                break;
            case R.id.layout_youhui:
                // The extra tells ChooseCouponActivity which screen opened it, and request code 1
                // routes its answer to onActivityResult.
                Intent intent = new Intent(this, ChooseCouponActivity.class);
                intent.putExtra(ChooseCouponActivity.type_from, "ChooseMealActivity");
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_pay:
                // Only an exact "0" places the order here, using the stored token (empty if none)
                // and the fixed "4" argument. Any other value, including a null paymoney before
                // any selection, goes to APPpayOrderActivity.
                if ("0".equals(paymoney)){
                    loadingDialog.show();
                    // The loading dialog is closed by returnPayBeanOnMoneyResult or by
                    // returnErrorResult.
                    personalCenter_model.getAPPOeder(PreferenceUtils.getValue("token",""),code,meal_id,"4",coupon_id,address);
                }else {
                    // The payment screen receives only identifiers and not the amount; coupon_id
                    // is empty when no coupon was chosen.
                    Intent intent1 = new Intent(this, APPpayOrderActivity.class);
                    intent1.putExtra("code", code);
                    intent1.putExtra("meal_id", meal_id);
                    intent1.putExtra("coupon_id", coupon_id);
                    intent1.putExtra("address", address);
                    startActivity(intent1);
                }
                break;
            case R.id.img_return:
                finish();
                break;
        }
    }

}
