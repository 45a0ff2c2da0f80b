/*
 * Runs the login screen, where the user logs in with a phone number and an SMS code or through QQ
 * or WeChat authorization, and a third-party account without a phone is then asked to bind one.
 * Clicks arrive in onClick, which checks the input and calls PersonalCenter_Model. The model
 * answers through mPersonalCenter_Listener, which stores the fetched code, hides the loading
 * dialog and finishes the activity on success. ssoLogin fills userId and third_party_type and sets
 * isThirdlogin, which later switches the code request and the submit to their binding variants.
 * initData must run before any click, since it creates the timer and the model.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.bean.Login_Bean;
import com.eb.car_more_project.controler.bean.VerificationCode_Bean;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.RegularUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_code)
    Button btnCode;
    @Bind(R.id.btn_test)
    Button btnTest;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.other_login_text)
    TextView otherLoginText;
    @Bind(R.id.qq_loading)
    ImageView qqLoading;
    @Bind(R.id.weixin_loadin)
    ImageView weixinLoadin;
    @Bind(R.id.other_login_layout)
    LinearLayout otherLoginLayout;
    @Bind(R.id.rr_layout_threeloading)
    RelativeLayout rrLayoutThreeloading;
    @Bind(R.id.checkbox_protocol)
    CheckBox checkboxProtocol;
    @Bind(R.id.linearlayout_protocol)
    LinearLayout linearlayoutProtocol;
    /**
     * Countdown that locks the code button; created in initData and cancelled in onDestroy.
     */
    TimeCount timeCount;
    private PersonalCenter_Model personalCenter_model;
    /**
     * Last code response from the server; it stays null until one arrives, and the submit check
     * rejects any input while it is null.
     */
    private VerificationCode_Bean mVerificationCode_bean;

    //第三方登录, 微信登录为1， qq登录为2
    public static int third_party_type;//1是微信2是qq
    private String userId, userName, userIcon, userGender;
    /**
     * Set only when ssoLogin sends a third-party login; from then on code requests use type 6 and
     * submit binds the phone to userId instead of logging in by phone.
     */
    boolean isThirdlogin = false;
    private boolean ssoLoginSucceed;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {

        ShareSDK.initSDK(this);
        // 90000 ms in total with 1000 ms ticks gives a 90-second lockout of the code button, with
        // its label refreshed once a second.
        timeCount = new TimeCount(90000, 1000);
        personalCenter_model = new PersonalCenter_Model();
        // Results of every model call made below come back through this listener.
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
    }


    @OnClick({R.id.img_return, R.id.btn_code, R.id.btn_test, R.id.linearlayout_protocol, R.id.qq_loading, R.id.weixin_loadin})
    public void onClick(View views) {
        switch (views.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.btn_code:
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                }
                // The button is disabled and the countdown started before the request is sent, so
                // no new request can be made for 90 seconds even if this one fails.
                if (RegularUtils.IsTelled(editPhone.getText().toString())) {
                    if (isThirdlogin) {
                        //第三方登录绑定手机时验证码类型为6
                        btnCode.setClickable(false);
                        timeCount.start();//开始计时器
                        personalCenter_model.getVerificationCode(editPhone.getText().toString().trim(), "6");
                        loadingDialog.show();
                    } else {
                        btnCode.setClickable(false);//设置验证码按钮不可点击
                        timeCount.start();//开始计时器
                        personalCenter_model.getVerificationCode(editPhone.getText().toString().trim(), "3");
                        loadingDialog.show();
                    }
                } else ToastUtils.show("手机号码格式不正确");

                break;
// 用户协议
            case R.id.linearlayout_protocol:
                Intent intent_user = new Intent(this, Protocol_web_Activity.class);
                // The agreement page address is the base agreement URL with 5 appended, and the
                // same 5 is passed as the page's type extra.
                intent_user.putExtra("url", BaseApi.Agreement_api + "5");
                intent_user.putExtra(Protocol_web_Activity.type, "5");
                startActivity(intent_user);
                break;
            case R.id.btn_test:
                // Checks run in order and only the first failure is shown: empty phone, empty
                // code, no code received yet or a code that differs from the server's, then the
                // unticked agreement box.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtils.show("手机号码不能为空");
                } else if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                    ToastUtils.show("验证码不能为空");
                } else if (mVerificationCode_bean == null
                        || !editCode.getText().toString().trim().equals(mVerificationCode_bean.getDATA())) {
                    ToastUtils.show("输入的验证码有误");
                } else if (!checkboxProtocol.isChecked()) {
                    ToastUtils.show("未同意用户协议");
                } else if (editCode.getText().toString().trim().equals(mVerificationCode_bean.getDATA())) {//将验证码与服务器返回的做核对

                    // The bind path sends the platform user id with the phone and the platform
                    // type as a string, e.g. "1" for WeChat.
                    if (isThirdlogin) {
                        personalCenter_model.get_Third_party_BounPhone_login(userId,
                                editPhone.getText().toString().trim(), String.valueOf(third_party_type));
                        loadingDialog.show();
                    } else {
                        //手机登录
                        personalCenter_model.getLogin(editPhone.getText().toString().trim());
                        loadingDialog.show();
                    }
                }

                break;
            case R.id.qq_loading:
                // The type is set before ssoLogin, which reads it when sending the third-party
                // login.
                third_party_type = 2;
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                ssoLogin(qq);

                break;
            case R.id.weixin_loadin:
                third_party_type = 1;
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                ssoLogin(wechat);

                break;

            default:
                break;

        }
    }

    /**
     * 登陆
     *
     * @param platform 第三方平台
     */
    public void ssoLogin(Platform platform) {

        // A null platform does nothing.
        if (platform != null) {

            //判断指定平台是否已经完成授权
            if (platform.isAuthValid()) {
                // When the platform already holds valid authorization and a stored user id, the
                // profile is read from the platform's local store and the third-party login is
                // sent at once, returning before the listener registration below.
                userId = platform.getDb().getUserId();//获取用户账号
                if (userId != null) {
                    userName = platform.getDb().getUserName();//获取用户名字
                    userIcon = platform.getDb().getUserIcon();//获取用户头像
                    userGender = platform.getDb().getUserGender();//获取用户性别

                    Log.e("第三方登录", "我登录成功~~~~~~" + "userId=" + userId + "userName=" + userName
                            + "userIcon=" + userIcon + "userGender=" + userGender);


                    loadingDialog.show();
                    isThirdlogin = true;

                    RequestParams params = new RequestParams();
                    params.put("openid", userId);//第三方的userID
                    params.put("third_party_type", third_party_type);
                    personalCenter_model.get_Third_party_login(userId, userIcon, userName, String.valueOf(third_party_type));
                    ssoLoginSucceed = true;
                    return;
                }
            } else {
                //如果用户没有登陆，即未授权，发起授权并获取用户信息
                platform.SSOSetting(true);
                // Starts authorization and a profile fetch, whose result comes back to the action
                // listener set just below. If authorization is valid but no user id is stored,
                // neither branch sends anything and only the listener is set.
                platform.showUser(null);
            }

            //设置平台操作监听事件
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //响应成功
                    Log.e("第三方登录", "onComplete: " + platform.getName() + ",i=" + i + "map=" + hashMap);
                    // Only action code 8 is handled; other codes are logged and ignored.
                    if (i == 8)//第一次进入的登录
                    {
                        Log.e("第三方登录", "第一次进入i==8");

                        String userId = platform.getDb().getUserId();//获取用户账号
                        String userName = platform.getDb().getUserName();//获取用户名字
                        String userIcon = platform.getDb().getUserIcon();//获取用户头像
                        String userGender = platform.getDb().getUserGender();//获取用户性别
                        Log.e("第三方登录", "登录成功~~~~~~" + "userId=" + userId + "userName=" + userName
                                + "userIcon=" + userIcon + "userGender=" + userGender);

                        // Handing the platform to mHandler re-runs ssoLogin on the thread that
                        // created the activity, where isAuthValid is checked again and, if it now
                        // holds, the stored profile is sent as a third-party login.
                        Message msg = new Message();
                        msg.obj = platform;
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                        RequestParams params = new RequestParams();
                        params.put("openid", userId);//第三方的userID
                        params.put("third_party_type", third_party_type);

                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    //错误响应
                    Log.e("第三方登录", "onError() called with: platform = [" + platform + "], i = [" + i + "], throwable = [" + throwable + "]");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //取消操作
                    Log.e("第三方登录", "onCancel() called with: platform = [" + platform + "], i = [" + i + "]");
                }
            });
        }
    }


    /**
     * 处理第三方返回的数据
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is acted on, and its obj must be the Platform passed from onComplete.
            if (msg.what == 1) {
                Platform platform = (Platform) msg.obj;
                ssoLogin(platform);
            }
        }
    };
    /**
     * Callbacks for model results; each one hides the loading dialog that was shown when its
     * request was made.
     */
    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnmVerificationCode_BeanResult(VerificationCode_Bean mVerificationCode_Bean) {
            super.returnmVerificationCode_BeanResult(mVerificationCode_Bean);
            // Kept for the submit check, which compares the typed code with this bean's DATA.
            mVerificationCode_bean = mVerificationCode_Bean;
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void returnmLoginCode_BeanResult(Login_Bean login_bean) {
            super.returnmLoginCode_BeanResult(login_bean);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastUtils.show("登录成功");
            // Stores the string false under isTokenFail before closing the screen.
            PreferenceUtils.commit("isTokenFail", "false");
            finish();
        }

        @Override
        public void returnErrorResult(String messega) {
            super.returnErrorResult(messega);
            loadingDialog.dismiss();
        }

        @Override
        public void returnNOBoundPhoneResult(String message) {//还未绑定手机
            super.returnNOBoundPhoneResult(message);
            loadingDialog.dismiss();
            // A third-party account with no phone turns the screen into a bind form: it is
            // retitled and the QQ/WeChat row is hidden, while isThirdlogin, set by ssoLogin before
            // the request, routes the next code request and submit to binding.
            textTile.setText("绑定手机号码");
            rrLayoutThreeloading.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer update btnCode after the activity is
        // gone.
        timeCount.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish()//计时完毕时触发
        {
            // Re-enables the code button that the code click disabled.
            btnCode.setClickable(true);
            btnCode.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished)//计时过程显示
        {
            // Integer division floors the remaining time, e.g. 45500 ms shows as 重新获取45s.
            btnCode.setText("重新获取" + String.valueOf(millisUntilFinished / 1000) + "s");
        }
    }
}
