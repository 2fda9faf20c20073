/*
 * Fills the caller's path-to-metadata map with the routes of the "app" group, so each path string
 * can be looked up to find the activity or fragment class it opens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.market.MarketFragment;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path given to build, so key and route path stay equal; a later put with
    // the same key replaces this entry.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/market", RouteMeta.build(RouteType.FRAGMENT, MarketFragment.class, "/app/market", "app", null, -1, -2147483648));
  }
}
