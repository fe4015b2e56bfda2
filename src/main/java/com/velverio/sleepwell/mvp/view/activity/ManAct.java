/*
 * Main screen: a pager holding five tab fragments and driven by a bottom navigation bar. The
 * shared app service starts when the view is built and stops on destroy. Tab taps move the pager,
 * and page selection moves the tab back, so both show the same index. A PlayItem posted on the
 * event bus switches to the play tab.
 */
package com.velverio.sleepwell.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.greenrobot.eventbus.Subscribe;
import com.android.common.lifecycle.AppServiceManager;
import com.android.common.model.PlayItem;
import com.android.common.mvp.Presenter;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.mvp.view.fragment.MineFragment;
import com.velverio.sleepwell.mvp.view.fragment.PlayFragment;
import com.velverio.sleepwell.mvp.view.fragment.RadioPlayFragment;
import com.velverio.sleepwell.mvp.view.fragment.SettingFragment;
import com.velverio.sleepwell.mvp.view.fragment.TingBookFragment;
import com.velverio.sleepwell.mvp.view.tmp.FragmentAdapter;
import com.velverio.sleepwell.widget.MainBottomNavigation;
import com.velverio.sleepwell.widget.ViewPagerSlideForbid;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ManAct extends BsMvpAct {
    public ViewPagerSlideForbid pagerSlideForbid;

    public MainBottomNavigation mainBottomNavigation;

    public List<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return 2131493041;
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
    }

    @Override
    public void initView() {
        // Paired with the stop call in onDestroy.
        AppServiceManager.getInstance().start();
        // The adapter is built while the list is still empty; the fragments are added below, and
        // notifyDataSetChanged is called once all five are in.
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        pagerSlideForbid.setAdapter(fragmentAdapter);
        pagerSlideForbid.setSlide(false);

        Bundle fragmentAmbianceMusicArgs = PlayFragment.createArguments(false);
        Bundle bundleTiBook = PlayFragment.createArguments(false);
        Bundle bundleSleepMusic = PlayFragment.createArguments(true);
        Bundle bundleSetting = PlayFragment.createArguments(false);
        Bundle bundleMine = PlayFragment.createArguments(false);
        fragments.add(RadioPlayFragment.newInstance(fragmentAmbianceMusicArgs));
        fragments.add(TingBookFragment.newInstance(bundleTiBook));
        fragments.add(PlayFragment.newInstance(bundleSleepMusic));
        fragments.add(SettingFragment.newInstance(null));
        fragments.add(MineFragment.newInstance(bundleMine));
        // A limit of 2 keeps two pages on each side of the current one, so starting at index 2 of
        // five pages keeps indexes 0 to 4 all loaded.
        pagerSlideForbid.setOffscreenPageLimit(2);

        fragmentAdapter.notifyDataSetChanged();

        // The false argument switches pages without a smooth scroll animation.
        mainBottomNavigation.setTabChangeListener(position -> pagerSlideForbid.setCurrentItem(position, false));

        pagerSlideForbid.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mainBottomNavigation.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Index 2 is the third fragment, the PlayFragment built with createArguments(true).
        mainBottomNavigation.setCurrentTab(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void play(PlayItem item) {
        mainBottomNavigation.setCurrentTab(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppServiceManager.getInstance().stop();
    }
}
