/*
 * No-op implementation of PersonalCenter_Interface in which all 32 callbacks have empty bodies. A
 * caller can pass an anonymous subclass that overrides only the results it cares about and lets
 * the rest fall through. Nothing here logs or throws, so a result sent to a callback that was not
 * overridden is dropped without a trace; returnErrorResult is dropped the same way.
 */
package com.eb.car_more_project.model.personal_center;

import com.eb.car_more_project.controler.bean.BalancePay_Bean;
import com.eb.car_more_project.controler.bean.BinderThird_party_Bean;
import com.eb.car_more_project.controler.bean.ChangeEquipmentState_Bean;
import com.eb.car_more_project.controler.bean.ChongzhiHistory_Bean;
import com.eb.car_more_project.controler.bean.ChongzhiList_Bean;
import com.eb.car_more_project.controler.bean.CombolCode_Bean;
import com.eb.car_more_project.controler.bean.DeleteCoupon_Bean;
import com.eb.car_more_project.controler.bean.EquipmentState_Bean;
import com.eb.car_more_project.controler.bean.ExitLogin_Bean;
import com.eb.car_more_project.controler.bean.FuJInShopDetails_Bean;
import com.eb.car_more_project.controler.bean.FuJInShop_Bean;
import com.eb.car_more_project.controler.bean.FunJinList_Bean;
import com.eb.car_more_project.controler.bean.GetCouponList_Bean;
import com.eb.car_more_project.controler.bean.GetCoupon_Bean;
import com.eb.car_more_project.controler.bean.Login_Bean;
import com.eb.car_more_project.controler.bean.MessageCentre_Bean;
import com.eb.car_more_project.controler.bean.MyCoupon_Bean;
import com.eb.car_more_project.controler.bean.MyWallet_Bean;
import com.eb.car_more_project.controler.bean.OederList_Bean;
import com.eb.car_more_project.controler.bean.OldPassword_yanzheng_Bean;
import com.eb.car_more_project.controler.bean.OrderIsPay_Bean;
import com.eb.car_more_project.controler.bean.PayBean;
import com.eb.car_more_project.controler.bean.PaySet_Bean;
import com.eb.car_more_project.controler.bean.Pay_coupon_onMoneyBean;
import com.eb.car_more_project.controler.bean.Personalcenter_home_Bean;
import com.eb.car_more_project.controler.bean.Updata_balance;
import com.eb.car_more_project.controler.bean.UploadImage_Bean;
import com.eb.car_more_project.controler.bean.VerificationCode_Bean;

public class PersonalCenter_Listener implements PersonalCenter_Interface {
    /**
     * Empty, so errors reach nobody unless a subclass overrides this; a screen that does not
     * override it shows nothing when a request fails.
     */
    @Override
    public void returnErrorResult(String ErrorResult_id) {

    }

    @Override
    public void returnPersonalcenter_home_BeanResult(Personalcenter_home_Bean mPersonalcenter_home_bean) {

    }

    @Override
    public void returnmMyWallet_BeanResult(MyWallet_Bean mMyWallet_bean) {

    }

    @Override
    public void returnmVerificationCode_BeanResult(VerificationCode_Bean mVerificationCode_bean) {

    }

    /**
     * Login results are dropped here too; any caller that starts a login has to override this to
     * see the Login_Bean.
     */
    @Override
    public void returnmLoginCode_BeanResult(Login_Bean mLogin_Bean) {

    }

    @Override
    public void returnmExitLogin_BeanResult(ExitLogin_Bean mExitLogin_bean) {

    }

    @Override
    public void returnmMyCoupon_BeanResult(MyCoupon_Bean mMyCoupon_bean) {

    }

    /**
     * Receives only PayBean results; returnPayBeanOnMoneyResult further down is a separate hook,
     * so overriding one does not catch the other.
     */
    @Override
    public void returnPayBeanResult(PayBean payBean) {

    }

    @Override
    public void returnmChongzhiHistory_BeanResult(ChongzhiHistory_Bean mChongzhiHistory_bean) {

    }

    @Override
    public void returnmOrderDetail_BeanResult(OederList_Bean mOrderDetail_bean) {

    }

    @Override
    public void returnmOrderIsPay_BeanResult(OrderIsPay_Bean mOrderIsPay_bean) {

    }

    @Override
    public void returnmDeleteCoupon_BeanResult(DeleteCoupon_Bean mDeleteCoupon_bean) {

    }

    @Override
    public void returnmFunJinList_BeanResult(FunJinList_Bean mFunJinList_bean) {

    }

    @Override
    public void returnmFuJInShop_BeanResult(FuJInShop_Bean mFuJInShop_bean) {

    }

    /**
     * Setting the payment password and checking the old one arrive through two different
     * callbacks, this one and returnmOldPassword_yanzheng_BeanResult, each needing its own
     * override.
     */
    @Override
    public void returnmPaySet_BeanResult(PaySet_Bean mPaySet_bean) {

    }

    @Override
    public void returnmUploadImage_BeanResult(UploadImage_Bean mUploadImage_bean) {

    }

    @Override
    public void returnmOldPassword_yanzheng_BeanResult(OldPassword_yanzheng_Bean mOldPassword_yanzheng_bean) {

    }

    @Override
    public void returnmFuJInShopDetails_BeanResult(FuJInShopDetails_Bean mFuJInShopDetails_bean) {

    }

    @Override
    public void returnmGetCouponList_BeanResult(GetCouponList_Bean mGetCouponList_bean) {

    }

    @Override
    public void returnmGetCoupon_BeanResult(GetCoupon_Bean mGetCoupon_bean) {

    }

    @Override
    public void returnmCombolCode_BeanResult(CombolCode_Bean mCombolCode_bean) {

    }

    @Override
    public void returnmmBalancePay_BeanResult(BalancePay_Bean mBalancePay_bean) {

    }

    /**
     * Overrides must keep all four parameters in this order; isTicket is a Boolean wrapper, so
     * unboxing it without a null check can throw NullPointerException.
     */
    @Override
    public void returnmmScanPayResult(String str_result, Boolean isTicket, String newOrderCode, String wash_code) {

    }

    /**
     * One of the String-only callbacks; an override receives raw text rather than a parsed bean.
     */
    @Override
    public void returnNOBoundPhoneResult(String str_other) {

    }

    @Override
    public void returnmMessageCentre_BeanResult(MessageCentre_Bean mMessageCentre_bean) {

    }

    @Override
    public void returnmBinderThird_party_BeanResult(BinderThird_party_Bean mBinderThird_party_bean) {

    }

    /**
     * Declared here out of interface order, which has no effect on dispatch: Java matches
     * overrides by signature, not position.
     */
    @Override
    public void returnPayBeanOnMoneyResult(Pay_coupon_onMoneyBean pay_coupon_onMoneyBean) {

    }

    @Override
    public void returnmChongzhiList_BeanResult(ChongzhiList_Bean mChongzhiList_bean) {

    }

    /**
     * Another String-only callback, left empty like the rest.
     */
    @Override
    public void returnPersonalwelcomResult(String str_other) {

    }

    /**
     * Takes Updata_balance, whose name lacks the _Bean suffix, so an override must use that exact
     * type to match the interface.
     */
    @Override
    public void returnmUpdata_balance_BeanResult(Updata_balance mUpdata_balance) {

    }

    @Override
    public void returnChangeEquipmentState_BeanResult(ChangeEquipmentState_Bean changeEquipmentState_Bean) {

    }

    /**
     * Last of the no-op overrides; because this class is not abstract, any method added to the
     * interface needs a matching body here or the class stops compiling.
     */
    @Override
    public void returnmEquipmentState_BeanResult(EquipmentState_Bean mEquipmentState_Bean) {

    }
}
