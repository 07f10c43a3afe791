/*
 * Reads a plugin APK's package name through the PackageManager, builds a fresh AssetManager over
 * the APK with the hidden addAssetPath method, and keeps the pair as one shared DLPluginPackage.
 * getDlPluginPackage returns null before the first successful loadApk, and each later load
 * replaces the pair.
 */
package com.dlhm.sdk.dynamic.internal;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Loads a plugin APK and keeps the last one loaded.
 */
public class DLPluginManager {

    private static final DLPluginManager INSTANCE = new DLPluginManager();
    private DLPluginPackage mDlPluginPackage;

    public static DLPluginManager getInstance() {
        return INSTANCE;
    }

    public void loadApk(Context context, String apkPath) {
        String packageName = context.getPackageManager().getPackageArchiveInfo(apkPath, 0).packageName;
        try {
            AssetManager assetManager = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assetManager, apkPath);
            mDlPluginPackage = new DLPluginPackage(packageName, assetManager);
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, and mDlPluginPackage keeps its previous
            // value.
            throw new RuntimeException(e);
        }
    }

    public DLPluginPackage getDlPluginPackage() {
        return mDlPluginPackage;
    }
}
