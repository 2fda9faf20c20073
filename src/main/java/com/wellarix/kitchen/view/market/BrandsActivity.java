package com.wellarix.kitchen.view.market;

import com.wellarix.kitchen.WebActivity;

/**
 * The brand-alliance page (品牌加盟) of the old home screen, MarketFragment. It is an H5 page:
 * MarketFragment passes its "url" ("#/brandAlliance") and "title", which WebActivity shows.
 */
public class BrandsActivity extends WebActivity {
}
