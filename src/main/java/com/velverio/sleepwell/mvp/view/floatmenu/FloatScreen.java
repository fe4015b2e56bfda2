/*
 * Full-screen overlay for a floating menu whose cleaning and cool-down buttons fly out from a
 * shared point and back. setMenuExpanded drives both directions. Expanding animates the clean
 * button, starts the cool-down button startDelay later, and once that ends schedules an automatic
 * collapse after hideDelay. Collapsing runs the same steps in reverse, hides the menu and then
 * this view, and calls hideListener unless the collapse was the automatic one. All delayed steps
 * share one main-thread handler, and its callbacks are cleared on each collapse and on detach.
 */
package com.velverio.sleepwell.mvp.view.floatmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.android.common.analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import com.android.common.check.ActionCheck;
import com.android.common.event.FloatBallClickEvent;
import com.android.common.store.CookieStore;
import com.bun.miitmdid.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FloatScreen extends FrameLayout implements View.OnClickListener {

    public View expandedMenu;
    public View cleanButton;
    public View coolDownButton;

    /**
     * Pixel distances the clean button (ball offsets) and the cool-down button (menu offsets)
     * travel; a button's translation is its offset times the animated value.
     */
    public int ballOffsetX;
    public int ballOffsetY;
    public int menuOffsetX;
    public int menuOffsetY;

    /**
     * Runs the delayed animator starts and the auto-collapse on the main thread; removing all its
     * callbacks cancels every pending step at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * hideDelay is how long, in ms, an expanded menu stays before collapsing itself; startDelay is
     * the gap between the first button's animation starting and the second's.
     */
    public long hideDelay = 3000;
    public long startDelay = 100;

    public OnHideListener hideListener;
    /**
     * showingMenu holds the last requested state, even for ignored requests; suppressHideCallback
     * marks the next collapse as the automatic one so hideListener is skipped for it.
     */
    public boolean showingMenu = false;
    public boolean suppressHideCallback = false;

    /**
     * Each expand or collapse replaces both animators, so cancelAnimators only reaches the current
     * pair.
     */
    public ValueAnimator ballAnimator;
    public ValueAnimator menuAnimator;

    public View overlayView;
    /**
     * Set by dismissOverlay and cleared by onMenuToggled; while it is set, setMenuExpanded only
     * records the requested state.
     */
    public boolean overlayRemoved;
    public android.view.WindowManager.LayoutParams layoutParams;

    /**
     * Reads the four offsets from dimension resources, truncated to whole pixels, and builds the
     * window parameters; the child views are found later, in onFinishInflate.
     */
    public FloatScreen(@NonNull Context context,
                       @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The offsets the buttons move by when the menu expands.
        ballOffsetX = (int) context.getResources()
                .getDimension(R.dimen.float_menu_ball_offset_x);
        ballOffsetY = (int) context.getResources()
                .getDimension(R.dimen.float_menu_ball_offset_y);
        menuOffsetX = (int) context.getResources()
                .getDimension(R.dimen.float_menu_menu_offset_x);
        menuOffsetY = (int) context.getResources()
                .getDimension(R.dimen.float_menu_menu_offset_y);

        initWindowParams();
        setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed before cancel so the end callbacks (onMenuToggled, hiding,
        // hideListener) do not fire for a detached view; nor do the pending runnables.
        handler.removeCallbacksAndMessages(null);
        cancelAnimators();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain these ids: a missing clean or cool-down button throws on the
        // listener calls below, and a missing mask throws during the first collapse.
        expandedMenu = findViewById(R.id.expanded_menu);
        cleanButton = findViewById(R.id.clean_button);
        coolDownButton = findViewById(R.id.cool_down_button);
        maskView = findViewById(R.id.mask_view);
        // The buttons share this listener with the view itself, registered in the constructor, so
        // a tap on the background also reaches onClick and collapses the menu.
        cleanButton.setOnClickListener(this);
        coolDownButton.setOnClickListener(this);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * True while the expanded menu is shown; it is hidden only at the end of a collapse, so during
     * an animation this can differ from showingMenu.
     */
    public boolean getMenuIsVisible()
    {
        return expandedMenu.getVisibility() == VISIBLE;
    }

    public boolean getShowingMenu() {
        return showingMenu;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.clean_button:
                // The event code is 1 for cleaning and 2 for cool-down, and it is posted only when
                // ActionCheck allows it.
                if (ActionCheck.isAllowed()) {
                    EventBus.getDefault().post(new FloatBallClickEvent(1));
                } else {
                    if (System.currentTimeMillis() - CookieStore.getLastCleanTime() > 1200000L) {
                    } else {
                        long lastCleanTime = CookieStore.getLastCleanTime();
                    }
                }
                // Logged on every clean click, whether or not the event was posted.
                Analytics.trackEvent("floatBallClick", new String[]{"floatBallClickEntrance", "cleaning", "functionStatus", "finishcleaning"});
                break;
            case R.id.cool_down_button:
                if (ActionCheck.isAllowed()) {
                    EventBus.getDefault().post(new FloatBallClickEvent(2));
                } else {
                    if (System.currentTimeMillis() - CookieStore.getLastCoolDownTime() > 1200000L) {
                    } else {
                        long lastCoolDownTime = CookieStore.getLastCoolDownTime();
                    }
                }
                Analytics.trackEvent("floatBallClick", new String[]{"floatBallClickEntrance", "coolDown", "functionStatus", "finishcleaning"});
                break;
        }
        // Every click ends in a collapse, including taps that hit neither button.
        setMenuExpanded(false);
    }

    /**
     * 取消所有正在运行的动画
     */
    public final void cancelAnimators() {
        // Only a running animator is touched, and its listeners are removed first so that cancel's
        // end callback cannot run the toggle logic. An animator still waiting on a handler post is
        // not running; callers clear the handler to stop it.
        if (ballAnimator != null && ballAnimator.isRunning()) {
            ballAnimator.removeAllListeners();
            ballAnimator.cancel();
        }
        if (menuAnimator != null && menuAnimator.isRunning()) {
            menuAnimator.removeAllListeners();
            menuAnimator.cancel();
        }
    }

    public final void initWindowParams() {
        layoutParams = new android.view.WindowManager.LayoutParams();
        int LAYOUT_FLAG;
        // Window type by API level: TYPE_APPLICATION_OVERLAY from O, TYPE_PHONE on the one level
        // between N and O and below KITKAT, and TYPE_TOAST from KITKAT through N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LAYOUT_FLAG = android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    LAYOUT_FLAG = android.view.WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else {
                LAYOUT_FLAG = android.view.WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else {
            LAYOUT_FLAG = android.view.WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.type = LAYOUT_FLAG;
        layoutParams.format = PixelFormat.RGBA_8888;
        // The window takes no key focus and is not touch-modal, and it is laid out full-screen
        // from the top-left corner without limits.
        layoutParams.flags = android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
                | android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
    }


    /**
     * Makes setMenuExpanded ignore requests until onMenuToggled clears the flag; it runs when a
     * collapse starts, so an expand requested mid-collapse is dropped.
     */
    public void dismissOverlay() {
        overlayRemoved = true;
        if (overlayView != null) {
            removeView(overlayView);
        }
    }

    public void setHideListener(OnHideListener listener) {
        this.hideListener = listener;
    }

    /**
     * Animates the clean button from 0 to 1 over 160 ms. Its start schedules the cool-down
     * animator startDelay later, and the end of that second animator calls onMenuToggled(true).
     * With a 100 ms delay, the whole expand takes about 260 ms.
     */
    public final void startExpandAnimation() {
        cleanButton.setScaleX(1f);
        cleanButton.setScaleY(1f);
        ballAnimator = ValueAnimator.ofFloat(0f, 1f);
        menuAnimator = ValueAnimator.ofFloat(0f, 1f);

        ballAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float alpha = (float) animator.getAnimatedValue();
                // At value v the button sits v times the offset from its rest spot, with alpha and
                // scale v; for example, at 0.5 with a 40 px ballOffsetX it is 20 px across, half
                // transparent and half size.
                cleanButton.setTranslationX(ballOffsetX * alpha);
                cleanButton.setTranslationY(ballOffsetY * alpha);
                cleanButton.setAlpha(alpha);
                cleanButton.setScaleX(alpha);
                cleanButton.setScaleY(alpha);
            }
        });
        ballAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menuAnimator.start();
                    }
                }, startDelay);
            }
        });
        ballAnimator.setDuration(160);
        ballAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ballAnimator.start();

        // Configuring this after ballAnimator.start() works because its start is only posted to
        // the handler and runs later.
        menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float alpha = (float) animator.getAnimatedValue();
                coolDownButton.setTranslationX(menuOffsetX * alpha);
                coolDownButton.setTranslationY(menuOffsetY * alpha);
                coolDownButton.setAlpha(alpha);
                coolDownButton.setScaleX(alpha);
                coolDownButton.setScaleY(alpha);
            }
        });
        menuAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onMenuToggled(true);
            }
        });
        menuAnimator.setDuration(160);
        menuAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Final step of each animation pair. After a collapse it hides this whole view, then calls
     * hideListener unless the collapse was the automatic one. After an expand it schedules that
     * automatic collapse hideDelay later (3000 ms by default).
     */
    public void onMenuToggled(boolean expand) {
        if (!expand) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            if (suppressHideCallback) {
                suppressHideCallback = false;
            } else if (hideListener != null) {
                hideListener.onHide();
            }

            if (overlayView != null) {
                removeView(overlayView);
            }
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Flagged so that the timed collapse hides the view without calling
                    // hideListener.
                    suppressHideCallback = true;
                    setMenuExpanded(false);

                }
            }, hideDelay);
        }
        overlayRemoved = false;//每次改变菜单状态重置状态
    }

    public void setMenuExpanded(boolean expanded) {
        // Set before the overlayRemoved check, so it records the request even when the request is
        // ignored.
        showingMenu = expanded;
        if (overlayRemoved) {
            return;
        }

        if (!expanded) {
            // Drops the pending auto-collapse and any delayed animator start, so a stale runnable
            // cannot run after this collapse, and stops an expand still running.
            handler.removeCallbacksAndMessages(null);
            cancelAnimators();
        }

        if (expanded) {
            startExpandAnimation();
        } else {
            startCollapseAnimation();
        }
    }

    /**
     * Reverse of the expand: the cool-down button goes from 1 to 0 first. Its start marks the
     * overlay dismissed and schedules the clean button's animator startDelay later, and that
     * animator's end hides the menu and calls onMenuToggled(false).
     */
    public final void startCollapseAnimation() {
        ballAnimator = ValueAnimator.ofFloat(1f, 0f);
        menuAnimator = ValueAnimator.ofFloat(1f, 0f);
        menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float alpha = (float) animator.getAnimatedValue();
                coolDownButton.setTranslationX(menuOffsetX * alpha);
                coolDownButton.setTranslationY(menuOffsetY * alpha);
                coolDownButton.setAlpha(alpha);
                coolDownButton.setScaleX(alpha);
                coolDownButton.setScaleY(alpha);
                // The mask fades along with the cool-down button, from 0.4 alpha to 0; at value
                // 0.5 it is 0.2.
                maskView.setAlpha(alpha * 0.4f);
            }
        });
        menuAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dismissOverlay();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ballAnimator.start();
                    }
                }, startDelay);
            }
        });
        menuAnimator.setDuration(160);
        menuAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        menuAnimator.start();

        // Configuring this after menuAnimator.start() works because its start is only posted from
        // menuAnimator's start callback.
        ballAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float alpha = (float) animator.getAnimatedValue();
                cleanButton.setTranslationX(ballOffsetX * alpha);
                cleanButton.setTranslationY(ballOffsetY * alpha);
                cleanButton.setAlpha(alpha);
                cleanButton.setScaleX(alpha);
                cleanButton.setScaleY(alpha);
            }
        });
        ballAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                View view = expandedMenu;
                view.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(view, GONE);
                onMenuToggled(false);
            }
        });
        ballAnimator.setDuration(160);
        ballAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Called when the view hides itself after a collapse other than the automatic one.
     */
    public interface OnHideListener {
        void onHide();
    }

    /**
     * Layer found in onFinishInflate, whose alpha only the collapse animation changes.
     */
    public View maskView;
}
