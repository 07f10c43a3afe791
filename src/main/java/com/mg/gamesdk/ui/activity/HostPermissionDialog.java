/*
 * Non-cancelable dialog that explains a permission request. Its layout and views are found by name
 * through ResourceUtil. Each button dismisses the dialog and then calls the matching listener
 * method.
 */
package com.mg.gamesdk.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.mg.gamesdk.util.ResourceUtil;

public class HostPermissionDialog extends AlertDialog {

    /**
     * Called without a null check on either button, so it must not be null.
     */
    private OnPermissionListener mListener;

    public HostPermissionDialog(Context context, OnPermissionListener listener) {
        super(context);
        this.mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(getContext(), "mg_host_plugin_dialog_permision_tip"));
        // Back and outside taps can't close it, so the user must pick one of the two buttons.
        setCancelable(false);
        getView("tv_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onCancel();
            }
        });
        getView("tv_enter").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onEnter();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null != window) {
            // Transparent window background lets the layout's own background and shape show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    /**
     * Looks up the id by resource name at run time, so it resolves against whatever resources the
     * context exposes.
     */
    public View getView(String id) {
        return super.findViewById(ResourceUtil.getId(getContext(), id));
    }
    public interface OnPermissionListener {
        void onEnter();

        void onCancel();
    }
}
