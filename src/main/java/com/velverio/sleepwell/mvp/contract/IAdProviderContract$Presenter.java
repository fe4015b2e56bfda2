package com.velverio.sleepwell.mvp.contract;

import android.arch.lifecycle.Lifecycle;

import com.android.common.lifecycle.LifecycleAware;
import com.android.common.lifecycle.OnLifecycle;

/**
 * Presenter hooks invoked when the bound lifecycle owner reaches destroy and resume.
 */
public interface IAdProviderContract$Presenter extends LifecycleAware {
   @OnLifecycle(Lifecycle.Event.ON_DESTROY)
   void onDestroy();

   @OnLifecycle(Lifecycle.Event.ON_RESUME)
   void onResume();
}
