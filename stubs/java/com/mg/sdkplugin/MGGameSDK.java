package com.mg.sdkplugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.mg.gamesdk.ApiCallback;
import com.mg.gamesdk.IUnionApplication;
import com.mg.gamesdk.IUnionSdk;
import com.mg.gamesdk.LogoutCallback;
import com.mg.gamesdk.SdkExitCallBack;
import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.bean.UserExtraData;

/**
 * Stand-in for the vendor plugin's entry object, which can't be had; it is no sign-in or billing
 * service. It logs every call under the tag "MGPlugin": init and login succeed, pay answers unpaid
 * through the init callback's onFail, logout and sdkExit call their callbacks.
 */
public class MGGameSDK implements IUnionSdk, IUnionApplication {

    public static final String TAG = "MGPlugin";
    private static final MGGameSDK INSTANCE = new MGGameSDK();
    private ApiCallback mInitCallback;

    public static MGGameSDK getInstance() {
        return INSTANCE;
    }

    private void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void attachBaseContext(Context context) {
        log("attachBaseContext");
    }

    @Override
    public void applicationOnCreate(Application application) {
        log("applicationOnCreate");
    }

    @Override
    public void init(Activity activity) {
        init(activity, null);
    }

    @Override
    public void init(Activity activity, ApiCallback apiCallback) {
        log("init");
        mInitCallback = apiCallback;
        if (null != apiCallback) apiCallback.onSuccess("init");
    }

    @Override
    public void setOnLogoutCallback(LogoutCallback callback) {
        log("setOnLogoutCallback");
    }

    @Override
    public void login(Activity activity, ApiCallback callback) {
        log("login");
        callback.onSuccess("login");
    }

    @Override
    public void logout(LogoutCallback callback) {
        log("logout");
        callback.onLogout();
    }

    @Override
    public void pay(Activity activity, PayParams params) {
        log("pay " + params.getOrderId() + " " + params.getProductName() + " " + params.getPrice());
        if (null != mInitCallback) mInitCallback.onFail("unpaid " + params.getOrderId());
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        log("submitExtraData " + data.getRoleId() + " " + data.getRoleName() + " " + data.getServerId());
    }

    @Override
    public void sdkExit(Activity activity, SdkExitCallBack callback) {
        log("sdkExit");
        callback.onExit();
    }

    @Override
    public void onStart() {
        log("onStart");
    }

    @Override
    public void onResume() {
        log("onResume");
    }

    @Override
    public void onPause() {
        log("onPause");
    }

    @Override
    public void onRestart() {
        log("onRestart");
    }

    @Override
    public void onStop() {
        log("onStop");
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionResult " + requestCode);
    }
}
