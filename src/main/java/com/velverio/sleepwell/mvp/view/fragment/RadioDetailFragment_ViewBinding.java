/*
 * Binds RadioDetailFragment's title row, back view, page title and list by resource id, and nulls
 * them again in unbind. The title-row, back and list ids match
 * RadioClassifyFragment_ViewBinding's. The page title must be a TextView and the list a
 * RecyclerView, or the lookup throws. No listeners are attached, so unbind only clears fields and
 * throws if called twice.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class RadioDetailFragment_ViewBinding implements Unbinder {
    public RadioDetailFragment target;

    @UiThread
    public RadioDetailFragment_ViewBinding(RadioDetailFragment radioDetailFragment, View view) {
        this.target = radioDetailFragment;
        radioDetailFragment.rl_radio_title = Utils.findRequiredView(view, 2131296875, "field 'rl_radio_title'");
        radioDetailFragment.iv_back = Utils.findRequiredView(view, 2131296568, "field 'iv_back'");
        radioDetailFragment.tv_page_title = Utils.findRequiredViewAsType(view, 2131297165, "field 'tv_page_title'", TextView.class);
        radioDetailFragment.rv_radio_list = Utils.findRequiredViewAsType(view, 2131296902, "field 'rv_radio_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RadioDetailFragment radioDetailFragment = this.target;
        if (radioDetailFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        radioDetailFragment.rl_radio_title = null;
        radioDetailFragment.iv_back = null;
        radioDetailFragment.tv_page_title = null;
        radioDetailFragment.rv_radio_list = null;
    }
}
