package com.android.common.mvp;

/**
 * Marker for the views that presenters drive.
 */
public interface IView {
}
