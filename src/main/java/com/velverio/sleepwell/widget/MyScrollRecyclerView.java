/*
 * RecyclerView that claims mostly horizontal drags for itself, so scrolling parents do not take
 * them away mid-gesture.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyScrollRecyclerView extends RecyclerView {

  public float downX;
  public float downY;

  public MyScrollRecyclerView(@NonNull Context context) {
    super(context);
  }

  public MyScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MyScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 解决水平RecyclerView滑动时与父控件滑动的冲突
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean interceptTouchEvent = super.onInterceptTouchEvent(ev);
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Remembers the touch-down point; every later move is measured against it.
        downX = ev.getX();
        downY = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        //如果是横向滑动，则向父控件请求不拦截事件
        float moveX = Math.abs(ev.getX() - downX);
        float moveY = Math.abs(ev.getY() - downY);
        // Horizontal movement wins ties. A move of 30px across and 10px down, or 12 and 12, stops
        // parents from intercepting and intercepts here. A move of 5 across and 20 down keeps
        // super's decision.
        if ((moveX > 0 || moveY > 0) && moveX >= moveY) {
          requestDisallowInterceptTouchEvent(true);
          interceptTouchEvent = true;
        }
        break;
      case MotionEvent.ACTION_UP:
        // Lifting the finger never intercepts, whatever super decided.
        interceptTouchEvent = false;
        break;
    }
    return interceptTouchEvent;
  }
}
