package com.android.common.contract;

/**
 * Contract of the default presenter; it offers no loads.
 */
public interface IDefaultPresenter {
}
