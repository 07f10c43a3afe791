/*
 * init must run before getPluginApkPath returns anything but null. It streams mg_plugin.apk from
 * assets into filesDir, overwriting any earlier copy, then passes that path to the DLPluginManager
 * singleton to load. A copy failure is rethrown unchecked, and then nothing is loaded.
 */
package com.mg.gamesdk.utils;

import android.app.Activity;

import com.dlhm.sdk.dynamic.internal.DLPluginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the plugin APK from the app's assets to its private files and loads it from there.
 */
public class PluginUtil {

    private static final String PLUGIN_APK_NAME = "mg_plugin.apk";
    private String mPluginApkPath;

    public void init(Activity activity) {
        File pluginApk = new File(activity.getFilesDir(), PLUGIN_APK_NAME);
        try (InputStream in = activity.getAssets().open(PLUGIN_APK_NAME);
             OutputStream out = new FileOutputStream(pluginApk)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream; it may fill less than the 8192-byte
            // buffer, so only count bytes are written.
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        mPluginApkPath = pluginApk.getAbsolutePath();
        DLPluginManager.getInstance().loadApk(activity, mPluginApkPath);
    }

    public String getPluginApkPath() {
        return mPluginApkPath;
    }
}
