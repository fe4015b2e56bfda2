package com.android.common.quickadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's list adapter base: one row layout per item, item clicks, and a footer that asks for
 * the next page when it scrolls into view until loadMoreEnd() says there is none.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseQuickAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * A value no ordinary row uses, since every row gets the default view type 0.
     */
    public static final int TYPE_LOAD_MORE = 0x10000222;

    /**
     * IDLE: the footer may ask; RUNNING: asked and waiting for loadMoreComplete(); END: no further
     * page.
     */
    static final int LOAD_IDLE = 0;
    static final int LOAD_RUNNING = 1;
    static final int LOAD_END = 2;

    public final int layoutResId;
    public List<T> data;
    public OnItemClickListener onItemClickListener;
    public RequestLoadMoreListener loadMoreListener;
    public RecyclerView recyclerView;
    public int loadState = LOAD_IDLE;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A passed list is kept, not copied, and addData grows it in place.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one row with its item.
     */
    public abstract void convert(ViewHolder holder, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        // Back to IDLE, so a new listener makes the footer ask again, even after loadMoreEnd().
        loadState = LOAD_IDLE;
    }

    /**
     * The page asked for has arrived: the footer may ask for the next one.
     */
    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /**
     * There is no further page: the footer says so and asks for nothing more.
     */
    public void loadMoreEnd() {
        loadState = LOAD_END;
        notifyDataSetChanged();
    }

    public int getLoadMoreViewCount() {
        // No footer while the list is empty, so an empty list never asks for a next page.
        return loadMoreListener != null && !data.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past data.size() are the footer: with 20 items it sits at position 20.
        return position >= data.size() ? TYPE_LOAD_MORE : super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // 12 dp in pixels; on a density 3.0 screen that is 36 px.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            return new ViewHolder(footer);
        }
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, since a holder's position changes as rows move, and it is
                // NO_POSITION while a layout is pending.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION && position < data.size()) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            convert(holder, data.get(position));
            return;
        }
        ((TextView) holder.itemView).setText(loadState == LOAD_END ? "没有更多了" : "正在加载…");
        // Only IDLE asks. RUNNING keeps further binds of the footer from asking again until
        // loadMoreComplete() or loadMoreEnd().
        if (loadState == LOAD_IDLE) {
            // The footer came into view: ask for the next page once, after this layout pass.
            loadState = LOAD_RUNNING;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    // Checked when the post runs, since the listener can be changed in between.
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            // With no RecyclerView set, the footer view's own post is used.
            if (recyclerView != null) {
                recyclerView.post(request);
            } else {
                holder.itemView.post(request);
            }
        }
    }

    /**
     * A row's views, looked up once by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // A missing id is stored as null and reads back as absent, so it is searched again on
            // each call.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked: a wrong V fails with ClassCastException where the caller assigns the
            // result.
            return (V) view;
        }

        public ViewHolder setText(int id, CharSequence text) {
            // An id that is not in the row gives null here, and setText then throws.
            TextView view = getView(id);
            view.setText(text);
            return this;
        }
    }
}
