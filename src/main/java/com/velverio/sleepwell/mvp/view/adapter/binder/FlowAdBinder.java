/*
 * Supplies the MultiType row for FlowAdItem. It inflates item_layout_flow_ad and exposes the
 * layout's FrameLayout container through the holder. onBindViewHolder reads nothing from the item,
 * so each row shows the layout as inflated.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import me.drakeet.multitype.ItemViewBinder;
import com.android.common.radio.FlowAdItem;
import com.velverio.sleepwell.R;

public class FlowAdBinder extends ItemViewBinder<FlowAdItem, FlowAdBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_layout_flow_ad, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FlowAdItem item) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout fl_ad_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds FlowAdBinder$ViewHolder_ViewBinding, which assigns fl_ad_container
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
