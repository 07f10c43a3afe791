/*
 * Starts the SDK in onCreate and calls login from inside the init success callback, so login runs
 * only after init reports success. Every lifecycle, result, permission and configuration callback
 * first runs the Activity superclass method, then passes the same arguments to the MGGameSDK
 * singleton. The back key goes through sdkExit, so the activity finishes only when the SDK calls
 * onExit.
 */
package com.mg.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.mg.gamesdk.ApiCallback;
import com.mg.gamesdk.MGGameSDK;
import com.mg.gamesdk.SdkExitCallBack;

/**
 * The game's main activity (MG_JUMP_MAIN): it inits the SDK, logs in once init succeeds, and
 * forwards its lifecycle to MGGameSDK.
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MGGameSDK.getInstance().init(this, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                Log.d(TAG, "init success: " + data);
                // MainActivity.this is needed here because a plain this would be the anonymous
                // ApiCallback.
                MGGameSDK.getInstance().login(MainActivity.this, new ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d(TAG, "login success: " + data);
                    }

                    @Override
                    public void onFail(String message) {
                        Log.d(TAG, "login fail: " + message);
                    }
                });
            }

            @Override
            public void onFail(String message) {
                // Tests read these lines under the tag MainActivity; for example, a pay that is
                // not completed shows up here as fail: unpaid followed by the order id, because
                // pay reports through this init callback.
                Log.d(TAG, "fail: " + message);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        MGGameSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MGGameSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MGGameSDK.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MGGameSDK.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MGGameSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MGGameSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MGGameSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MGGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Activity method is named onRequestPermissionsResult, but the SDK method is
        // onRequestPermissionResult, without the s.
        MGGameSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MGGameSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key alone does not close the activity;
        // finish runs only if the SDK calls onExit.
        MGGameSDK.getInstance().sdkExit(this, new SdkExitCallBack() {
            @Override
            public void onExit() {
                finish();
            }
        });
    }
}
