package com.ixrinia.yjb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Server;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend's stand-in, started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseTest {

    protected static Server server;
    protected static Store store;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (server == null) {
            server = new Server(Store.seeded()).start(0);
            store = server.store;
        }
        // A test class with its own Robolectric configuration runs in another class loader, with
        // its own backend: each class points the app at the one its BaseTest holds.
        System.setProperty("yjb.server", server.url());
    }

    @Before
    public void resetApp() throws Exception {
        App.setUserInfo(null);
        App.setMapLocation(null);
        ToastUtils.stack.clear();
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        Field perView = ClickUtil.class.getDeclaredField("lastClickTimes");
        perView.setAccessible(true);
        ((android.util.SparseArray<?>) perView.get(null)).clear();
        // ButterKnife blocks its click listeners until a posted runnable runs; one left behind by
        // an earlier test's looper would block them for good.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null)
            intent.putExtras(extras);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2)
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        return bundle;
    }

    /** Runs the main looper, as the backend's replies arrive, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets time pass on the main looper, for the screens' delayed steps. */
    protected static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The messages of the app's toasts (utils/ToastUtils) showing on that screen. */
    protected static List<String> toasts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.mbContainer) {
            texts.add(((TextView) view.findViewById(R.id.tv_msg)).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The view under root showing that text. */
    protected static TextView titled(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = titled(((ViewGroup) root).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    protected static BooleanSupplier toastShown(Activity activity, String text) {
        return () -> toasts(activity).contains(text);
    }

    /** The next screen started, passing over the permission requests Android records likewise. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()))
            intent = shadowOf(activity).getNextStartedActivity();
        return intent;
    }

    protected static String startedClass(Activity activity) {
        Intent intent = nextStarted(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap on a view out of reach of the app's double-tap guards. */
    protected static void tap(View view) {
        pass(1000);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays a list out at a phone's width, so that its rows exist. */
    protected static <T extends View> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** A registered user, logged in as the app stores it. */
    protected static Store.User loggedIn(String mobile, String password) {
        Store.User user = store.addUser(mobile, password);
        SPUtil.setString("encrypt_str", store.login(user));
        SPUtil.setString("mobile", mobile);
        return user;
    }
}
