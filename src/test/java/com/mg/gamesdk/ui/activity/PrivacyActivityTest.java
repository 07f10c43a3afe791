/*
 * Robolectric tests of the consent flow at launch: the privacy dialog, the refusal dialog, the
 * READ_PHONE_STATE prompt and the jump to MainActivity. State lives in the PreferenceUtil keys
 * privacyOk and request_device and in the shadow permission table. Each test sets that state,
 * launches PrivacyActivity and clicks dialog views by name. Every step acts on the newest dialog,
 * as ShadowDialog.getLatestDialog returns it.
 */
package com.mg.gamesdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.mg.demo.MainActivity;
import com.mg.gamesdk.config.Api;
import com.mg.gamesdk.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private PrivacyActivity launch() {
        // setup runs create through resume, so any dialog shown at launch is already up.
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private void assertJumpedToMain(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Together these checks show the hand-off: MainActivity was started and this activity is
        // closing.
        assertTrue(activity.isFinishing());
    }

    private void agreeWithConsent() {
        // Stores consent as if the privacy dialog had been confirmed.
        PreferenceUtil.putBoolean(app, "privacyOk", true);
    }

    @Test
    public void firstLaunchGoesThroughTheGateIntoTheGame() {
        PrivacyActivity activity = launch();
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
        privacy.getView("tv_sp_confirm").performClick();
        // Confirming stores consent before the permission prompt appears.
        assertTrue(PreferenceUtil.getBoolean(app, "privacyOk"));

        HostPermissionDialog prompt = (HostPermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getView("tv_enter").performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The answer uses request code 1020, the code the prompt uses, as
        // permissionPromptGoesOnWhateverTheAnswer checks.
        activity.onRequestPermissionsResult(1020, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        // Running the started intent through MainActivity shows that the hand-off ends in a login;
        // index 1 is the line after init success.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(1).msg.startsWith("login success"));
    }

    @Test
    public void laterLaunchSkipsThePrivacyDialog() {
        agreeWithConsent();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With consent given and the permission held, launch shows no dialog and goes straight on.
        assertJumpedToMain(launch());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        PreferenceUtil.putBoolean(app, "request_device", true);
        // The permission is denied but was asked for before, and no rationale is due, so there is
        // still no prompt.
        assertJumpedToMain(launch());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void askedBeforeWithRationaleDueAsksAgain() {
        agreeWithConsent();
        PreferenceUtil.putBoolean(app, "request_device", true);
        // With a rationale due, an earlier request does not stop the prompt from showing again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HostPermissionDialog);
    }

    @Test
    public void refusingShowsTheDialogAgainAndRefusingThereCloses() {
        PrivacyActivity activity = launch();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).getView("tv_sp_cancel").performClick();
        PrivacyAgainDialog again = (PrivacyAgainDialog) ShadowDialog.getLatestDialog();
        again.getView("tv_sp_confirm").performClick();
        assertTrue(PreferenceUtil.getBoolean(app, "privacyOk"));
        // Agreeing in the second dialog goes on as the first dialog would: consent is stored, then
        // the permission prompt shows.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HostPermissionDialog);

        // Consent is reset so that the next launch shows the privacy dialog again.
        PreferenceUtil.putBoolean(app, "privacyOk", false);
        activity = launch();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).getView("tv_sp_cancel").performClick();
        ((PrivacyAgainDialog) ShadowDialog.getLatestDialog()).getView("tv_sp_cancel").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyLinksOpenTheirPages() {
        PrivacyActivity activity = launch();
        TextView content = (TextView) ((PrivacyDialog) ShadowDialog.getLatestDialog()).getView("tv_sp_content");
        assertEquals(Api.AGREEMENT_URL + "1001", tapLink(activity, content, "《用户协议》"));
        assertEquals(Api.PRIVACY_URL + "1001", tapLink(activity, content, "《隐私政策》"));
    }

    private String tapLink(Activity activity, TextView content, String title) {
        Spanned text = (Spanned) content.getText();
        int start = text.toString().indexOf(title);
        ClickableSpan link = text.getSpans(start, start + title.length(), ClickableSpan.class)[0];
        TextPaint paint = new TextPaint();
        link.updateDrawState(paint);
        // updateDrawState must leave the paint colour at exactly 0xFFFF8800.
        assertEquals(0xFFFF8800, paint.getColor());
        // onClick is called directly instead of a tap; the next started activity must be
        // WebViewActivity, with the page in its web_url extra.
        link.onClick(content);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("web_url");
    }

    @Test
    public void permissionPromptGoesOnWhateverTheAnswer() {
        agreeWithConsent();
        PrivacyActivity activity = launch();
        ((HostPermissionDialog) ShadowDialog.getLatestDialog()).getView("tv_enter").performClick();
        // request_device is stored as soon as the user chooses to go on, before any answer
        // arrives.
        assertTrue(PreferenceUtil.getBoolean(app, "request_device"));
        assertEquals(1020, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A denial still leads on into the game.
        activity.onRequestPermissionsResult(1020, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertJumpedToMain(activity);

        PreferenceUtil.putBoolean(app, "request_device", false);
        activity = launch();
        ((HostPermissionDialog) ShadowDialog.getLatestDialog()).getView("tv_cancel").performClick();
        // Cancelling leaves request_device false, so a later launch without the permission shows
        // the prompt again.
        assertFalse(PreferenceUtil.getBoolean(app, "request_device"));
        assertJumpedToMain(activity);
    }
}
