// Stand-in for the Banner 1.4 library (not served on Maven Central): only what this app calls.
package com.youth.banner;

/**
 * Banner settings: indicator style and indicator gravity.
 */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int RIGHT = 7;
}
