/*
 * Shows an order list as five swipeable pages under a row of tabs, and can open directly on one
 * page. initData may store a page index from the launch bundle, under the key "status". loadData
 * calls showContent(null); onContentShown then builds the five fragments and the pager adapter,
 * builds the tab navigator, binds the indicator to the pager and, if an index was given, selects
 * that page. createContentView inflates the layout and binds the annotated fields, which stay null
 * until then. The back row finishes the activity.
 */
package com.ixrinia.yjb.ui.activity.my_apply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ApplyViewPagerAdapter;
import com.ixrinia.yjb.adapter.TabNavigatorAdapter;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.ui.fragment.apply.ApplyStatusFragment0;
import com.ixrinia.yjb.ui.fragment.apply.ApplyStatusFragment1;
import com.ixrinia.yjb.ui.fragment.apply.ApplyStatusFragment2;
import com.ixrinia.yjb.ui.fragment.apply.ApplyStatusFragment3;
import com.ixrinia.yjb.ui.fragment.apply.ApplyStatusFragment4;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ApplyListActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    LinearLayout mLinBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.indicator)
    protected MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;
    /**
     * Index-aligned with statusCodes and with the fragments added in setupFragments; its length
     * also sets the pager's offscreen limit and the number of tabs.
     */
    protected String[] titles = new String[]{"全部", "进行中", "已完成", "已关闭", "退款"};

    /**
     * Each code equals its own index, so a status string doubles as a page index.
     */
    protected String[] statusCodes = new String[]{"0", "1", "2", "3", "4"};
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Optional index of the first page to show; "2" opens the third page. It stays null when there
     * is no bundle or no "status" key.
     */
    private String status;

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) status = bundle.getString("status");
    }

    /**
     * One Bundle shared by every fragment; null until setupFragments creates it.
     */
    private Bundle arguments = null;

    /**
     * arguments must be non-null here; setupFragments creates it first. Every fragment
     * gets the same Bundle, so each sees all five keys, e.g. "status2" -> "2".
     */
    protected void addStatusFragment(Fragment fragment, String status) {
        arguments.putString("status" + status, status);
        fragment.setArguments(arguments);
        fragments.add(fragment);
    }

    @Override
    protected void loadData(boolean isFetchMore) {
        showContent(null);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onContentShown() {
        super.onContentShown();
        mTvTitle.setText("订单中心");
        // The adapter must be set before the indicator is bound and before setCurrentItem, because
        // both read the pager's pages.
        setupFragments();
        initViews();
        ViewPagerHelper.bind(mIndicator, mViewPager);
        if (status != null) {
            // Integer.parseInt throws NumberFormatException if the bundle held a non-numeric
            // status.
            mViewPager.setCurrentItem(Integer.parseInt(status));
        }
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_apply_list, null);
        // The annotated fields are assigned only by this call; mTvTitle and the others are null
        // before it.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    protected void initViews() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        // Adjust mode spreads the five tabs across the navigator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(context, titles, mViewPager);
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);
    }

    protected void setupFragments() {
        arguments = new Bundle();
        // Clearing the list keeps a second call from piling up duplicate fragments ahead of the
        // new ones.
        fragments.clear();
        addStatusFragment(new ApplyStatusFragment0(), statusCodes[0]);
        addStatusFragment(new ApplyStatusFragment1(), statusCodes[1]);
        addStatusFragment(new ApplyStatusFragment2(), statusCodes[2]);
        addStatusFragment(new ApplyStatusFragment3(), statusCodes[3]);
        addStatusFragment(new ApplyStatusFragment4(), statusCodes[4]);
        // A limit of 5 is at least count−1 = 4, so no page is ever destroyed while swiping.
        mViewPager.setOffscreenPageLimit(titles.length);//缓存页面的数量
        ApplyViewPagerAdapter adapter = new ApplyViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    @OnClick(R.id.lin_back)
    public void onClick(View view) {
        // Only the back row is wired to this handler; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
        }
    }
}
