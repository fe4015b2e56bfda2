// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
// Every answer is computed from the request over the small catalogue in stubs/ximalaya-catalogue.json and
// arrives later on the main thread, as the SDK's callbacks do. A missing or malformed parameter answers
// onError(400, ..), an unknown album onError(404, ..); a page past the end is an empty page.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategory;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListById;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonRequest {
    public static final int ERROR_PARAM = 400;
    public static final int ERROR_NOT_FOUND = 404;
    public static final int DEFAULT_COUNT = 20;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final CommonRequest INSTANCE = new CommonRequest();
    private static Catalogue catalogue;

    /**
     * This stub has no init and needs none, unlike the SDK, which is set up through init with an
     * app secret before it serves requests.
     */
    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    /** The reward-video SDK settings of this stand-in; its ad stand-in never has an ad ready. */
    public String getSigmobAppId() {
        return "standin";
    }

    public String getSigmobAppKey() {
        return "standin";
    }

    public String getSigmobRewardPlacementId() {
        return "standin";
    }

    /** Albums of category_id (0 = all, most played first), page by page. */
    public static void getAlbumList(Map<String, String> params, IDataCallBack<AlbumList> callback) {
        Long categoryId = number(params, "category_id");
        if (categoryId == null) {
            error(callback, ERROR_PARAM, "category_id is required");
            return;
        }
        List<AlbumEntry> found = new ArrayList<>();
        for (AlbumEntry entry : catalogue().albums) {
            if (categoryId == 0 || entry.categoryId == categoryId) {
                found.add(entry);
            }
        }
        if (categoryId == 0) {
            sortByPlayCount(found);
        }
        int page = page(params);
        int count = count(params, "count");
        if (count <= 0) {
            error(callback, ERROR_PARAM, "count must be positive");
            return;
        }
        AlbumList result = new AlbumList();
        result.categoryId = categoryId.intValue();
        result.currentPage = page;
        result.totalCount = found.size();
        result.totalPage = pages(found.size(), count);
        result.albums = new ArrayList<>();
        for (AlbumEntry entry : slice(found, page, count)) {
            result.albums.add(entry.toAlbum());
        }
        success(callback, result);
    }

    /** Tracks of album_id, in the order asked by sort ("asc" or "desc"), page by page. */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callback) {
        Long albumId = number(params, "album_id");
        if (albumId == null) {
            error(callback, ERROR_PARAM, "album_id is required");
            return;
        }
        AlbumEntry album = catalogue().album(albumId);
        if (album == null) {
            error(callback, ERROR_NOT_FOUND, "album " + albumId + " not found");
            return;
        }
        List<Track> tracks = album.toTracks();
        if ("desc".equals(params.get("sort"))) {
            Collections.reverse(tracks);
        }
        int page = page(params);
        int count = count(params, "count");
        if (count <= 0) {
            error(callback, ERROR_PARAM, "count must be positive");
            return;
        }
        TrackList result = new TrackList();
        result.albumId = album.id;
        result.albumTitle = album.albumTitle;
        result.albumIntro = album.albumIntro;
        result.coverUrlSmall = album.coverUrl;
        result.coverUrlMiddle = album.coverUrl;
        result.coverUrlLarge = album.coverUrl;
        result.categoryId = (int) album.categoryId;
        result.currentPage = page;
        fillPage(result, tracks, page, count, params);
        success(callback, result);
    }

    /** like_count albums (default 3), the most played first. */
    public static void getGuessLikeAlbum(Map<String, String> params, IDataCallBack<GussLikeAlbumList> callback) {
        int count = count(params, "like_count");
        if (count <= 0) {
            error(callback, ERROR_PARAM, "like_count must be positive");
            return;
        }
        List<AlbumEntry> all = new ArrayList<>(catalogue().albums);
        sortByPlayCount(all);
        GussLikeAlbumList result = new GussLikeAlbumList();
        result.albumList = new ArrayList<>();
        for (AlbumEntry entry : all.subList(0, Math.min(count, all.size()))) {
            result.albumList.add(entry.toAlbum());
        }
        success(callback, result);
    }

    public static void getRadioCategory(Map<String, String> params, IDataCallBack<RadioCategoryList> callback) {
        RadioCategoryList result = new RadioCategoryList();
        result.radioCategories = new ArrayList<>();
        for (NamedEntry entry : catalogue().radioCategories) {
            RadioCategory category = new RadioCategory();
            category.id = entry.id;
            category.radioCategoryName = entry.name;
            result.radioCategories.add(category);
        }
        success(callback, result);
    }

    /** Radios of radio_category_id, count per page (default 20). */
    public static void getRadiosByCategory(Map<String, String> params, IDataCallBack<RadioListByCategory> callback) {
        Long categoryId = number(params, "radio_category_id");
        if (categoryId == null) {
            error(callback, ERROR_PARAM, "radio_category_id is required");
            return;
        }
        List<RadioEntry> found = new ArrayList<>();
        for (RadioEntry entry : catalogue().radios) {
            if (entry.categoryId == categoryId) {
                found.add(entry);
            }
        }
        int page = page(params);
        int count = count(params, "count");
        if (count <= 0) {
            error(callback, ERROR_PARAM, "count must be positive");
            return;
        }
        RadioListByCategory result = new RadioListByCategory();
        result.currentPage = page;
        result.totalCount = found.size();
        result.totalPage = pages(found.size(), count);
        result.radios = new ArrayList<>();
        for (RadioEntry entry : slice(found, page, count)) {
            result.radios.add(entry.toRadio());
        }
        success(callback, result);
    }

    /** The radios of the comma-separated ids; unknown ids are left out. */
    public static void getRadiosByIds(Map<String, String> params, IDataCallBack<RadioListById> callback) {
        String ids = params == null ? null : params.get("ids");
        if (ids == null || ids.trim().isEmpty()) {
            error(callback, ERROR_PARAM, "ids is required");
            return;
        }
        RadioListById result = new RadioListById();
        result.radios = new ArrayList<>();
        for (String id : ids.split(",")) {
            try {
                RadioEntry entry = catalogue().radio(Long.parseLong(id.trim()));
                if (entry != null) {
                    result.radios.add(entry.toRadio());
                }
            } catch (NumberFormatException e) {
                error(callback, ERROR_PARAM, "bad id " + id);
                return;
            }
        }
        success(callback, result);
    }

    /** The page of album_id's tracks (ascending) that holds track_id; the first page if it is not there. */
    public static void getLastPlayTracks(Map<String, String> params, IDataCallBack<LastPlayTrackList> callback) {
        Long albumId = number(params, "album_id");
        Long trackId = number(params, "track_id");
        if (albumId == null || trackId == null) {
            error(callback, ERROR_PARAM, "album_id and track_id are required");
            return;
        }
        AlbumEntry album = catalogue().album(albumId);
        if (album == null) {
            error(callback, ERROR_NOT_FOUND, "album " + albumId + " not found");
            return;
        }
        List<Track> tracks = album.toTracks();
        int index = 0;
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).dataId == trackId) {
                index = i;
            }
        }
        int count = count(params, "count");
        if (count <= 0) {
            error(callback, ERROR_PARAM, "count must be positive");
            return;
        }
        LastPlayTrackList result = new LastPlayTrackList();
        result.pageId = index / count + 1;
        fillPage(result, tracks, result.pageId, count, params);
        success(callback, result);
    }

    public static void batchExposureRecord(Map<String, String> params, IDataCallBack<PostResponse> callback) {
        postRecords(params, "exposure_records", callback);
    }

    public static void albumBrowseRecords(Map<String, String> params, IDataCallBack<PostResponse> callback) {
        postRecords(params, "browse_records", callback);
    }

    /** behavior_type 1 to 5: prompt shown, cancelled, confirmed, ad closed early, ad watched. */
    public static void postRewardVideoSdkTrace(Map<String, String> params, IDataCallBack<PostResponse> callback) {
        Long type = number(params, "behavior_type");
        if (type == null || type < 1 || type > 5) {
            error(callback, ERROR_PARAM, "behavior_type must be 1 to 5");
            return;
        }
        success(callback, new PostResponse());
    }

    /** A record post is taken when its key holds a non-empty JSON array. */
    private static void postRecords(Map<String, String> params, String key, IDataCallBack<PostResponse> callback) {
        // The records are only checked here and never sent, unlike the SDK, which posts them to
        // Ximalaya's open platform.
        try {
            JsonArray records = new JsonParser().parse(params.get(key)).getAsJsonArray();
            if (records.size() > 0) {
                success(callback, new PostResponse());
                return;
            }
        } catch (RuntimeException e) {
            // falls through to the error below
        }
        error(callback, ERROR_PARAM, key + " must be a non-empty JSON array");
    }

    private static void fillPage(CommonTrackList result, List<Track> tracks, int page, int count, Map<String, String> params) {
        result.totalCount = tracks.size();
        result.totalPage = pages(tracks.size(), count);
        result.params = new HashMap<>(params);
        result.tracks = new ArrayList<>(slice(tracks, page, count));
    }

    private static <T> List<T> slice(List<T> all, int page, int count) {
        int from = (page - 1) * count;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + count));
    }

    private static int pages(int total, int count) {
        return (total + count - 1) / count;
    }

    private static int page(Map<String, String> params) {
        Long page = number(params, "page");
        return page == null || page < 1 ? 1 : page.intValue();
    }

    private static int count(Map<String, String> params, String key) {
        if (params != null && params.get(key) != null) {
            Long count = number(params, key);
            return count == null ? -1 : count.intValue();
        }
        return "like_count".equals(key) ? 3 : DEFAULT_COUNT;
    }

    private static Long number(Map<String, String> params, String key) {
        if (params == null || params.get(key) == null) {
            return null;
        }
        try {
            return Long.parseLong(params.get(key).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void sortByPlayCount(List<AlbumEntry> albums) {
        Collections.sort(albums, new Comparator<AlbumEntry>() {
            @Override
            public int compare(AlbumEntry a, AlbumEntry b) {
                return Long.compare(b.playCount, a.playCount);
            }
        });
    }

    private static <T> void success(final IDataCallBack<T> callback, final T result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private static void error(final IDataCallBack<?> callback, final int code, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }
        });
    }

    private static synchronized Catalogue catalogue() {
        if (catalogue == null) {
            try (Reader reader = new InputStreamReader(
                    CommonRequest.class.getClassLoader().getResourceAsStream("ximalaya-catalogue.json"), StandardCharsets.UTF_8)) {
                catalogue = new Gson().fromJson(reader, Catalogue.class);
            } catch (Exception e) {
                throw new IllegalStateException("ximalaya-catalogue.json is missing or broken", e);
            }
        }
        return catalogue;
    }

    static class Catalogue {
        List<NamedEntry> albumCategories;
        List<AlbumEntry> albums;
        List<NamedEntry> radioCategories;
        List<RadioEntry> radios;

        AlbumEntry album(long id) {
            for (AlbumEntry entry : albums) {
                if (entry.id == id) {
                    return entry;
                }
            }
            return null;
        }

        RadioEntry radio(long id) {
            for (RadioEntry entry : radios) {
                if (entry.id == id) {
                    return entry;
                }
            }
            return null;
        }
    }

    static class NamedEntry {
        long id;
        String name;
    }

    static class AlbumEntry {
        long id;
        long categoryId;
        String albumTitle;
        String albumIntro;
        String coverUrl;
        long playCount;
        /** Each track is [id, title, duration in seconds]. */
        List<List<Object>> tracks;

        Album toAlbum() {
            Album album = new Album();
            album.id = id;
            album.albumTitle = albumTitle;
            album.albumIntro = albumIntro;
            album.coverUrlSmall = coverUrl;
            album.coverUrlMiddle = coverUrl;
            album.coverUrlLarge = coverUrl;
            album.playCount = playCount;
            album.includeTrackCount = tracks.size();
            return album;
        }

        List<Track> toTracks() {
            SubordinatedAlbum owner = new SubordinatedAlbum();
            owner.albumId = id;
            owner.albumTitle = albumTitle;
            owner.coverUrlLarge = coverUrl;
            List<Track> result = new ArrayList<>();
            for (List<Object> row : tracks) {
                Track track = new Track();
                track.dataId = ((Number) row.get(0)).longValue();
                track.kind = "track";
                track.trackTitle = (String) row.get(1);
                track.trackIntro = albumIntro;
                track.duration = ((Number) row.get(2)).intValue();
                track.coverUrlSmall = coverUrl;
                track.coverUrlLarge = coverUrl;
                track.playCount = playCount / tracks.size();
                track.album = owner;
                result.add(track);
            }
            return result;
        }
    }

    static class RadioEntry {
        long id;
        long categoryId;
        String radioName;
        String programName;
        String coverUrl;
        long radioPlayCount;

        Radio toRadio() {
            Radio radio = new Radio();
            radio.dataId = id;
            radio.kind = "radio";
            radio.radioName = radioName;
            radio.programName = programName;
            radio.coverUrlSmall = coverUrl;
            radio.coverUrlLarge = coverUrl;
            radio.radioPlayCount = radioPlayCount;
            return radio;
        }
    }
}
