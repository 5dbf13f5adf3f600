// Stand-in for the QMUI 1.x library (not served on Maven Central): only what this app calls.
package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * View helpers: fade a view in (made VISIBLE) or out (made GONE at the end).
 */
public class QMUIViewHelper {

    /**
     * Makes the view visible and fades it in over duration ms. Without animation the view is only
     * made visible and null is returned.
     */
    public static AlphaAnimation fadeIn(View view, int duration, Animation.AnimationListener listener,
                                        boolean isNeedAnimation) {
        if (view == null) {
            return null;
        }
        view.setVisibility(View.VISIBLE);
        if (!isNeedAnimation) {
            return null;
        }
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
        return animation;
    }

    /**
     * Fades the view out over duration ms and makes it GONE at the end (unless another animation
     * has replaced this one meanwhile). Without animation the view is only made GONE and null is
     * returned.
     */
    public static AlphaAnimation fadeOut(final View view, int duration, final Animation.AnimationListener listener,
                                         boolean isNeedAnimation) {
        if (view == null) {
            return null;
        }
        if (!isNeedAnimation || view.getVisibility() != View.VISIBLE) {
            view.clearAnimation();
            view.setVisibility(View.GONE);
            return null;
        }
        final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) {
                    listener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                if (view.getAnimation() == animation) {
                    view.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) {
                    listener.onAnimationRepeat(a);
                }
            }
        });
        view.startAnimation(animation);
        return animation;
    }
}
