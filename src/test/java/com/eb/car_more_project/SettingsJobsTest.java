/*
 * Robolectric tests that drive the settings screen and the screens it opens: setting and changing
 * the pay password through the SMS-code step, the six-digit PIN box, cache clearing, the version
 * label, the agreement and help articles, and feedback with a photo. The helper pinEntry walks
 * Settings through the confirm dialog and the code screen, then hands back the intent the code
 * leads to, and typePin fills whichever PIN screen that intent opens. Login and the "secondary",
 * "isLogined" and "isTokenFail" flags kept in PreferenceUtils carry state between the steps of one
 * test.
 */
package com.eb.car_more_project;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.eb.car_more_project.controler.personal.AboutActivity;
import com.eb.car_more_project.controler.personal.Feelback_Activity;
import com.eb.car_more_project.controler.personal.HelpExplainActivity;
import com.eb.car_more_project.controler.personal.PaySet_PassWordActivity;
import com.eb.car_more_project.controler.personal.PaySet_getAuthenticationCodeActivity;
import com.eb.car_more_project.controler.personal.PaySet_inputPasswordActivity;
import com.eb.car_more_project.controler.personal.Protocol_web_Activity;
import com.eb.car_more_project.controler.personal.SettingActivity;
import com.eb.car_more_project.customView.PayPwdEditText;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.eb.car_more_project.AccountJobsTest.jpeg;
import static com.eb.car_more_project.AccountJobsTest.picked;
import static com.eb.car_more_project.AccountJobsTest.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's entries, and the pay-password rules. */
public class SettingsJobsTest extends AppTestBase {

    /**
     * The PIN goes into child 1 of the ppe_pwd group, the same EditText that
     * payPwdBoxFinishesOnceAtSixDigits types into.
     */
    static void typePin(Activity a, String pin) {
        ((EditText) ((ViewGroup) a.findViewById(R.id.ppe_pwd)).getChildAt(1)).setText(pin);
    }

    /** Settings (label checked) → 支付密码 → 确定 → the SMS code typed; returns where the code leads. */
    static Intent pinEntry(String phone, String label) throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        // The label is checked before the tap so callers can tell a first set ("未设置") from a
        // change ("已设置").
        assertEquals(label, text(settings, R.id.text_pay_password));
        click(settings, R.id.layout_pay_password);
        // The confirm dialog's OK has to be pressed before next(settings) can yield the code
        // screen's intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        PaySet_getAuthenticationCodeActivity code = start(PaySet_getAuthenticationCodeActivity.class, next(settings));
        loaded();
        // The code typed is the last one the server issued for this phone, so phone must be the
        // number that is logged in.
        type(code, R.id.renzhengma, server.lastCode(phone));
        // The intent's target tells which path follows: PaySet_PassWordActivity for a first set,
        // PaySet_inputPasswordActivity for a change.
        return next(code);
    }

    /** First set sends state 1 (login then answers secondary 1); a wrong old PIN stops the change; change sends state 2. */
    @Test
    public void setThenChangePayPassword() throws Exception {
        String phone = "13752802222";
        login(phone);
        Intent first = pinEntry(phone, "未设置");
        assertEquals(PaySet_PassWordActivity.class, target(first));
        PaySet_PassWordActivity set = start(PaySet_PassWordActivity.class, first);
        typePin(set, "123456");
        waitForToast("密码修改成功");
        assertTrue(set.isFinishing());
        // After the first set, "secondary" reads "1". Resetting it to "0" and logging in again
        // shows that login restores it.
        assertEquals("1", PreferenceUtils.getValue("secondary", "0"));
        PreferenceUtils.commit("secondary", "0");
        PreferenceUtils.commit("isLogined", "false");
        login(phone);
        assertEquals("1", PreferenceUtils.getValue("secondary", "0"));

        PaySet_inputPasswordActivity old = start(PaySet_inputPasswordActivity.class, pinEntry(phone, "已设置"));
        typePin(old, "000000");
        waitForToast("支付密码错误");
        // A wrong old PIN shows this toast along with "支付密码错误". "isTokenFail" staying "false"
        // shows it is not handled as an expired login.
        assertTrue(ShadowToast.showedToast("输入的旧密码有误，请重新输入。"));
        assertEquals("false", PreferenceUtils.getValue("isTokenFail", "x"));
        // No screen opens after a wrong PIN, so the same screen takes the retry.
        assertNull(next(old));
        typePin(old, "123456");
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        PaySet_PassWordActivity change = start(PaySet_PassWordActivity.class, next(old));
        typePin(change, "654321");
        waitForToast("密码修改成功");
        // Saving the new PIN also leaves the old-PIN screen finishing.
        assertTrue(old.isFinishing());
    }

    @Test
    public void payPwdBoxFinishesOnceAtSixDigits() {
        PayPwdEditText box = start(PaySet_PassWordActivity.class).findViewById(R.id.ppe_pwd);
        List<String> finished = new ArrayList<>();
        box.setOnTextFinishListener(finished::add);
        EditText input = (EditText) box.getChildAt(1);
        // Five digits fire no finish event.
        for (char c : "12345".toCharArray()) input.append(String.valueOf(c));
        assertTrue(finished.isEmpty());
        // The sixth digit fires exactly one event carrying "123456". The seventh adds nothing, so
        // the list still holds a single entry.
        input.append("6");
        input.append("7");
        assertEquals(List.of("123456"), finished);
    }

    @Test
    public void clearCache() throws Exception {
        // Writing 4096 bytes into the cache dir keeps the size label away from "0B" before
        // clearing.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = start(SettingActivity.class);
        assertFalse("0B".equals(text(settings, R.id.text_cache)));
        click(settings, R.id.layout_cache);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("清除成功");
        // After the confirm, both the file and the label are checked, so the deletion and the
        // refresh of the label are each proven.
        assertFalse(junk.exists());
        assertEquals("0B", text(settings, R.id.text_cache));
    }

    @Test
    public void aboutShowsVersion() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.layout_aboult_us);
        Intent intent = next(settings);
        assertEquals(AboutActivity.class, target(intent));
        AboutActivity about = start(AboutActivity.class, intent);
        // Matches text such as "V 1.2" or "V 1.2.3". The actual text is passed as the failure
        // message.
        assertTrue(text(about, R.id.text_version), text(about, R.id.text_version).matches("V \\d+(\\.\\d+)+"));
    }

    @Test
    public void userAgreementLoadsArticle7() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.layout_user_procote);
        Intent intent = next(settings);
        assertEquals(Protocol_web_Activity.class, target(intent));
        Protocol_web_Activity page = start(Protocol_web_Activity.class, intent);
        assertEquals(BaseApi.BaseUrl + "app.php?c=Test&article_id=7",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The help rows open their own articles: 充值协议 6, 用户协议 7, 洗车说明 3, 付款说明 2. */
    @Test
    public void helpRowsOpenTheirOwnArticles() {
        HelpExplainActivity help = start(HelpExplainActivity.class);
        ListView list = help.findViewById(R.id.list_view);
        List<String> urls = new ArrayList<>();
        // Each of the four rows is clicked at its own position, and the "url" extra of the intent
        // it starts is collected in row order.
        for (int i = 0; i < 4; i++) {
            assertTrue(list.performItemClick(list.getChildAt(i), i, i));
            urls.add(next(help).getStringExtra("url"));
        }
        String a = BaseApi.Agreement_api;
        // Each url is Agreement_api with the article id appended, in the order 6, 7, 3, 2.
        assertEquals(Arrays.asList(a + "6", a + "7", a + "3", a + "2"), urls);
    }

    @Test
    public void feedbackWithPhoto() throws Exception {
        login("13752802626");
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.layout_feelback);
        Feelback_Activity feedback = start(Feelback_Activity.class, next(settings));
        // Submitting before anything is filled in is refused with the empty-content toast.
        click(feedback, R.id.text_submit);
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());

        click(feedback, R.id.layout_weigui);
        ListView kinds = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The third category (index 2) of the popup list is picked, and the feedback screen shows
        // it as "设备故障".
        kinds.performItemClick(kinds.getAdapter().getView(2, null, kinds), 2, 2);
        assertEquals("设备故障", text(feedback, R.id.tv_weigui_type));
        type(feedback, R.id.et_word, "三号机的水枪没有水");

        RecyclerView grid = feedback.findViewById(R.id._prv);
        assertTrue(grid.getChildAt(0).performClick());
        // A picker result with nothing ticked leaves no photo, so the next submit asks for an
        // image.
        shadowOf(feedback).receiveResult(next(feedback), Activity.RESULT_OK, picked(null)); // 完成 with nothing ticked
        click(feedback, R.id.text_submit);
        assertEquals("请选择上传的图片", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.getChildAt(0).performClick());
        shadowOf(feedback).receiveResult(next(feedback), Activity.RESULT_OK, picked(jpeg("feedback.jpg")));
        // The grid reaching two items shows the picked photo has been added before the submit.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        click(feedback, R.id.text_submit);
        waitForToast("提交成功，感谢您的反馈");
    }
}
