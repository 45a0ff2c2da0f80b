/*
 * Holds the server endpoint strings used by the app's request code. Each string is built once,
 * when the class initialises, by appending an app.php query to BaseUrl. The query names a
 * controller with c and an action with act. Most strings end in an open parameter such as token=,
 * openid=, lat= or code=, so callers concatenate the first value directly and join any further
 * parameters with '&'. Because these values are computed when the class loads, assigning a new
 * BaseUrl later does not change the endpoints already built.
 */
package com.eb.car_more_project.http;

/**
 * 网络接口定义类
 * 
 */
public class BaseApi {
	/**
	 * Prefix for every endpoint except get_Updata_balance_api; it ends in a slash because the
	 * paths are appended without one.
	 */
	public static String BaseUrl = "http://www.api-host.example/";//数据请求域名

	/**
	 * Ends in token=, so the session token is appended directly to this string.
	 */
	public static String Personalcenter_home_api = BaseUrl+"app.php?c=User&act=index&token=";//个人中心首个界面
	public static String MyWallet_api = BaseUrl+"app.php?c=User&act=me_wallet&token=";//我的钱包
	public static String Verificationcode_api = BaseUrl+"app.php?c=Register&act=get_verification_code&telphone=";//验证码获取
	public static String Login_api = BaseUrl+"app.php?c=Login&act=login&account=";//账号登陆
	public static String Agreement_api = BaseUrl+"app.php?c=Test&article_id=";//用户协议
	public static String MessageCentreH5_api = BaseUrl+"app.php?c=Test&act=get_text&id=";// 消息详情h5
	public static String Exit_api = BaseUrl+"app.php?c=Login&act=logout&token=";//退出登陆
	public static String Coupon_api = BaseUrl+"app.php?c=CouponInfo&act=get_coupon&token=";//优惠券界面
	public static String	Chongzhi_api = BaseUrl+"app.php?c=Order&act=top_up_alipay&token=";//新充值接口（无签名）
	
	public static String SecondChongzhi_api = BaseUrl+"app.php?c=Order&act=get_top_up_alipay_sgin&token=";//新充值接口（签名）
	public static String ChongzhiHistory_api = BaseUrl+"app.php?c=Order&act=get_up_order&token=";//充值界面
	
	public static String SecondPayOrder_api = BaseUrl+"app.php?c=Order&act=get_insert_order_sgin&token=";//二次支付订单
	/**
	 * Same string as OrderIsPay_api: both call the Order controller's get_order action with the
	 * token appended.
	 */
	static public String OrderDetail_api = BaseUrl + "app.php?c=Order&act=get_order&token=";//订单明细
	public static String OrderIsPay_api = BaseUrl+"app.php?c=Order&act=get_order&token=";//订单是否支付成功请求接口
	public static String DeleteCoupon_api = BaseUrl +"app.php?c=User&act=del_coupon&token=";//删除优惠券
	/**
	 * Starts its query with lat=; the caller appends the latitude, then any further parameters
	 * joined with '&'.
	 */
	public static String FunjinList_api = BaseUrl +"app.php?c=EquipmentGoods&act=location_list&lat="; //附近商家列表
	
	public static String FunjinShop_api = BaseUrl +"app.php?c=EquipmentGoods&act=location&lat="; //附近商家
	
	public static String PaySetOrAdd_api = BaseUrl+"app.php?c=User&act=save_secondary_pw&pw=";//设置支付密码
	public static String OldPassword_yanzheng_api = BaseUrl+"app.php?c=User&act=inspection_secondary_pw&token=";//原支付密码验证接口
	/**
	 * Unlike most entries, ends with no open parameter, so nothing is concatenated onto this URL.
	 */
	public static String uploadImage_api = BaseUrl+"app.php?c=User&act=UploadImg";//base64上传
	public static String FeelBack_uploadImage_api = BaseUrl+"app.php?c=User&act=insert_feedback_second";//意见反馈相片上传
	public static String FujinShopDetails_api = BaseUrl +"app.php?c=EquipmentGoods&act=store_details&store_id="; //附近商家详情
	
	public static String CouponGetList_api = BaseUrl +"app.php?c=CouponInfo&act=coupon_list&token=";//获取可领取优惠券
	
	public static String CouponGet_api = BaseUrl +"app.php?c=User&act=insert_coupon&token=";//领取优惠券
	public static String XiangQingOeder_api = BaseUrl +"app.php?c=EquipmentGoods&act=equipment_details&equipment_id=";//获取设备详情
	public static String getCombolCode_api=BaseUrl+ "app.php?c=GoodsList&act=terminal_list&code=";//根据扫描二维码的相关数据返回可用套餐信息
	public static String getAPPOeder_api = BaseUrl +"app.php?c=Order&act=insert_order&token="; //生成APP订单
	public static String getThird_party_login_api = BaseUrl +"app.php?c=Oauth&act=oauthLogIn&openid=";//第三方登录接口
	public static String getThird_party_login_boundPhone_api =BaseUrl +"app.php?c=Oauth&act=oauthBindPhone&openid=";//第三方登录绑定手机接口
	public static String getMessageCentreData_api = BaseUrl+"app.php?c=Test&act=get_info&page=";//获取消息中心数据
	public static String get_BinderThird_party_api = BaseUrl+"app.php?c=Oauth&act=bindOauthAccount&openid=";//第三方绑定到已有手机号码用户
	
	public static String get_ChongzhiList_api = BaseUrl+"app.php?c=Order&act=chongzhi";//充值列表
	/**
	 * Built on its own fixed host and path instead of BaseUrl, so changing BaseUrl does not
	 * redirect this request.
	 */
	public static String get_Updata_balance_api = "http://203.0.113.8/appserver/app.php?c=user&act=stop_equipt_balance&token=";//手动下机静态请求
	/**
	 * Takes a code value appended after code=, like get_change_equipment_state_api below, which
	 * calls save_info on the same controller.
	 */
	public static String get_equipment_state_api =BaseUrl+"app.php?c=EquipmentGoods&act=select_equipment_type&code=";//获取设备状态接口
	
	public static String get_change_equipment_state_api =BaseUrl+"app.php?c=EquipmentGoods&act=save_info&code=";//更改设备状态接口



}
