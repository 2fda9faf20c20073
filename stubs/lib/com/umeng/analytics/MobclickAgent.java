/* Stand-in for Umeng analytics' MobclickAgent (analytics service, not rebuilt): keeps the page mode. */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
