/*
 * Host-side facade that loads a plugin SDK and forwards every game call to it. init rewires the
 * activity's resources so plugin resources resolve through it, with one path at or below KitKat
 * and another above. It then reflectively fetches the plugin's entry singleton, runs its
 * application callbacks and init. Every other method forwards to that entry object, so init must
 * run first: until then mSdkEnter is null and each call throws NullPointerException.
 */
package com.mg.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import com.dlhm.sdk.dynamic.internal.DLPluginManager;
import com.dlhm.sdk.dynamic.internal.DLPluginPackage;
import com.dlhm.sdk.dynamic.internal.DLPluginResources;
import com.dlhm.sdk.dynamic.utils.Reflection;
import com.dlhm.sdk.dynamic.utils.WebViewResourceHelper;
import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.bean.UserExtraData;
import com.mg.gamesdk.utils.PluginUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MGGameSDK implements IUnionSdk {

    /**
     * Loaded by Class.forName in init; it needs a static no-argument getInstance whose result can
     * be cast to both IUnionApplication and IUnionSdk.
     */
    private static final String SDK_ENTER_CLASS = "com.mg.sdkplugin.MGGameSDK";
    /**
     * Eagerly created, so getInstance always returns this one object.
     */
    private static final MGGameSDK INSTANCE = new MGGameSDK();
    private PluginUtil mPluginUtil;
    /**
     * Kept so onConfigurationChanged can add the plugin APK to this activity's assets again.
     */
    private Activity mActivity;
    private IUnionApplication mUnionApplication;
    private IUnionSdk mSdkEnter;

    public static MGGameSDK getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Activity activity) {
        // The null callback is passed unchanged to the plugin's init.
        init(activity, null);
    }

    @Override
    public void init(Activity activity, ApiCallback apiCallback) {
        this.mActivity = activity;
        this.mPluginUtil = new PluginUtil();
        // Must run before addAssets, which reads the plugin APK path from mPluginUtil.
        mPluginUtil.init(activity);
        // The plugin package must already be loaded by DLPluginManager; if it is null, the first
        // field read below throws NullPointerException.
        DLPluginPackage pluginPackage = DLPluginManager.getInstance().getDlPluginPackage();
        // Older platforms use the plugin's own AssetManager; newer ones add the plugin APK to the host's assets
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            replaceResources(pluginPackage.assetManager, activity.getResources(), activity, pluginPackage.packageName);
            try {
                // A failure here is only printed, and init carries on with the replaced resources.
                replaceTheme(activity, pluginPackage.assetManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The WebView is created and dropped before the assets change; the same step opens
            // addAssets.
            new WebView(activity);
            // Wraps the activity's own AssetManager, which then gets the plugin APK path added, so
            // one manager serves host and plugin entries.
            replaceResources(activity.getAssets(), activity.getResources(), activity, pluginPackage.packageName);
            addAssets(activity);
            // The application context is patched too, so resources read through it also see the
            // plugin's entries.
            addAssets(activity.getApplication());
            WebViewResourceHelper.addChromeResourceIfNeeded(activity, pluginPackage.assetManager);
        }
        try {
            // Any reflection failure or ClassCastException is rethrown wrapped in
            // RuntimeException, which aborts init.
            mUnionApplication = (IUnionApplication) Class.forName(SDK_ENTER_CLASS).getDeclaredMethod("getInstance").invoke(null);
            mSdkEnter = (IUnionSdk) Class.forName(SDK_ENTER_CLASS).getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Application callbacks run in the order an Application receives them, and both run before
        // the plugin's init.
        mUnionApplication.attachBaseContext(activity.getApplication());
        mUnionApplication.applicationOnCreate(activity.getApplication());
        mSdkEnter.init(activity, apiCallback);
    }

    // Adds the plugin APK to the context's asset paths via reflection
    private void addAssets(Context context) {
        // Failures are only printed, so a missing method or a bad path leaves the assets unchanged
        // without an error.
        try {
            new WebView(context);
            AssetManager assetManager = context.getAssets();
            // getMethod finds only public methods, including inherited ones.
            Method method = assetManager.getClass().getMethod("addAssetPath", String.class);
            method.invoke(assetManager, mPluginUtil.getPluginApkPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds DLPluginResources from the given AssetManager and the host's display metrics and
     * configuration. It stores them in the mResources field of both the activity and its mBase
     * context, so both lookup paths return them.
     */
    private void replaceResources(AssetManager assetManager, Resources resources, Activity activity, String packageName) {
        DLPluginResources dlPluginResources = new DLPluginResources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration(), packageName, resources);
        Reflection.with(activity).field("mResources").set(dlPluginResources);
        Reflection.with(Reflection.with(activity).field("mBase").get()).field("mResources").set(dlPluginResources);
    }

    /**
     * Points the current theme at the plugin AssetManager, then nulls ContextThemeWrapper.mTheme
     * so the next getTheme builds a new theme. A missing field throws, and init catches it.
     */
    private void replaceTheme(Activity activity, AssetManager assetManager) throws Exception {
        Resources.Theme theme = activity.getTheme();
        Field mAssets = Resources.Theme.class.getDeclaredField("mAssets");
        mAssets.setAccessible(true);
        mAssets.set(theme, assetManager);
        Field mTheme = ContextThemeWrapper.class.getDeclaredField("mTheme");
        mTheme.setAccessible(true);
        mTheme.set(activity, null);
    }

    @Override
    public void setOnLogoutCallback(LogoutCallback callback) {
        mSdkEnter.setOnLogoutCallback(callback);
    }

    @Override
    public void login(Activity activity, ApiCallback callback) {
        mSdkEnter.login(activity, callback);
    }

    @Override
    public void logout(LogoutCallback callback) {
        mSdkEnter.logout(callback);
    }

    @Override
    public void pay(Activity activity, PayParams params) {
        mSdkEnter.pay(activity, params);
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        mSdkEnter.submitExtraData(data);
    }

    @Override
    public void sdkExit(Activity activity, SdkExitCallBack callback) {
        mSdkEnter.sdkExit(activity, callback);
    }

    @Override
    public void onStart() {
        mSdkEnter.onStart();
    }

    @Override
    public void onResume() {
        mSdkEnter.onResume();
    }

    @Override
    public void onPause() {
        mSdkEnter.onPause();
    }

    @Override
    public void onRestart() {
        mSdkEnter.onRestart();
    }

    @Override
    public void onStop() {
        mSdkEnter.onStop();
    }

    @Override
    public void onDestroy() {
        mSdkEnter.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        mSdkEnter.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mSdkEnter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The plugin APK path is added to the stored activity's assets before the plugin handles
        // the change.
        addAssets(mActivity);
        mSdkEnter.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        mSdkEnter.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
