/*
 * Follows hand-signing of a letter order from the pay button in my orders. The path runs through
 * the sign-type dialog, the policy form, the signing web page and its preview, to the payment
 * screen. It also checks signing through a copied link. follow() reads a page from the test server
 * and returns the target of one link by its id, doing the web view's part. Following the links
 * changes the server's letter (status "5", apply_file_id) without a browser.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.Orders;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.ui.activity.MainActivity;
import com.ixrinia.yjb.ui.activity.order.OrdPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Store;

import static com.ixrinia.yjb.Orders.list;
import static com.ixrinia.yjb.Orders.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignWebViewActivityTest extends BaseTest {

    /** The address a link of the page (by its id) leads to, fetched as the web view would. */
    static String follow(String url, String linkId) throws IOException {
        String page;
        // With the \A delimiter, Scanner returns the whole stream as one token.
        try (InputStream in = new URL(url).openStream(); Scanner all = new Scanner(in, StandardCharsets.UTF_8.name())) {
            page = all.useDelimiter("\\A").next();
        }
        // The link must appear exactly as id="…" href="/…". The captured path, without its leading
        // slash, is joined to server.url() with nothing added between them.
        Matcher link = Pattern.compile("id=\"" + linkId + "\" href=\"/([^\"]+)\"").matcher(page);
        // If there is no match, the page body becomes the failure message.
        assertTrue(page, link.find());
        return server.url() + link.group(1);
    }

    /** The sign-type dialog of the first order's pay button in my orders. */
    static View signTypeDialog(MainActivity main) {
        // Page 0 of the view pager is the order list. Exactly one order is awaited before its pay
        // button is tapped.
        RecyclerView list = list(page(main.findViewById(R.id.view_pager), 0));
        await(() -> list.getAdapter().getItemCount() == 1);
        View pay = Orders.row(list, 0).findViewById(R.id.tv_2);
        assertEquals("支付", ((TextView) pay).getText().toString());
        tap(pay);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void signingByHandGoesFromTheFormThroughTheSigningPageToTheOrderForm() throws IOException {
        Store.User user = loggedIn("13700006301", "abc123");
        user.real_name = "赵六";
        Store.Letter letter = Orders.letter(store, user, "1", "2");
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        tap(signTypeDialog(main).findViewById(R.id.bt_sign));
        Intent form = Orders.opened(main, SignPolicyActivity.class);
        assertEquals("1", form.getStringExtra("tag"));

        SignPolicyActivity policy = launch(SignPolicyActivity.class, form.getExtras());
        TextView pages = policy.findViewById(R.id.tv_page);
        // The policy document loads after launch; "1/1" means its single page has arrived.
        await(() -> pages.getText().toString().equals("1/1"));
        assertTrue(((TextView) policy.findViewById(R.id.tv_1)).getText().toString().contains("华安财产保险"));
        click(policy, R.id.bt_ok);
        Intent signing = Orders.opened(policy, SignWebViewActivity.class);
        assertEquals(letter.id, signing.getStringExtra("id"));

        SignWebViewActivity web = launch(SignWebViewActivity.class, signing.getExtras());
        ViewGroup content = web.findViewById(R.id.lin_content);
        // The web view is added as the last child of lin_content.
        WebView view = (WebView) content.getChildAt(content.getChildCount() - 1);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(signing.getStringExtra("url"), url);
        // Following the sign link and then its preview link makes the backend mark the letter
        // signed (status "5") and attach an apply file.
        String preview = follow(follow(url, "sign"), "preview");
        assertEquals("5", letter.status);
        assertFalse(letter.apply_file_id.equals("0"));

        // The client takes over the preview address (returns true) and switches the screen to the
        // preview panel.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, preview));
        assertEquals(View.VISIBLE, web.findViewById(R.id.lin_content2).getVisibility());
        assertEquals("预览投保单", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        click(web, R.id.bt_ok);
        Intent order = Orders.opened(web, OrdPayActivity.class);
        assertEquals("2", order.getStringExtra("tag"));
        assertEquals(letter.id, ((Letter_InfoBean) order.getSerializableExtra("bean")).getId());
        // OK on the preview opens the payment screen with tag "2" and this letter, and finishes
        // both the policy form and the web screen.
        assertTrue(policy.isFinishing());
        assertTrue(web.isFinishing());
    }

    @Test
    public void aCopiedLinkSignsForTheOwnerAfterwhichSigningAgainWarns() throws IOException {
        Store.User user = loggedIn("13700006302", "abc123");
        user.real_name = "赵六";
        Store.Letter letter = Orders.letter(store, user, "1", "2");
        MainActivity main = launch(MainActivity.class, extras("type", "2"));
        // Copy-sign puts the signing link on the clipboard instead of opening a screen.
        tap(signTypeDialog(main).findViewById(R.id.bt_copy_sign));
        await(toastShown(main, "签署链接已复制到剪贴板"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();

        // The copied link is followed outside the app, and it still signs the letter for its
        // owner.
        follow(follow(link, "sign"), "preview");
        assertEquals("5", letter.status);
        // Choosing hand signing again on a signed letter only shows the already-signed warning
        // dialog.
        tap(signTypeDialog(main).findViewById(R.id.bt_sign));
        await(() -> {
            TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_text);
            return warning != null && warning.getText().toString().equals("该投保单已签署，请直接支付");
        });
    }
}
