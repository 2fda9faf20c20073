package com.wellarix.kitchen.view.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.utils.Utils;

/**
 * The points rules: the HTML text JFShopFragment passes as "content"
 * (PurchaserConfigData.getRuleDesc()), shown in a WebView.
 */
public class PurchaserConfigActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    public PurchaserConfigActivity() {
        super(R.layout.activity_web);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title_tv)).setText("积分规则");
        findViewById(R.id.back_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String content = getIntent().getStringExtra("content");
        // The viewport meta makes the text fit the screen width, as MerchDetailActivity does for
        // product descriptions.
        String body = "<html><head><meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" name=\"viewport\" /></head>" +
                "<body style=\"padding:12px;margin:0px\">" + (content == null ? "" : content);
        body += "</body></html>";
        body = Utils.getNewContent(body);
        webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
    }
}
