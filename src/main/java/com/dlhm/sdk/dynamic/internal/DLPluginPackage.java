/*
 * Holds, in final fields, the package name and AssetManager of one loaded plugin APK;
 * DLPluginManager creates it and callers read the public fields directly.
 */
package com.dlhm.sdk.dynamic.internal;

import android.content.res.AssetManager;

/**
 * A loaded plugin APK: its package name and an AssetManager that holds it.
 */
public class DLPluginPackage {

    public final String packageName;
    public final AssetManager assetManager;

    public DLPluginPackage(String packageName, AssetManager assetManager) {
        this.packageName = packageName;
        this.assetManager = assetManager;
    }
}
