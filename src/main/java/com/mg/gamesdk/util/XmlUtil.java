/*
 * Values come from the Bundle of meta-data entries under the manifest's application element.
 * String.valueOf turns any kind into text, so an integer 1001 comes back as "1001".
 */
package com.mg.gamesdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class XmlUtil {

    /**
     * Reads a meta-data value of the manifest's application as a String; numbers are written out.
     * A missing name gives "null", and null only when the app's own package can't be read.
     */
    public static String getStringValue(Context context, String name) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
