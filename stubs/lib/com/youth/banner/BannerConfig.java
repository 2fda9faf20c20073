/* Stand-in for banner 1.4.x's BannerConfig: the style and indicator-gravity constants the app
 * passes (the app also passes their values 1 and 6 as literals). */
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
