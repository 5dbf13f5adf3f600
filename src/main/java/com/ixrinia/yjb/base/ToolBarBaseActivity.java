/*
 * Wraps each screen's content in a vertical layout with a Toolbar on top, built from the subclass
 * hooks whenever setContentView(View) is called. BaseActivity.onCreate calls setContentView after
 * initData, so the hooks run at that point. Here loadData ends the loading state at once.
 */
package com.ixrinia.yjb.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrinia.yjb.R;

/**
 * A screen whose toolbar (title, colour, back button) is built here, above createContentView's
 * view. Its screens read their extras themselves and have nothing to load first.
 */
public abstract class ToolBarBaseActivity extends BaseActivity {

    /**
     * Set before super.onCreate, so it is ready when the hooks run inside that call.
     */
    protected Context mContext;

    protected abstract String getToolbarTitle();

    /**
     * A colour resource id.
     */
    protected abstract int getToolbarColor();

    /**
     * Must not return null, because the value is unboxed in setContentView.
     */
    protected abstract Boolean showBackButton();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(getToolbarTitle());
        int color = getToolbarColor();
        toolbar.setBackgroundColor(getResources().getColor(color));
        // The title is dark on a white toolbar and white on any other colour: getToolbarColor
        // returning R.color.white gives black_2424 text.
        toolbar.setTitleTextColor(getResources().getColor(color == R.color.white ? R.color.black_2424 : R.color.white));
        if (showBackButton()) {
            toolbar.setNavigationIcon(R.mipmap.left_hei);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A height of 0 with weight 1 makes the content fill all the space below the toolbar.
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * Left empty, so the bundle is ignored; subclasses read getIntent themselves.
     */
    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // With a null message nothing is logged, and onContentShown runs once.
        showContent(null);
    }
}
