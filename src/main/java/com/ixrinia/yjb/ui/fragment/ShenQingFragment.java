/*
 * Builds a screen with five status pages. createContentView inflates the layout and binds the
 * indicator and pager. It then creates one child fragment per status code, installs the fragments
 * in the pager, and links a tab strip titled from statusTitles to the pager. Titles and pages are
 * both ordered by index 0 to 4, and loadData only switches to the content state.
 */
package com.ixrinia.yjb.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.adapter.ApplyViewPagerAdapter;
import com.ixrinia.yjb.adapter.TabNavigatorAdapter;
import com.ixrinia.yjb.base.BaseFragment;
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

public class ShenQingFragment extends BaseFragment {

    @BindView(R.id.indicator)
    protected MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;


    /**
     * 这是构建申请状态指示器的
     */
    protected String[] statusTitles = {"全部", "进行中", "已完成", "已关闭", "退款"};
    /**
     * Parallel to statusTitles: index i gives the code passed to the i-th page. initFragments
     * reads indices 0 to 4 directly, so both arrays need at least five entries.
     */
    protected String[] statusCodes = {"0", "1", "2", "3", "4"};


    List<Fragment> fragments = new ArrayList<>();
    private Bundle args = null;


    /**
     * 申请页面
     */
    @Override
    protected void loadData(boolean isRefresh) {
        showContent();
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shenqing, null);
        // Binding must come before initViews, which dereferences mIndicator and mViewPager.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * 申请页面
     */
    private void initViews() {

        // Pages and the adapter are installed first, so the pager already has its adapter when the
        // indicator is built and bound to it.
        initFragments();

        initIndicator();

        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    protected void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new TabNavigatorAdapter(context, statusTitles, mViewPager));
        mIndicator.setNavigator(commonNavigator);
    }

    protected void initFragments() {
        args = new Bundle();
        // Clearing first keeps the list at five pages if this runs again, instead of appending
        // another five.
        fragments.clear();

        addStatusFragment(new ApplyStatusFragment0(), statusCodes[0]);
        addStatusFragment(new ApplyStatusFragment1(), statusCodes[1]);
        addStatusFragment(new ApplyStatusFragment2(), statusCodes[2]);
        addStatusFragment(new ApplyStatusFragment3(), statusCodes[3]);
        addStatusFragment(new ApplyStatusFragment4(), statusCodes[4]);

        //设置fragment的缓存页面
        mViewPager.setOffscreenPageLimit(statusTitles.length);

        //设置viewpager adapter
        ApplyViewPagerAdapter pagerAdapter = new ApplyViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    protected void addStatusFragment(Fragment fragment, String status) {
        // Every call uses the one Bundle created in initFragments. After the fifth call, every
        // page's arguments hold all five keys, status0 through status4, each mapped to its code,
        // e.g. "status2" -> "2".
        args.putString("status" + status, status);
        fragment.setArguments(args);
        fragments.add(fragment);
    }

}
