/*
 * Builds the tab strip for a ViewPager: one title view per entry of titles and a single line
 * indicator in the default blue. Titles change between gray and blue as the selection changes.
 * Tapping a title moves the ViewPager to that page.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixrinia.yjb.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] titles;
    private Context context;
    private ViewPager viewPager;

    public TabNavigatorAdapter(Context context, String[] titles, ViewPager viewPager) {
        this.context = context;
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null titles array yields no tabs.
        return (titles == null) ? 0 : titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // Colors are read through the constructor's context, while the indicator and title views
        // are built with the context passed in by the navigator.
        indicator.setColors(this.context.getResources().getColor(R.color.blue_def_color));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(this.context.getResources().getColor(R.color.gray_666));
        titleView.setSelectedColor(this.context.getResources().getColor(R.color.blue_def_color));
        // position comes from the range given by getCount, so it indexes titles directly.
        titleView.setText(titles[position]);
        titleView.setTextSize(17);
        // position is final and captured, so each title moves the pager to its own page.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(position);
            }
        });

        return titleView;
    }
}
