/*
 * Attaches the fragment's RecyclerView field from the inflated layout and clears it again in
 * unbind; a second unbind throws IllegalStateException because target is nulled on the first call.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class TracksFragment_ViewBinding implements Unbinder {
  public TracksFragment target;

  @UiThread
  public TracksFragment_ViewBinding(TracksFragment target, View source) {
    this.target = target;

    target.recyclerTracks = Utils.findRequiredViewAsType(source, R.id.recycler_tracks, "field 'recyclerTracks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TracksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTracks = null;
  }
}
