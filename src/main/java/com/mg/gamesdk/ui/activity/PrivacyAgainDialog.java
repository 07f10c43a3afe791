/*
 * Reuses the dialog_mg_privacy layout with its own fixed text, and because it cannot be cancelled,
 * it can only be left through its two buttons. Cancel dismisses the dialog, unwraps its context
 * through ContextWrapper layers down to the Activity, and finishes that Activity. Confirm
 * dismisses the dialog and then calls the listener taken from PrivacyDialog. Views are looked up
 * by name at runtime, so each name must exist in that layout.
 */
package com.mg.gamesdk.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mg.gamesdk.util.ResourceUtil;

/**
 * Shown when the privacy dialog is refused: agreeing goes on as from the privacy dialog,
 * refusing again closes the game.
 */
public class PrivacyAgainDialog extends AlertDialog {

    private PrivacyDialog.OnClickConfirmListener onClickConfirmListener;

    public PrivacyAgainDialog(Context context, PrivacyDialog.OnClickConfirmListener onClickConfirmListener) {
        super(context);
        this.onClickConfirmListener = onClickConfirmListener;
        // Back presses and outside touches do nothing, so the user must press one of the buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(getContext(), "dialog_mg_privacy"));
        ((TextView) getView("tv_sp_content")).setText("本游戏需在您同意用户协议和隐私政策后才能使用。");
        getView("tv_sp_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Context context = getContext();
                // The loop stops only at an Activity; a chain with no Activity ends in a cast or
                // null exception.
                while (!(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                ((Activity) context).finish();
            }
        });
        getView("tv_sp_confirm").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != onClickConfirmListener) onClickConfirmListener.onConfirm();
            }
        });
    }

    public View getView(String id) {
        return super.findViewById(ResourceUtil.getId(getContext(), id));
    }
}
