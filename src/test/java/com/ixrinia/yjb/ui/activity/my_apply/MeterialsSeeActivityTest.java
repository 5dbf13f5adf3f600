/*
 * Checks the final-materials viewer opened from an order row. The letter gets mail_type "2" and a
 * letter file whose bytes are a real PNG stored through addFile, so the image tab has data it can
 * decode. The viewer's pager must hold four tabs: the first shows a page counter, the second shows
 * the picture, and the last two show the empty-state message.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Base64;

import backend.Store;

import static com.ixrinia.yjb.Orders.list;
import static com.ixrinia.yjb.Orders.page;
import static com.ixrinia.yjb.Orders.text;
import static org.junit.Assert.assertEquals;

public class MeterialsSeeActivityTest extends BaseTest {

    /** A 1×1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void theFinalMaterialsShowAsPdfImageOrTheirAbsence() {
        Store.User user = loggedIn("13700006701", "abc123");
        user.real_name = "郑十";
        Store.Letter letter = Orders.letter(store, user, "1", "2", "5", "6", "10");
        letter.mail_type = "2";
        // The letter file is replaced with the stored PNG, so the second tab displays this square
        // image.
        letter.letter_file_id = store.addFile(user.uid, "letter", "guarantee.png", PNG).file_id;
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        RecyclerView list = list(page(main.findViewById(R.id.view_pager), 0));
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(Orders.row(list, 0).findViewById(R.id.tv_2));
        Intent open = Orders.opened(main, MeterialsSeeActivity.class);
        // The row's tv_2 must open MeterialsSeeActivity with type "2". Its extras are reused for
        // the launch.
        assertEquals("2", open.getStringExtra("type"));

        MeterialsSeeActivity materials = launch(MeterialsSeeActivity.class, open.getExtras());
        assertEquals("保险公司递送", text(materials.getWindow().getDecorView(), R.id.tv_mail_type));
        ViewPager pager = materials.findViewById(R.id.view_pager);
        // The adapter is null until the materials have loaded, so both the null check and the
        // count of 4 are awaited.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        View form = page(pager, 0).getView();
        // The page counter text arrives only after the document has loaded, hence the await rather
        // than a direct assert.
        await(() -> text(form, R.id.tv_page).equals("1/1"));
        View guarantee = page(pager, 1).getView();
        assertEquals(View.VISIBLE, guarantee.findViewById(R.id.re_img_content).getVisibility());
        ImageView photo = guarantee.findViewById(R.id.iv_img);
        // The square PNG, fitted to the view; the placeholder is twice as wide as it is high.
        await(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == photo.getDrawable().getIntrinsicHeight());
        // Tabs 2 and 3 have no file in this order, so each must show the empty layout and its
        // message.
        for (int tab = 2; tab < 4; tab++) {
            View none = page(pager, tab).getView();
            assertEquals(View.VISIBLE, none.findViewById(R.id.lin_empty_data).getVisibility());
            assertEquals("您暂时还没有此类文件~~", text(none, R.id.tv_empty_msg));
        }
    }
}
