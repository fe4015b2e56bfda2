/*
 * Three-tab bar for task, data and environment, whose child views are looked up once XML inflation
 * finishes. Index-aligned arrays hold each tab's TextView, selected and unselected icons and
 * optional badge. setCurrentTab moves the selected icon and text colour from the old tab to the
 * new one and hides the new tab's badge. Taps go through onClick, which asks tabSelectListener
 * first and switches only when it returns true.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;

public class MainTabLayout extends ConstraintLayout implements View.OnClickListener {
  public TextView[] tabViews;
  public TextView[] badgeViews;


  public Drawable[] selectedIcons;
  public Drawable[] unselectedIcons;

  /**
   * Starts at 1, so the data tab counts as selected before any tap. setCurrentTab(1) is therefore
   * a no-op, and tapping the data tab does nothing until another tab has been chosen.
   */
  public int currentTab = 1;
  public int selectedColor;
  public int unselectedColor;

  public OnTabSelectListener tabSelectListener;
  /**
   * Returning false vetoes the switch, and onClick leaves the bar unchanged.
   */
  public interface OnTabSelectListener{
    boolean onTabSelect(int idx);
  }

  public MainTabLayout(Context context) {
    this(context,null);
  }

  public MainTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();


    // Lookups happen here because the XML children exist only after inflation finishes. Until then
    // every array is null and setCurrentTab would throw.
    tabViews = new TextView[3];
    tabViews[0] = (TextView) findViewById(R.id.main_tab_ll_task);
    tabViews[1] = (TextView) findViewById(R.id.main_tab_ll_data);
    tabViews[2] = (TextView) findViewById(R.id.main_tab_ll_environment);

    Resources resources = getResources();

    selectedIcons = new Drawable[] {
        resources.getDrawable(R.mipmap.tab_task_selected),
        resources.getDrawable(R.mipmap.tab_data_selected),
        resources.getDrawable(R.mipmap.tab_environment_selected)
    };

    unselectedIcons = new Drawable[] {
        resources.getDrawable(R.mipmap.tab_task),
        resources.getDrawable(R.mipmap.tab_history),
        resources.getDrawable(R.mipmap.tab_environment)
    };

    // The data tab has no badge, hence the null at index 1, which setCurrentTab checks before
    // hiding a badge.
    badgeViews = new TextView[] {
        (TextView)findViewById(R.id.red_dot_task),
        null,
        (TextView) findViewById(R.id.red_dot_env)
    };

    findViewById(R.id.main_tab_ll_task).setOnClickListener(this);
    findViewById(R.id.main_tab_ll_data).setOnClickListener(this);
    findViewById(R.id.main_tab_ll_environment).setOnClickListener(this);

    selectedColor = resources.getColor(R.color.main_tab_text_selected);
    unselectedColor = resources.getColor(R.color.main_tab_text_unselected);
  }

  public final void setTabIcon(TextView view, Drawable drawable){
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its intrinsic
    // size first; the icon goes above the text.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    view.setCompoundDrawables(null, drawable, null, null);
  }

  /**
   * Valid indices are 0 to 2; others throw ArrayIndexOutOfBoundsException. The old tab is restyled
   * before currentTab is overwritten. Going from 1 to 2, for example, resets tab 1's icon and
   * colour, then styles tab 2 and hides its badge.
   */
  public void setCurrentTab(int idx){
    if (currentTab == idx){
      return;
    }

    setTabIcon(tabViews[currentTab], unselectedIcons[currentTab]);
    setTabIcon(tabViews[idx], selectedIcons[idx]);
    tabViews[currentTab].setTextColor(unselectedColor);
    tabViews[idx].setTextColor(selectedColor);

    if (badgeViews[idx] != null){
      TextView badgeView = badgeViews[idx];
      badgeView.setVisibility(GONE);
      VdsAgent.onSetViewVisibility(badgeView, GONE);
    }

    currentTab = idx;
  }

  public void setMainTabLayoutListener(OnTabSelectListener listener){
    this.tabSelectListener = listener;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    switch (v.getId()){
      case R.id.main_tab_ll_task:
        if(currentTab == 0){
          return;
        }
        // With no listener set, taps never switch tabs.
        if (tabSelectListener != null && tabSelectListener.onTabSelect(0)){
          setCurrentTab(0);
        }
        break;
      case R.id.main_tab_ll_data:
        if (currentTab == 1){
          return;
        }
        if (tabSelectListener != null && tabSelectListener.onTabSelect(1)) {
          setCurrentTab(1);
        }

        break;
      case R.id.main_tab_ll_environment:
        if(currentTab == 2){
          return;
        }
        if (tabSelectListener != null && tabSelectListener.onTabSelect(2)){
          setCurrentTab(2);
        }

        break;
    }
  }
}
