/*
 * Shows a row of four tabs and highlights the one last tapped. The constructors inflate the tab
 * layout into this view and make it the click handler of the four tab containers. onClick restyles
 * the four text views and reports the chosen index through a listener typed as
 * MainBottomNavigation.OnTabChangeListener. The selection lives only in selectedTab, which starts
 * at -1, so the first tap on any tab goes through.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;

public class SlideTapTopLayout extends RelativeLayout implements View.OnClickListener{

    /**
     * Text views inside the four tab containers. They are what gets restyled, while clicks are
     * taken on their containers tab_1 to tab_4.
     */
    public TextView firstTab, secondTab, thirdTab, fourthTab;
    public MainBottomNavigation.OnTabChangeListener tabChangeListener;
    public Context context;
    /**
     * Index 0 to 3 of the highlighted tab, or -1 before any tap. Assigning it directly changes no
     * styling; only onClick restyles the tabs.
     */
    public int selectedTab = -1;

    public SlideTapTopLayout(Context context) {
        super(context);
        this.initViews(context, this);
    }

    public SlideTapTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context, this);
    }

    public SlideTapTopLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context, this);
    }

    /**
     * Inflating with the parent attaches the tab layout to this view, so the returned view is this
     * layout and the lookups search inside it. Each container hands its clicks to onClick.
     */
    public final void initViews(Context context, ViewGroup parent) {
        this.context = context;
        View view = View.inflate(context, R.layout.semi_circle_slide_tab_top_view, parent);
        firstTab = view.findViewById(R.id.tab_text_1);
        view.findViewById(R.id.tab_1).setOnClickListener(this);
        secondTab = view.findViewById(R.id.tab_text_2);
        view.findViewById(R.id.tab_2).setOnClickListener(this);
        thirdTab = view.findViewById(R.id.tab_text_3);
        view.findViewById(R.id.tab_3).setOnClickListener(this);
        fourthTab = view.findViewById(R.id.tab_text_4);
        view.findViewById(R.id.tab_4).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Passed to VdsAgent first, so taps on the current tab are reported too, before the early
        // return below.
        VdsAgent.onClick(this, v);

        // A tap on the tab that is already selected returns here, so neither the styling nor the
        // listener runs again. For example, with selectedTab 2 a tap on tab_3 does nothing more.
        if (v.getId() == R.id.tab_1) {
            if (selectedTab == 0) {
                return;
            }
        } else if (v.getId() == R.id.tab_2) {
            if (selectedTab == 1) {
                return;
            }
        } else if (v.getId() == R.id.tab_3) {
            if (selectedTab == 2) {
                return;
            }
        } else if (v.getId() == R.id.tab_4) {
            if (selectedTab == 3) {
                return;
            }
        }
        // Each case gives the tapped tab the text_view_shape_5 background with text_color_3 text.
        // It resets the other three to a text_color_3 background with text_color_4 text, so all
        // four are restyled on every change.
        switch (v.getId()) {
            case R.id.tab_1:
                selectedTab = 0;
                firstTab.setBackgroundResource(R.drawable.text_view_shape_5);
                firstTab.setTextColor(context.getResources().getColor(R.color.text_color_3));
                fourthTab.setBackgroundResource(R.color.text_color_3);
                fourthTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                secondTab.setBackgroundResource(R.color.text_color_3);
                secondTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                thirdTab.setBackgroundResource(R.color.text_color_3);
                thirdTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                break;
            case R.id.tab_2:
                selectedTab = 1;
                secondTab.setBackgroundResource(R.drawable.text_view_shape_5);
                secondTab.setTextColor(context.getResources().getColor(R.color.text_color_3));
                fourthTab.setBackgroundResource(R.color.text_color_3);
                fourthTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                firstTab.setBackgroundResource(R.color.text_color_3);
                firstTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                thirdTab.setBackgroundResource(R.color.text_color_3);
                thirdTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                break;
            case R.id.tab_3:
                selectedTab = 2;
                thirdTab.setBackgroundResource(R.drawable.text_view_shape_5);
                thirdTab.setTextColor(context.getResources().getColor(R.color.text_color_3));
                fourthTab.setBackgroundResource(R.color.text_color_3);
                fourthTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                secondTab.setBackgroundResource(R.color.text_color_3);
                secondTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                firstTab.setBackgroundResource(R.color.text_color_3);
                firstTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                break;
            case R.id.tab_4:
                selectedTab = 3;
                fourthTab.setBackgroundResource(R.drawable.text_view_shape_5);
                fourthTab.setTextColor(context.getResources().getColor(R.color.text_color_3));
                firstTab.setBackgroundResource(R.color.text_color_3);
                firstTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                secondTab.setBackgroundResource(R.color.text_color_3);
                secondTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                thirdTab.setBackgroundResource(R.color.text_color_3);
                thirdTab.setTextColor(context.getResources().getColor(R.color.text_color_4));
                break;
        }

        // The listener receives the new index, 0 for tab_1 up to 3 for tab_4, after both the
        // styling and selectedTab are updated. With no listener set, a tap only restyles.
        if (this.tabChangeListener != null) {
            this.tabChangeListener.onTabSelected(this.selectedTab);
        }
    }

    /**
     * Only taps that come after this call are reported.
     */
    public void setTabChangeListener(MainBottomNavigation.OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }
}
