package com.android.common.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.android.common.quickadapter.BaseQuickAdapter;

/**
 * A touch listener for a RecyclerView: a tap on a row reports that row of the list's
 * BaseQuickAdapter.
 */
public abstract class ItemClickListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent event) {
        // Built on the first touch, because the detector needs a context and the RecyclerView is
        // first known here; it stays bound to that first list.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        int position = recyclerView.getChildAdapterPosition(child);
                        // NO_POSITION comes during a pending layout, and positions past the data
                        // belong to the load-more footer; neither is reported.
                        if (position != RecyclerView.NO_POSITION && position < adapter.getData().size()) {
                            onItemClick(adapter, child, position);
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(event);
        // Never intercepts, so scrolling and the rows' own click listeners keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
