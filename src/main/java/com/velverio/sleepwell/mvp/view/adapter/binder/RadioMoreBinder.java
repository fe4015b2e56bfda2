/*
 * Shows the "more" row of the radio list. It inflates item_layout_radio_more and turns taps on its
 * text view into onMoreClick calls on the OnRadioItemListener given at construction. The contents
 * of the RadioMoreItem are not read.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.android.common.listener.OnRadioItemListener;
import com.android.common.radio.RadioMoreItem;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;

public class RadioMoreBinder extends ItemViewBinder<RadioMoreItem, RadioMoreBinder.ViewHolder> {

    public OnRadioItemListener listener;

    public RadioMoreBinder(OnRadioItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_layout_radio_more, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RadioMoreItem item) {

        // Only the text view is clickable, not the whole row. Each bind sets a new listener, which
        // replaces the previous one on a recycled holder.
        holder.tv_radio_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Passes the tapped text view, not the item.
                    listener.onMoreClick(v);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_radio_more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
