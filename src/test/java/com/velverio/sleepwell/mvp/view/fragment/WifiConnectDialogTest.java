package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velverio.sleepwell.R;
import com.velverio.sleepwell.wifi.WifiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectDialogTest {

    private WifiConnectDialog dialog;
    private final List<String> connected = new ArrayList<>();

    @Before
    public void showDialog() {
        WifiBean bean = new WifiBean();
        bean.setWifiName("HomeNet");
        Bundle args = new Bundle();
        // The dialog reads its network from the "key_bean" argument.
        args.putSerializable("key_bean", bean);
        dialog = new WifiConnectDialog();
        dialog.setArguments(args);
        dialog.listener = new WifiConnectDialog.OnConnectListener() {
            @Override
            public void onConnect(String wifiName, String pwd) {
                connected.add(wifiName + "/" + pwd);
            }
        };
        // The dialog needs a FragmentActivity's fragment manager to be shown.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "wifi");
        // show() commits asynchronously; idling runs the commit so that getView() is non-null.
        idle();
    }

    @Test
    public void showsTheNetworkFourFifthsOfTheScreenWide() {
        assertEquals("HomeNet", text(R.id.tv_wifi_name));
        int screenWidth = dialog.getResources().getDisplayMetrics().widthPixels;
        // Division comes first: a width of 1082 gives 216*4 = 864, where 1082*4/5 would give 865.
        assertEquals(screenWidth / 5 * 4, dialog.getDialog().getWindow().getAttributes().width);
    }

    @Test
    public void refusesAnEmptyOrShortPasswordWithItsToast() {
        // Blank input counts as empty.
        enterAndConnect("   ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Seven characters after trimming are refused as too short.
        enterAndConnect(" 1234567 ");
        assertEquals("请输入大于8位的密码", ShadowToast.getTextOfLatestToast());
        // No refused password reaches the listener, and the dialog stays open.
        assertTrue(connected.isEmpty());
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void handsAValidPasswordToTheListenerAndCloses() {
        // Eight characters after trimming are accepted, and the listener gets the trimmed
        // password.
        enterAndConnect(" 12345678 ");
        assertEquals("[HomeNet/12345678]", connected.toString());
        // Connecting dismisses the dialog, so it has no Dialog left.
        assertNull(dialog.getDialog());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelCloses() {
        // Cancel closes without calling the listener.
        dialog.getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(connected.isEmpty());
        assertFalse(dialog.isAdded());
    }

    private void enterAndConnect(String password) {
        ((EditText) dialog.getView().findViewById(R.id.et_pwd)).setText(password);
        dialog.getView().findViewById(R.id.tv_connect).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
