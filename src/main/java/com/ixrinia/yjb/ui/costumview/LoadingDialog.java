/*
 * Shows a non-cancellable loading dialog built from a layout with an animated indicator, an image
 * and a message. setMessageAndIcon has to come before the first show(): onCreate runs on that
 * first show and reads the stored type and message once to decide what is visible. show() and
 * dismiss() start and stop the indicator around the dialog's own show and dismiss.
 */
package com.ixrinia.yjb.ui.costumview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrinia.yjb.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 加载自定义dialog
 *
 */

public class LoadingDialog extends AlertDialog {

    private AVLoadingIndicatorView loading_img;
    private ImageView iv_img;
    private TextView tv_msg;
    private String msg;
    private int type;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Neither the back key nor a touch outside closes the dialog, so it has to be closed in code.
     */
    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.TransparentDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 自定义内容与样式
     */
    public void setMessageAndIcon(String msg, int type) {
        this.type = type;
        this.msg = msg;
    }

    @Override
    public void dismiss() {
        // loading_img is assigned in onCreate, so it is null if show() has not run yet.
        super.dismiss();
        if (loading_img != null) {
            loading_img.hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        loading_img = (AVLoadingIndicatorView) findViewById(R.id.progress_bar);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        // Type 0 hides the image, 1 makes the indicator visible, and any other value is used as a
        // drawable resource id shown in place of the indicator.
        if (type == 0) {
            iv_img.setVisibility(View.GONE);
        } else if (type == 1) {
            loading_img.setVisibility(View.VISIBLE);
        } else {
            loading_img.setVisibility(View.GONE);
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageResource(type);
        }
        if (msg != null) {
            tv_msg.setText(msg);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, which assigns loading_img before
        // loading_img.show() uses it.
        super.show();
        loading_img.show();
    }
}
