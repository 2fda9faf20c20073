/* Stand-in for SmartRefreshLayout 1.1.x's RefreshState: the states SmartRefreshLayout passes
 * through (reported to OnMultiPurposeListener.onStateChanged). */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading
}
