/*
 * On Android O (API 26) and later, where WebView.getCurrentWebViewPackage exists, adds the WebView
 * provider's APK path to the given AssetManager through the hidden addAssetPath. Below O, or when
 * no provider package is reported, it does nothing.
 */
package com.dlhm.sdk.dynamic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.webkit.WebView;

/**
 * Adds the current WebView provider's APK to an AssetManager, so that a WebView can find its own
 * resources through it.
 */
public class WebViewResourceHelper {

    public static void addChromeResourceIfNeeded(Context context, AssetManager assetManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        PackageInfo webViewPackage = WebView.getCurrentWebViewPackage();
        if (null == webViewPackage) {
            return;
        }
        try {
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assetManager, webViewPackage.applicationInfo.sourceDir);
        } catch (Exception e) {
            // Failures are only printed, and the AssetManager is then left without the provider's
            // assets.
            e.printStackTrace();
        }
    }
}
