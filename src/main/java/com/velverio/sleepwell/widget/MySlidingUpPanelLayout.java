/*
 * Sliding panel layout that turns its own touch handling on or off from the drag direction and an
 * expanded flag kept by the caller. The single scrollEnabled flag gates both interception and
 * onTouchEvent.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MySlidingUpPanelLayout extends SlidingUpPanelLayout {

  public int downX;
  public int downY;
  /**
   * Keeps its last value across gestures until a vertical move or setScrollEnable changes it,
   * because touch-down does not reset it.
   */
  public boolean scrollEnabled = true;
  public boolean expanded = false;

  public MySlidingUpPanelLayout(@NonNull Context context) {
    super(context);
  }

  public MySlidingUpPanelLayout(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MySlidingUpPanelLayout(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        int moveX = (int) (ev.getX() - downX);
        int moveY = (int) (ev.getY() - downY);
        // Only mostly vertical moves change the gate. Upward drags (moveY < 0) are allowed only
        // while collapsed, and downward ones only while expanded. With expanded false, moveY of
        // -40 enables handling and +40 disables it. A zero move counts as downward.
        if (Math.abs(moveX) <= Math.abs(moveY)) {
          if (moveY < 0) {
            scrollEnabled = !expanded;
          } else {
            scrollEnabled = expanded ;
          }
        }
        break;
    }
    return scrollEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
     return scrollEnabled && super.onTouchEvent(ev);
  }

  public void setScrollEnable(boolean scrollEnable){
    this.scrollEnabled = scrollEnable;
  }

  /**
   * Nothing in this class updates expanded, so the owner has to call this as the panel opens and
   * closes to keep the direction check right.
   */
  public void setExpand(boolean expand){
    this.expanded = expand;
  }
}
