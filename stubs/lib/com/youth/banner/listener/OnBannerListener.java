/* Stand-in for banner 1.4.x's OnBannerListener: told the position of the clicked image. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
