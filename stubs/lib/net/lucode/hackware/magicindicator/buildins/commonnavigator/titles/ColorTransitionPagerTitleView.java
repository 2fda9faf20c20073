/* Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a SimplePagerTitleView (the
 * colour change happens at selection, without the transition while swiping). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
