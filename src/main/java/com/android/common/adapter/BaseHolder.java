package com.android.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder for list adapters. It is made empty, then bound to its row view (ButterKnife fills
 * the subclass's fields from it) and given the row's item. Clicks the subclass hands to
 * {@link #onClick(View)} reach the listener together with that item.
 */
public class BaseHolder<T> implements View.OnClickListener {

    public interface OnHolderClickListener<T> {
        void onHolderClick(View view, T data);
    }

    /**
     * Null until bindView has run.
     */
    public View itemView;
    public T data;
    public OnHolderClickListener<T> listener;

    /**
     * Binds the holder to its row and keeps it as the row's tag, so an adapter can reuse it.
     */
    public BaseHolder<T> bindView(View itemView) {
        this.itemView = itemView;
        // The tag lets an adapter get this holder back from a reused row view.
        itemView.setTag(this);
        // Fills the subclass's annotated fields from views inside itemView.
        ButterKnife.bind(this, itemView);
        return this;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setOnHolderClickListener(OnHolderClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click is dropped.
        if (listener != null) {
            // data is what setData last gave, or null before the first call.
            listener.onHolderClick(view, data);
        }
    }
}
