/*
 * Covers coupon claiming and deletion, the my-orders tabs with re-payment, and the message
 * screens. Most tests log in under a phone number of their own, while the order-tab tests share
 * the seeded account 13800138000. Helpers come partly from PayJobsTest (claim, menu, startNext,
 * openMeal, openPay and the coupon titles) and partly from here: myCoupons reaches the coupon list
 * through the personal menu, tab selects an order tab by clicking it and returns that page's list,
 * and answered drains OkHttp's running calls and then idles the main looper. The default time zone
 * is pinned to Asia/Shanghai around each test so that the expected date strings do not depend on
 * the machine's zone.
 */
package com.eb.car_more_project;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.eb.car_more_project.controler.home.MainActivity;
import com.eb.car_more_project.controler.personal.APPpayOrderActivity;
import com.eb.car_more_project.controler.personal.DealListActivity;
import com.eb.car_more_project.controler.personal.GetCouponListActivityActivity;
import com.eb.car_more_project.controler.personal.MessageCentreActivity;
import com.eb.car_more_project.controler.personal.MsgDetailActivity;
import com.eb.car_more_project.controler.personal.Protocol_web_Activity;
import com.eb.car_more_project.controler.personal.SystemMessageActivity;
import com.eb.car_more_project.controler.personal.UserInfoActivity;
import com.eb.car_more_project.controler.wash.ChooseCouponActivity;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import static android.os.Looper.getMainLooper;
import static com.eb.car_more_project.PayJobsTest.TPL10;
import static com.eb.car_more_project.PayJobsTest.TPL5;
import static com.eb.car_more_project.PayJobsTest.TPL8;
import static com.eb.car_more_project.PayJobsTest.claim;
import static com.eb.car_more_project.PayJobsTest.menu;
import static com.eb.car_more_project.PayJobsTest.openMeal;
import static com.eb.car_more_project.PayJobsTest.openPay;
import static com.eb.car_more_project.PayJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons, my orders and messages, with the coupon selection and re-pay rules. */
public class OrderJobsTest extends AppTestBase {
    /**
     * Holds the JVM's default zone from chinaTime until restoreZone.
     */
    private TimeZone zone;

    @Before
    public void chinaTime() {
        // Saved before it is overwritten, so restoreZone puts back whatever zone the runner had.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static ChooseCouponActivity myCoupons() throws Exception {
        // Reaches the list as the user does: the personal centre, its top-menu row 我的优惠, then the
        // recorded intent. A user with no coupons times out in the wait below.
        UserInfoActivity ui = start(UserInfoActivity.class);
        menu(ui, true, "我的优惠");
        ChooseCouponActivity coupons = startNext(ui, ChooseCouponActivity.class);
        waitFor(() -> ((ViewGroup) coupons.findViewById(R.id.recyclerview)).getChildCount() > 0);
        return coupons;
    }

    static void tick(ViewGroup list, String name) {
        // performClick toggles the box, so a second call on the same row takes the tick back.
        assertTrue(row(list, R.id.text_tile, name).findViewById(R.id.scb).performClick());
    }

    /** Selects a tab as the finger does and returns its order list. */
    static RecyclerView tab(DealListActivity deal, int i) {
        TabLayout tabs = deal.findViewById(R.id.tablayout);
        // The tab strip is TabLayout's first child; clicking its i-th view selects the tab as a
        // finger would, including any load the page starts on selection.
        assertTrue(((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick());
        ViewPager pager = deal.findViewById(R.id.viewpager);
        // Takes the list from the i-th fragment's current view; if that fragment has no view at
        // this moment, getView() returns null and the call fails.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.oederlist_recyclerview);
    }

    /** Each row's status as shown: the pay button's text when it is visible, else the paid label. */
    static List<String> states(ViewGroup list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // An unpaid row shows its visible pay button (e.g. "立即付款"); a row whose button is
            // hidden shows tv_okpay (e.g. "已退款").
            l.add(text(row, row.findViewById(R.id.tv_clickpay).getVisibility() == View.VISIBLE ? R.id.tv_clickpay : R.id.tv_okpay));
        }
        return l;
    }

    @Test
    public void claimCoupon() throws Exception {
        grantPermissions();
        login("13711115001");
        MainActivity home = start(MainActivity.class);
        // relativelayout_hint on the home screen opens the coupon claim list.
        click(home, R.id.relativelayout_hint);
        GetCouponListActivityActivity list = startNext(home, GetCouponListActivityActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The claim screen lists four templates; the rows are looked up by title, not by position.
        waitFor(() -> rv.getChildCount() == 4);
        View fresh = row(rv, R.id.text_tile, TPL5);
        // An unclaimed, unexpired coupon shows no state label at all.
        assertEquals(View.GONE, fresh.findViewById(R.id.text_state).getVisibility());
        assertEquals("有效期至 2038-01-01", text(fresh, R.id.text_profile));
        // An expired template shows its 该卷已过期 label instead of being left out of the list.
        assertEquals("该卷已过期", text(row(rv, R.id.text_tile, "国庆特惠券"), R.id.text_state));
        assertTrue(fresh.findViewById(R.id.layout_all).performClick());
        waitForToast("领取成功");
        // The state label changes only after the server confirms the claim, so it is polled rather
        // than checked once.
        waitFor(() -> "该卷已领取".equals(text(row(rv, R.id.text_tile, TPL5), R.id.text_state)));
        // Clearing the toasts means the next assertion can see only the toast from the second tap.
        ShadowToast.reset();
        assertTrue(row(rv, R.id.text_tile, TPL5).findViewById(R.id.layout_all).performClick());
        // Checked with no wait: tapping a coupon already claimed toasts locally at once instead of
        // asking the server again.
        assertEquals("该卷已领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteMyCoupon() throws Exception {
        login("13711115002");
        claim(TPL5);
        ChooseCouponActivity coupons = myCoupons();
        ViewGroup rv = coupons.findViewById(R.id.recyclerview);
        assertEquals(Collections.singletonList(TPL5), texts(rv, R.id.text_tile));
        assertEquals("编辑", text(coupons, R.id.text_submit));
        // text_submit toggles edit mode, which shows delete_layout with the delete button.
        click(coupons, R.id.text_submit);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.delete_layout).getVisibility());
        tick(rv, TPL5);
        click(coupons, R.id.delete_btn);
        waitForToast("删除成功");
        assertEquals(0, rv.getChildCount());
    }

    /** Only ticked rows go (a tick taken back, or left by 取消, stays); their coupon_ids reach the server comma-joined; deleting nothing sends nothing. */
    @Test
    public void couponDeleteTakesOnlyTickedRows() throws Exception {
        login("13711115003");
        claim(TPL5, TPL10, TPL8);
        ChooseCouponActivity coupons = myCoupons();
        ViewGroup rv = coupons.findViewById(R.id.recyclerview);
        // Claimed in the order TPL5, TPL10, TPL8, the coupons list with the latest claim first.
        assertEquals(Arrays.asList(TPL8, TPL10, TPL5), texts(rv, R.id.text_tile));
        click(coupons, R.id.text_submit);
        tick(rv, TPL8);
        tick(rv, TPL5);
        tick(rv, TPL10);
        // The second tick on TPL10 takes it back, so only TPL8 and TPL5 are sent for deletion.
        tick(rv, TPL10);
        click(coupons, R.id.delete_btn);
        waitForToast("删除成功");
        assertEquals(Collections.singletonList(TPL10), texts(rv, R.id.text_tile));

        // Opening the list again reloads it from the server, which shows the deletion was stored
        // there and not only removed from the adapter.
        ChooseCouponActivity again = myCoupons();
        ViewGroup rows = again.findViewById(R.id.recyclerview);
        assertEquals(Collections.singletonList(TPL10), texts(rows, R.id.text_tile));
        ShadowToast.reset();
        click(again, R.id.text_submit);
        tick(rows, TPL10);
        // Leaving edit mode (取消) and entering it again must clear the earlier tick, so the delete
        // below has nothing to send.
        click(again, R.id.text_submit);
        click(again, R.id.text_submit);
        click(again, R.id.delete_btn);
        // With no toast shown, no deletion request was answered.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getChildCount());
    }

    /** Seed user 42 has one order in each of the states 1, 2, 3 and 5 (a tall screen shows all four rows). */
    @Test
    @Config(qualifiers = "w320dp-h960dp")
    public void orderTabs() throws Exception {
        login("13800138000");
        UserInfoActivity ui = start(UserInfoActivity.class);
        menu(ui, true, "我的订单");
        DealListActivity deal = startNext(ui, DealListActivity.class);
        TabLayout tabs = deal.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The five tabs in order: 全部 first, then one per order status.
        assertEquals(Arrays.asList("全部", "待付款", "已付款", "已完成", "退款"), titles);

        RecyclerView all = tab(deal, 0);
        waitFor(() -> all.getChildCount() == 4);
        // 全部 holds all four seeded orders in the order the server returns them, each shown by its
        // status text.
        assertEquals(Arrays.asList("已退款", "已完成", "已付款", "立即付款"), states(all));
        String[] shown = {"立即付款", "已付款", "已完成", "已退款"};
        // Tabs 1 to 4 each show one row, whose status is shown[i - 1]; e.g. tab 1, 待付款, shows
        // "立即付款".
        for (int i = 1; i <= 4; i++) {
            RecyclerView list = tab(deal, i);
            waitFor(() -> list.getChildCount() == 1);
            assertEquals(Collections.singletonList(shown[i - 1]), states(list));
        }
        View unpaid = tab(deal, 1).getChildAt(0);
        // An unpaid order shows a placeholder in place of its wash code; the paid order on tab 2
        // shows the six-digit code.
        assertEquals("洗车码：付款成功后即可获取", text(unpaid, R.id.tv_clear_car_code));
        assertEquals("时间：2024-06-01 09:30", text(unpaid, R.id.tv_time));
        assertEquals("机器编码：10000620", text(unpaid, R.id.tv_code));
        assertEquals("洗车码：118274", text(tab(deal, 2).getChildAt(0), R.id.tv_clear_car_code));
    }

    /**
     * 立即付款 on the Alipay order (pay_type 2) in 待付款 goes to the Alipay SDK (its 支付失败 answer);
     * a re-pay the server refuses in 全部 (the account changed meanwhile) closes the loading dialog.
     */
    @Test
    @Config(qualifiers = "w320dp-h960dp")
    public void rePayUsesAlipayAndFailureClosesDialog() throws Exception {
        login("13800138000");
        DealListActivity deal = start(DealListActivity.class);
        RecyclerView all = tab(deal, 0);
        waitFor(() -> all.getChildCount() == 4);
        RecyclerView waiting = tab(deal, 1);
        waitFor(() -> waiting.getChildCount() == 1);
        // The single unpaid row on 待付款 is the Alipay order, so the tap must end in the Alipay
        // SDK's 支付失败 answer.
        assertTrue(waiting.getChildAt(0).findViewById(R.id.tv_clickpay).performClick());
        waitForToast("支付失败");

        // Logging in as another user replaces the stored token while DealListActivity still shows
        // the first user's rows, so the next re-pay names an order the server refuses for this
        // account.
        login("13711115004");
        RecyclerView again = tab(deal, 0);
        // Finds the row by its button text "立即付款", then taps that button.
        assertTrue(row(again, R.id.tv_clickpay, "立即付款").findViewById(R.id.tv_clickpay).performClick());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog opens at the tap; the assertion after the toast checks that the
        // refusal closes it.
        assertTrue(loading.isShowing());
        waitForToast("订单不存在");
        assertFalse(loading.isShowing());
    }

    /** Waits until every request out has its answer, and runs the answers. */
    static void answered() throws Exception {
        // runningCallsCount is zero only when no request is in flight; the idle afterwards runs
        // the callbacks that finished calls posted to the main thread.
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** A tab's answers (first page, refresh) that come after the finger moved two tabs on, so its view went, still fill its list. */
    @Test
    @Config(qualifiers = "w320dp-h960dp")
    public void orderTabsTakeAnswersAfterTheirViewIsGone() throws Exception {
        login("13800138000");
        DealListActivity deal = start(DealListActivity.class);
        // Drains the first-page loads so that only the refreshes started below are still out when
        // the views go.
        answered();
        // Each pullDown starts a refresh and returns at once, without waiting for the answer.
        pullDown(tab(deal, 0));
        pullDown(tab(deal, 1)); // 已付款 asks as it comes next
        for (int i = 2; i <= 4; i++) tab(deal, i); // views of 全部, 待付款, 已付款 go
        // The refresh answers for tabs 0 to 2 are run only now, after their views are gone.
        answered();
        pullDown(tab(deal, 4));
        // Tabs 4 and 3 refresh next; walking back through tabs 2 and 1 removes their views before
        // answered() runs their answers.
        pullDown(tab(deal, 3));
        tab(deal, 2);
        tab(deal, 1); // views of 退款, 已完成 go
        answered();
        for (int i = 0; i < 5; i++) {
            RecyclerView list = tab(deal, i);
            // e.g. i = 0 expects 4 rows on 全部, and every other tab expects 1; a dropped answer
            // would leave that tab with no rows.
            int rows = i == 0 ? 4 : 1;
            waitFor(() -> list.getChildCount() == rows);
        }
    }

    /** Leaving 我的订单 with answers out: a failed refresh (no orders), a re-pay sign, the 2 s close after a WeChat re-pay. */
    @Test
    public void leavingOrdersWithAnswersOut() throws Exception {
        login("13711115006");
        // Keeps the controller so the activity can be paused, stopped and destroyed while its
        // requests are still out.
        ActivityController<DealListActivity> c = Robolectric.buildActivity(DealListActivity.class).setup();
        answered();
        pullDown(tab(c.get(), 0));
        // The refresh for a user with no orders fails after the screen is destroyed; the test
        // requires that this late answer throws nothing.
        c.pause().stop().destroy();
        answered();

        // Creates this user's single unpaid WeChat wash order; isWatch turning "true" marks the
        // WeChat request as sent.
        APPpayOrderActivity pay = openPay(openMeal());
        click(pay, R.id.layout_wechat);
        click(pay, R.id.btn_chongzhi);
        waitFor(() -> "true".equals(PreferenceUtils.getValue("isWatch", "")));
        // Reads the order id straight from the server with the same token: the first entry in DATA
        // on page 1 of all states.
        String id = answer(BaseApi.OrderDetail_api + PreferenceUtils.getValue("token", "") + "&page=1&state=")
                .getJSONArray("DATA").getJSONObject(0).getString("id");
        // k even uses 全部 (tab 0) and k odd uses 待付款 (tab 1). For k 0 and 1 the re-pay answer
        // arrives before the screen is destroyed; for k 2 and 3 it is still out.
        for (int k = 0; k < 4; k++) { // 全部, 待付款 left after the WeChat request went, then before the sign came
            c = Robolectric.buildActivity(DealListActivity.class).setup();
            RecyclerView list = tab(c.get(), k % 2);
            // A fresh DealListActivity each round, so every re-pay starts from a screen that is
            // just created.
            waitFor(() -> list.getChildCount() == 1);
            assertTrue(list.getChildAt(0).findViewById(R.id.tv_clickpay).performClick());
            if (k < 2) answered();
            if (k < 2) assertEquals(id, PreferenceUtils.getValue("order_id", "")); // the re-pay keeps the tapped order's id
            c.pause().stop().destroy();
            answered();
            // Advances the looper clock two seconds to run the delayed close after a WeChat
            // re-pay.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Only the rounds whose re-pay answer arrived before the destroy (k 0 and 1) reach
            // finish().
            assertEquals(k < 2, c.get().isFinishing());
        }
    }

    @Test
    public void messageCentre() throws Exception {
        login("13711115005");
        UserInfoActivity ui = start(UserInfoActivity.class);
        menu(ui, false, "消息中心");
        MessageCentreActivity centre = startNext(ui, MessageCentreActivity.class);
        RecyclerView rv = centre.findViewById(R.id.recyclerview);
        // More than one row, so the welcome message and at least one other are both loaded.
        waitFor(() -> rv.getChildCount() > 1);
        assertEquals("欢迎使用自助洗车", text(rv.getChildAt(0), R.id.text_tile));
        // Tapping a message row opens Protocol_web_Activity with that message's page.
        assertTrue(row(rv, R.id.text_tile, "充值优惠活动开始啦").findViewById(R.id.ll_layout).performClick());
        Protocol_web_Activity page = startNext(centre, Protocol_web_Activity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView's last URL must end with the text page for message id 2; the URL is the
        // failure message.
        assertTrue(url, url.endsWith("app.php?c=Test&act=get_text&id=2"));
    }

    /** A first page that fails (no network) leaves the list under the empty image, so a pull asks again and fills it. */
    @Test
    public void messageCentreFailedLoadCanBePulledAgain() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Binds a free port and closes it at once, leaving a port with nothing listening, so the
        // app's requests through the proxy fail to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        // Evicts pooled connections so OkHttp cannot reuse an open connection to the server and
        // skip the closed port.
        OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
        MessageCentreActivity centre;
        try {
            centre = start(MessageCentreActivity.class);
            loaded();
        } finally {
            // Restored in finally even if start fails, so the pull below and later tests reach the
            // server again.
            System.setProperty("http.proxyPort", port);
        }
        View empty = centre.findViewById(R.id.img_background);
        RecyclerView rv = centre.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The list stays visible under the empty image, so it can still take the pull gesture that
        // asks again.
        assertEquals(View.VISIBLE, rv.getVisibility());
        pullDown(rv);
        waitFor(() -> rv.getChildCount() > 1);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void systemMessages() {
        SystemMessageActivity messages = start(SystemMessageActivity.class);
        assertEquals("系统消息", text(messages, R.id.text_tile));
        RecyclerView rv = messages.findViewById(R.id.recyclerview);
        // No rows without any request: the adapter is empty and nothing is laid out.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, rv.getChildCount());
        MsgDetailActivity detail = start(MsgDetailActivity.class);
        // Started with no extras, the detail screen shows empty title and content.
        assertEquals("", text(detail, R.id.text_tile));
        assertEquals("", text(detail, R.id.content));
        click(detail, R.id.img_return);
        assertTrue(detail.isFinishing());
    }
}
