/*
 * Non-cancelable consent dialog showing the notice text, with two tappable titles that open
 * WebViewActivity. Confirm dismisses it and calls the listener. Cancel replaces it with
 * PrivacyAgainDialog, which gets the same listener. The listener field is read at click time, so
 * it can be set any time before a button is pressed.
 */
package com.mg.gamesdk.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.mg.gamesdk.config.Api;
import com.mg.gamesdk.util.ResourceUtil;
import com.mg.gamesdk.util.XmlUtil;
import com.mg.gamesdk.widget.csstextview.CSSTextView;

public class PrivacyDialog extends AlertDialog {

    /**
     * Assigned in onCreate, so it is null until the dialog is first shown.
     */
    private CSSTextView contentTv;


    public PrivacyDialog(Context context) {
        super(context);

        setCancelable(false);
    }
    /**
     * May stay null: confirm checks it, while cancel passes it on as it is.
     */
    private OnClickConfirmListener onClickConfirmListener;
    /**
     * Contains both bracketed titles, 《用户协议》 and 《隐私政策》, which setTextArrColor below matches by
     * exact text; a change to a title here must be made there too.
     */
    private String content = "亲爱的用户，感谢您体验本游戏！如您已详细阅读并同意《用户协议》、《隐私政策》，请您点击“同意”开始使用我们的服务；如您拒绝点击“不同意”将会退出关闭游戏。\n" +
            "为了提供完整的游戏体验我们会向您申请必要的权限。权限包括：为了提供完整的游戏游戏体验我们会向您申请必要的权限。权限包括：" +
            "存储权限：目的为了实现账号、图片的缓存和使用。图片保存及分享\n" +
            "电话权限：目的为验证用户身份、实现手机号码\n" +
            "登录功能\n" +
            "设备信息：读取Android-ID、硬件序列号、IMEI、手机号、OAID、MAC地址信息目的为了保护账号安全";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(getContext(), "dialog_mg_privacy"));
        contentTv = (CSSTextView) getView("tv_sp_content");
        getView("tv_sp_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PrivacyAgainDialog dialog = new PrivacyAgainDialog(getContext(), onClickConfirmListener);
                dialog.show();
            }
        });
        getView("tv_sp_confirm").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != onClickConfirmListener) onClickConfirmListener.onConfirm();
            }
        });
        contentTv.setText(content);
        // A transparent highlight stops a tapped span from leaving a colored background.
        contentTv.setHighlightColor(Color.TRANSPARENT);
        contentTv.setTextArrColor("《用户协议》", Color.parseColor("#FFFF8800"), new CSSTextView.OnClickSpan() {
            @Override
            public void onClick(String content) {
                Context context = getContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                // The URL is the agreement base plus the MG_GAME_ID value, which WebViewActivity
                // reads from the "web_url" extra.
                intent.putExtra("web_url", Api.AGREEMENT_URL + XmlUtil.getStringValue(context, "MG_GAME_ID"));
                context.startActivity(intent);
            }
        });
        contentTv.setTextArrColor("《隐私政策》", Color.parseColor("#FFFF8800"), new CSSTextView.OnClickSpan() {
            @Override
            public void onClick(String content) {
                Context context = getContext();
                Intent intent = new Intent(context, WebViewActivity.class);
                // Same as the agreement link, but built on the privacy page base.
                intent.putExtra("web_url", Api.PRIVACY_URL + XmlUtil.getStringValue(context, "MG_GAME_ID"));
                context.startActivity(intent);
            }
        });

    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickConfirmListener {

        void onConfirm();

    }
    public View getView(String id) {
        return super.findViewById(ResourceUtil.getId(getContext(), id));
    }
    public void show() {
        super.show();
    }

}
