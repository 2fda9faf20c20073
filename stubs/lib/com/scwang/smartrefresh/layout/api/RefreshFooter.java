/* Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter: marks the child view that
 * SmartRefreshLayout shows below its content while pulled up. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
