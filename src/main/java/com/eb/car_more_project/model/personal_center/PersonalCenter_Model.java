/*
 * Wraps the app's account, wallet, coupon, order, nearby-shop, third-party-login and machine
 * endpoints behind one model object. Each public request method builds a URL from a BaseApi
 * constant plus query values and sends it asynchronously: a GET in most cases, a multipart POST
 * for the uploads. The outcome goes to the single PersonalCenter_Listener stored by setMyListener.
 * Reply bodies are first parsed with JSONObject, so malformed JSON lands in the catch, and are
 * then mapped with the inherited gson into a bean passed to a listener method specific to that
 * request. Failures reach the listener as short string codes through returnErrorResult, and login
 * replies are written to PreferenceUtils before the listener runs.
 */
package com.eb.car_more_project.model.personal_center;

import android.net.Uri;
import android.util.Log;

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
import com.eb.car_more_project.controler.bean.SaomaPay_Bean;
import com.eb.car_more_project.controler.bean.Updata_balance;
import com.eb.car_more_project.controler.bean.UploadImage_Bean;
import com.eb.car_more_project.controler.bean.VerificationCode_Bean;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.BaseModel;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zhy.http.okhttp.OkHttpUtils;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import sun.misc.BASE64Encoder;

/**
 * 功能:个人中心的业务逻辑处理层
 */

public class PersonalCenter_Model extends BaseModel {

    /**
     * The single receiver of results and error codes for all requests of this instance. Callbacks
     * read the field when they fire, not when the request is sent, so replacing it through
     * setMyListener also redirects replies to requests already in flight.
     */
    PersonalCenter_Listener mPersonalCenter_Listener;

    /**
     * Message text assigned once in the constructor; being final, it cannot change after the
     * object is built.
     */
    public final String Str_NetError;

    public PersonalCenter_Model() {
        Str_NetError = "网络链接超时";
    }

    /**
     * Persists the logged-in user under six fixed preference keys, committing each key separately:
     * user_name, user_id, token, nickname, secondary and the login flag. The callers in this class
     * run it before notifying the listener. As a result, a listener that reads the token or
     * user_id from PreferenceUtils already sees the new values.
     */
    public void saveUserBean(Login_Bean.DATABean bean){

        PreferenceUtils.commit("user_name",bean.getUsername());
        PreferenceUtils.commit("user_id",bean.getUser_id());
        PreferenceUtils.commit("token",bean.getToken());
        // The login flag is stored as the text "true", not as a boolean, so code that reads it has
        // to compare strings.
        PreferenceUtils.commit("isLogined","true");
        PreferenceUtils.commit("nickname",bean.getNickname());
        // secondary goes through String.valueOf before storing. For example, a value 1 is stored
        // as "1".
        PreferenceUtils.commit("secondary",String.valueOf(bean.getSecondary()));

    }

    /**
     * Fetches the welcome endpoint and hands only the body's CODE string to
     * returnPersonalwelcomResult, without building a bean. This Error override adds no listener
     * call, so on a transport error the listener hears nothing from this request.
     */
    public void welcomApp() {
        OkHttpUtils.get().url("http://welcome.example/Aindex.php").build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    // Parsing into JSONObject first makes any non-JSON body throw JSONException,
                    // which the catch turns into error "1". The same parse-then-map pattern is
                    // used by every OkHttp request below.
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("欢迎页数据",jsonObject.toString());

                    // getString throws when CODE is absent, so a body without CODE ends in the "1"
                    // error instead of passing an empty code on.
                    mPersonalCenter_Listener.returnPersonalwelcomResult(jsonObject.getString("CODE"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }
        });
    }

    /**MD5加密*/
    public String EncoderByMd5(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // 确定计算方法
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // Hashes the UTF-8 bytes of str with MD5 and returns the 16-byte digest as Base64 text
        // rather than hex. A 16-byte digest encodes to 24 characters ending in "==". Its output
        // therefore never equals toMD5's 32-character hex string for the same input, and the two
        // forms cannot be compared with each other.
        BASE64Encoder base64en = new BASE64Encoder();
        // 加密后的字符串
        String newstr = base64en.encode(md5.digest(str.getBytes("utf-8")));
        // Exceptions from MessageDigest.getInstance or getBytes are not caught here; they
        // propagate to the caller through the throws clause.
        return newstr;
    }
    /**
     * Returns the MD5 digest of plainText as lowercase hex, 32 characters for the 16 digest bytes;
     * this is the form sent by getPaySetOrAdd and getOldPassword_yanzheng. The bytes come from the
     * platform default charset, whereas EncoderByMd5 asks for UTF-8 explicitly.
     */
    private String toMD5(String plainText) {
        String s;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so a digest byte 0xFF arrives as -1. Adding 256 gives
                // 255, which Integer.toHexString renders as "ff" instead of the eight-digit
                // "ffffffff" it would give for -1.
                i = b[offset];
                if (i < 0)
                    i += 256;
                // Values below 16 produce a single hex digit, so a leading zero is added. For
                // example, byte 10 becomes "0a" rather than "a", keeping every byte at two
                // characters and the whole result at 32.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            s = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is swallowed and turned into a null return, so callers receive null
            // rather than an exception when hashing fails.
            s = null;
        }
        return s;
    }
/*回调*/
    public void setMyListener(PersonalCenter_Listener mPersonalCenter_Listener) {
        // Every callback in this class calls methods on this field without a null check. It
        // therefore has to be set before any request's response or error is delivered.
        this.mPersonalCenter_Listener = mPersonalCenter_Listener;
    }

    /**个人中心 首页*/
    public void getpersonal_shouye(String token) {

        // The token is appended directly after the endpoint constant without URL encoding. The
        // constant therefore has to end exactly where the token value begins.
        OkHttpUtils.get().url(BaseApi.Personalcenter_home_api+token).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                // The callback id is compared with 408 and 409 and forwarded as the same strings;
                // any other id becomes "1". Most requests that carry a token repeat this three-way
                // mapping.
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("个人中心首页数据",jsonObject.toString());
                    // Besides the callback id, the body's CODE field is checked for "408" and
                    // "409" before any bean is built. Those codes therefore reach
                    // returnErrorResult even when the transport succeeded. A body without CODE
                    // makes getString throw and ends as "1".
                    if ("408".equals(jsonObject.getString("CODE"))){
                        mPersonalCenter_Listener.returnErrorResult("408");
                    }else if ("409".equals(jsonObject.getString("CODE"))){
                        mPersonalCenter_Listener.returnErrorResult("409");
                    }else {
                        // The JSONObject parsed above is re-serialized and mapped by the inherited
                        // gson into the home-page bean. Only CODE values other than "408" and
                        // "409" get this far.
                        Personalcenter_home_Bean mPersonalcenter_home_Bean=gson.fromJson(jsonObject.toString(),Personalcenter_home_Bean.class);
                        mPersonalCenter_Listener.returnPersonalcenter_home_BeanResult(mPersonalcenter_home_Bean);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });

    }
    /**我的钱包（充值）*/
    public void getMyWallet(String token){
        // Unlike the home-page request, the body's CODE is not inspected here. A server-side 408
        // or 409 inside the body is therefore delivered inside MyWallet_Bean, not through
        // returnErrorResult.
        OkHttpUtils.get().url(BaseApi.MyWallet_api+token).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("我的钱包数据",jsonObject.toString());
                    MyWallet_Bean mMyWallet_Bean=gson.fromJson(jsonObject.toString(),MyWallet_Bean.class);
                    mPersonalCenter_Listener.returnmMyWallet_BeanResult(mMyWallet_Bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**获取验证码*/
    public void getVerificationCode(String phone,String state){
        // Phone and state are concatenated into the query string without encoding. No token is
        // sent, and every transport error, whatever its id, is reported as "1".
        OkHttpUtils.get().url(BaseApi.Verificationcode_api+phone+"&state="+state).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("验证码数据",jsonObject.toString());
                    VerificationCode_Bean mVerificationCode_Bean=gson.fromJson(jsonObject.toString(),VerificationCode_Bean.class);
                    mPersonalCenter_Listener.returnmVerificationCode_BeanResult(mVerificationCode_Bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**获取验证码（带token）*/
    public void getVerificationCode_PaySet(String phone,String state,String token){
        // Uses the same endpoint and the same listener method as getVerificationCode, with a token
        // parameter appended. Only this variant maps error ids 408 and 409, and the listener
        // cannot tell from the result method which variant answered.
        OkHttpUtils.get().url(BaseApi.Verificationcode_api+phone+"&state="+state+"&token="+token).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("验证码数据",jsonObject.toString());
                    VerificationCode_Bean mVerificationCode_Bean=gson.fromJson(jsonObject.toString(),VerificationCode_Bean.class);
                    mPersonalCenter_Listener.returnmVerificationCode_BeanResult(mVerificationCode_Bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /**登录*/
    public void getLogin(String phone){
        // Sends only the phone. A parsed reply is saved through saveUserBean before
        // returnmLoginCode_BeanResult is called, whatever CODE it carries. Transport errors are
        // reported as "1" regardless of id.
        OkHttpUtils.get().url(BaseApi.Login_api+phone).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only CODE is logged. optString yields an empty string instead of throwing
                    // when CODE is missing, so logging cannot divert a reply into the catch.
                    Log.e("登录数据",jsonObject.optString("CODE"));
                    Login_Bean mLogin_mBean=gson.fromJson(jsonObject.toString(),Login_Bean.class);
                    // Saving comes first so that the token and login flag are already in
                    // preferences when the listener reacts to the bean.
                    saveUserBean(mLogin_mBean.getDATA());
                    mPersonalCenter_Listener.returnmLoginCode_BeanResult(mLogin_mBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**退出登录*/
    public void getExit(String token) {
        // Sends the token to the logout endpoint and returns ExitLogin_Bean. The preference
        // entries written by saveUserBean are not cleared by this method.
        OkHttpUtils.get().url(BaseApi.Exit_api+token).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("退出登录的数据",jsonObject.toString());
                    ExitLogin_Bean mExitLogin_Bean=gson.fromJson(jsonObject.toString(),ExitLogin_Bean.class);
                    mPersonalCenter_Listener.returnmExitLogin_BeanResult(mExitLogin_Bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**我的优惠卷*/
    public void getCoupon(String token,String page) {
        // page is passed through as given, so the caller decides the numbering and advances it
        // between calls.
        OkHttpUtils.get().url(BaseApi.Coupon_api+token+"&page="+page).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("优惠券的数据",jsonObject.toString());
                    MyCoupon_Bean mMyCoupon_Bean=gson.fromJson(jsonObject.toString(),MyCoupon_Bean.class);
                    // An empty DATA list is reported as error "1", the same code used for network
                    // or parse failures. Paging code therefore sees the end of the list and a
                    // failure alike. For example, asking for page 3 when no more coupons exist
                    // returns DATA of size 0 and triggers returnErrorResult("1").
                    if (mMyCoupon_Bean.getDATA().size()!=0){
                        mPersonalCenter_Listener.returnmMyCoupon_BeanResult(mMyCoupon_Bean);
                    }else {
                        mPersonalCenter_Listener.returnErrorResult("1");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**用户充值取消支付，在充值的预充值*/
    public void getSecondChongzhiOrder(String token,String order_id,String pay_type) {
        // Requests a new payment for an existing recharge order identified by order_id with the
        // chosen pay_type. Both branches below hand a PayBean to returnPayBeanResult.
        OkHttpUtils.get().url(BaseApi.SecondChongzhi_api+token+"&order_id="+order_id+"&pay_type="+pay_type).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("用户充值取消支付，在充值的预充值数据",jsonObject.toString());

                    // pay_type must parse as an integer, because a NumberFormatException is not
                    // covered by the JSONException catch. For 2, PayBean is built by hand because
                    // sgin arrives as a JSON object; it is stored as that object's JSON text,
                    // together with order_id and order_sn. Every other value maps the whole body
                    // with gson.
                    if (Integer.parseInt(pay_type)==2){
                        PayBean payBean=new PayBean();
                        payBean.setOrder_id(jsonObject.getString("order_id"));
                        payBean.setSgin(jsonObject.getJSONObject("sgin").toString());
                        Log.e("预充值的数据sgin",jsonObject.toString());
                        payBean.setOrder_sn(jsonObject.getString("order_sn"));
                        mPersonalCenter_Listener.returnPayBeanResult(payBean);
                    }else {
                        PayBean payBean=gson.fromJson(jsonObject.toString(),PayBean.class);
                        mPersonalCenter_Listener.returnPayBeanResult(payBean);
                    }

                } catch (JSONException e) {
                    mPersonalCenter_Listener.returnErrorResult("1");
                    e.printStackTrace();
                }
            }

        });
    }
    /**充值订单的预充值*/
    public void getChongzhiOrder(String token,String money_number,String pay_type) {
        // Creates a new recharge for money_number with the chosen pay_type. The amount goes into
        // the URL exactly as the caller formatted it.
        OkHttpUtils.get().url(BaseApi.Chongzhi_api+token+"&money_number="+money_number+"&pay_type="+pay_type).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("预充值的数据",jsonObject.toString());

                    // The reply is split the same way as in getSecondChongzhiOrder. With pay_type
                    // 2, if order_id, sgin or order_sn is missing, the getter throws JSONException
                    // and the listener gets "1" instead of a partly filled PayBean.
                    if (Integer.parseInt(pay_type)==2){
                        PayBean payBean=new PayBean();
                        payBean.setOrder_id(jsonObject.getString("order_id"));
                        payBean.setSgin(jsonObject.getJSONObject("sgin").toString());
                        Log.e("预充值的数据sgin",jsonObject.toString());
                        payBean.setOrder_sn(jsonObject.getString("order_sn"));
                            mPersonalCenter_Listener.returnPayBeanResult(payBean);
                        }else {
                        PayBean payBean=gson.fromJson(jsonObject.toString(),PayBean.class);
                        mPersonalCenter_Listener.returnPayBeanResult(payBean);
                    }

                } catch (JSONException e) {
                    mPersonalCenter_Listener.returnErrorResult("1");
                    e.printStackTrace();
                }
            }

        });
    }
    /**获取充值记录的数据*/
    public void getChongzhiHistory(String token, String page) {
        // Fetches one page of recharge history for the token.
        OkHttpUtils.get().url(BaseApi.ChongzhiHistory_api+token+"&page="+page).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("获取充值记录的数据",jsonObject.toString());
                    ChongzhiHistory_Bean mChongzhiHistory_Bean=gson.fromJson(jsonObject.toString(),ChongzhiHistory_Bean.class);
                    // As with coupons, an empty page of history is indistinguishable from a
                    // failure: both arrive as "1".
                    if (mChongzhiHistory_Bean.getDATA().size()!=0){
                        mPersonalCenter_Listener.returnmChongzhiHistory_BeanResult(mChongzhiHistory_Bean);
                    }else {
                        mPersonalCenter_Listener.returnErrorResult("1");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**获取订单详情*/
    public void getOrderDetail(String token,String page,String state) {
        // page and state are both appended raw; state is passed through to the server unchanged.
        OkHttpUtils.get().url(BaseApi.OrderDetail_api+token+"&page="+page+"&state="+state).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("获取订单详情的数据",jsonObject.toString());
                    OederList_Bean mOederList_Bean=gson.fromJson(jsonObject.toString(),OederList_Bean.class);
                    // The reply is mapped as a list bean, and an empty DATA list is reported as
                    // "1" rather than delivered as an empty bean.
                    if (mOederList_Bean.getDATA().size()!=0){
                        mPersonalCenter_Listener.returnmOrderDetail_BeanResult(mOederList_Bean);
                    }else {
                        mPersonalCenter_Listener.returnErrorResult("1");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /**用户取消订单支付 再次获取签名*/
    public void getSecondPayOrder(String token, String order_id, String pay_type) {
        // Asks again for payment data for an existing order after a payment was abandoned, using
        // order_id and pay_type.
        OkHttpUtils.get().url(BaseApi.SecondPayOrder_api+token+"&order_id="+order_id+"&pay_type="+pay_type).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("用户取消订单支付 再次获取签名",jsonObject.toString());
                   // pay_type is compared as text here. "1" yields a BalancePay_Bean via
                   // returnmmBalancePay_BeanResult, and "2" maps the whole body to PayBean with
                   // gson. Every other value builds PayBean by hand from order_id, the sgin
                   // object's JSON text and order_sn. This is the reverse of the recharge
                   // requests, where 2 is the hand-built case.
                   if ("1".equals(pay_type)){
                        BalancePay_Bean mBalancePay_Bean=gson.fromJson(jsonObject.toString(),BalancePay_Bean.class);
                        mPersonalCenter_Listener.returnmmBalancePay_BeanResult(mBalancePay_Bean);

                    }else if ("2".equals(pay_type)){
                        PayBean payBean=gson.fromJson(jsonObject.toString(),PayBean.class);
                        mPersonalCenter_Listener.returnPayBeanResult(payBean);
                    }else {
                        PayBean payBean=new PayBean();
                        payBean.setOrder_id(jsonObject.getString("order_id"));
                        payBean.setSgin(jsonObject.getJSONObject("sgin").toString());
                        Log.e("用户取消订单支付 再次获取签名sgin",jsonObject.toString());
                        payBean.setOrder_sn(jsonObject.getString("order_sn"));
                        mPersonalCenter_Listener.returnPayBeanResult(payBean);
                    }

                } catch (JSONException e) {
                    mPersonalCenter_Listener.returnErrorResult("1");
                    e.printStackTrace();
                }
            }

        });
    }
    /**查询订单是否支付的*/
    public void getOrderIsPay(String token,String order_id) {
        // Checks the payment state of order_id for the token.
        OkHttpUtils.get().url(BaseApi.OrderIsPay_api+token+"&order_id="+order_id).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                    // Every transport error becomes "1" regardless of id, unlike most token
                    // requests.
                    mPersonalCenter_Listener.returnErrorResult("1");

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("查询订单是否支付的数据",jsonObject.toString());
                    OrderIsPay_Bean mOrderIsPay_Bean=gson.fromJson(jsonObject.toString(),OrderIsPay_Bean.class);
                    // A parsed body always reaches the listener, so whether the order is paid has
                    // to be read from the bean itself.
                    mPersonalCenter_Listener.returnmOrderIsPay_BeanResult(mOrderIsPay_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");

                }
            }

        });
    }
    /**删除个人优惠券*/
    public void getDeleteCoupon(String token,String coupon_id) {
        // Returns the server's DeleteCoupon_Bean unchanged, so success or refusal is judged by the
        // listener from the bean's contents.
        OkHttpUtils.get().url(BaseApi.DeleteCoupon_api+token+"&coupon_id="+coupon_id).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("删除的个人优惠券的数据",jsonObject.toString());
                    DeleteCoupon_Bean mDeleteCoupon_Bean=gson.fromJson(jsonObject.toString(),DeleteCoupon_Bean.class);
                    mPersonalCenter_Listener.returnmDeleteCoupon_BeanResult(mDeleteCoupon_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");

                }
            }

        });
    }

    /**获取附近列表页面数据*/
    public void getFunjinList(String lat, String lon, String keyword, String state, String km, String page) {
        // Only keyword goes through Uri.encode, so spaces and non-ASCII search text survive the
        // query string; for example "car wash" is sent as "car%20wash". lat, lon, state, km and
        // page are appended raw, and lat follows the endpoint constant directly.
        OkHttpUtils.get().url(BaseApi.FunjinList_api+lat+"&lon="+lon+"&keyword="+Uri.encode(keyword)+"&state="+state+"&km="+km+"&page="+page).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                // No token is involved, and any transport error becomes "1".
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("附近列表页的数据",jsonObject.toString());
                    FunJinList_Bean mFunJinList_Bean=gson.fromJson(jsonObject.toString(),FunJinList_Bean.class);
                    Log.e("附近列表页的数据",""+mFunJinList_Bean.getDATA().size());
                    // An empty result uses code "2", distinct from "1" for transport or parse
                    // failures, so the listener can show a no-results state separately from an
                    // error.
                    if (mFunJinList_Bean.getDATA().size()!=0){
                        mPersonalCenter_Listener.returnmFunJinList_BeanResult(mFunJinList_Bean);
                    }else {
                        mPersonalCenter_Listener.returnErrorResult("2");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**查看附近店铺*/
    public void getCheckFunjinShop(String lat, String lon, String km) {
        // Queries shops within km of the given coordinates; all three values are appended raw.
        OkHttpUtils.get().url(BaseApi.FunjinShop_api+lat+"&lon="+lon+"&km="+km).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("查看附近店铺",jsonObject.toString());
                    FuJInShop_Bean  mFuJInShop_Bean=gson.fromJson(jsonObject.toString(),FuJInShop_Bean.class);
                    Log.e("查看附近店铺",""+mFuJInShop_Bean.getDATA().size());
                    // An empty DATA list first shows the server's MESSAGE as a toast, then reports
                    // "1". If the body has no MESSAGE, getString throws, the toast is skipped, and
                    // the catch still reports "1".
                    if (mFuJInShop_Bean.getDATA().size()!=0){
                        mPersonalCenter_Listener.returnmFuJInShop_BeanResult(mFuJInShop_Bean);
                    }else {
                        ToastUtils.show(jsonObject.getString("MESSAGE"));
                        mPersonalCenter_Listener.returnErrorResult("1");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /**测试用的登录请求*/
    public void testLogin() {
        // Sends a fixed login request and only logs the reply. Nothing reaches the listener on
        // success, and the Error override adds no listener call. Only a non-JSON body reaches the
        // listener, as "1".
        OkHttpUtils.get().url("http://login.example/api/Login/login?user=10000000000&pwd=PASSWORD_HASH_PLACEHOLDER").build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("测试账号",jsonObject.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }


    /**判断二级密码、在第一次时要进行添加二级密码 在修改二级密码*/
    public void getPaySetOrAdd(String pw, String token, String state) {
        // The password is hashed with toMD5 into 32 hex characters before sending, so the plain
        // value is never put into the URL. The hash follows the endpoint constant directly, then
        // token and state are added.
        String md5=toMD5(pw);
        OkHttpUtils.get().url(BaseApi.PaySetOrAdd_api+md5+"&token="+token+"&state="+state).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("二级密码增改",jsonObject.toString());
                    PaySet_Bean mPaySet_Bean=gson.fromJson(jsonObject.toString(),PaySet_Bean.class);
                    mPersonalCenter_Listener.returnmPaySet_BeanResult(mPaySet_Bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });

    }

    /**旧密码校验*/
    public void getOldPassword_yanzheng(String pw, String token) {
        // Hashed exactly as in getPaySetOrAdd, so both requests send the same hex form for the
        // same password. Here the hash goes in the pw parameter after the token.
        String md5=toMD5(pw);
        OkHttpUtils.get().url(BaseApi.OldPassword_yanzheng_api+token+"&pw="+md5).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("旧密码校验",jsonObject.toString());
                    OldPassword_yanzheng_Bean mOldPassword_yanzheng_Bean=gson.fromJson(jsonObject.toString(),OldPassword_yanzheng_Bean.class);
                    mPersonalCenter_Listener.returnmOldPassword_yanzheng_BeanResult(mOldPassword_yanzheng_Bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                // A body that is not JSON is reported as "2" here, not "1", while transport errors
                // still use "408", "409" or "1".
                mPersonalCenter_Listener.returnErrorResult("2");
                }
            }

        });

    }


    /**上传头像*/
    public void uploadImage(String token, String path) {

        // Sends a multipart POST with the token as a form field and the file under the field name
        // pictures[]. The whole path string is used as the uploaded file name: a path of
        // /sdcard/a.jpg is sent with that full text as its name. The file is read from disk only
        // when the request body is written.
        OkHttpUtils.post().url(BaseApi.uploadImage_api)
                .addParams("token", token)
                .addFile("pictures[]", path,new File(path))
                .build()
                .execute(new MyStringCallback() {
                    @Override
                    public void Error(Call call, Exception e, int id) {
                        super.Error(call, e, id);
                        if (408==id){
                            mPersonalCenter_Listener.returnErrorResult("408");

                        }else if (409==id){
                            mPersonalCenter_Listener.returnErrorResult("409");
                        }else {
                            mPersonalCenter_Listener.returnErrorResult("1");
                        }
                    }

                    @Override
                    public void Response(String response, int id) {
                        super.Response(response, id);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("上传头像",jsonObject.toString());
                            UploadImage_Bean mUploadImage_Bean=gson.fromJson(jsonObject.toString(),UploadImage_Bean.class);
                            mPersonalCenter_Listener.returnmUploadImage_BeanResult(mUploadImage_Bean);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mPersonalCenter_Listener.returnErrorResult("1");
                        }
                    }
                });

    }

    /**上传图片和意见*/
    public void feelback_uploadImageAddContent(String token, String content, String type_id, File[] picturs) throws FileNotFoundException {

        // Feedback goes through the loopj client via the inherited postRequest instead of
        // OkHttpUtils. RequestParams.put with a File array throws FileNotFoundException for a
        // missing file, which is why the method declares it. That exception leaves the method
        // before any request is sent and before any listener call.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("type_id", type_id);
        params.put("content", content);
        // All files share the single field name pictures[], and the server receives them in array
        // order.
        params.put("pictures[]",picturs);

        postRequest(BaseApi.FeelBack_uploadImage_api, params, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // responseBody is decoded with the platform default charset.
                    String result=new String(responseBody);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    Log.i("结果---》》》",jsonObject.toString());

                    Log.e("上传头像",jsonObject.toString());
                    // Feedback uses the same bean and the same listener method as uploadImage, so
                    // the listener cannot tell the two replies apart by which method is called.
                    UploadImage_Bean mUploadImage_Bean=gson.fromJson(jsonObject.toString(),UploadImage_Bean.class);
                    mPersonalCenter_Listener.returnmUploadImage_BeanResult(mUploadImage_Bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any failure status or transport error becomes "1"; statusCode and error are not
                // inspected.
                mPersonalCenter_Listener.returnErrorResult("1");
            }
        });

    }

    /**附近店铺详情*/
    public void getFujinShopDetails(String store_id) {
        // No token is sent; store_id is appended to the endpoint as given, and every transport
        // error becomes "1".
        OkHttpUtils.get().url(BaseApi.FujinShopDetails_api+store_id).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("附近店铺详情页",jsonObject.toString());
                    FuJInShopDetails_Bean mFuJInShopDetails_Bean=gson.fromJson(jsonObject.toString(),FuJInShopDetails_Bean.class);
                    mPersonalCenter_Listener.returnmFuJInShopDetails_BeanResult(mFuJInShopDetails_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /**领取优惠券列表*/
    public void CouponGetList(String token, String page) {
        // Lists coupons available to claim, one page per call, for the token.
        OkHttpUtils.get().url(BaseApi.CouponGetList_api+token+"&page="+page).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("领取优惠劵列表",jsonObject.toString());
                    GetCouponList_Bean mGetCouponList_Bean=gson.fromJson(jsonObject.toString(),GetCouponList_Bean.class);
                    // An empty page is again reported as "1", so the end of the list and a failure
                    // look the same to the listener.
                    if (mGetCouponList_Bean.getDATA().size()!=0){
                        mPersonalCenter_Listener.returnmGetCouponList_BeanResult(mGetCouponList_Bean);
                    }else {
                        mPersonalCenter_Listener.returnErrorResult("1");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });

    }

    /**领取优惠券*/
    public void CouponGet(String token, String id) {
        // The coupon id parameter is sent as coupon_id. Inside the callbacks, the name id refers
        // to the callback's own int parameter, which shadows it, so the coupon id is not reachable
        // there under that name.
        OkHttpUtils.get().url(BaseApi.CouponGet_api+token+"&coupon_id="+id).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("领取优惠劵",jsonObject.toString());
                    GetCoupon_Bean mGetCoupon_Bean=gson.fromJson(jsonObject.toString(),GetCoupon_Bean.class);
                    mPersonalCenter_Listener.returnmGetCoupon_BeanResult(mGetCoupon_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });

    }

    /**机器详情页下单*/
    public void getXiangQingOrde(String equipment_id) {
        // The reply is only logged, and no listener method receives a successful result. Only
        // transport or parse failures reach the listener, as "1".
        OkHttpUtils.get().url(BaseApi.XiangQingOeder_api+equipment_id).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("机器详情页下单",jsonObject.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /**获取该机器的套餐*/
    public void getCombolCode(String code) {
        // Fetches the packages for the machine identified by code; no token is sent, and any
        // transport error becomes "1".
        OkHttpUtils.get().url(BaseApi.getCombolCode_api+code).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("获取该机器的套餐",jsonObject.toString());
                    CombolCode_Bean mCombolCode_Bean=gson.fromJson(jsonObject.toString(),CombolCode_Bean.class);
                    mPersonalCenter_Listener.returnmCombolCode_BeanResult(mCombolCode_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /**app下单*/
    public void getAPPOeder(String token, String code, String meal_id, String pay_type_id, String coupon_id, String address) {
        // All six values are joined into the query string unencoded, including address, unlike
        // keyword in getFunjinList and the profile fields in get_Third_party_login.
        OkHttpUtils.get().url(BaseApi.getAPPOeder_api+token+"&code="+code+"&meal_id="+meal_id+"&pay_type_id="+pay_type_id+"&coupon_id="+coupon_id+"&address="+address).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("app下单",jsonObject.toString());
                    // pay_type_id selects the reply shape. "1" gives BalancePay_Bean, "2" maps
                    // PayBean with gson, "3" builds PayBean by hand, and "4" gives
                    // Pay_coupon_onMoneyBean via returnPayBeanOnMoneyResult. Any other value, such
                    // as "5", matches no branch, and no listener method is called.
                    if ("1".equals(pay_type_id)){
                        BalancePay_Bean mBalancePay_Bean=gson.fromJson(jsonObject.toString(),BalancePay_Bean.class);
                        mPersonalCenter_Listener.returnmmBalancePay_BeanResult(mBalancePay_Bean);

                    }else if ("2".equals(pay_type_id)){
                        PayBean payBean=gson.fromJson(jsonObject.toString(),PayBean.class);
                        mPersonalCenter_Listener.returnPayBeanResult(payBean);
                    }else if ("3".equals(pay_type_id)){
                        PayBean payBean=new PayBean();
                        payBean.setOrder_id(jsonObject.getString("order_id"));
                        payBean.setSgin(jsonObject.getJSONObject("sgin").toString());
                        Log.e("预充值的数据sgin",jsonObject.toString());
                        payBean.setOrder_sn(jsonObject.getString("order_sn"));
                        // Only this hand-built branch also copies code and wash_code. A reply
                        // missing either one throws and ends as "1".
                        payBean.setCode(jsonObject.getString("code"));
                        payBean.setWash_code(jsonObject.getString("wash_code"));
                        mPersonalCenter_Listener.returnPayBeanResult(payBean);

                    }else if ("4".equals(pay_type_id)){
                        Pay_coupon_onMoneyBean pay_coupon_onMoneyBean=gson.fromJson(jsonObject.toString(),Pay_coupon_onMoneyBean.class);
                        mPersonalCenter_Listener.returnPayBeanOnMoneyResult(pay_coupon_onMoneyBean);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /** 扫码支付 */
    public void getScanPay(String url) {
        // The caller supplies the complete URL, and nothing is appended here. The bean is only
        // built when STATUS passes.
        OkHttpUtils.get().url(url).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("扫码支付",jsonObject.toString());

                     // STATUS is compared with the text "true"; a missing STATUS throws and ends
                     // as "1". On success, code and wash_code are taken from DATA. Otherwise the
                     // listener gets false with empty strings for both values.
                     if ("true".equals(jsonObject.getString("STATUS"))){
                         SaomaPay_Bean mSaomaPay_Bean=gson.fromJson(jsonObject.toString(),SaomaPay_Bean.class);
                         String code=mSaomaPay_Bean.getDATA().getCode();
                         String wash_code =mSaomaPay_Bean.getDATA().getWash_code();

                         mPersonalCenter_Listener.returnmmScanPayResult("支付成功",true,code,wash_code);
                     }else {
                         mPersonalCenter_Listener.returnmmScanPayResult("支付失败",false,"","");
                     }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /** 第三方未绑定手机的登录*/
    public void get_Third_party_BounPhone_login(String openid,String phone,String type) {
        // Links openid to phone for the given type and logs the user in. Values are appended
        // unencoded, and any transport error becomes "1".
        OkHttpUtils.get().url(BaseApi.getThird_party_login_boundPhone_api+openid+"&phone="+phone+"&type="+type).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("登录数据",jsonObject.optString("CODE"));
                    Login_Bean mLogin_mBean=gson.fromJson(jsonObject.toString(),Login_Bean.class);
                    // As in getLogin, DATA is stored before the listener is told, so preferences
                    // already hold the new token when it reacts.
                    saveUserBean(mLogin_mBean.getDATA());
                    mPersonalCenter_Listener.returnmLoginCode_BeanResult(mLogin_mBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**第三方授权登录*/
    public void get_Third_party_login(String openid, String avatars, String nickname, String type) {
        // avatars and nickname go through Uri.encode, since they can hold URL characters and
        // non-ASCII text; openid and type are appended raw.
        OkHttpUtils.get().url(BaseApi.getThird_party_login_api+openid+"&avatars="+Uri.encode(avatars)+"&nickname="+Uri.encode(nickname)+"&type="+type).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("第三方授权登录",jsonObject.optString("CODE"));
                    // CODE "201" is the case the toast describes as having no bound phone. A toast
                    // is shown and returnNOBoundPhoneResult("1") is called, with nothing saved to
                    // preferences.
                    if ("201".equals(jsonObject.getString("CODE"))){
                        ToastUtils.show("还没绑定手机号码");
                        mPersonalCenter_Listener.returnNOBoundPhoneResult("1");
                    }else {
                        Log.e("登录数据",jsonObject.optString("CODE"));
                        Login_Bean mLogin_mBean=gson.fromJson(jsonObject.toString(),Login_Bean.class);
                        // Every CODE other than "201" is treated as a login: DATA is stored, then
                        // the listener receives the bean. A missing CODE throws earlier and ends
                        // as "1".
                        saveUserBean(mLogin_mBean.getDATA());
                        mPersonalCenter_Listener.returnmLoginCode_BeanResult(mLogin_mBean);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**获取消息中心的数据*/
    public void getMessageCentreData(String page) {
        // Only page is sent, with no token, so the same messages are requested for every user.
        OkHttpUtils.get().url(BaseApi.getMessageCentreData_api+page).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("获取消息中心的数据",jsonObject.toString());
                    MessageCentre_Bean mMessageCentre_Bean=gson.fromJson(jsonObject.toString(),MessageCentre_Bean.class);
                    // An empty page is reported as "1", like the other list requests.
                    if (mMessageCentre_Bean.getDATA().size()!=0){
                        mPersonalCenter_Listener.returnmMessageCentre_BeanResult(mMessageCentre_Bean);
                    }else {
                        mPersonalCenter_Listener.returnErrorResult("1");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**绑定第三方账号*/
    public void get_BinderThird_party(String openid, String token,String type) {
        // Binds a third-party openid of the given type to the account identified by token.
        OkHttpUtils.get().url(BaseApi.get_BinderThird_party_api+openid+"&token="+token+"&type="+type).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }

            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("绑定第三方账号",jsonObject.toString());

                    // Body codes 408 and 409 go to returnNOBoundPhoneResult rather than
                    // returnErrorResult, while error ids 408 and 409 in Error go to
                    // returnErrorResult. A listener has to handle both routes for the same code.
                    if ("408".equals(jsonObject.getString("CODE"))){
                        mPersonalCenter_Listener.returnNOBoundPhoneResult("408");
                    }else if ("409".equals(jsonObject.getString("CODE"))){
                        mPersonalCenter_Listener.returnNOBoundPhoneResult("409");
                    }else {
                        Log.e("绑定第三方账号",jsonObject.toString());
                        BinderThird_party_Bean mBinderThird_party_Bean=gson.fromJson(jsonObject.toString(),BinderThird_party_Bean.class);
                        mPersonalCenter_Listener.returnmBinderThird_party_BeanResult(mBinderThird_party_Bean);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**获取充值列表*/
    public void getChongzhiList() {
        // Takes no parameters; the endpoint constant is requested as is and returns the recharge
        // options.
        OkHttpUtils.get().url(BaseApi.get_ChongzhiList_api).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("充值列表",jsonObject.toString());
                    ChongzhiList_Bean mChongzhiList_Bean=gson.fromJson(jsonObject.toString(),ChongzhiList_Bean.class);
                    mPersonalCenter_Listener.returnmChongzhiList_BeanResult(mChongzhiList_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**更新余额,开启洗车，*/
    public void get_Updata_balance(String token, String code, String balance) {
        // Sends the balance string exactly as the caller formatted it, together with the machine
        // code, and returns the reply as Updata_balance.
        OkHttpUtils.get().url(BaseApi.get_Updata_balance_api+token+"&code="+code+"&balance="+balance).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                if (408==id){
                    mPersonalCenter_Listener.returnErrorResult("408");

                }else if (409==id){
                    mPersonalCenter_Listener.returnErrorResult("409");
                }else {
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("更新余额（开启洗车）",jsonObject.toString());
                    Updata_balance  updata_balance=gson.fromJson(jsonObject.toString(),Updata_balance.class);
                    mPersonalCenter_Listener.returnmUpdata_balance_BeanResult(updata_balance);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }

    /**检测机器状态*/
    public void get_equipment_state_api(String code) {
        // Queries the machine identified by code without a token; any transport error becomes "1".
        OkHttpUtils.get().url(BaseApi.get_equipment_state_api+code).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("检测机器状态",jsonObject.toString());
                    EquipmentState_Bean mEquipmentState_Bean=gson.fromJson(jsonObject.toString(),EquipmentState_Bean.class);
                    // A parsed body always reaches the listener, so the machine's state has to be
                    // read from the bean.
                    mPersonalCenter_Listener.returnmEquipmentState_BeanResult(mEquipmentState_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
    /**更改机器在线离线*/
    public void get_change_equipment_state(String code, String status) {
        // status is passed unchanged alongside the machine code, and the reply is returned as
        // ChangeEquipmentState_Bean; transport errors become "1".
        OkHttpUtils.get().url(BaseApi.get_change_equipment_state_api+code+"&status="+status).build().execute(new MyStringCallback() {
            @Override
            public void Error(Call call, Exception e, int id) {
                super.Error(call, e, id);
                mPersonalCenter_Listener.returnErrorResult("1");
            }

            @Override
            public void Response(String response, int id) {
                super.Response(response, id);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("更改机器在线离线",jsonObject.toString());
                    ChangeEquipmentState_Bean mChangeEquipmentState_Bean=gson.fromJson(jsonObject.toString(),ChangeEquipmentState_Bean.class);
                    mPersonalCenter_Listener.returnChangeEquipmentState_BeanResult(mChangeEquipmentState_Bean);

                } catch (JSONException e) {
                    e.printStackTrace();
                    mPersonalCenter_Listener.returnErrorResult("1");
                }
            }

        });
    }
}
