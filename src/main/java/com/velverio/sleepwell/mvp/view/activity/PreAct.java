package com.velverio.sleepwell.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The one-pixel activity the pretender opens on screen-on or unlock, so the app counts as active:
 * a transparent 1x1 window in the corner that finishes itself once it is shown.
 */
public class PreAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Gravity together with x and y of 0 pins the window to the top-left corner, and width and
        // height of 1 make it a single pixel.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than called at once, so finish runs only after the window has been shown.
        getWindow().getDecorView().post(this::finish);
    }
}
