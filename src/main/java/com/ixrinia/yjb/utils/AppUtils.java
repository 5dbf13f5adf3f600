package com.ixrinia.yjb.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrinia.yjb.application.App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request parameters and signing, app version, and small view helpers shared by the screens.
 */
public class AppUtils {

    /**
     * Value of the "terminal" parameter every request carries. It also goes unencoded into query
     * strings, so it must stay URL-safe.
     */
    private static final String TERMINAL = "android";

    /**
     * Used when the package manager cannot tell the version (no application yet).
     */
    private static final String DEFAULT_VERSION = "1.0";

    /**
     * A new, mutable map holding the parameters common to every signed request: terminal, version,
     * the time in milliseconds (so that no two requests are the same, and the network managers'
     * five-minute response cache never answers a fetch made again after a change) and, while logged
     * in, the token encrypt_str (left out when none is stored). Callers add their
     * own fields, then "signature" = getEncrypt(map) last. Keys iterate sorted, which is the order
     * the signature is computed in. The value type is whatever the caller declares; the common
     * values are Strings.
     */
    @SuppressWarnings("unchecked")
    public static <V> TreeMap<String, V> getTreeMap(Context context) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("terminal", getTerminal());
        map.put("version", getVersion(context));
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        String token = SPUtil.getString("encrypt_str");
        if (token != null) {
            map.put("encrypt_str", token);
        }
        return (TreeMap<String, V>) (TreeMap<String, ?>) map;
    }

    /**
     * Request signature: the lower-case MD5 hex of "key1=value1&key2=value2..." over the entries in
     * the map's iteration order (sorted keys for a TreeMap). Values are taken as text, null as
     * "null". The server does not check it.
     */
    public static String getEncrypt(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(entry.getKey()).append('=').append(String.valueOf(entry.getValue()));
            }
        }
        return md5(builder.toString());
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String getTerminal() {
        return TERMINAL;
    }

    /**
     * versionName of the installed app, read through the application context.
     */
    public static String getVersion() {
        return getVersion(App.getInstance());
    }

    /**
     * versionName of the installed app, e.g. "1.0".
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null || info.versionName == null) {
            return DEFAULT_VERSION;
        }
        return info.versionName;
    }

    /**
     * versionCode of the installed app; 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            context = App.getInstance();
        }
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * UTF-8 URL encoding; null gives "".
     */
    public static String URLEncoderString(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * A unix timestamp in seconds (or milliseconds, 13 digits) as "yyyy-MM-dd HH:mm" in local time.
     * Text that is not a plain number, such as an already formatted date, is returned unchanged;
     * null gives "".
     */
    public static String getTime(String ts) {
        if (ts == null) {
            return "";
        }
        String value = ts.trim();
        if (!value.matches("\\d{1,13}")) {
            return ts;
        }
        long time = Long.parseLong(value);
        if (value.length() < 13) {
            time = time * 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Closes the soft keyboard opened for the view's window.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lets the content draw under the status bar, which gets the given colour (transparent for the
     * pages with a header image). It also clears light mode, so the status bar icons are white
     * again until StatusBarLightMode is called.
     */
    public static void fullScreen(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status bar icons, for light backgrounds. Available from Android 6.0; earlier versions
     * keep white icons.
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Adds a touch ripple on top of each view's current background (Android 5.0 and later).
     */
    public static void setRippleLayout(List<View> views) {
        if (views == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ColorStateList rippleColor = ColorStateList.valueOf(0x1F000000);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            Drawable background = view.getBackground();
            if (background instanceof RippleDrawable) {
                continue;
            }
            // Without a background the mask keeps the ripple inside the view's bounds.
            Drawable mask = background == null ? new ColorDrawable(Color.WHITE) : null;
            view.setBackground(new RippleDrawable(rippleColor, background, mask));
        }
    }

    /**
     * Shows the password in clear text, keeping the cursor at the end.
     */
    public static void setTextShow(EditText editText) {
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    /**
     * Masks the password again, keeping the cursor at the end.
     */
    public static void setTextHide(EditText editText) {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    /**
     * setText that shows "" instead of "null" for a missing value.
     */
    public static void setTextOrEmpty(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
