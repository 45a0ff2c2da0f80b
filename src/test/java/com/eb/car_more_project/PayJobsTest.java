/*
 * Drives the payment flows end to end: a scanned QR code turned into a wash order, meal and coupon
 * choice, payment by balance, Alipay or WeChat, recharge, the recharge history and its paging, and
 * the WeChat result screen. The static helpers, shared with OrderJobsTest, chain screens by
 * starting each recorded next intent; results between activities are handed back through
 * receiveResult. Before each test an OkHttp dispatcher idle callback is set to count into answers,
 * which loadMore reads to tell whether a drag sent a request. Balances are read on the wallet
 * screen, where a new account shows 100.00.
 */
package com.eb.car_more_project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eb.car_more_project.controler.home.MainActivity;
import com.eb.car_more_project.controler.personal.APPpayOrderActivity;
import com.eb.car_more_project.controler.personal.BalanceActivity;
import com.eb.car_more_project.controler.personal.ChongzhiActivity;
import com.eb.car_more_project.controler.personal.GetCouponListActivityActivity;
import com.eb.car_more_project.controler.personal.HistoryActivity;
import com.eb.car_more_project.controler.personal.SucceedPayActivity;
import com.eb.car_more_project.controler.personal.UserInfoActivity;
import com.eb.car_more_project.controler.wash.ChooseCouponActivity;
import com.eb.car_more_project.controler.wash.ChooseMealActivity;
import com.eb.car_more_project.http.BaseApi;
import com.eb.car_more_project.customView.zxing.activity.CaptureActivity;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.wxapi.WXPayEntryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan-to-pay, wash orders, recharge, wallet, WeChat result; their pay rules and paging.
 * Alipay is the real SDK, which answers unpaid here: its 支付失败 toast shows that the app went the Alipay way.
 */
public class PayJobsTest extends AppTestBase {

    /**
     * Claim-screen titles of three coupon templates. TPL5 takes 10 down to 5 in
     * washOrderWithCouponPaidByBalance, and TPL10 brings the meal to 0.
     */
    static final String TPL5 = "新用户洗车券", TPL10 = "周末洗车立减券", TPL8 = "满20减8洗车券";
    /**
     * Static so that it outlives each test instance. The dispatcher calls back whenever it runs
     * out of calls, so the counter moves once per round of requests finishing, not once per
     * request.
     */
    static final AtomicInteger answers = new AtomicInteger();
    private TimeZone zone;

    @Before
    public void setUpPay() {
        // Set again for every test because OkHttpUtils hands out one shared client; the setter
        // replaces any earlier callback.
        OkHttpUtils.getOkHttpClient().dispatcher().setIdleCallback(answers::incrementAndGet);
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // If nothing was started, next returns null and the test fails here; otherwise the
        // recorded intent, with its extras, starts the checked activity.
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static <T extends Activity> T awaitNext(Activity from, Class<T> type) throws Exception {
        // For starts that happen only after a server answer. peekNextStartedActivity leaves the
        // intent in place, so startNext can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return startNext(from, type);
    }

    /** Taps a row of the personal centre's top or bottom menu. */
    static void menu(UserInfoActivity ui, boolean top, String title) {
        ListView lv = ui.findViewById(top ? R.id.list_view : R.id.list_view_bottom);
        View v = row(lv, R.id.text_tile, title);
        // The row's index among the ListView's children serves as both position and id;
        // performItemClick returns true only if a listener handled the click.
        int i = lv.indexOfChild(v);
        assertTrue(lv.performItemClick(v, i, i));
    }

    /** Claims coupon templates on the claim screen, as the user taps them. */
    static void claim(String... names) throws Exception {
        GetCouponListActivityActivity list = start(GetCouponListActivityActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Each claim waits until its row shows 该卷已领取 before the next tap, so the claims reach the
        // server one at a time.
        waitFor(() -> rv.getChildCount() == 4);
        for (String name : names) {
            assertTrue(row(rv, R.id.text_tile, name).findViewById(R.id.layout_all).performClick());
            waitFor(() -> "该卷已领取".equals(text(row(rv, R.id.text_tile, name), R.id.text_state)));
        }
    }

    static ChooseMealActivity openMeal() throws Exception {
        Intent intent = new Intent().putExtra("code", "10000620").putExtra("address", "广州市天河区科韵路16号");
        ChooseMealActivity meal = start(ChooseMealActivity.class, intent);
        // tv_money_three turns "20" only when the package prices have loaded, so later taps act on
        // a filled screen.
        waitFor(() -> "20".equals(text(meal, R.id.tv_money_three)));
        return meal;
    }

    /** layout_youhui → the picker (checked: no edit button once its list is shown) → the coupon's row. */
    static void pickCoupon(ChooseMealActivity meal, String name) throws Exception {
        click(meal, R.id.layout_youhui);
        Intent intent = next(meal);
        ChooseCouponActivity picker = start(ChooseCouponActivity.class, intent);
        RecyclerView rv = picker.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(View.GONE, picker.findViewById(R.id.text_submit).getVisibility());
        assertTrue(row(rv, R.id.text_tile, name).findViewById(R.id.layout_all).performClick());
        // The tap finishes the picker; its result is handed to the meal screen, which then shows
        // the discount and the new total.
        assertTrue(picker.isFinishing());
        shadowOf(meal).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static APPpayOrderActivity openPay(ChooseMealActivity meal) {
        click(meal, R.id.btn_pay);
        return startNext(meal, APPpayOrderActivity.class);
    }

    static void assertBalance(String balance) throws Exception {
        BalanceActivity wallet = start(BalanceActivity.class);
        // The wallet loads the balance from the server, so the exact text is polled.
        waitFor(() -> balance.equals(text(wallet, R.id.text_price)));
    }

    /** The finger drags the list up slowly (no fling) until the app has asked the server once more. */
    static void loadMore(RecyclerView rv) throws Exception {
        int before = answers.get();
        // At most eight drags, stopping as soon as the counter moves; e.g. a list that never asks
        // for a page fails after eight drags with 100 ms pauses.
        for (int k = 0; k < 8 && answers.get() == before; k++) {
            dragUp(rv);
            if (answers.get() == before) Thread.sleep(100);
        }
        assertTrue("no page asked for", answers.get() > before);
        // Runs the page's callbacks on the main thread before the caller checks the rows.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void scanToPay() throws Exception {
        grantPermissions();
        login("13711114002");
        MainActivity home = start(MainActivity.class);
        click(home, R.id.img_clean);
        Intent scan = next(home);
        CaptureActivity capture = start(CaptureActivity.class, scan);
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A square of the shorter preview side, so the QR fits in the frame's top-left corner.
        int side = Math.min(size.width, size.height);
        BitMatrix qr = new QRCodeWriter().encode("http://www.shop.example/app.php?c=Order&act=scan_pay&code=10000620&meal_id=101&",
                BarcodeFormat.QR_CODE, side, side);
        // NV21 holds width × height luma bytes followed by half as many chroma bytes; e.g. a
        // 640×480 preview needs 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                nv21[y * size.width + x] = (byte) (x < side && y < side && qr.get(x, y) ? 0 : 255);
        // Hands the frame to the preview callback as the camera would.
        shadowOf(camera).invokePreviewCallback(nv21);
        waitFor(capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        SucceedPayActivity done = awaitNext(home, SucceedPayActivity.class);
        assertEquals("10000620", text(done, R.id.clean_robot_code));
        assertTrue(text(done, R.id.clean_code).matches("\\d{6}"));
        // The scanned meal is charged to the balance: 100.00 becomes 90.00.
        assertBalance("90.00");
    }

    @Test
    public void washOrderWithCouponPaidByBalance() throws Exception {
        login("13711114004");
        claim(TPL5);
        ChooseMealActivity meal = openMeal();
        assertEquals("10", text(meal, R.id.tv_money));
        pickCoupon(meal, TPL5);
        assertEquals("-5", text(meal, R.id.tv_back_coupon_money));
        // The coupon shows as -5 and the total drops from 10 to 5.
        assertEquals("5", text(meal, R.id.tv_money));
        APPpayOrderActivity pay = openPay(meal);
        click(pay, R.id.btn_chongzhi);
        SucceedPayActivity done = awaitNext(pay, SucceedPayActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10000620", text(done, R.id.clean_robot_code));
        assertTrue(text(done, R.id.clean_code).matches("\\d{6}"));
        // 100.00 minus the 5 paid gives 95.00.
        assertBalance("95.00");
    }

    /** The package list fails to load (unknown machine): a tap on a package changes nothing. */
    @Test
    public void packageTapAfterFailedLoad() throws Exception {
        // No login and a machine code the server does not know, so the package request fails;
        // loaded waits for its dialog to close.
        ChooseMealActivity meal = start(ChooseMealActivity.class, new Intent().putExtra("code", "10000699"));
        loaded();
        click(meal, R.id.layout_one);
        // The total stays empty: the tap has no prices to apply.
        assertEquals("", text(meal, R.id.tv_money));
    }

    /** A coupon covering the meal: total "0" whatever meal is re-picked; 支付 then orders as type 4 and opens the success screen. */
    @Test
    public void zeroTotalOrdersDirectlyWithoutCharge() throws Exception {
        login("13711114005");
        claim(TPL10);
        ChooseMealActivity meal = openMeal();
        pickCoupon(meal, TPL10);
        assertEquals("0", text(meal, R.id.tv_money));
        // Re-picking the dearer package gives 10 even with TPL10 applied; going back to layout_one
        // returns to "0".
        click(meal, R.id.layout_three);
        assertEquals("10", text(meal, R.id.tv_money));
        click(meal, R.id.layout_one);
        assertEquals("0", text(meal, R.id.tv_money));
        click(meal, R.id.btn_pay);
        SucceedPayActivity done = awaitNext(meal, SucceedPayActivity.class);
        // The meal screen finishes itself and opens the success screen directly, with no pay
        // screen in between.
        assertTrue(meal.isFinishing());
        assertEquals("10000620", text(done, R.id.clean_robot_code));
        // No charge: the balance stays at 100.00.
        assertBalance("100.00");
    }

    /** Too little balance toasts 余额不足 and stays; an Alipay order then goes to the Alipay SDK and leaves no WeChat mark (isWatch). */
    @Test
    public void appPayShortBalanceThenAlipay() throws Exception {
        // Set only around login, so only this account starts with 5.00; cleared in finally so
        // later tests get the usual balance.
        System.setProperty("backend.newUserBalance", "5.00");
        try {
            login("13711114006");
        } finally {
            System.clearProperty("backend.newUserBalance");
        }
        APPpayOrderActivity pay = openPay(openMeal());
        click(pay, R.id.btn_chongzhi);
        // 5.00 cannot cover the 10 meal, so the balance path stops at the toast and the screen
        // stays open.
        waitForToast("余额不足");
        assertFalse(pay.isFinishing());

        click(pay, R.id.layout_alipay);
        click(pay, R.id.btn_chongzhi);
        waitForToast("支付失败");
        // isWatch stays "", which shows that the WeChat path was never taken.
        assertEquals("", PreferenceUtils.getValue("isWatch", ""));
        assertFalse(pay.isFinishing());
        assertNull(next(pay));
    }

    @Test
    public void rechargeByAlipay() throws Exception {
        login("13711114001");
        UserInfoActivity ui = start(UserInfoActivity.class);
        menu(ui, true, "钱包充值");
        ChongzhiActivity top = startNext(ui, ChongzhiActivity.class);
        // The amount buttons are labelled from the server's answer, so the test waits for the
        // first label.
        waitFor(() -> "¥ 10".equals(text(top, R.id.radio_10)));
        assertEquals("¥ 100", text(top, R.id.radio_100));
        assertEquals("¥ 50", text(top, R.id.radio_50));
        assertEquals("¥ 20", text(top, R.id.radio_20));
        click(top, R.id.radio_50);
        // Choosing 50 shows that amount's bonus hint.
        assertEquals("(限时优惠，充50送8)", text(top, R.id.tv_hint));
        click(top, R.id.btn_chongzhi);
        // No payment method was picked, and the 支付失败 toast shows that the Alipay path was taken.
        waitForToast("支付失败");
        assertFalse(top.isFinishing());
        HistoryActivity history = start(HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.history_recyclerview);
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("充值50.00元", text(rv.getChildAt(0), R.id.tv_paymoney));
        // The recharge is recorded as 充值50.00元, still unpaid, even though Alipay did not pay it.
        assertEquals("未付款", text(rv.getChildAt(0), R.id.tv_ispay));
    }

    @Test
    public void rechargeHistoryPaysUnpaidRow() throws Exception {
        login("13800138000");
        UserInfoActivity ui = start(UserInfoActivity.class);
        menu(ui, true, "充值记录");
        HistoryActivity history = startNext(ui, HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.history_recyclerview);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals(Arrays.asList("未付款", "充值成功"), texts(rv, R.id.tv_ispay));
        assertEquals(Arrays.asList("支付宝支付", "微信支付"), texts(rv, R.id.tv_paytype));
        // An unpaid row offers 点击付款; a paid one offers 继续充值.
        assertEquals(Arrays.asList("点击付款", "继续充值"), texts(rv, R.id.tv_clickpay));
        assertEquals("2024-06-03 12:00:00", text(rv.getChildAt(0), R.id.tv_pay_time));
        View pay = rv.getChildAt(0).findViewById(R.id.tv_clickpay);
        Rect shown = new Rect();
        // the button shows whole, inside the row and the screen
        assertTrue(pay.getWidth() > 0 && pay.getGlobalVisibleRect(shown) && shown.width() == pay.getWidth());
        assertTrue(pay.performClick());
        waitForToast("支付失败");
        // 继续充值 on the paid row opens the recharge screen instead of paying.
        assertTrue(rv.getChildAt(1).findViewById(R.id.tv_clickpay).performClick());
        assertEquals(ChongzhiActivity.class.getName(), next(history).getComponent().getClassName());
    }

    /** An unpaid WeChat recharge paid again from the history keeps the tapped order's id for the payment result. */
    @Test
    public void historyWechatPayKeepsTappedOrderId() throws Exception {
        login("13711114011");
        ChongzhiActivity top = start(ChongzhiActivity.class);
        waitFor(() -> "¥ 10".equals(text(top, R.id.radio_10)));
        click(top, R.id.layout_wechat);
        click(top, R.id.btn_chongzhi);
        // The WeChat recharge stores its new order id, so a non-empty order_id shows the request
        // was answered.
        waitFor(() -> !"".equals(PreferenceUtils.getValue("order_id", "")));
        HistoryActivity history = start(HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.history_recyclerview);
        waitFor(() -> rv.getChildCount() == 1);
        // The id of the first history row, read from the server with the same token.
        String id = answer(BaseApi.ChongzhiHistory_api + PreferenceUtils.getValue("token", "") + "&page=1")
                .getJSONArray("DATA").getJSONObject(0).getString("id");
        assertTrue(rv.getChildAt(0).findViewById(R.id.tv_clickpay).performClick());
        // The tap must overwrite order_id with the tapped row's id.
        waitFor(() -> id.equals(PreferenceUtils.getValue("order_id", "")));
    }

    /** Page size 5: an empty page 2 keeps the rows and rolls the page back, so the next drag asks for page 2 again. */
    @Test
    public void historyPagingRollsBackAfterEmptyPage() throws Exception {
        // All history pages hold 5 rows while the property is set; it is cleared in finally.
        System.setProperty("backend.pageSize", "5");
        try {
            login("13711114008");
            ChongzhiActivity top = start(ChongzhiActivity.class);
            waitFor(() -> "¥ 10".equals(text(top, R.id.radio_10)));
            ShadowToast.reset();
            for (int i = 1; i <= 5; i++) {
                click(top, R.id.btn_chongzhi);
                int n = i;
                // n is a final copy for the lambda; waiting for the n-th toast keeps the recharges
                // sequential.
                waitFor(() -> ShadowToast.shownToastCount() == n);
            }
            HistoryActivity history = start(HistoryActivity.class);
            RecyclerView rv = history.findViewById(R.id.history_recyclerview);
            waitFor(() -> rv.getAdapter().getItemCount() == 5);
            // Asks for page 2, which is empty.
            loadMore(rv);
            assertEquals(5, rv.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, rv.getVisibility());
            // The empty page keeps the five rows visible and the empty image hidden.
            assertEquals(View.GONE, history.findViewById(R.id.img_background).getVisibility());

            click(top, R.id.btn_chongzhi);
            waitFor(() -> ShadowToast.shownToastCount() == 6);
            // After a sixth recharge, the next drag asks for page 2 again and now adds that row: 6
            // in all.
            loadMore(rv);
            assertEquals(6, rv.getAdapter().getItemCount());
        } finally {
            System.clearProperty("backend.pageSize");
        }
    }

    @Test
    public void walletBalance() throws Exception {
        login("13711114003");
        BalanceActivity wallet = start(BalanceActivity.class);
        // A new account's balance is 100.00.
        waitFor(() -> "100.00".equals(text(wallet, R.id.text_price)));
        click(wallet, R.id.btn_chongzhi);
        assertEquals(ChongzhiActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    /** A WeChat wash order stores its codes; WeChat's answer 0 then opens the success screen with them, -2 only toasts. */
    @Test
    public void wechatPayResult() throws Exception {
        login("13711114007");
        APPpayOrderActivity pay = openPay(openMeal());
        click(pay, R.id.layout_wechat);
        click(pay, R.id.btn_chongzhi);
        waitFor(() -> "true".equals(PreferenceUtils.getValue("isWatch", "")));
        // The WeChat request stores a six-digit wash code for the result screen to use later.
        String washCode = PreferenceUtils.getValue("wash_code", "");
        assertTrue(washCode.matches("\\d{6}"));

        WXPayEntryActivity wx = start(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // Called directly with an OK PayResp, as WeChat would deliver it.
        wx.onResp(paid);
        assertEquals("支付结果：成功！", ShadowToast.getTextOfLatestToast());
        Intent success = next(wx);
        assertEquals(SucceedPayActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("10000620", success.getStringExtra("code"));
        // The success intent carries the stored machine code and wash code.
        assertEquals(washCode, success.getStringExtra("wash_code"));

        WXPayEntryActivity again = start(WXPayEntryActivity.class);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        again.onResp(cancelled);
        assertEquals("支付结果：支付已取消！", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        // A cancel only toasts and finishes; no screen is started.
        assertNull(next(again));
    }
}
