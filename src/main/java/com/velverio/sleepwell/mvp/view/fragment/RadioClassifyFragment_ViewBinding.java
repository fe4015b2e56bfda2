/*
 * Binds RadioClassifyFragment's title row, back view and list by resource id, and nulls them on
 * unbind. The ids match the ones RadioDetailFragment_ViewBinding uses, since both fragments return
 * the same layout id. Only the list is type-checked, as a RecyclerView.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RadioClassifyFragment_ViewBinding implements Unbinder {
    public RadioClassifyFragment target;

    @UiThread
    public RadioClassifyFragment_ViewBinding(RadioClassifyFragment radioClassifyFragment, View view) {
        this.target = radioClassifyFragment;
        radioClassifyFragment.rl_radio_title = Utils.findRequiredView(view, 2131296875, "field 'rl_radio_title'");
        radioClassifyFragment.iv_back = Utils.findRequiredView(view, 2131296568, "field 'iv_back'");
        radioClassifyFragment.rv_radio_list = Utils.findRequiredViewAsType(view, 2131296902, "field 'rv_radio_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // No listeners are attached here, because the fragment's initListener sets the back click.
        // unbind therefore only clears fields, and only once.
        RadioClassifyFragment radioClassifyFragment = this.target;
        if (radioClassifyFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        radioClassifyFragment.rl_radio_title = null;
        radioClassifyFragment.iv_back = null;
        radioClassifyFragment.rv_radio_list = null;
    }
}
