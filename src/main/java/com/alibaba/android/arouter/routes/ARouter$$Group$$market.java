/*
 * Adds the one route of the "market" group to the caller's path-to-metadata map, keyed by its
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wellarix.kitchen.view.market.ChooseMerchActivity;

import java.util.Map;

public class ARouter$$Group$$market implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path prefix and group argument both read "market", matching the group suffix in this class's
    // name.
    atlas.put("/market/choose_merch", RouteMeta.build(RouteType.ACTIVITY, ChooseMerchActivity.class, "/market/choose_merch", "market", null, -1, -2147483648));
  }
}
