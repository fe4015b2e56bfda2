// Stand-in for the Ximalaya OpenSDK player (not served): only the members the app calls, written from its
// callers. No audio: it keeps the play list, index, position and state, reports through
// IXmPlayerStatusListener on the main thread, ticks the progress every second on the main looper and moves
// on to the next track when one completes. While it plays, the notification given to it is shown.
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XmPlayerManager {
    public static final int TICK_MS = 1000;

    public interface IConnectAndDisConnectListener {
        void onConnected();

        void onDisconnected();
    }

    private static XmPlayerManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private final List<IConnectAndDisConnectListener> connectListeners = new ArrayList<>();
    private List<Track> playList = new ArrayList<>();
    private CommonTrackList source;
    private int index = -1;
    private PlayableModel current;
    private int position;
    private boolean playing;
    private boolean connected;
    private int autoLoadPageSize = 20;
    private int notificationId;
    private Notification notification;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position += TICK_MS;
            int duration = duration();
            if (duration > 0 && position >= duration) {
                position = duration;
                progress(position, duration);
                complete();
            } else {
                progress(position, duration);
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    private XmPlayerManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager(context);
        }
        return instance;
    }

    /** Connects to the (in-process) player service; connect listeners hear of it on the main thread. */
    public void init() {
        if (connected) {
            return;
        }
        connected = true;
        for (final IConnectAndDisConnectListener listener : new ArrayList<>(connectListeners)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected();
                }
            });
        }
    }

    public void setAutoLoadPageSizeInner(int pageSize) {
        autoLoadPageSize = pageSize;
    }

    public void setNotificationForNoCrash(int id, Notification notification) {
        this.notificationId = id;
        this.notification = notification;
    }

    public void addOnConnectedListerner(final IConnectAndDisConnectListener listener) {
        if (listener == null || connectListeners.contains(listener)) {
            return;
        }
        connectListeners.add(listener);
        if (connected) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected();
                }
            });
        }
    }

    public void removeOnConnectedListerner(IConnectAndDisConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        statusListeners.remove(listener);
    }

    /** Replaces the play list with the list's tracks and plays the one at index. */
    public void playList(CommonTrackList list, int startIndex) {
        if (list == null || list.getTracks() == null || startIndex < 0 || startIndex >= list.getTracks().size()) {
            return;
        }
        playList = new ArrayList<>(list.getTracks());
        source = list;
        switchTo(startIndex, playList.get(startIndex));
    }

    /** Plays a live radio: the current sound becomes the radio's live schedule and the track list empties. */
    public void playLiveRadioForSDK(Radio radio, int weekday, int playIndex) {
        if (radio == null) {
            return;
        }
        Schedule schedule = new Schedule();
        schedule.dataId = radio.getDataId();
        schedule.kind = "schedule";
        schedule.radioId = radio.getDataId();
        schedule.radioName = radio.getRadioName();
        playList = new ArrayList<>();
        source = null;
        switchTo(-1, schedule);
    }

    public void play(int playIndex) {
        if (playIndex >= 0 && playIndex < playList.size()) {
            switchTo(playIndex, playList.get(playIndex));
        }
    }

    /** Resumes the current sound; a track that had ended starts over. */
    public void play() {
        if (current == null || playing) {
            return;
        }
        if (duration() > 0 && position >= duration()) {
            position = 0;
        }
        start();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        halt();
        for (final IXmPlayerStatusListener listener : listeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayPause();
                }
            });
        }
    }

    public void stop() {
        if (current == null) {
            return;
        }
        halt();
        stopped();
    }

    /** Forgets the play list and the current sound. */
    public void resetPlayer() {
        halt();
        playList = new ArrayList<>();
        source = null;
        index = -1;
        current = null;
        position = 0;
    }

    public void playPre() {
        if (index > 0) {
            play(index - 1);
        }
    }

    public void playNext() {
        if (index >= 0 && index + 1 < playList.size()) {
            play(index + 1);
        }
    }

    /** Moves within the current track (ms); a live radio can't be sought. */
    public void seekTo(int ms) {
        final int duration = duration();
        if (duration <= 0) {
            return;
        }
        position = Math.max(0, Math.min(ms, duration));
        progress(position, duration);
    }

    public boolean isPlaying() {
        return playing;
    }

    public List<Track> getPlayList() {
        return playList;
    }

    public PlayableModel getCurrSound() {
        return current;
    }

    /** The reward video was watched: the gated sound goes on playing. */
    public void playRewardVideoSuccess() {
        play();
    }

    private void switchTo(int newIndex, final PlayableModel sound) {
        halt();
        final PlayableModel last = current;
        index = newIndex;
        current = sound;
        position = 0;
        for (final IXmPlayerStatusListener listener : listeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSoundSwitch(last, sound);
                    listener.onSoundPrepared();
                }
            });
        }
        start();
    }

    private void start() {
        playing = true;
        if (notification != null) {
            manager().notify(notificationId, notification);
        }
        for (final IXmPlayerStatusListener listener : listeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayStart();
                }
            });
        }
        main.postDelayed(tick, TICK_MS);
    }

    private void halt() {
        playing = false;
        main.removeCallbacks(tick);
    }

    private void complete() {
        halt();
        for (final IXmPlayerStatusListener listener : listeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSoundPlayComplete();
                }
            });
        }
        if (index >= 0 && index + 1 < playList.size()) {
            play(index + 1);
        } else if (!loadNextPage()) {
            stopped();
        }
    }

    /**
     * At the end of an album's list, fetches the album's next page (autoload page size per page unless the
     * list's own request names a count) and goes on with its first track. False when there is none.
     */
    private boolean loadNextPage() {
        final CommonTrackList list = source;
        Map<String, String> params = list == null ? null : list.getParams();
        if (params == null || params.get("album_id") == null) {
            return false;
        }
        int page;
        try {
            page = params.get("page") == null ? 1 : Integer.parseInt(params.get("page"));
        } catch (NumberFormatException e) {
            return false;
        }
        if (page >= list.getTotalPage()) {
            return false;
        }
        Map<String, String> next = new HashMap<>(params);
        next.put("page", String.valueOf(page + 1));
        if (!next.containsKey("count")) {
            next.put("count", String.valueOf(autoLoadPageSize));
        }
        CommonRequest.getTracks(next, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList page) {
                if (source != list || page == null || page.getTracks() == null || page.getTracks().isEmpty()) {
                    stopped();
                    return;
                }
                list.setParams(page.getParams());
                playList.addAll(page.getTracks());
                play(index + 1);
            }

            @Override
            public void onError(int code, String message) {
                stopped();
            }
        });
        return true;
    }

    private void stopped() {
        if (notification != null) {
            manager().cancel(notificationId);
        }
        for (final IXmPlayerStatusListener listener : listeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayStop();
                }
            });
        }
    }

    private void progress(final int currPos, final int duration) {
        for (final IXmPlayerStatusListener listener : listeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayProgress(currPos, duration);
                }
            });
        }
    }

    /** Length of the current sound in ms; 0 for a live radio. */
    private int duration() {
        return current instanceof Track ? ((Track) current).getDuration() * 1000 : 0;
    }

    private List<IXmPlayerStatusListener> listeners() {
        return new ArrayList<>(statusListeners);
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
