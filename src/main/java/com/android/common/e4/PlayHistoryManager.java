/*
 * Keeps a play history as a JSON list of PlayItem in CookieStore. getHistory decodes the list and
 * caps it at ten entries. addHistory reads through getHistory and replaces the entry for the same
 * radio or album; if none matches, it puts the new item first, then writes the whole list back.
 * Because the read is capped, a save writes at most eleven entries, and anything past ten is
 * dropped on the next read.
 */
package com.android.common.e4;

import android.text.TextUtils;

import com.android.common.store.CookieStore;
import com.android.common.d4.PlayHistoryContract;
import com.android.common.json.JsonUtils;
import com.android.common.model.PlayItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryManager implements PlayHistoryContract {
    public static PlayHistoryManager instance;

    public static PlayHistoryManager getInstance() {
        if (instance == null) {
            synchronized (PlayHistoryManager.class) {
                if (instance == null) {
                    instance = new PlayHistoryManager();
                }
            }
        }
        return instance;
    }

    @Override
    public List<PlayItem> getHistory() {
        String history = CookieStore.getPlayHistory();
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        } else {
            List<PlayItem> list = (List<PlayItem>) JsonUtils.fromJson(history, new TypeToken<ArrayList<PlayItem>>() {
            }.getType());
            // For example, a stored list of 15 items returns only its first 10, as a subList view
            // backed by the decoded list.
            int max = 10;
            if (list.size() > max) {
                list = list.subList(0, max);
            }
            return list;
        }
    }

    @Override
    public void addHistory(PlayItem model) {
        List<PlayItem> list = getHistory();
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean found = false;
        for (int i = 0; i < list.size(); i++) {
            PlayItem historyModel = list.get(i);
            // Radios match by data id and tracks by their album's id. Playing another track from
            // an album already listed therefore replaces that entry in place instead of moving it
            // to the front.
            if (model.isRadio) {
                if (historyModel.radio != null && historyModel.radio.getDataId() == model.radio.getDataId()) {
                    list.set(i, model);
                    found = true;
                    break;
                }
            } else {
                if (historyModel.track != null && historyModel.track.getAlbum().getAlbumId() == model.track.getAlbum().getAlbumId()) {
                    list.set(i, model);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            list.add(0, model);
        }
        CookieStore.savePlayHistory(JsonUtils.toJson(list));
    }
}
