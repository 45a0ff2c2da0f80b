/*
 * Callback contract through which results of the personal-centre requests reach their callers. It
 * has 32 methods, most taking one parsed bean from the controler.bean package and a few taking
 * plain strings. An implementer must supply all of them; PersonalCenter_Listener gives empty
 * bodies, so a caller can override only the callbacks it needs.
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

public interface PersonalCenter_Interface {
    /**
     * Failure path; it takes the error identifier as a String, whereas BaseModel's Error hook
     * takes an int code.
     */
    void returnErrorResult(String ErrorResult_id);
    void returnPersonalcenter_home_BeanResult(Personalcenter_home_Bean mPersonalcenter_home_bean);
    void returnmMyWallet_BeanResult(MyWallet_Bean mMyWallet_bean);
    void returnmVerificationCode_BeanResult(VerificationCode_Bean mVerificationCode_bean);
    void returnmLoginCode_BeanResult(Login_Bean mLogin_Bean);
    void returnmExitLogin_BeanResult(ExitLogin_Bean mExitLogin_bean);
    void returnmMyCoupon_BeanResult(MyCoupon_Bean mMyCoupon_bean);
    void returnPayBeanResult(PayBean payBean);
    /**
     * Separate from returnPayBeanResult: it carries a Pay_coupon_onMoneyBean, not a PayBean, so
     * each result needs its own override.
     */
    void returnPayBeanOnMoneyResult(Pay_coupon_onMoneyBean pay_coupon_onMoneyBean);
    void returnmChongzhiHistory_BeanResult(ChongzhiHistory_Bean mChongzhiHistory_bean);
    /**
     * The parameter is named for order detail, but its type is OederList_Bean.
     */
    void returnmOrderDetail_BeanResult(OederList_Bean mOrderDetail_bean);
    void returnmOrderIsPay_BeanResult(OrderIsPay_Bean mOrderIsPay_bean);
    void returnmDeleteCoupon_BeanResult(DeleteCoupon_Bean mDeleteCoupon_bean);
    void returnmFunJinList_BeanResult(FunJinList_Bean mFunJinList_bean);
    void returnmFuJInShop_BeanResult(FuJInShop_Bean mFuJInShop_bean);
    void returnmPaySet_BeanResult(PaySet_Bean mPaySet_bean);
    void returnmUploadImage_BeanResult(UploadImage_Bean mUploadImage_bean);
    void returnmOldPassword_yanzheng_BeanResult(OldPassword_yanzheng_Bean mOldPassword_yanzheng_bean);
    void returnmFuJInShopDetails_BeanResult(FuJInShopDetails_Bean mFuJInShopDetails_bean);
    void returnmGetCouponList_BeanResult(GetCouponList_Bean mGetCouponList_bean);
    void returnmGetCoupon_BeanResult(GetCoupon_Bean mGetCoupon_bean);
    void returnmCombolCode_BeanResult(CombolCode_Bean mCombolCode_bean);
    void returnmmBalancePay_BeanResult(BalancePay_Bean mBalancePay_bean);
    /**
     * Receives a raw String instead of a bean, so the implementer reads the text itself.
     */
    void returnNOBoundPhoneResult(String str_other);
    void returnmMessageCentre_BeanResult(MessageCentre_Bean mMessageCentre_bean);
    void returnmBinderThird_party_BeanResult(BinderThird_party_Bean mBinderThird_party_bean);
    void returnmChongzhiList_BeanResult(ChongzhiList_Bean mChongzhiList_bean);
    /**
     * The only callback with several arguments: a result string, a Boolean wrapper that can be
     * null, and two code strings, in this order.
     */
    void returnmmScanPayResult(String str_result, Boolean isTicket, String newOrderCode,String wash_code);
    /**
     * Another String-only callback; no bean is parsed for it.
     */
    void returnPersonalwelcomResult(String str_other);
    /**
     * Its parameter type is Updata_balance, with no _Bean suffix, unlike the types around it.
     */
    void returnmUpdata_balance_BeanResult(Updata_balance mUpdata_balance);
    void returnChangeEquipmentState_BeanResult(ChangeEquipmentState_Bean changeEquipmentState_Bean);
    /**
     * Takes an EquipmentState_Bean; returnChangeEquipmentState_BeanResult above takes a separate
     * ChangeEquipmentState_Bean.
     */
    void returnmEquipmentState_BeanResult(EquipmentState_Bean mEquipmentState_Bean);


}
