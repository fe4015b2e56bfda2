package com.android.common.ui;

import com.android.common.mvp.IView;

/**
 * Adds nothing to IView and declares no methods of its own.
 */
public interface BaseView extends IView {
}
