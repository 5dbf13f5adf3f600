// Stand-in for the XRecyclerView library (not served on Maven Central): only what this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-to-refresh header: a label and, optionally, the time of the last refresh. The stand-in
 * XRecyclerView does not insert it into the list.
 */
public class ArrowRefreshHeader extends LinearLayout {

    private final TextView mLastRefreshTimeView;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLastRefreshTimeView = new TextView(context);
        mLastRefreshTimeView.setVisibility(GONE);
        addView(mLastRefreshTimeView);
    }

    public void setRefreshTimeVisible(boolean show) {
        mLastRefreshTimeView.setVisibility(show ? VISIBLE : GONE);
    }
}
