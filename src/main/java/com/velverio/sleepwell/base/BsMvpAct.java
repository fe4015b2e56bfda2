/*
 * Activity base that owns presenters, EventBus registration and a record of the fragment in front.
 * Presenters are attached in onCreate before init runs, and destroyed in onDestroy before the
 * activity unregisters. currentFragment is set by switchFragment and after each back press, and
 * onBackPressed reads it so that fragment can veto the press. Push events open a dialog, and a
 * sticky FinishEvent closes the activity.
 */
package com.velverio.sleepwell.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.support.v4.app.Fragment;

import com.android.common.event.EmptyEvent;
import com.android.common.event.FinishEvent;
import com.android.common.event.PushEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.android.common.immersionbar.ImmersionBar;
import com.android.common.mvp.IView;
import com.android.common.mvp.Presenter;
import com.velverio.sleepwell.manager.DefaultFragmentTransaction;
import com.velverio.sleepwell.mvp.view.dialog.PushDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BsMvpAct extends BsAct implements IView {

	public Fragment currentFragment;

	public List<Presenter> presenters;

	/**
	 * currentFragment is set before the commit, so it names the target even while the transaction
	 * is pending. The back stack entry is named after the target's class.
	 */
	public void switchFragment(BaseMvpFragment from, Fragment to) {

		currentFragment = to;
		new DefaultFragmentTransaction(getSupportFragmentManager()).hide(from)
				.addOrShow(R.id.container, to).addToBackStack(to.getClass().getName()).commitSafely();
	}

	/**
	 * Same front-first teardown as in the fragment bases: each presenter is detached, destroyed,
	 * then removed, leaving an empty list for reuse.
	 */
	public final void destroyPresenters() {
		if (presenters != null) {
			while (!presenters.isEmpty()) {
				Presenter p = presenters.get(0);
				p.detachView();
				p.destroy();
				presenters.remove(0);
			}
		}
	}

	public void initStatusBar() {

		ImmersionBar.with(this).statusBarColor(2131099704).init();
	}

	public final void initPresenters() {
		if (presenters == null) {
			presenters = new ArrayList<>();
		}
		addPresenters(presenters);
		if (presenters != null) {
			for(Presenter p : presenters) {
				p.attachView(this);
			}
		}
	}

	/**
	 * add presenter here
	 */
	public abstract void addPresenters(List<Presenter> list);

	@Subscribe
	public void empty(EmptyEvent p) {

	}

	@Override
	public void onBackPressed() {
		if (currentFragment instanceof BaseMvpFragment && ((BaseMvpFragment) currentFragment).shouldInterceptBack()) {
			return;
		}
		super.onBackPressed();
		// Runs only when the back press was not intercepted, after super has handled it.
		try {
			// After the pop the last listed fragment is taken as current, whatever its class.
			List<Fragment> fragments = getSupportFragmentManager().getFragments();
			int size = fragments.size();
			if (size >= 1) {
				currentFragment = fragments.get(size - 1);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPresenters();
		init();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initStatusBar();
	}

	@Override
	public void onDestroy() {
		destroyPresenters();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPushEvent(PushEvent event) {
		PushDialog.show(this, event, "push");
	}

	/**
	 * Because the subscription is sticky, a FinishEvent posted before this activity registered is
	 * still delivered at registration in onCreate, so the activity finishes right away.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onFinishEvent(FinishEvent event) {
		finish();
	}

}
