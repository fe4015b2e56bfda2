/*
 * Base dialog that inflates a subclass layout, binds its views with ButterKnife, and then runs the
 * subclass hooks initView, initListener and initData in that order, so each hook sees bound views.
 * The binding is released in onDestroyView before the superclass tears the view down. It also
 * keeps a one-time show flag in global shared preferences, keyed by the class's simple name.
 */
package com.velverio.sleepwell.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.common.util.SharedPrefs;

public abstract class BaseDialogFragment extends DialogFragment {

	public Unbinder viewUnbinder;

	public abstract void initListener(View rootView);

	public abstract void initView(View rootView);

	public abstract int getLayoutId();

	public abstract void initData();

	public String getSimpleClassName() {
		return getClass().getSimpleName();
	}

	/**
	 * Returns whether this dialog has not been shown yet and marks it as shown.
	 */
	public boolean consumeShowFlag() {
		// The default of true means a key never written counts as not shown. For a subclass named
		// AboutDialog, the first call returns true and stores false, and every later call returns
		// false.
		boolean firstShow = SharedPrefs.getGlobal().getBoolean(getSimpleClassName(), true);
		if (firstShow) {
			clearShowFlag();
		}
		return firstShow;
	}

	/**
	 * Subclasses with the same simple name use the same key, so they share one flag.
	 */
	public final void clearShowFlag() {
		SharedPrefs.getGlobal().putBoolean(getSimpleClassName(), false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		viewUnbinder = ButterKnife.bind(BaseDialogFragment.this, view);
		initView(view);
		initListener(view);
		initData();
		return view;
	}

	@Override
	public void onDestroyView() {
		if (viewUnbinder != null) {
			viewUnbinder.unbind();
		}
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
		super.onViewCreated(view, savedInstanceState);
	}
}
