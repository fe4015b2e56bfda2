// Stand-in for Alibaba's UltraViewPager (not served in a support-library build): a ViewPager in a
// RelativeLayout with auto scroll, looping at the last page and a dot indicator. Only the members
// the app calls.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UltraViewPager extends RelativeLayout {

    public enum ScrollMode { HORIZONTAL, VERTICAL }

    public enum Orientation { HORIZONTAL, VERTICAL }

    public final ViewPager viewPager;
    public Indicator indicator;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    public int autoScrollInterval;
    public boolean infiniteLoop;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next < count) {
                    viewPager.setCurrentItem(next, true);
                } else if (infiniteLoop) {
                    // Here only auto scroll wraps, and it jumps to page 0 without animation. A
                    // swipe past the last page stops there, unlike UltraViewPager, whose infinite
                    // loop lets swipes wrap too.
                    viewPager.setCurrentItem(0, false);
                }
            }
            scheduleAutoScroll();
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    /**
     * Only horizontal scrolling is kept; the mode is recorded.
     */
    public void setScrollMode(ScrollMode mode) {
        scrollMode = mode;
    }

    /**
     * Moves to the next page every intervalMillis while the pager is on screen; 0 stops it.
     */
    public void setAutoScroll(int intervalMillis) {
        autoScrollInterval = intervalMillis;
        scheduleAutoScroll();
    }

    public void setInfiniteLoop(boolean loop) {
        infiniteLoop = loop;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        refreshIndicator();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    public IUltraIndicatorBuilder initIndicator(int focusResId, int normalResId, int gravity) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = new Indicator(getContext(), ContextCompat.getDrawable(getContext(), focusResId),
                ContextCompat.getDrawable(getContext(), normalResId), gravity);
        return indicator;
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    /**
     * Call after the adapter's data changed: pages, indicator and auto scroll follow the new count.
     */
    public void refresh() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshIndicator();
        scheduleAutoScroll();
    }

    public void refreshIndicator() {
        if (indicator != null) {
            indicator.requestLayout();
            indicator.invalidate();
        }
    }

    public void scheduleAutoScroll() {
        handler.removeCallbacks(autoScroll);
        if (autoScrollInterval > 0 && isAttachedToWindow()) {
            handler.postDelayed(autoScroll, autoScrollInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    /**
     * One dot per page: the focus drawable for the current page, the normal one for the others.
     */
    public class Indicator extends View implements IUltraIndicatorBuilder {
        public final Drawable focus;
        public final Drawable normal;
        public final int gravity;
        public Orientation orientation = Orientation.HORIZONTAL;
        public int marginLeft, marginTop, marginRight, marginBottom;

        public Indicator(Context context, Drawable focus, Drawable normal, int gravity) {
            super(context);
            this.focus = focus;
            this.normal = normal;
            this.gravity = gravity;
        }

        @Override
        public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
            marginLeft = left;
            marginTop = top;
            marginRight = right;
            marginBottom = bottom;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        @Override
        public void build() {
            if (getParent() != null) {
                return;
            }
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            params.addRule(vertical == Gravity.TOP ? ALIGN_PARENT_TOP : vertical == Gravity.BOTTOM ? ALIGN_PARENT_BOTTOM : CENTER_VERTICAL);
            params.addRule(horizontal == Gravity.LEFT ? ALIGN_PARENT_LEFT : horizontal == Gravity.RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            UltraViewPager.this.addView(this, params);
        }

        public int getCount() {
            PagerAdapter adapter = viewPager.getAdapter();
            return adapter == null ? 0 : adapter.getCount();
        }

        public int dotSize() {
            return Math.max(Math.max(focus.getIntrinsicWidth(), normal.getIntrinsicWidth()), 1);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int step = dotSize() * 2;
            int length = getCount() * step;
            boolean across = orientation == Orientation.HORIZONTAL;
            setMeasuredDimension(across ? length : step, across ? step : length);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int size = dotSize();
            int step = size * 2;
            int current = viewPager.getCurrentItem();
            for (int i = 0; i < getCount(); i++) {
                Drawable dot = i == current ? focus : normal;
                int left = orientation == Orientation.HORIZONTAL ? i * step + size / 2 : size / 2;
                int top = orientation == Orientation.HORIZONTAL ? size / 2 : i * step + size / 2;
                dot.setBounds(left, top, left + size, top + size);
                dot.draw(canvas);
            }
        }
    }
}
