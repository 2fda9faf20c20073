package com.wellarix.kitchen.view.market;

import com.wellarix.kitchen.WebActivity;

/**
 * The news page (资讯) of the old home screen, MarketFragment. It is an H5 page: MarketFragment
 * passes its "url" ("#/infoList?token=…") and "title", which WebActivity shows.
 */
public class NewsActivity extends WebActivity {
}
