/*
 * Robolectric tests that build MainActivity and check the Log lines under the tags MGPlugin and
 * MainActivity. They verify that each SDK call reaches the plugin object in order, that the plugin
 * APK is copied and loaded, that DLPluginResources is installed, and that the back key exits. Each
 * test gets a new activity from setUp. ShadowLog keeps the earlier lines of the same test, so some
 * checks look only at the end of the log or clear it first.
 */
package com.mg.gamesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import com.dlhm.sdk.dynamic.internal.DLPluginManager;
import com.dlhm.sdk.dynamic.internal.DLPluginResources;
import com.mg.demo.MainActivity;
import com.mg.gamesdk.bean.PayParams;
import com.mg.gamesdk.bean.UserExtraData;
import com.mg.gamesdk.util.ResourceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MGGameSDKTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() drives create, start and resume, so init, login, onStart and onResume are
        // already logged when each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private String pluginApkPath() {
        return new File(activity.getFilesDir(), "mg_plugin.apk").getAbsolutePath();
    }

    @Test
    public void initLoadsThePluginThenLogsIn() {
        assertTrue(new File(pluginApkPath()).isFile());
        // The package name read from the copied APK shows that loadApk ran on that file.
        assertEquals("com.mg.sdkplugin", DLPluginManager.getInstance().getDlPluginPackage().packageName);
        // The Resources of both the activity and its base context are DLPluginResources, and a
        // layout name is still found through them.
        assertTrue(activity.getResources() instanceof DLPluginResources);
        assertTrue(activity.getBaseContext().getResources() instanceof DLPluginResources);
        assertNotEquals(0, ResourceUtil.getLayoutId(activity, "activity_mg_webview"));
        // This order shows the application calls come first and login follows a successful init.
        assertEquals(Arrays.asList("attachBaseContext", "applicationOnCreate", "init", "login", "onStart", "onResume"), logs("MGPlugin"));
        assertEquals(Arrays.asList("init success: init", "login success: login"), logs("MainActivity"));
    }

    @Test
    public void accountCallsReachThePlugin() {
        final boolean[] loggedOut = {false};
        LogoutCallback callback = new LogoutCallback() {
            @Override
            public void onLogout() {
                loggedOut[0] = true;
            }
        };
        MGGameSDK.getInstance().setOnLogoutCallback(callback);
        MGGameSDK.getInstance().logout(callback);
        assertTrue(loggedOut[0]);

        UserExtraData data = new UserExtraData();
        data.setRoleId("r1");
        data.setRoleName("hero");
        data.setServerId("s9");
        MGGameSDK.getInstance().submitExtraData(data);
        List<String> plugin = logs("MGPlugin");
        // Only the last three lines are compared, because setUp has already logged init and the
        // lifecycle calls.
        assertEquals(Arrays.asList("setOnLogoutCallback", "logout", "submitExtraData r1 hero s9"), plugin.subList(plugin.size() - 3, plugin.size()));
    }

    @Test
    public void payAnswersUnpaid() {
        PayParams params = new PayParams();
        params.setOrderId("o42");
        params.setProductName("gems");
        params.setPrice(600);
        MGGameSDK.getInstance().pay(activity, params);
        assertTrue(logs("MGPlugin").contains("pay o42 gems 600"));
        // pay reports through the init callback, so MainActivity logs the result with the fail:
        // prefix.
        assertTrue(logs("MainActivity").contains("fail: unpaid o42"));
    }

    @Test
    public void backExitsThroughTheSdk() {
        activity.onBackPressed();
        assertTrue(logs("MGPlugin").contains("sdkExit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleAndResultsAreForwarded() {
        // Clearing drops setUp's lines, so the list below holds only what this test causes.
        ShadowLog.clear();
        // restart drives onRestart and then onStart, which is why onStart follows onRestart before
        // onResume.
        controller.newIntent(new Intent()).pause().stop().restart().resume();
        Intent request = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(request, 7);
        // receiveResult delivers a result for the request started with code 7, and the plugin logs
        // that code.
        shadowOf(activity).receiveResult(request, 0, null);
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The expected list has onConfigurationChanged and no onDestroy at this point, so the
        // activity must handle the change in place rather than be recreated.
        controller.configurationChange(config);
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onNewIntent", "onPause", "onStop", "onRestart", "onStart", "onResume",
                "onActivityResult 7", "onRequestPermissionResult 8", "onConfigurationChanged", "onPause", "onStop", "onDestroy"), logs("MGPlugin"));
        // The plugin APK path must be among the activity's asset paths, which shows it was added
        // to the activity's AssetManager.
        assertTrue(Arrays.asList(activity.getAssets().getApkPaths()).contains(pluginApkPath()));
    }
}
