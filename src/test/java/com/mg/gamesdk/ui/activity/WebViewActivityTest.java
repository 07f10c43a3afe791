/*
 * Checks that WebViewActivity loads the URL from its web_url extra into the wv_sw_webview view and
 * that the iv_sw_back view finishes it. It also checks that a missing or empty extra falls back to
 * Api.AGREEMENT_URL followed by 1001.
 */
package com.mg.gamesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mg.gamesdk.config.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private String loadedUrl(WebViewActivity activity) {
        // ShadowWebView records the last URL passed to loadUrl, so no page is fetched.
        return shadowOf((WebView) activity.getView("wv_sw_webview")).getLastLoadedUrl();
    }

    @Test
    public void loadsTheGivenUrlOrTheAgreementAndBackFinishes() {
        Intent intent = new Intent().putExtra("web_url", Api.PRIVACY_URL + "7");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(Api.PRIVACY_URL + "7", loadedUrl(activity));
        activity.getView("iv_sw_back").performClick();
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals(Api.AGREEMENT_URL + "1001", loadedUrl(activity));
        // An empty string is treated the same as no extra.
        intent = new Intent().putExtra("web_url", "");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(Api.AGREEMENT_URL + "1001", loadedUrl(activity));
    }
}
