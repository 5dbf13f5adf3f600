// Stand-in for the QMUI 1.x library (not served on Maven Central): only what this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A dialog built by one of the nested builders.
 */
public class QMUIDialog extends AppCompatDialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds a dialog showing a title over a list of items; tapping an item calls the listener
     * with the dialog and the item's index (the listener dismisses the dialog if it wants to).
     */
    public static class MenuDialogBuilder {
        private final Context context;
        private String title;
        private boolean cancelable = true;
        private CharSequence[] items;
        private DialogInterface.OnClickListener listener;

        public MenuDialogBuilder(Context context) {
            this.context = context;
        }

        public MenuDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MenuDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Replaces any items and listener set before, unlike QMUI, which appends each call's items
         * to the menu.
         */
        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public QMUIDialog create(int themeResId) {
            final QMUIDialog dialog = new QMUIDialog(context, themeResId);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            Context themed = dialog.getContext();
            int padding = dp(themed, 16);
            // This stub builds plain views: a white layout, a text title and a ListView of
            // simple_list_item_1 rows, not QMUI's styled menu item views.
            LinearLayout root = new LinearLayout(themed);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(themed);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTextColor(Color.BLACK);
                titleView.setGravity(Gravity.CENTER_VERTICAL);
                titleView.setPadding(padding, padding, padding, padding / 2);
                root.addView(titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ListView listView = new ListView(themed);
            listView.setAdapter(new ArrayAdapter<>(themed, android.R.layout.simple_list_item_1,
                    items != null ? items : new CharSequence[0]));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.onClick(dialog, position);
                    }
                }
            });
            root.addView(listView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            return dialog;
        }

        private static int dp(Context context, float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
