/*
 * Shows one page in a WebView with JavaScript and DOM storage on; the back view finishes the
 * activity. The URL comes from the "web_url" extra. If that is absent or empty, the agreement URL
 * plus the MG_GAME_ID value is used.
 */
package com.mg.gamesdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mg.gamesdk.config.Api;
import com.mg.gamesdk.util.ResourceUtil;
import com.mg.gamesdk.util.XmlUtil;

public class WebViewActivity extends Activity {

    private WebView webview;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "activity_mg_webview"));
        webview = (WebView) getView("wv_sw_webview");
        getView("iv_sw_back").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            webUrl = bundle.getString("web_url");
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Covers both a missing extras bundle and an empty "web_url" value.
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = Api.AGREEMENT_URL+ XmlUtil.getStringValue(this, "MG_GAME_ID");
        }
        webview.loadUrl(webUrl);
    }
    public View getView(String id) {
        return super.findViewById(ResourceUtil.getId(this, id));
    }
}
