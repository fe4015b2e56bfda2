/*
 * Wraps the SDK's XmPlayerManager behind PlayerContract. init obtains and configures the manager
 * once, registers a notification and a connect listener, and attaches statusListener, which
 * forwards each player event to the listener last passed to setUserListener. Every playback and
 * query method first checks that the manager exists. Without one it does nothing or returns false,
 * an empty list or null, so calls before init or after release are ignored. release detaches both
 * listeners, stops and resets the manager and clears the field, so a later init sets it up again.
 */
package com.android.common.e4;

import android.app.Notification;

import com.android.common.d4.PlayerContract;
import com.android.common.app.AppContext;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.NotificationChannelUtils;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;

public class PlayerController implements PlayerContract {
    /**
     * Created lazily by getInstance inside a lock on the class; release clears only player, never
     * this field.
     */
    public static PlayerController instance;
    public XmPlayerManager player;
    /**
     * May be null or replaced at any time; events that arrive while it is null are dropped.
     */
    public IXmPlayerStatusListener userListener;
    /** The connect listener init added, removed again by release. */
    public XmPlayerManager.IConnectAndDisConnectListener connectListener;

    /**
     * Registered with the manager in init. Each callback forwards to userListener only when one is
     * set.
     */
    public final IXmPlayerStatusListener statusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            if (userListener != null) {
                userListener.onPlayStart();
            }
        }

        @Override
        public void onPlayPause() {
            if (userListener != null) {
                userListener.onPlayPause();
            }
        }

        @Override
        public void onPlayStop() {
            if (userListener != null) {
                userListener.onPlayStop();
            }
        }

        @Override
        public void onSoundPlayComplete() {
            if (userListener != null) {
                userListener.onSoundPlayComplete();
            }
        }

        @Override
        public void onSoundPrepared() {
            if (userListener != null) {
                userListener.onSoundPrepared();
            }
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            if (userListener != null) {
                userListener.onSoundSwitch(lastModel, curModel);
            }
        }

        @Override
        public void onBufferingStart() {
            if (userListener != null) {
                userListener.onBufferingStart();
            }
        }

        @Override
        public void onBufferingStop() {
            if (userListener != null) {
                userListener.onBufferingStop();
            }
        }

        @Override
        public void onBufferProgress(int percent) {
            if (userListener != null) {
                userListener.onBufferProgress(percent);
            }
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            if (userListener != null) {
                userListener.onPlayProgress(currPos, duration);
            }
        }

        @Override
        public boolean onError(XmPlayerException e) {
            if (userListener != null) {
                userListener.onError(e);
            }
            // Returns false whatever the user listener's onError returns.
            return false;
        }
    };

    public static PlayerController getInstance() {
        if (instance == null) {
            synchronized (PlayerController.class) {
                if (instance == null) {
                    instance = new PlayerController();
                }
            }
        }
        return instance;
    }

    @Override
    public void playPrevious() {
        if (player != null) {
            player.playPre();
        }
    }

    @Override
    public void playNext() {
        if (player != null) {
            player.playNext();
        }
    }

    @Override
    public void seekTo(int seekMs) {
        if (player != null) {
            player.seekTo(seekMs);
        }
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void playIndex(int index) {
        if (player != null) {
            player.play(index);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void init() {
        if (player == null) {
            // The null check makes a repeated init reuse the existing manager instead of
            // configuring it again.
            player = XmPlayerManager.getInstance(AppContext.getContext());
            player.init();
            player.setAutoLoadPageSizeInner(20);
            Notification notification = NotificationChannelUtils.newNotificationBuilder(AppContext.getContext())
                    .setContentTitle("music")
                    .setSmallIcon(2131558402)
                    .build();
            player.setNotificationForNoCrash(10000, notification);
            player.addOnConnectedListerner(connectListener = new XmPlayerManager.IConnectAndDisConnectListener() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onDisconnected() {

                }
            });
        }
        // This runs on every init, even when the manager already existed; whether a second add
        // registers statusListener twice is up to the manager.
        player.addPlayerStatusListener(statusListener);
    }

    @Override
    public void release() {
        if (player != null) {
            // Both listeners are removed before stopping, so they are detached by the time stop
            // and resetPlayer run.
            player.removePlayerStatusListener(statusListener);
            player.removeOnConnectedListerner(connectListener);
            player.stop();
            player.resetPlayer();
            // Clearing the field turns every other method into a no-op until init runs again.
            player = null;
        }
    }

    @Override
    public boolean isCurrentTrack(Track track) {
        if (player != null) {
            PlayableModel currSound = getCurrentSound();
            if (currSound instanceof Track) {
                // Equality is decided by Track.equals; a radio or other non-Track current sound
                // gives false.
                return ((Track) currSound).equals(track);
            }
        }
        return false;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public List<Track> getPlaylist() {
        if (player != null) {
            return player.getPlayList();
        }
        // With no manager this returns a new empty list, not null.
        return new ArrayList<>();
    }

    @Override
    public PlayableModel getCurrentSound() {
        if (player != null) {
            return player.getCurrSound();
        }
        return null;
    }

    @Override
    public void playRadio(Radio model) {
        // A null radio, or a missing manager, is ignored without any error.
        if (model != null) {
            if (player != null) {
                player.playLiveRadioForSDK(model, -1, -1);
            }
        }
    }

    @Override
    public void playTrackList(CommonTrackList model, int index) {
        if (model != null) {
            if (player != null) {
                // index chooses the track in model to start from and is passed through unchecked.
                player.playList(model, index);
            }
        }
    }

    @Override
    public void setUserListener(IXmPlayerStatusListener listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        userListener = listener;
    }
}
