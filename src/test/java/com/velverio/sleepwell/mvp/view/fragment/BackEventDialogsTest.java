package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velverio.sleepwell.R;
import com.velverio.sleepwell.bean.event.IsAppBackEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The two permission dialogs that report an app-back while open, opened as a caller would. */
public class BackEventDialogsTest extends DialogHostTest {

    /**
     * Each press appends to the shared calls list, so later asserts read the order of presses
     * across both dialogs in one test.
     */
    private AfterPermissionCheckDialogFragment.ConfirmListener retainListener() {
        return new AfterPermissionCheckDialogFragment.ConfirmListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void cancel() { calls.add("cancel"); }
        };
    }

    @Test
    public void afterPermissionCheck_buttonsReachListener_andBackEventIsLoggedWhileOpen() {
        AfterPermissionCheckDialogFragment dialog = new AfterPermissionCheckDialogFragment();
        dialog.listener = retainListener();
        dialog.exitType = 32;
        show(dialog);
        assertTrue(dialog.getDialog().isShowing());

        // Posted while the dialog is showing. The analytics line only appears if the open dialog
        // receives this event from the bus.
        EventBus.getDefault().post(new IsAppBackEvent());
        assertTrue(analyticsLogged("exitAppfromPage {exitAppFrom=permissionRetainPage, permissionItem=lock_screen}"));

        click(dialog, R.id.tv_per_continue);
        assertEquals("[confirm]", calls.toString());
        assertFalse(dialog.isAdded());
        // Closing the dialog also takes it off the bus.
        assertFalse(EventBus.getDefault().isRegistered(dialog));

        // A fresh instance is needed for the skip button because the first is already dismissed.
        // calls still holds the earlier confirm.
        AfterPermissionCheckDialogFragment other = new AfterPermissionCheckDialogFragment();
        other.listener = retainListener();
        click(show(other), R.id.tv_perSkip);
        assertEquals("[confirm, cancel]", calls.toString());
        assertFalse(other.isAdded());
    }

    @Test
    public void ifOpenPermission_confirmAndCancelReachListenerAndClose() {
        IfOpenPermissionDialog.PermissionDialogListener listener = new IfOpenPermissionDialog.PermissionDialogListener() {
            public void onConfirm() { calls.add("confirm"); }
            public void cancel() { calls.add("cancel"); }
        };
        IfOpenPermissionDialog dialog = new IfOpenPermissionDialog();
        dialog.listener = listener;
        show(dialog);
        assertTrue(shows(dialog.getView(), activity.getString(R.string.perm_if_open_title)));
        EventBus.getDefault().post(new IsAppBackEvent());
        assertTrue(analyticsLogged("permissionCheckPage"));
        click(dialog, R.id.tvConfirm);
        assertFalse(dialog.isAdded());
        assertFalse(EventBus.getDefault().isRegistered(dialog));

        // A second instance covers cancel. The shared listener keeps appending to the same calls
        // list.
        IfOpenPermissionDialog other = new IfOpenPermissionDialog();
        other.listener = listener;
        click(show(other), R.id.tvCancel);
        assertEquals("[confirm, cancel]", calls.toString());
        assertFalse(other.isAdded());
    }
}
