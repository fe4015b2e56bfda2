package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.android.common.store.CookieStore;
import com.velverio.sleepwell.R;

import org.junit.Test;

/** The permission, net-safety and deep-clean dialogs, opened as a caller would. */
public class PermissionDialogsTest extends DialogHostTest {

    @Test
    public void netSafe_showsStoredScore_andButtonsReachListener() {
        // commit() writes at once, so the score is stored before the dialog reads it when shown.
        CookieStore.prefs().edit().putInt(CookieStore.KEY_SAFETY_SCORE, 72).commit();
        NetSafeGuideDialog.NetSafeDialogListener listener = new NetSafeGuideDialog.NetSafeDialogListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void cancel() { calls.add("cancel"); }
        };
        NetSafeGuideDialog dialog = new NetSafeGuideDialog();
        dialog.listener = listener;
        show(dialog);
        // The stored score follows the "安全系数:" prefix: 72 gives "安全系数:72".
        assertEquals("安全系数:72", text(dialog, R.id.tvScore));
        assertEquals("已检测到当前网络有潜在风险，\n建议立即查杀", text(dialog, R.id.tvContent));
        // A first showing is flagged as such.
        assertTrue(dialog.firstShow);
        click(dialog, R.id.tvConfirm);
        // Confirm closes the dialog as well as calling onConfirm.
        assertFalse(dialog.isAdded());

        NetSafeGuideDialog again = new NetSafeGuideDialog();
        again.listener = listener;
        show(again);
        // A new instance is not a first showing, so the first-show state outlives the dialog
        // object.
        assertFalse(again.firstShow);
        click(again, R.id.tvCancel);
        // Each button reaches exactly one listener method, once, in the order clicked.
        assertEquals("[confirm, cancel]", calls.toString());
        // The later click is logged as not first, matching firstShow being false.
        assertTrue(analyticsLogged("SafePopupLaterClick {ifFirst=UnFirstin}"));
    }

    @Test
    public void permissionDesc_confirmReachesOnConfirm_cancelReachesOnCancel() {
        PermissionDescFragment.PermissionDescListener listener = new PermissionDescFragment.PermissionDescListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void onCancel() { calls.add("cancel"); }
        };
        PermissionDescFragment dialog = new PermissionDescFragment();
        dialog.listener = listener;
        show(dialog);
        assertTrue(shows(dialog.getView(), activity.getString(R.string.perm_desc_content)));
        click(dialog, R.id.tvConfirm);
        assertEquals("[confirm]", calls.toString());
        assertFalse(dialog.isAdded());

        PermissionDescFragment other = new PermissionDescFragment();
        other.listener = listener;
        show(other);
        // Back does not close this dialog; only its buttons do.
        other.getDialog().onBackPressed();
        idle();
        assertTrue(other.isAdded());
        // Cancel calls onCancel only and closes the dialog.
        click(other, R.id.tvCancel);
        assertEquals("[confirm, cancel]", calls.toString());
        assertFalse(other.isAdded());
    }

    @Test
    public void permissionHint_buttonCallsClickListener() {
        PermissionHintFragment dialog = new PermissionHintFragment();
        dialog.clickListener = v -> calls.add("click");
        show(dialog);
        assertTrue(shows(dialog.getView(), activity.getString(R.string.perm_hint_content)));
        assertTrue(analyticsLogged("permissionPopShow"));
        // Back is ignored here too: the dialog stays showing until tvKnow is clicked.
        dialog.getDialog().onBackPressed();
        idle();
        assertTrue(dialog.getDialog().isShowing());
        // tvKnow hands the click to clickListener and logs permissionPopClick.
        click(dialog, R.id.tvKnow);
        assertEquals("[click]", calls.toString());
        assertTrue(analyticsLogged("permissionPopClick"));
    }

    @Test
    public void notificationPermission_positiveOpensSettings_andBothRememberTheQuestion() {
        NotificationPermissionDialogFragment dialog = show(new NotificationPermissionDialogFragment());
        assertEquals(activity.getString(R.string.perm_notification_title), dialog.tvTitle.getText().toString());
        click(dialog, R.id.tvPositive);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Positive opens the system notification settings for this app's own package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(activity.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Positive marks the question as asked.
        assertTrue(CookieStore.prefs().getBoolean(CookieStore.KEY_NOTIFICATION_ASKED, false));
        assertFalse(dialog.isAdded());

        // The flag is cleared so that the assert below can show cancel setting it too.
        CookieStore.setNotificationAsked(false);
        NotificationPermissionDialogFragment other = show(new NotificationPermissionDialogFragment());
        click(other, R.id.tvCancel);
        // Cancel starts no activity but still marks the question as asked.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(CookieStore.prefs().getBoolean(CookieStore.KEY_NOTIFICATION_ASKED, false));
        assertFalse(other.isAdded());
    }

    @Test
    public void deepClean_showsTextWithRedTail_sweeps_andConfirmOrCloseDismiss() {
        DeepCleanDialog dialog = new DeepCleanDialog();
        dialog.listener = () -> calls.add("confirm");
        show(dialog);
        CharSequence content = dialog.tvContent.getText();
        assertEquals(activity.getString(R.string.deep_clean_content), content.toString());
        ForegroundColorSpan[] spans = ((Spanned) content).getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The red span runs from character 26 to the end of the text: one span over the tail only.
        assertEquals(26, ((Spanned) content).getSpanStart(spans[0]));
        assertEquals(content.length(), ((Spanned) content).getSpanEnd(spans[0]));
        assertEquals(0xFFFF5959, spans[0].getForegroundColor());
        assertNotNull(dialog.bgAnimator);
        // The sweep animator starts on show; the background has already moved right.
        assertTrue(dialog.ivBgAnim.getTranslationX() > 0f);

        click(dialog, R.id.rlConfirm);
        assertEquals("[confirm]", calls.toString());
        assertFalse(dialog.isAdded());

        // A dialog with no listener set can still be shown and closed.
        DeepCleanDialog other = show(new DeepCleanDialog());
        click(other, R.id.ivClose);
        assertFalse(other.isAdded());
        // Close dismisses without calling the listener, so calls still holds only the first
        // confirm.
        assertEquals("[confirm]", calls.toString());
    }
}
