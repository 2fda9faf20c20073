/* Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected title of
 * CommonNavigator, told which title view it follows. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onPageSelected(View selectedTitle);
}
