/*
 * Inflates the apply-list layout and binds it with ButterKnife. Both initData and loadData are
 * empty, so the screen shows the layout as it is, with no data.
 */
package com.ixrinia.yjb.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseActivity;

public class SearchListActivity extends BaseActivity {

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void loadData(boolean pullToRefresh) {

    }

    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_apply_list, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }
}
