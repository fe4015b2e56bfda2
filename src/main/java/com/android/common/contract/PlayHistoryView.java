package com.android.common.contract;

import com.android.common.model.PlayItem;
import com.android.common.mvp.IView;

import java.util.List;

/**
 * Shows the play history, newest first.
 */
public interface PlayHistoryView extends IView {

    /**
     * history is newest first and may be empty.
     */
    void onHistoryLoaded(List<PlayItem> history);
}
