/*
 * Robolectric tests of the application detail screen. One test opens it from the order list and
 * checks insurer, prices, status, action button and file group counts; a second row is expected to
 * open the refund detail instead. Another checks the status timeline popup, the price breakdown
 * dialog and the invoice screen, using a coupon, points and invoice details attached to the
 * letter. The last opens an attached image in the image browser and a PDF in the view-only
 * preview. The shared helper `detail` launches the screen by letter id and waits until it shows
 * that letter's number, the sign it has loaded.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.backletter_apply.SignPolicyActivity;
import com.ixrinia.yjb.ui.activity.order.OrderInvoiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import static com.ixrinia.yjb.Orders.list;
import static com.ixrinia.yjb.Orders.page;
import static com.ixrinia.yjb.Orders.row;
import static com.ixrinia.yjb.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplyDetailActivityTest extends BaseTest {

    /**
     * Waiting on the order number equal to the letter's number ensures the screen shows this
     * letter and not an empty or earlier one.
     */
    static ApplyDetailActivity detail(Store.Letter letter) {
        ApplyDetailActivity detail = launch(ApplyDetailActivity.class, extras("id", letter.id));
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_number).equals(letter.letter_number));
        return detail;
    }

    @Test
    public void aRowOpensTheDetailWithInsurerPriceStatusInsuredAndFileGroups() {
        Store.User user = loggedIn("13700006201", "abc123");
        user.real_name = "王五";
        Store.Letter letter = Orders.letter(store, user, "2");
        // One file of kind "401" and two of kind "402" give the expected group counts of 1, 2 and
        // 0.
        Orders.attach(store, letter, "401", "complaint.jpg");
        Orders.attach(store, letter, "402", "preservation.pdf");
        Orders.attach(store, letter, "402", "evidence.png");
        // This second letter, built with the longer status list, is the one whose row is expected
        // to open the refund screen.
        Store.Letter refunding = Orders.letter(store, user, "1", "1", "2", "5", "6", "7");
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        Fragment all = page(main.findViewById(R.id.view_pager), 0);
        RecyclerView list = list(all);
        // Both letters must be listed before rows are tapped by position.
        await(() -> list.getAdapter().getItemCount() == 2);

        // The letter created later sits at position 0, so the list puts it above the earlier one.
        tap(row(list, 0).findViewById(R.id.re_content));
        assertEquals(refunding.id, Orders.opened(main, RefundMoneyDetailActivity.class).getStringExtra("id"));
        tap(row(list, 1).findViewById(R.id.re_content));
        Intent open = Orders.opened(main, ApplyDetailActivity.class);
        assertEquals(letter.id, open.getStringExtra("id"));

        ApplyDetailActivity detail = launch(ApplyDetailActivity.class, open.getExtras());
        View screen = detail.getWindow().getDecorView();
        await(() -> text(screen, R.id.tv_company_name).equals("安信财产保险"));
        // The price shows the letter's actual money with a "￥" prefix.
        assertEquals("￥" + letter.actual_money, text(screen, R.id.tv_price));
        assertEquals("￥200000", text(screen, R.id.tv_preservation_amount));
        assertEquals("审核中", text(screen, R.id.tv_status));
        assertEquals("取消订单", text(screen, R.id.tv_1));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("1", text(screen, R.id.tv_file_count1));
        assertEquals("2", text(screen, R.id.tv_file_count2));
        assertEquals("0", text(screen, R.id.tv_file_count3));
    }

    @Test
    public void theTimelineThePriceBreakdownAndTheInvoiceShowTheNodesAndMoneyDetails() {
        Store.User user = loggedIn("13700006202", "abc123");
        user.real_name = "王五";
        // Granting new-user coupons supplies the type "1" coupon picked below; if the user holds
        // several, the last in store order is used.
        store.grantNewUserCoupons(user);
        Store.Letter letter = Orders.letter(store, user, "1", "2", "5", "6");
        Store.Coupon coupon = null;
        for (Store.Coupon held : store.coupons)
            if (held.uid.equals(user.uid) && held.coupon_type.equals("1"))
                coupon = held;
        letter.coupon_uid_id = coupon.coupon_uid_id;
        // The amount paid is set apart from the actual money so the screens can be checked to show
        // each in its own place.
        letter.actual_pay_money = "450.00";
        // With these fields the invoice screen is expected to show an electronic plain invoice
        // with an enterprise header and this title.
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("type", "1");
        bill.put("added", "2");
        bill.put("look_up", "北京某某科技有限公司");
        bill.put("tax_number", "91110105MA00000000");
        letter.bill_info = bill;
        // The points record is linked to the letter by its id, and its 45 points appear on the
        // invoice screen.
        Store.Integral points = new Store.Integral();
        points.uid = user.uid;
        points.letter_id = letter.id;
        points.integrals = "45";
        store.integrals.add(points);

        ApplyDetailActivity detail = detail(letter);
        View screen = detail.getWindow().getDecorView();
        assertEquals("450.00", text(screen, R.id.tv_pay_money));
        click(detail, R.id.tv_more);
        PopupWindow timeline = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView nodes = timeline.getContentView().findViewById(R.id.recycler_view);
        // The timeline popup is expected to list three nodes for this letter.
        assertEquals(3, nodes.getAdapter().getItemCount());

        click(detail, R.id.iv_hint);
        Dialog price = ShadowDialog.getLatestDialog();
        // The price dialog shows the amount, the letter's rate, its total and the paid 450.00 as
        // separate figures.
        assertEquals("200000", text(price.getWindow().getDecorView(), R.id.tv_price));
        assertEquals(letter.actual_rate, text(price.getWindow().getDecorView(), R.id.tv_feilv));
        assertEquals(letter.actual_money, text(price.getWindow().getDecorView(), R.id.tv_total));
        assertEquals("450.00", text(price.getWindow().getDecorView(), R.id.tv_pay_money));
        price.dismiss();

        click(detail, R.id.iv_fapiao);
        OrderInvoiceActivity invoice = launch(OrderInvoiceActivity.class, Orders.opened(detail, OrderInvoiceActivity.class).getExtras());
        View sheet = invoice.getWindow().getDecorView();
        assertEquals(letter.actual_money, text(sheet, R.id.tv_pay_money));
        // The coupon line shows the granted coupon's name, tying the letter's coupon id back to
        // the coupon record.
        assertEquals("新用户满减券", text(sheet, R.id.tv_coupon));
        assertEquals("45", text(sheet, R.id.tv_jifen));
        assertEquals("450.00元", text(sheet, R.id.tv_real_pay_money));
        assertEquals("电子普通发票", text(sheet, R.id.tv_invoice_type));
        assertEquals("企业", text(sheet, R.id.tv_taitou_type));
        assertEquals("北京某某科技有限公司", text(sheet, R.id.tv_taitou));
    }

    @Test
    public void anImageOpensTheBrowserAndAPdfItsPreview() {
        Store.User user = loggedIn("13700006203", "abc123");
        user.real_name = "王五";
        Store.Letter letter = Orders.letter(store, user, "1");
        Store.FileRec image = Orders.attach(store, letter, "401", "complaint.jpg");
        Store.FileRec pdf = Orders.attach(store, letter, "402", "preservation.pdf");
        ApplyDetailActivity detail = detail(letter);
        click(detail, R.id.iv_open);
        click(detail, R.id.tv_see_1);
        click(detail, R.id.tv_see_2);
        // The grids below are read by child position, so these taps and the wait come before any
        // tile is touched.
        pass(1000);

        tap(((GridView) detail.findViewById(R.id.rv_401)).getChildAt(0).findViewById(R.id.iv_img));
        Intent browse = Orders.opened(detail, ImageBrowseActivity.class);
        // The browser receives the image as an address ending in "static/" plus the file's stored
        // path.
        assertTrue(browse.getStringArrayListExtra("imageList").get(0).endsWith("static/" + image.file_path));
        assertEquals("40x30", Orders.drawn(launch(ImageBrowseActivity.class, browse.getExtras())));

        tap(((GridView) detail.findViewById(R.id.rv_402)).getChildAt(0).findViewById(R.id.iv_img));
        Intent preview = Orders.opened(detail, SignPolicyActivity.class);
        // The preview gets the PDF's file id, not its path, under the "fid" extra.
        assertEquals(pdf.file_id, preview.getStringExtra("fid"));
        SignPolicyActivity viewer = launch(SignPolicyActivity.class, preview.getExtras());
        TextView pages = viewer.findViewById(R.id.tv_page);
        // A page counter of "1/1" shows the one-page PDF was loaded.
        await(() -> pages.getText().toString().equals("1/1"));
        assertEquals("预览", text(viewer.getWindow().getDecorView(), R.id.tv_title));
        // The preview title and the hidden button area mark the screen as view-only here.
        assertEquals(View.GONE, viewer.findViewById(R.id.re_bt_content).getVisibility());
    }
}
