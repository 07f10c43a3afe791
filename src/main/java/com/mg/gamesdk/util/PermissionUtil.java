/*
 * Checks the permission against this process's own pid and uid, so the answer is about this app
 * and not about a caller.
 */
package com.mg.gamesdk.util;

import android.content.Context;
import android.os.Process;

public class PermissionUtil {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app.
     */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
