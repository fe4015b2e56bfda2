/*
 * Bottom navigation bar with five tappable tabs and a round avatar ringed by a progress circle.
 * Each constructor inflates the layout into the view itself and wires all five tabs to onClick.
 * Taps and setCurrentTab both lead to selectTab, which repaints every tab's selected flag, the
 * four labels and icons and the shared background. It then stores the index in currentTab and
 * notifies tabChangeListener. setProgress turns a value and maximum into a whole percentage for
 * the ring, and loadAvatar replaces the bundled logo with a center-cropped image fetched by Glide.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.app.AppContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.android.common.util.BitmapUtils;
import com.android.common.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;

/**
 * 主页tab的封装view，包含tab头像，和5个tab的tab界面。
 */
public class MainBottomNavigation extends ConstraintLayout implements View.OnClickListener {

  /**
   * 5个tab item
   */
  public View firstTab, secondTab, thirdTab, fourthTab, fifthTab;

  /** 4个tab item文字 */
  public TextView firstLabel, secondLabel, thirdLabel, fourthLabel;

  /** 4个tab item图标 */
  public ImageView firstIcon, secondIcon, thirdIcon, fourthIcon;

  /** 头像外圈的view 用于绘制进度 */
  public CircleProgressImageView progressAvatarView;

  /** 头像view */
  public RoundImageView avatarImage;

  /**
   * Index 0 to 4 of the selected tab. It stays -1 until the first successful selectTab, so the
   * first selection of any tab, including tab 0, is never mistaken for a repeat and skipped.
   */
  public int currentTab = -1;

  /**
   * Backdrop behind the tabs; selectTab gives it one colour string for the third tab and another
   * for the other four.
   */
  public View tabBackground;

  /**
   * Null until setTabChangeListener is called; selectTab checks for null, so tab selection works
   * without a listener.
   */
  public OnTabChangeListener tabChangeListener;

  public MainBottomNavigation(Context context) {
    super(context);
    // Every constructor must run initView, or the tab, label and icon fields stay null and
    // selectTab throws a NullPointerException on first use.
    initView(context, this);
  }

  public MainBottomNavigation(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, this);
  }

  public MainBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, this);
  }

  public int getCurrentTabPosition() {
    return currentTab;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // Passes the click to VdsAgent first, then handles it as a user tab selection through
    // selectTab.
    VdsAgent.onClick(this, v);
    selectTab(v, true);
  }

  /**
   * Maps positions 0 to 4 onto the five tab views in layout order and reuses selectTab, so
   * programmatic changes also reach tabChangeListener. Any other value, e.g. setCurrentTab(5) or
   * -1, throws IllegalArgumentException.
   */
  public void setCurrentTab(int tabPosition) {
    switch (tabPosition) {
      case 0:
        selectTab(firstTab, false);
        break;
      case 1:
        selectTab(secondTab, false);
        break;
      case 2:
        selectTab(thirdTab, false);
        break;
      case 3:
        selectTab(fourthTab, false);
        break;
      case 4:
        selectTab(fifthTab, false);
        break;
      default:
        throw new IllegalArgumentException("out of mIndex");
    }
  }

  public void setTabChangeListener(OnTabChangeListener tabChangeListener) {
    this.tabChangeListener = tabChangeListener;
  }

  public final void initView(Context context, ViewGroup root) {
    // Inflating with root as the parent attaches the layout to root and returns root, so
    // contentView.findViewById searches this view's new children. The casts below assume the
    // layout ids point at matching view types; a mismatch throws ClassCastException here, during
    // construction.
    View contentView = View.inflate(context, R.layout.main_bottom_navigation_tab_layout, root);

    firstTab = contentView.findViewById(R.id.tab_first_item);
    secondTab = contentView.findViewById(R.id.tab_second_item);
    thirdTab = contentView.findViewById(R.id.tab_third_item);
    fourthTab = contentView.findViewById(R.id.tab_fourth_item);
    fifthTab = contentView.findViewById(R.id.tab_fifth_item);

    firstLabel = (TextView) contentView.findViewById(R.id.tab_tv_first);
    secondLabel = (TextView) contentView.findViewById(R.id.tab_tv_second);
    thirdLabel = (TextView) contentView.findViewById(R.id.tab_tv_third);
    fourthLabel = (TextView) contentView.findViewById(R.id.tab_tv_fourth);

    firstIcon = (ImageView) contentView.findViewById(R.id.tab_iv_first);
    secondIcon = (ImageView) contentView.findViewById(R.id.tab_iv_second);
    thirdIcon = (ImageView) contentView.findViewById(R.id.tab_iv_third);
    fourthIcon = (ImageView) contentView.findViewById(R.id.tab_iv_fourth);

    tabBackground = contentView.findViewById(R.id.tab_background);

    avatarImage = (RoundImageView) contentView.findViewById(R.id.tab_avatar_image);
    progressAvatarView = (CircleProgressImageView) contentView.findViewById(R.id.avatar_circle_over_view);
    // Ring thickness is 2dp converted to pixels for the current screen density.
    progressAvatarView.setCircleStrokeWidth(DensityUtil.dp2px(2f));

    // Each tab sends its clicks to this view's onClick, so every tap path ends in selectTab.
    firstTab.setOnClickListener(this);
    secondTab.setOnClickListener(this);
    thirdTab.setOnClickListener(this);
    fourthTab.setOnClickListener(this);
    fifthTab.setOnClickListener(this);

    // The view starts with the bundled logo and an empty ring: setProgress(0, 100) gives 0
    // percent. This lasts until callers use loadAvatar and setProgress.
    avatarImage.setImageResource(R.mipmap.main_tab_logo);
    setProgress(0, 100);
  }

  /**
   * Returns early when the tapped tab is already current, without repainting and without notifying
   * the listener, so repeated taps on one tab are ignored.
   */
  public void selectTab(View target, boolean isUser) {
    int id = target.getId();
    if (id == R.id.tab_first_item && currentTab == 0) {
      return;
    } else if (id == R.id.tab_second_item && currentTab == 1) {
      return;
    } else if (id == R.id.tab_third_item && currentTab == 2) {
      return;
    } else if (id == R.id.tab_fourth_item && currentTab == 3) {
      return;
    } else if (id == R.id.tab_fifth_item && currentTab == 4) {
      return;
    }

    // Each case sets all five selected flags at once, one true and four false, so exactly one tab
    // is selected afterwards. There are only four label and icon pairs: the first two tabs own the
    // first two pairs, the fourth tab drives the third pair and the fifth tab drives the fourth
    // pair.
    switch (id) {
      case R.id.tab_first_item:
        currentTab = 0;
        firstTab.setSelected(true);
        firstLabel.setTextColor(Color.parseColor("#FF4C4F57"));
        firstIcon.setImageResource(R.mipmap.main_tab_first_selected);

        secondTab.setSelected(false);
        secondLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        secondIcon.setImageResource(R.mipmap.main_tab_second_unselect);

        thirdTab.setSelected(false);
        fourthTab.setSelected(false);
        thirdLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        thirdIcon.setImageResource(R.mipmap.main_tab_third_unselect);

        fifthTab.setSelected(false);
        fourthLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        fourthIcon.setImageResource(R.mipmap.main_tab_fifth_unselect);

        tabBackground.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        break;
      case R.id.tab_second_item:
        currentTab = 1;
        firstTab.setSelected(false);
        firstLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        firstIcon.setImageResource(R.mipmap.main_tab_first_unselect);

        secondTab.setSelected(true);
        secondLabel.setTextColor(Color.parseColor("#FF4C4F57"));
        secondIcon.setImageResource(R.mipmap.main_tab_second_selected);

        thirdTab.setSelected(false);
        fourthTab.setSelected(false);
        thirdLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        thirdIcon.setImageResource(R.mipmap.main_tab_third_unselect);

        fifthTab.setSelected(false);
        fourthLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        fourthIcon.setImageResource(R.mipmap.main_tab_fifth_unselect);

        tabBackground.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        break;
      case R.id.tab_third_item:
        currentTab = 2;
        firstTab.setSelected(false);
        firstLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        firstIcon.setImageResource(R.mipmap.main_tab_first_unselect);

        secondTab.setSelected(false);
        secondLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        secondIcon.setImageResource(R.mipmap.main_tab_second_unselect);

        thirdTab.setSelected(true);
        fourthTab.setSelected(false);
        thirdLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        thirdIcon.setImageResource(R.mipmap.main_tab_third_unselect);

        fifthTab.setSelected(false);
        fourthLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        fourthIcon.setImageResource(R.mipmap.main_tab_fifth_unselect);

        // The third tab is the only case that uses this background colour; the other four cases
        // share one other colour string.
        tabBackground.setBackgroundColor(Color.parseColor("#FF2A2B2D"));
        break;
      case R.id.tab_fourth_item:
        currentTab = 3;
        firstTab.setSelected(false);

        firstLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        firstIcon.setImageResource(R.mipmap.main_tab_first_unselect);

        secondTab.setSelected(false);
        secondLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        secondIcon.setImageResource(R.mipmap.main_tab_second_unselect);

        thirdTab.setSelected(false);
        fourthTab.setSelected(true);
        thirdLabel.setTextColor(Color.parseColor("#FF4C4F57"));
        thirdIcon.setImageResource(R.mipmap.main_tab_third_selected);

        fifthTab.setSelected(false);
        fourthLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        fourthIcon.setImageResource(R.mipmap.main_tab_fifth_unselect);

        tabBackground.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        break;
      case R.id.tab_fifth_item:
        currentTab = 4;
        firstTab.setSelected(false);

        firstLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        firstIcon.setImageResource(R.mipmap.main_tab_first_unselect);

        secondTab.setSelected(false);
        secondLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        secondIcon.setImageResource(R.mipmap.main_tab_second_unselect);

        thirdTab.setSelected(false);
        fourthTab.setSelected(false);
        thirdLabel.setTextColor(Color.parseColor("#FFB8BBC4"));
        thirdIcon.setImageResource(R.mipmap.main_tab_third_unselect);

        fifthTab.setSelected(true);
        fourthLabel.setTextColor(Color.parseColor("#FF4C4F57"));
        fourthIcon.setImageResource(R.mipmap.main_tab_fifth_selected);

        tabBackground.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        break;
    }
    // Fires only after the views are repainted and currentTab is updated, so a listener reading
    // getCurrentTabPosition() sees the new index.
    if (tabChangeListener != null) {
      tabChangeListener.onTabSelected(currentTab);
    }
  }

  /**
   * Truncates to a whole percentage. For example, setProgress(30, 200) gives 0.15 * 100 = 15 and
   * setProgress(2, 3) gives 66. With maxValue 0 and value 0 the float division yields NaN, which
   * the int cast turns into 0.
   */
  public void setProgress(int value,int maxValue){
    if(progressAvatarView!=null){
      progressAvatarView.setProgressValue((int)((value/(1f*maxValue))*100));
    }
  }

  public void loadAvatar(String url){
    // The request is bound to the application context rather than to this view, so Glide does not
    // cancel it when the view goes away. The callback checks avatarImage before using it.
    Glide.with(AppContext.get()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Passes the loaded bitmap and a side length of 42dp in pixels to
        // BitmapUtils.cropCenterSquare, then shows the result.
        Bitmap bitmap=BitmapUtils.cropCenterSquare(resource,DensityUtil.dp2px(42f));
        if(avatarImage!=null){
          avatarImage.setImageBitmap(bitmap);
        }
      }

      // Nothing is released here, so the last avatar bitmap stays on screen when Glide clears the
      // request.
      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
      }
    });
  }

  /**
   * Receives currentTab, 0 to 4, after each selection that actually changed the tab.
   */
  public interface OnTabChangeListener {
    void onTabSelected(int place);
  }
}
