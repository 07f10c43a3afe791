/*
 * Resolves a resource name through the host Resources with the caller's package first. Only when
 * that lookup gives 0 does it search the plugin's assets, under the plugin's package name instead
 * of the one the caller gave.
 */
package com.dlhm.sdk.dynamic.internal;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Resources that find a name in the package asked for, through the host's own Resources, and
 * else in the plugin's package.
 */
public class DLPluginResources extends Resources {

    private final String mPluginPackageName;
    private final Resources mHostResources;

    public DLPluginResources(AssetManager assets, DisplayMetrics metrics, Configuration config, String pluginPackageName, Resources hostResources) {
        super(assets, metrics, config);
        this.mPluginPackageName = pluginPackageName;
        this.mHostResources = hostResources;
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        int id = mHostResources.getIdentifier(name, defType, defPackage);
        // 0 means not found: a name that only the plugin defines gives 0 from the host, so the
        // plugin's own id is returned.
        return id != 0 ? id : super.getIdentifier(name, defType, mPluginPackageName);
    }
}
