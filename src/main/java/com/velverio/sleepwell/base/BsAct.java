package com.velverio.sleepwell.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity base: sets the content view from getLayoutId() and binds the views; init() then runs
 * initView().
 */
public abstract class BsAct extends AppCompatActivity {

    public Unbinder viewUnbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    public void init() {
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks the views up in the content.
        viewUnbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Unbound before super.onDestroy(), clearing the bound views; skipped when onCreate never
        // reached the bind.
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
        super.onDestroy();
    }
}
