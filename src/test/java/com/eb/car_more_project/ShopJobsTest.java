/*
 * Robolectric tests for the shop list, the shop detail screen and starting a wash machine, checked
 * against fixed backend data. The helpers chain together: openList comes from the home map,
 * openShop from a shop's map panel, openMachine from a machine row of that detail, then pickMeal
 * and the tapStart helpers drive the start button. The system properties "backend.pageSize" and
 * "backend.washMillis" are set before the requests they should affect, and pageSize is cleared
 * again in a finally block. Dialog counts from ShadowDialog stand in for "a request was sent", and
 * toasts are read through ShadowToast.
 */
package com.eb.car_more_project;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eb.car_more_project.controler.home.MainActivity;
import com.eb.car_more_project.controler.home.MainListActivity;
import com.eb.car_more_project.controler.personal.LoginActivity;
import com.eb.car_more_project.controler.wash.NetWorkActivity;
import com.eb.car_more_project.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop list, the shop detail and starting a machine, with the rules they rest on. */
public class ShopJobsTest extends AppTestBase {
    /**
     * The expected shop names in list order. listPagingRollsBackAfterAFailedPage uses each name's
     * index as its scroll position.
     */
    static final List<String> GUANGZHOU = Arrays.asList("天河智慧洗车站", "车陂南洗车坊", "科韵路自助洗车点", "华南快线洗车中心", "员村自助洗车");

    static RecyclerView rows(MainListActivity list) {
        // The shop RecyclerView is the first child of layout_main.
        return (RecyclerView) ((ViewGroup) list.findViewById(R.id.layout_main)).getChildAt(0);
    }

    static MainListActivity openList() throws Exception {
        MainActivity home = MapJobsTest.launch();
        click(home, R.id.img_message);
        Intent intent = next(home);
        // The target is compared by class name taken from the intent's component.
        assertEquals(MainListActivity.class.getName(), intent.getComponent().getClassName());
        MainListActivity list = start(MainListActivity.class, intent);
        // Waits until at least one row is laid out, so callers can read rows at once.
        waitFor(() -> rows(list).getChildCount() > 0);
        return list;
    }

    /** The shop's detail screen, opened from its map panel. */
    static NetWorkActivity openShop(String shop) throws Exception {
        MainActivity home = MapJobsTest.tapShop(shop);
        click(home, R.id.layout_compony);
        Intent intent = next(home);
        assertEquals(NetWorkActivity.class.getName(), intent.getComponent().getClassName());
        NetWorkActivity detail = start(NetWorkActivity.class, intent);
        // Waits for the machine rows to appear, so openMachine can find its row straight away.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.list_view)).getChildCount() > 0);
        return detail;
    }

    /** OpenMachineActivity for a machine row of the shop's detail, once its meals and balance are shown. */
    static OpenMachineActivity openMachine(String shop, String code) throws Exception {
        NetWorkActivity detail = openShop(shop);
        // The row is found by its title text, for example "洗车机编号：10000620". Its intent must carry
        // the same code.
        assertTrue(row(detail.findViewById(R.id.list_view), R.id.text_tile, "洗车机编号：" + code).performClick());
        Intent intent = next(detail);
        assertEquals(code, intent.getStringExtra("code"));
        OpenMachineActivity machine = start(OpenMachineActivity.class, intent);
        // A balance still reading "0.00" counts as not yet loaded, so the wait lasts until both
        // the meals and the real balance are shown.
        waitFor(() -> ((ViewGroup) machine.findViewById(R.id.recyclerview)).getChildCount() > 0
                && !"0.00".equals(text(machine, R.id.text_money)));
        return machine;
    }

    static void pickMeal(OpenMachineActivity machine, String price) {
        ViewGroup meals = machine.findViewById(R.id.recyclerview);
        // Meals are found by their price text, such as "￥15". Idling the main looper lets work
        // posted by the selection run before the next tap.
        assertTrue(row(meals, R.id.radio_machine, price).findViewById(R.id.radio_machine).performClick());
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the start area until the app answers (a tap before the machine's status has arrived only asks for it again). */
    static void tapStartUntil(OpenMachineActivity machine, Callable<Boolean> answered) throws Exception {
        // Every poll clicks once and idles the looper before checking, so taps repeat only until
        // answered returns true.
        waitFor(() -> {
            machine.findViewById(R.id.linear_opend_machine).performClick();
            shadowOf(getMainLooper()).idle();
            return answered.call();
        });
    }

    static void tapStartUntilToast(OpenMachineActivity machine, String toast) throws Exception {
        // Clearing old toasts stops an earlier identical toast from satisfying the check.
        ShadowToast.reset();
        tapStartUntil(machine, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void loadMore(RecyclerView rv) throws Exception {
        int shown = ShadowDialog.getShownDialogs().size();
        // Up to eight drags are tried, stopping as soon as a new dialog appears. With shown = 2,
        // the loop ends when the count reaches 3, and exactly one extra dialog is required.
        for (int i = 0; i < 8 && ShadowDialog.getShownDialogs().size() == shown; i++) dragUp(rv);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Waits for the loading dialog to close, so the adapter reflects the finished request.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w320dp-h960dp")
    public void shopListAndSearch() throws Exception {
        MainListActivity list = openList();
        assertEquals(GUANGZHOU, texts(rows(list), R.id.text_name));
        assertEquals(Arrays.asList("空闲", "繁忙", "空闲", "繁忙", "空闲"), texts(rows(list), R.id.tv_is_empty));

        type(list, R.id.edit_search, "员村");
        click(list, R.id.img_search);
        // The keyword "员村" narrows the list to the single matching shop.
        waitFor(() -> texts(rows(list), R.id.text_name).equals(Collections.singletonList("员村自助洗车")));
        assertEquals("广州市天河区员村二横路8号", texts(rows(list), R.id.text_address).get(0));

        assertTrue(row(rows(list), R.id.text_name, "员村自助洗车").findViewById(R.id.layout_all).performClick());
        Intent intent = next(list);
        assertEquals(NetWorkActivity.class.getName(), intent.getComponent().getClassName());
        // The store_id extra comes from the clicked row and is passed to the detail screen.
        assertEquals("4", intent.getStringExtra("store_id"));
        NetWorkActivity detail = start(NetWorkActivity.class, intent);
        waitFor(() -> "员村自助洗车".equals(text(detail, R.id.text_name)));
    }

    @Test
    public void shopDetailFromMapPanel() throws Exception {
        NetWorkActivity detail = openShop("天河智慧洗车站");
        assertEquals("1", detail.getIntent().getStringExtra("store_id"));
        assertEquals("天河智慧洗车站", text(detail, R.id.text_name));
        assertEquals("新用户领券立减5元", text(detail, R.id.tv_coupon));
        assertEquals(Arrays.asList("洗车机编号：10000620", "洗车机编号：10000621"), texts(detail.findViewById(R.id.list_view), R.id.text_tile));
        waitFor(() -> text(detail, R.id.text_address).contains("广州"));
    }

    @Test
    public void startMachineWashesAndChargesTheMeal() throws Exception {
        // Set before the login and the machine screen, so the wash runs under this value.
        System.setProperty("backend.washMillis", "500");
        login("13700007701");
        OpenMachineActivity machine = openMachine("天河智慧洗车站", "10000620");
        assertEquals("100.00", text(machine, R.id.text_money));
        assertEquals(Arrays.asList("￥10", "￥15", "￥20"), texts(machine.findViewById(R.id.recyclerview), R.id.radio_machine));
        pickMeal(machine, "￥15");
        tapStartUntil(machine, () -> !"启动机器".equals(text(machine, R.id.tv_machine)));
        waitFor(() -> "洗车完成".equals(text(machine, R.id.tv_machine)));
        // The ¥15 meal is taken from the 100.00 balance, and the new balance shows with one
        // decimal: 100 − 15 = 85.0.
        assertEquals("85.0", text(machine, R.id.text_money));
    }

    /** Status 4 and 2, no meal, too little balance (seed user, 8.00): refused; then a ¥5 / meal 104 frame is accepted by the machine. */
    @Test
    public void openMachineRefusesThenStartsWithExactFrame() throws Exception {
        login("13900139000");
        tapStartUntilToast(openMachine("科韵路自助洗车点", "10000631"), "机器故障");
        tapStartUntilToast(openMachine("天河智慧洗车站", "10000621"), "机器正在使用中");
        OpenMachineActivity poor = openMachine("科韵路自助洗车点", "10000630");
        assertEquals("8.00", text(poor, R.id.text_money));
        tapStartUntilToast(poor, "请选择机器套餐");
        pickMeal(poor, "￥10");
        // One plain click is enough here, because the earlier tapStartUntilToast has already
        // loaded the machine's status. A balance of 8.00 is less than the ¥10 meal, so the start
        // is refused and the label stays "启动机器".
        click(poor, R.id.linear_opend_machine);
        assertEquals("余额不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals("启动机器", text(poor, R.id.tv_machine));

        System.setProperty("backend.washMillis", "500");
        // A second user, so this start does not depend on the refused user's 8.00 balance.
        login("13700007702");
        OpenMachineActivity machine = openMachine("科韵路自助洗车点", "10000630");
        pickMeal(machine, "￥5");
        tapStartUntil(machine, () -> !"启动机器".equals(text(machine, R.id.tv_machine)));
        assertEquals("启动成功", text(machine, R.id.tv_machine));
        waitFor(() -> "洗车完成".equals(text(machine, R.id.tv_machine)));
        // The balance after the ¥5 meal has been charged.
        assertEquals("95.0", text(machine, R.id.text_money));
    }

    /** A machine with no packages yet: its screen opens with an empty grid. */
    @Test
    public void machineWithoutPackagesOpens() throws Exception {
        // Opened directly with only a code extra, without going through a shop screen.
        OpenMachineActivity machine = start(OpenMachineActivity.class, new Intent().putExtra("code", "20000201"));
        RecyclerView meals = machine.findViewById(R.id.recyclerview);
        // The adapter is set only once the reply arrives, so its item count of zero is read after
        // that point.
        waitFor(() -> meals.getAdapter() != null);
        assertEquals(0, meals.getAdapter().getItemCount());
    }

    /** Load-more appends the next page; after a failed (empty) page the counter steps back, so the next load-more asks that page again. */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void listPagingRollsBackAfterAFailedPage() throws Exception {
        // With a page size of 3, the first page holds the first 3 of the five shops.
        System.setProperty("backend.pageSize", "3");
        try {
            MainListActivity list = openList();
            assertEquals(3, rows(list).getAdapter().getItemCount());
            // A page size of 5 makes page 2 ask for rows 6–10. None exist, so the page comes back
            // empty and the row count stays at 3.
            System.setProperty("backend.pageSize", "5");   // page 2 of 5 rows is empty: the request fails
            loadMore(rows(list));
            assertEquals(3, rows(list).getAdapter().getItemCount());
            System.setProperty("backend.pageSize", "3");
            // Back at size 3, page 2 is asked for again and adds rows 4–5, which brings the total
            // to 5.
            loadMore(rows(list));
            waitFor(() -> rows(list).getAdapter().getItemCount() == 5);
            for (String shop : GUANGZHOU) {   // each row in turn, scrolled into view
                // The screen is short, so each row is scrolled to its GUANGZHOU index before its
                // name is looked for.
                rows(list).scrollToPosition(GUANGZHOU.indexOf(shop));
                waitFor(() -> texts(rows(list), R.id.text_name).contains(shop));
            }
        } finally {
            // Clearing the property gives later tests the backend's default page size.
            System.clearProperty("backend.pageSize");
        }
    }

    /** 空闲/繁忙 filters; a second tap on the active filter sends no request; an empty keyword is refused. */
    @Test
    @Config(qualifiers = "w320dp-h960dp")
    public void listFiltersAndEmptyKeyword() throws Exception {
        MainListActivity list = openList();
        click(list, R.id.radio_order);
        waitFor(() -> texts(rows(list), R.id.text_name).equals(Arrays.asList("天河智慧洗车站", "科韵路自助洗车点", "员村自助洗车")));
        click(list, R.id.radio_no_order);
        waitFor(() -> texts(rows(list), R.id.text_name).equals(Arrays.asList("车陂南洗车坊", "华南快线洗车中心")));
        assertEquals(Arrays.asList("繁忙", "繁忙"), texts(rows(list), R.id.tv_is_empty));
        // Waits for the filter request's dialog to close, so the count taken next is stable.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        int shown = ShadowDialog.getShownDialogs().size();
        click(list, R.id.radio_no_order);
        // Tapping the filter that is already active shows no dialog, meaning no request is sent.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        click(list, R.id.radio_order);
        // Switching filters shows exactly one new dialog, and tapping it again adds none.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        waitFor(() -> texts(rows(list), R.id.text_name).size() == 3);
        click(list, R.id.radio_order);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // A keyword of only spaces is refused like an empty one: a toast appears and no request
        // dialog is shown.
        type(list, R.id.edit_search, "  ");
        click(list, R.id.img_search);
        assertEquals("搜索的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
