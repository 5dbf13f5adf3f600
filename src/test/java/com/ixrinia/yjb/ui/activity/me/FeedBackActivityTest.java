/*
 * Tests the feedback form. Text is required, a picture is required, and at most nine pictures are
 * accepted. A complete submission uploads each picture as a file in the store and sends a feedback
 * record listing their ids in "file_id". The pictures are real PNG files written to the cache dir
 * and returned through a simulated ACTION_GET_CONTENT result with ClipData; the Before hook grants
 * camera and storage permissions first.
 */
package com.ixrinia.yjb.ui.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.ixrinia.yjb.BaseTest;
import com.ixrinia.yjb.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Store;

import static com.ixrinia.yjb.ui.activity.me.CouponActivityTest.fromMePage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends BaseTest {

    @Before
    public void grantPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** That many screenshots, real PNG files in the app's cache dir. */
    private static File[] screenshots(int count) throws Exception {
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            // Each image is 40×30 and has pixel (i, i) red, so every file has different bytes; a
            // count above 30 would put that pixel outside the image.
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, i, 0xff0000);
            files[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
            ImageIO.write(image, "png", files[i]);
        }
        return files;
    }

    /** Taps the grid's add cell and hands back the files as the system picker would. */
    private static void pick(FeedBackActivity feedback, File... files) {
        GridView grid = feedback.findViewById(R.id.gridview);
        // The add cell is the grid's last child and stays after any chosen pictures.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.lin_add).performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent result = new Intent();
        // The first file creates the ClipData and the rest are added as items, so files must hold
        // at least one entry.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (File file : Arrays.copyOfRange(files, 1, files.length))
            clip.addItem(new ClipData.Item(Uri.fromFile(file)));
        result.setClipData(clip);
        // Robolectric does not route this result by itself, so the picker's answer is handed to
        // the screen directly.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, result);
    }

    @Test
    public void sendFeedbackWithScreenshots() throws Exception {
        Store.User user = loggedIn("13700009051", "abc123");
        fromMePage(R.id.lin_feedback, FeedBackActivity.class);
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        type(feedback, R.id.et_msg, "申请页面加载太慢");
        click(feedback, R.id.bt_commit);
        // With text but no picture, the form stops before sending anything.
        assertTrue(toasts(feedback).contains("请先选择图片"));

        File[] shots = screenshots(2);
        pick(feedback, shots);
        GridView grid = feedback.findViewById(R.id.gridview);
        // Two pictures plus the add cell make 3 grid entries.
        await(() -> grid.getAdapter().getCount() == 3);
        click(feedback, R.id.bt_commit);
        await(toastShown(feedback, "反馈成功"));

        Map<String, Object> sent = store.records("feedback", user).get(0);
        assertEquals("申请页面加载太慢", sent.get("content"));
        // file_id is a comma-joined list with one id for each uploaded picture.
        String[] ids = ((String) sent.get("file_id")).split(",");
        assertEquals(2, ids.length);
        for (String id : ids) {
            Store.FileRec file = store.files.get(id);
            // The stored file_name is the local file's name, so the original is found next to the
            // screenshots and compared byte for byte.
            File shot = new File(shots[0].getParentFile(), file.file_name);
            assertArrayEquals(Files.readAllBytes(shot.toPath()), file.bytes);
        }
        // The screen closes some time after the success toast.
        pass(1200);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void textIsRequiredAndNineScreenshotsAtMost() throws Exception {
        Store.User user = loggedIn("13700009052", "abc123");
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        // An empty text is refused first, before any picture check.
        click(feedback, R.id.bt_commit);
        assertTrue(toasts(feedback).contains("请先输入您的反馈意见"));

        int files = store.files.size();
        // Ten pictures go over the nine-picture limit, and the whole pick is refused.
        pick(feedback, screenshots(10));
        assertTrue(toasts(feedback).contains("最多上传9张图片"));
        pass(500);
        // Nothing was uploaded, and the grid still holds only the add cell.
        assertEquals(files, store.files.size());
        assertEquals(1, ((GridView) feedback.findViewById(R.id.gridview)).getAdapter().getCount());
        assertTrue(store.records("feedback", user).isEmpty());
    }
}
