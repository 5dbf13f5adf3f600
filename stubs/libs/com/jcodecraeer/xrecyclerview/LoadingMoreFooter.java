// Stand-in for the XRecyclerView library (not served on Maven Central): only what this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The load-more footer: a spinner. The stand-in XRecyclerView does not insert it into the list.
 */
public class LoadingMoreFooter extends LinearLayout {

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
    }
}
