/*
 * Both lookups call context.getResources() with context.getPackageName(), and an unknown name
 * gives 0. When the Resources is a DLPluginResources, a name the host lacks is looked up in the
 * plugin instead.
 */
package com.mg.gamesdk.util;

import android.content.Context;

/**
 * Finds resource ids by name in the app's own package.
 */
public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
