package com.ixrinia.yjb;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrinia.yjb.adapter.ApplyViewPagerAdapter;
import com.ixrinia.yjb.ui.activity.ImageBrowseActivity;

import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Applications of the tests' users, taken through the steps the insurer would take, the files on
 * them, and the screens the app opens for them.
 */
public final class Orders {

    private Orders() {
    }

    /** A new application with the user as policyholder, moved through those statuses in turn; paid at 6. */
    public static Store.Letter letter(Store store, Store.User user, String gcId, String... statuses) {
        Store.Letter letter = store.newLetter(user, gcId, "2", "200000");
        Map<String, Object> insured = new LinkedHashMap<>();
        insured.put("user_type", "1");
        insured.put("insured_name", user.real_name);
        insured.put("mobile", user.mobile);
        insured.put("identity", "110101199003071233");
        insured.put("is_policyholder", "1");
        letter.insuredDatas.add(insured);
        for (String status : statuses) {
            if (status.equals("6"))
                letter.actual_pay_money = letter.actual_money;
            store.setStatus(letter, status, status.equals("3") ? "请补充身份证明材料" : null, null);
        }
        return letter;
    }

    /** An uploaded file of the user, attached to the application under that action type. */
    public static Store.FileRec attach(Store store, Store.Letter letter, String actionType, String name) {
        Store.FileRec file = name.endsWith(".pdf") ? store.addPdf(letter.uid, name)
                : store.addFile(letter.uid, actionType, name, png(40, 30));
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("file_id", file.file_id);
        entry.put("action_type", actionType);
        letter.files.add(entry);
        return file;
    }

    /** A picture on the device, as the album would hand it back. */
    public static File picture(String name) {
        try {
            File file = new File(Files.createTempDirectory("album").toFile(), name);
            Files.write(file.toPath(), png(40, 30));
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture of that size in PNG. */
    public static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /** The size of the picture the image browser's first page draws, once it has loaded. */
    public static String drawn(ImageBrowseActivity browser) {
        ViewPager pager = browser.findViewById(R.id.imageBrowseViewPager);
        ImageView photo = pager.getChildAt(0).findViewById(R.id.flaw_img);
        BaseTest.await(() -> photo.getDrawable() != null);
        return photo.getDrawable().getIntrinsicWidth() + "x" + photo.getDrawable().getIntrinsicHeight();
    }

    /**
     * The intent of the next screen of that class the activity starts, past the permission
     * requests, once the replies it waits for have come.
     */
    public static Intent opened(Activity activity, Class<?> screen) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; )
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName()))
                    return intent;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    /** The status page of the order centre (ShenQingFragment, ApplyListActivity) at that tab. */
    public static Fragment page(ViewPager pager, int tab) {
        return ((ApplyViewPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    public static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view);
    }

    /** The row of the list at that position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull down from the top of the list, as a finger would. */
    public static void pull(View list) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 250, 0));
    }

    /** The text shown by the view of that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
