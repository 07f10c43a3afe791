/*
 * The facade and the plugin's entry object implement the same set of methods, so the facade can
 * forward each call one to one. The activity lifecycle methods mirror the Activity callbacks.
 */
package com.mg.gamesdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.bean.UserExtraData;

/**
 * The calls a game makes on the SDK; the facade and the plugin's entry object both implement it.
 */
public interface IUnionSdk {

    void init(Activity activity);

    void init(Activity activity, ApiCallback apiCallback);

    void setOnLogoutCallback(LogoutCallback callback);

    void login(Activity activity, ApiCallback callback);

    void logout(LogoutCallback callback);

    void pay(Activity activity, PayParams params);

    void submitExtraData(UserExtraData data);

    /**
     * The callback's onExit tells the caller that it may close, which MainActivity does by calling
     * finish.
     */
    void sdkExit(Activity activity, SdkExitCallBack callback);

    void onStart();

    void onResume();

    void onPause();

    void onRestart();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
