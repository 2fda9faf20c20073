/* Stand-in for SmartRefreshLayout 1.1.x's RefreshHeader: marks the child view that
 * SmartRefreshLayout shows above its content while pulled down. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
