// Stand-in for the MagicIndicator library (not served on Maven Central): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark a CommonNavigator draws for the current page.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Receives the bounds of every title, in the indicator's coordinates, after each layout.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
