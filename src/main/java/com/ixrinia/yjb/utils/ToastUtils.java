/*
 * Shows a toast-like overlay inside the current activity. makeText stores the message and an icon
 * code, and show pushes the instance onto a shared static stack and calls wakeUp. wakeUp pops the
 * top entry and runs doshow, which inflates the layout over the content view, fades it in and
 * later fades it out. When the fade-out ends, the view is removed and wakeUp shows any entry left
 * on the stack.
 */
package com.ixrinia.yjb.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrinia.yjb.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Stack;

public class ToastUtils {

    public final static int LENGTH_SHORT = 0;
    public final static int LENGTH_LONG = 1;

    public Context mContext;
    public String msg;
    private int mRes;

    /**
     * Shared by all instances and last-in-first-out. Because show pops right after pushing, the
     * entry displayed first is the one just pushed.
     */
    public static Stack<ToastUtils> stack = new Stack<>();

    private final int ANIMATION_DURATION = 600; // ms
    private int HIDE_DELAY = 2000; // ms

    /**
     * A Handler made with no Looper argument binds to the thread that constructs the instance, so
     * makeText must run on a thread that has a Looper.
     */
    private Handler mHandler = new Handler();

    public static ToastUtils makeText(Context context, String text, int Res) {
        ToastUtils toast = new ToastUtils();
        toast.mContext = context;
        toast.msg = text;
        toast.mRes = Res;
        return toast;
    }

    public static void wakeUp() {
        if (!stack.empty()) {
            stack.pop().doshow();
        }
    }

    public void doshow() {
        if (mContext == null)
            return;
        // mContext must be an Activity or these casts throw ClassCastException; the view is added
        // as the last child of the content frame so it draws on top.
        final ViewGroup container = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        final View mView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.toast_layout, null);
        container.addView(mView);

        final LinearLayout mContainer = (LinearLayout) mView.findViewById(R.id.mbContainer);

        mContainer.setVisibility(View.GONE);

        TextView tvMsg = (TextView) mView.findViewById(R.id.tv_msg);
        ImageView ivImg = (ImageView) mView.findViewById(R.id.iv_img);
        AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) mView.findViewById(R.id.progress_bar);

        tvMsg.setText(msg);

        // mRes is an icon code: 0 hides the image, 1 shows the loading indicator, and any other
        // value is used as a drawable resource id.
        if (mRes != 0) {
            if (mRes == 1) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageResource(mRes);
            }
        } else {
            ivImg.setVisibility(View.GONE);
        }

        final AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        mContainer.setVisibility(View.VISIBLE);
        fadeInAnimation.setDuration(ANIMATION_DURATION);
        mContainer.startAnimation(fadeInAnimation);

        final AlphaAnimation mFadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        mFadeOutAnimation.setDuration(ANIMATION_DURATION);
        mFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                mContainer.setVisibility(View.GONE);
                container.removeView(mView);
                wakeUp();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
            }
        });
        // The fade-out starts HIDE_DELAY after doshow and overlaps the 600 ms fade-in. With the
        // default of 2000 ms, fading starts at 2000 ms and the view is removed at about 2600 ms.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mContainer.startAnimation(mFadeOutAnimation);

            }
        }, HIDE_DELAY);
    }

    public void show() {
        stack.push(this);
        wakeUp();
    }

    public void show(int time) {
        // This changes only this instance's delay; for example, show(5000) starts fading at 5000
        // ms.
        HIDE_DELAY = time;
        stack.push(this);
        wakeUp();
    }
}
