/*
 * Fragment base with presenters and back-stack handling. Presenters are attached before the parent
 * inflates the view and torn down before the parent unregisters from EventBus. Back navigation
 * pops this fragment's manager or, when the back stack is empty, finishes the activity. When the
 * host is a BsMvpAct, the pop methods first update its currentFragment so the activity's back
 * handling consults the right fragment.
 */
package com.velverio.sleepwell.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.event.EmptyEvent;
import org.greenrobot.eventbus.Subscribe;
import com.android.common.mvp.IView;
import com.android.common.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpFragment extends BaseFragment implements IView {

	public List<Presenter> presenters;

	/**
	 * With 2 back stack entries, one is popped. With 0, or if the count cannot be read, the
	 * activity finishes unless it is already finishing.
	 */
	public void handleBack() {
		if (getBackStackCount() > 0) {
			popFragment();
		} else {
			Activity activity = getActivity();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	public void popAllFragments() {

		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager != null) {
			// Any failure updating currentFragment is ignored so popping still happens.
			try {
				FragmentActivity activity = getActivity();
				if (activity instanceof BsMvpAct) {
					List<Fragment> fragments = fragmentManager.getFragments();
					if (fragments.size() >= 1) {
						((BsMvpAct) activity).currentFragment = fragments.get(0);
					}
				}
			} catch (Exception e) {
			}
			// popBackStackImmediate runs synchronously, so the count drops by one on each pass;
			// three entries take three passes.
			while (fragmentManager.getBackStackEntryCount() != 0) {
				fragmentManager.popBackStackImmediate();
			}
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		initPresenters();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		destroyPresenters();
		super.onDestroyView();
	}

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

	/**
	 * Returns 0 when the manager cannot be read, for instance when getFragmentManager gives null
	 * on a detached fragment. That makes handleBack finish the activity.
	 */
	public int getBackStackCount() {
		try {
			return getFragmentManager().getBackStackEntryCount();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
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

	public void popFragment() {
		final FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager == null) {
			return;
		}
		try {
			FragmentActivity activity = getActivity();
			if (activity instanceof BsMvpAct) {
				List<Fragment> fragments = fragmentManager.getFragments();
				int size = fragments.size();
				// With fragments [A, B, C], the next current fragment is B, the one left on top
				// after the pop. A fragment there that is not a BaseMvpFragment fails the cast,
				// and the catch skips it.
				if (size >= 2) {
					((BsMvpAct) activity).currentFragment = (BaseMvpFragment) fragments.get(size - 2);
				}
			}
		} catch (Exception e) {
		}
		fragmentManager.popBackStackImmediate();
	}

	/**
	 * An override that returns true makes BsMvpAct.onBackPressed ignore the back press while this
	 * fragment is current.
	 */
	public boolean shouldInterceptBack() {
		return false;
	}
}
