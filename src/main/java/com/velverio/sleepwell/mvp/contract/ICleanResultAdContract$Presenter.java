/*
 * Declares the presenter contract for an ad shown on a clean result screen, with destroy and
 * resume hooks tied to lifecycle events.
 */
package com.velverio.sleepwell.mvp.contract;

import android.arch.lifecycle.Lifecycle;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public interface ICleanResultAdContract$Presenter extends LifecycleObserver {
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   void onDestroy();

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   void onResume();
}
