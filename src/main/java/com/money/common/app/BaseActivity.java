package com.money.common.app;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain support-library activity that screens outside the app's MVP base extend; the subclass sets
 * its own content view.
 */
public class BaseActivity extends AppCompatActivity {
}
