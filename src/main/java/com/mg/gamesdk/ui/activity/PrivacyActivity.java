/*
 * Startup gate: shows a white frame, then asks for privacy consent unless a stored flag says it
 * was given. After consent it moves on to the phone-state permission flow. Each path ends in jump,
 * which starts the activity class named by MG_JUMP_MAIN and finishes this one.
 */
package com.mg.gamesdk.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mg.gamesdk.util.PermissionUtil;
import com.mg.gamesdk.util.PreferenceUtil;
import com.mg.gamesdk.util.XmlUtil;

public class PrivacyActivity extends Activity {

    /**
     * Set true only when the privacy dialog is confirmed; nothing here clears it.
     */
    private static final String SP_KEY = "privacyOk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(params);
        setContentView(frameLayout);
        boolean privacyOk = PreferenceUtil.getBoolean(this, SP_KEY);
        if (privacyOk) {
            requestPermission();
        } else {
            // A refusal is handled inside PrivacyDialog, which passes the same listener on to
            // PrivacyAgainDialog.
            PrivacyDialog dialog = new PrivacyDialog(this);

            dialog.setOnClickConfirmListener(new PrivacyDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {
                    PreferenceUtil.putBoolean(PrivacyActivity.this, SP_KEY, true);
                    requestPermission();
                }
            });
            dialog.show();
        }
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean permissionState = PermissionUtil.checkPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
            // Set true in the permission dialog's onEnter, just before the system prompt.
            boolean isRequested = PreferenceUtil.getBoolean(this, DEVICES_PERMISSION_KEY, false);
            logD("permissionState==>" + permissionState);
            logD("shouldShowRationale==>" + shouldShowRationale);
            logD("isRequested==>" + isRequested);
            // Ask only when not granted and either never asked before or a rationale should be shown
            if ((permissionState || isRequested) && (permissionState || !shouldShowRationale)) {
                jump();
            } else {
                requestPermission(Manifest.permission.READ_PHONE_STATE);
            }
            return;
        }
        // Below Android M no runtime permission is needed, so it goes straight on.
        jump();
    }

    private static final String DEVICES_PERMISSION_KEY = "request_device";
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int DEVICES_PERMISSION_REQUEST_CODE = 1020;

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission(final String permission) {
        HostPermissionDialog dialog = new HostPermissionDialog(this, new HostPermissionDialog.OnPermissionListener() {
            @Override
            public void onEnter() {
                PreferenceUtil.putBoolean(PrivacyActivity.this, DEVICES_PERMISSION_KEY, true);
                // The result arrives in onRequestPermissionsResult.
                requestPermissions(new String[]{permission}, DEVICES_PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onCancel() {
                // Cancel doesn't record a request, so the next launch shows this dialog again.
                jump();
            }
        });
        dialog.show();
    }

    /**
     * If the configured class can't be found, the error is only printed and this activity stays
     * open on the blank frame.
     */
    private void jump() {
        try {
            startActivity(new Intent(this, Class.forName(XmlUtil.getStringValue(this, "MG_JUMP_MAIN"))));
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues whether the permission was granted or denied.
        if (requestCode == DEVICES_PERMISSION_REQUEST_CODE) {
            jump();
        }

    }

    private void logD(String message) {
        Log.d("privacy", message);
    }
}
