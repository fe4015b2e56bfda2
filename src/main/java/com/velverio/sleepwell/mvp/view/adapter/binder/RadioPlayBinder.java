/*
 * Shows one playable radio. onBindViewHolder loads the large cover into the round image through
 * ImageDisplayer and writes the name and play count as text. It also makes the whole row report
 * taps to the OnRadioItemListener, passing the bound RadioPlayItem. Rows are inflated from
 * item_layout_radio_play in onCreateViewHolder.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.common.display.ImageDisplayer;
import me.drakeet.multitype.ItemViewBinder;
import com.android.common.listener.OnRadioItemListener;
import com.android.common.radio.RadioPlayItem;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.widget.RoundImageView;

public class RadioPlayBinder extends ItemViewBinder<RadioPlayItem, RadioPlayBinder.ViewHolder> {

    public OnRadioItemListener listener;

    public RadioPlayBinder(OnRadioItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_layout_radio_play, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RadioPlayItem item) {

        ImageDisplayer.display(item.radio.getCoverUrlLarge(), holder.radio_icon);
        // Concatenating with "" yields a String, so a null name shows as "null" instead of
        // failing.
        holder.tv_radio_name.setText(item.radio.getRadioName() + "");
        // The concatenation turns the argument into a String, so setText treats the count as text
        // and not as a resource id.
        holder.tv_radio_number.setText(item.radio.getRadioPlayCount() + "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // item is the one most recently bound to this holder, because each bind
                    // replaces the click listener.
                    listener.onRadioClick(item);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView radio_icon;
        public TextView tv_radio_name;
        public TextView tv_radio_number;
        public View iv_play_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
