package com.android.common.d4;

import com.android.common.model.PlayItem;

import java.util.List;

/**
 * What was played, newest first.
 */
public interface PlayHistoryContract {

    List<PlayItem> getHistory();

    /**
     * The added item becomes the newest entry of getHistory().
     */
    void addHistory(PlayItem item);
}
