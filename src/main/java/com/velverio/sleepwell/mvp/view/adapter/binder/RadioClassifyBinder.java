/*
 * Renders a RadioClassifyItem as a nested four-column grid of its classifies. On each bind it
 * builds a RadioClassifyAdapter and attaches it, with a fresh GridLayoutManager, to the row's
 * inner RecyclerView. It then fills the adapter from item.classifies and routes taps on a grid
 * cell to the OnRadioClassifyListener.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.common.adapter.RadioClassifyAdapter;
import me.drakeet.multitype.ItemViewBinder;
import com.android.common.listener.OnRadioClassifyListener;
import com.android.common.radio.RadioClassify;
import com.android.common.radio.RadioClassifyItem;
import com.velverio.sleepwell.R;

public class RadioClassifyBinder extends ItemViewBinder<RadioClassifyItem, RadioClassifyBinder.ViewHolder> {

    public OnRadioClassifyListener listener;

    public RadioClassifyBinder(OnRadioClassifyListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_layout_radio_classify, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RadioClassifyItem item) {

        // A new adapter is created on every bind and replaces the field.
        adapter = new RadioClassifyAdapter(null);
        // Four columns filling downward; for example, ten classifies give rows of 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(holder.rv_classify_list.getContext(), 4, GridLayoutManager.VERTICAL, false);
        holder.rv_classify_list.setLayoutManager(layoutManager);
        holder.rv_classify_list.setAdapter(adapter);

        //条目点击事件监听
        adapter.setOnItemClickListener((itemAdapter, v, position) -> {
                if (listener != null) {
                    // position is the cell's index in the inner grid, not the row's index in the
                    // outer list.
                    RadioClassify classify = (RadioClassify) itemAdapter.getItem(position);
                    listener.onClassifyClick(position, classify);
                }
        });

        // Clearing before addData keeps the adapter's data equal to this item's classifies only.
        adapter.getData().clear();
        adapter.addData(item.classifies);
        adapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rv_classify_list;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the adapter of whichever row was bound last, so when there are several classify rows
     * only that one is reachable here.
     */
    public RadioClassifyAdapter adapter;

}
