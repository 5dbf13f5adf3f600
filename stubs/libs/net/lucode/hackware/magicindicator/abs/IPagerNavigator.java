// Stand-in for the MagicIndicator library (not served on Maven Central): only what this app calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * A navigator shown inside a MagicIndicator.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called once the navigator has been added to its MagicIndicator.
     */
    void onAttachToMagicIndicator();
}
