package com.android.common.contract;

import com.android.common.mvp.IView;

/**
 * View of the default presenter; it asks for nothing.
 */
public interface IDefaultView extends IView {
}
