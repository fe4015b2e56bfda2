package com.velverio.sleepwell.mvp.view.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Hosts dialogs in an activity and drives them as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class DialogHostTest {

    protected FragmentActivity activity;
    /**
     * One list per test instance, so every dialog in a test appends to the same list.
     */
    protected final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(FragmentActivity.class);
    }

    protected <T extends DialogFragment> T show(T dialog) {
        // Every dialog uses the same tag, so two shown at once would share it.
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // Runs the show transaction so getDialog() and getView() are set once this returns.
        idle();
        return dialog;
    }

    protected void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    protected static boolean shows(View view, String text) {
        // Matches the whole text exactly, searching the tree depth-first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected boolean analyticsLogged(String what) {
        // Substring match over every log line tagged Analytics so far in the run.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.contains(what)) return true;
        }
        return false;
    }
}
