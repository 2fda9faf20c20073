package com.wellarix.kitchen;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.widget.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the H5 page of the "url" extra under the "title" extra. An empty title is replaced by the
 * page's own title once it loads. The map-pick pages ("#/amap") get the H5MapBridge, through which
 * the page hands the picked place back as an "H5_MAP" event.
 */
public class WebActivity extends BaseActivity {

    WebView mWebView;
    TextView mTitleTv;

    public WebActivity() {
        super(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView = findViewById(R.id.webview);
        mTitleTv = findViewById(R.id.title_tv);
        findViewById(R.id.back_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // 开启 JavaScript 与 DOM storage，H5 页面依赖它们
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Links open inside this WebView rather than in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mTitleTv.getText())) {
                    mTitleTv.setText(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        mTitleTv.setText(getIntent().getStringExtra("title"));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the map-pick pages may call into the app.
        if (url.contains("#/amap")) {
            mWebView.addJavascriptInterface(new H5MapBridge(), "android");
        }
        mWebView.loadUrl(url);
    }

    /**
     * Back steps through the page history first and closes the screen at its start.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called by the map-pick page as window.android.chooseAddress(json), json being the place in
     * H5MapBean's shape ({lng, lat, adcode, citycode, name, addrName}). AddAddressActivity and
     * RegisterActivity receive it as MessageEvent("H5_MAP", json); the picker then closes.
     */
    public class H5MapBridge {
        @JavascriptInterface
        public void chooseAddress(String json) {
            // Runs on the WebView's JavaBridge thread; the subscribers take it on the main thread.
            EventBus.getDefault().post(new MessageEvent<String>("H5_MAP", json));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }
}
