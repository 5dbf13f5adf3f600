/*
 * Shows a guide screen with nothing to fetch. createContentView inflates the layout, binds views
 * into the fragment and runs an init chain that does nothing, and loadData only switches to the
 * content state whatever isRefresh is.
 */
package com.ixrinia.yjb.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.BaseFragment;

/**
 * description：新手引导
 */

public class NoviceGuideFragment extends BaseFragment {

    /**
     * 新手引导
     */
    @Override
    protected void loadData(boolean isRefresh) {
        showContent();
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_noviceguide, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * 新手引导
     */
    private void initViews() {
        initData();
    }

    private void initData() {
    }

}
