/*
 * Route path strings; top-level paths start with /app/, and the nested Market interface builds its
 * paths on its own /market/ prefix.
 */
package com.wellarix.kitchen;

/**
 * def：路由规划
 */

public interface RouteHome {
    String PREFIX = "/app/";// 跳转模块

    String MAIN = PREFIX + "main";// 跳转主界面
    String MARKET = PREFIX + "market";// 市场

    interface Market {

        /**
         * Shadows the outer PREFIX inside Market, so CHOOSE_MERCH is /market/choose_merch.
         */
        String PREFIX = "/market/";// 市场模块
        String CHOOSE_MERCH = PREFIX + "choose_merch";// 选择商品
    }

}
