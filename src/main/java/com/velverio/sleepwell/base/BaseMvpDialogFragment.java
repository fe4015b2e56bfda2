/*
 * Adds presenters and EventBus to the base dialog. Presenters are collected and attached before
 * the layout is inflated, so the subclass hooks can already use them. The dialog stays registered
 * on EventBus while its view exists, and each presenter is detached and destroyed when the view
 * goes away.
 */
package com.velverio.sleepwell.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.event.EmptyEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.android.common.mvp.IView;
import com.android.common.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements IView {

	public List<Presenter> presenters;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		initPresenters();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		destroyPresenters();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroyView();
	}

	/**
	 * Removes from the front until the list is empty, detaching each presenter before destroying
	 * it. The list object itself is kept, so the next initPresenters refills it without
	 * duplicates.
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

	/**
	 * Gives EventBus at least one subscriber method, so registering succeeds for subclasses that
	 * declare none.
	 */
	@Subscribe
	public void empty(EmptyEvent p) {

	}
}
