/*
 * Tests the account screens by starting activities, clicking views, and checking the resulting
 * texts, toasts, finishing state and saved preferences. forgetQQ runs before and after every test
 * so QQ authorisation cannot leak between tests. Login flags are read back as strings.
 */
package com.eb.car_more_project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.eb.car_more_project.controler.home.InvitationActivity;
import com.eb.car_more_project.controler.home.MainActivity;
import com.eb.car_more_project.controler.personal.LoginActivity;
import com.eb.car_more_project.controler.personal.Personal_InfoActivity;
import com.eb.car_more_project.controler.personal.SettingActivity;
import com.eb.car_more_project.controler.personal.UserInfoActivity;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens (login, personal centre, profile, logout, sharing) and the login / token rules. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Flags are stored as "true"/"false"; an unset key reads as "false", so a fresh install counts
     * as logged out.
     */
    static String pref(String key) {
        return PreferenceUtils.getValue(key, "false");
    }

    /**
     * Needs an Intent with an explicit component; the class is loaded so it can be compared with
     * an activity class.
     */
    static Class<?> target(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    /** A real JPEG file where a picker would find it. */
    static String jpeg(String name) throws Exception {
        // Writes a genuine 64x48 JPEG, so code that decodes or uploads the picked file gets real
        // image bytes.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getPath();
    }

    /** The picker's answer: the one path, or none when null. */
    static Intent picked(String path) {
        // The result is a string ArrayList under PARAM_PICKRESULT; null gives an empty list rather
        // than a missing extra.
        return new Intent().putStringArrayListExtra("PARAM_PICKRESULT",
                new ArrayList<>(path == null ? Collections.emptyList() : Collections.singletonList(path)));
    }

    /** A fresh device: no QQ authorisation and no listener left from an earlier screen. */
    @Before
    @After
    public void forgetQQ() {
        // Clearing the listener, the stored account and the property that supplies the QQ openid
        // leaves QQ never authorised.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(null);
        qq.removeAccount();
        System.clearProperty("sharesdk.openid.QQ");
    }

    @Test
    public void phoneLoginFromHomeRegistersAndCloses() throws Exception {
        grantPermissions();
        MainActivity home = start(MainActivity.class);
        click(home, R.id.img_user);
        // While logged out, the avatar button must lead to LoginActivity.
        Intent intent = next(home);
        assertEquals(LoginActivity.class, target(intent));
        LoginActivity login = start(LoginActivity.class, intent);
        assertEquals("登录", text(login, R.id.text_tile));
        String phone = "13752801010";
        submitLogin(login, phone);
        // the countdown shows as the code writes it, with a lower-case s
        Button code = login.findViewById(R.id.btn_code);
        // \\d+ accepts any remaining seconds, so the check does not depend on how far the
        // countdown has run.
        assertTrue(code.getText().toString().matches("重新获取\\d+s") && !code.isAllCaps());
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        // A successful login must store both the flag and the phone as user_name.
        assertEquals("true", pref("isLogined"));
        assertEquals(phone, PreferenceUtils.getValue("user_name", ""));
    }

    @Test
    public void qqLoginBindsPhoneThenLogsInDirectly() throws Exception {
        // The first QQ login with this openid must show the phone-binding title; after binding, a
        // second QQ login must succeed without it.
        System.setProperty("sharesdk.openid.QQ", "qq-openid-13752801111");
        String phone = "13752801111";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.qq_loading);
        waitFor(() -> "绑定手机号码".equals(text(login, R.id.text_tile)));
        submitLogin(login, phone);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(phone, PreferenceUtils.getValue("user_name", ""));

        ShadowToast.reset();
        // Toasts and user_name are reset so the second pass must store the phone again and show
        // its own success toast.
        PreferenceUtils.commit("user_name", "");
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.qq_loading);
        waitForToast("登录成功");
        assertTrue(again.isFinishing());
        assertEquals(phone, PreferenceUtils.getValue("user_name", ""));
    }

    @Test
    public void personalCentreShowsMaskedPhoneAndBalance() throws Exception {
        login("13752801212");
        grantPermissions();
        MainActivity home = start(MainActivity.class);
        click(home, R.id.img_user);
        Intent intent = next(home);
        assertEquals(UserInfoActivity.class, target(intent));
        UserInfoActivity me = start(UserInfoActivity.class, intent);
        // Waits because the balance arrives asynchronously; the phone must show with its middle
        // four digits masked.
        waitFor(() -> "¥ 100.00".equals(text(me, R.id.text_balance)));
        assertEquals("137****1212", text(me, R.id.text_phone));
    }

    @Test
    public void editProfileBindsQQAndUploadsAvatar() throws Exception {
        String phone = "13752801313";
        login(phone);
        UserInfoActivity me = start(UserInfoActivity.class);
        click(me, R.id.img_head);
        Intent intent = next(me);
        assertEquals(Personal_InfoActivity.class, target(intent));
        Personal_InfoActivity info = start(Personal_InfoActivity.class, intent);
        // The default nickname is 用户 followed by the last four digits of the phone.
        assertEquals("用户1313", text(info, R.id.text_nickname));
        assertEquals(phone, text(info, R.id.text_phone));

        System.setProperty("sharesdk.openid.QQ", "qq-openid-13752801313");
        click(info, R.id.layout_bind_qq);
        waitForToast("绑定成功");

        click(info, R.id.layout_head);
        Intent pick = next(info);
        assertNotNull(pick);
        // Feeds the picker's answer back as if the user had chosen the generated JPEG.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, picked(jpeg("avatar.jpg")));
        waitForToast("上传成功");
        // the personal centre's own request now answers with the uploaded avatar
        try (InputStream in = new URL(BaseApi.Personalcenter_home_api + PreferenceUtils.getValue("token", "")).openStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"avatars\":\"uploads/avatar/"));
        }
    }

    @Test
    public void logoutClearsPrefsAndClosesScreens() throws Exception {
        login("13752802828");
        UserInfoActivity me = start(UserInfoActivity.class);
        // Both screens are open so the test can check that logout closes all of them, not only
        // Settings.
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.btn_exit);
        waitForToast("退出成功");
        assertEquals("false", pref("isLogined"));
        // The default "x" shows that the token was overwritten with an empty string, not just left
        // unset.
        assertEquals("", PreferenceUtils.getValue("token", "x"));
        // Logout also sets isTokenFail to "true", as a token failure does.
        assertEquals("true", pref("isTokenFail"));
        assertTrue(me.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shareTheApp() {
        // lastShown is static, so it is cleared first; otherwise a share from another test could
        // satisfy the check.
        OnekeyShare.lastShown = null;
        UserInfoActivity me = start(UserInfoActivity.class);
        click(me, R.id.text_right);
        assertNotNull(OnekeyShare.lastShown);
        assertTrue(OnekeyShare.lastShown.url.startsWith("http://www.share-host.example/"));
    }

    @Test
    public void invitationSharesToPickedPlatformAndBackCloses() {
        OnekeyShare.lastShown = null;
        InvitationActivity invite = start(InvitationActivity.class);
        click(invite, R.id.text_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // performClick returns true only if the QQ item has a click listener; afterwards the sheet
        // must be closed and the share aimed at QQ.
        assertTrue(sheet.findViewById(R.id.tv_qq_friend).performClick());
        assertEquals(QQ.NAME, OnekeyShare.lastShown.platform);
        assertFalse(sheet.isShowing());
        click(invite, R.id.img_return);
        assertTrue(invite.isFinishing());
    }

    /** BaseModel's envelope on a token failure, and the avatar gate that must honour it. */
    @Test
    public void invalidTokenMarksLoggedOutAndAvatarOpensLogin() throws Exception {
        login("13752809001");
        // With an unknown token, opening the personal centre must show the not-logged-in toast and
        // set isTokenFail, even though isLogined is still "true".
        PreferenceUtils.commit("token", "bogus-token");
        UserInfoActivity me = start(UserInfoActivity.class);
        waitForToast("您还未登录");
        assertEquals("true", pref("isTokenFail"));
        click(me, R.id.img_head);
        // Once the token has failed, the avatar must lead to LoginActivity instead of the profile
        // screen.
        assertEquals(LoginActivity.class, target(next(me)));
    }

    /** The welcome answer reaches its own callback alone, not the error one as well. */
    @Test
    public void welcomeAnswerIsNoError() throws Exception {
        // Records every callback in order, so a welcome followed by an error would give a
        // two-element list and fail.
        List<String> seen = new ArrayList<>();
        PersonalCenter_Model model = new PersonalCenter_Model();
        model.setMyListener(new PersonalCenter_Listener() {
            @Override
            public void returnPersonalwelcomResult(String code) {
                seen.add("welcome " + code);
            }

            @Override
            public void returnErrorResult(String type) {
                seen.add("error " + type);
            }
        });
        model.welcomApp();
        waitFor(() -> !seen.isEmpty());
        assertEquals(Collections.singletonList("welcome 200"), seen);
    }

    @Test
    public void loginRejectsEmptyPhoneAndWrongCodeWithoutMarkingLoggedIn() throws Exception {
        String phone = "13752809002";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_test);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("false", pref("isLogined"));

        type(login, R.id.edit_phone, phone);
        click(login, R.id.btn_code);
        loaded();
        // Always differs from the code the server sent: 0417 becomes 0418, and 9999 wraps to 0000,
        // still four digits.
        String wrong = String.format("%04d", (Integer.parseInt(server.lastCode(phone)) + 1) % 10000);
        type(login, R.id.edit_code, wrong);
        tick(login);
        click(login, R.id.btn_test);
        // Neither rejection may set isLogined or close the screen.
        assertEquals("输入的验证码有误", ShadowToast.getTextOfLatestToast());
        assertEquals("false", pref("isLogined"));
        assertFalse(login.isFinishing());
    }
}
