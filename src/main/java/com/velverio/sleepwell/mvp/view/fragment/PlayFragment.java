/*
 * The player screen: it registers itself with the PlayerController singleton as the status
 * listener and redraws itself whenever the current sound changes. onSoundSwitch calls updateUI,
 * which either fetches the radio by id and hands it to showRadio, or passes the Track straight to
 * showTrackInfo; both load the cover, restart the spinning cover and record a play-history entry.
 * onPlayProgress keeps the seek bar, the time labels and the host ManAct's bottom navigation in
 * step. musicAdapter is shared by two flows: the other-radios button fills it with radios, and the
 * playlist button fills it with the current tracks.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.common.adapter.GuessLikeAdapter;
import com.android.common.adapter.MusicAdapter;
import com.android.common.app.AppContext;
import com.android.common.blur.Blur;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import com.android.common.x2.LogGate;
import com.android.common.media.GuessLikePresenter;
import com.android.common.media.RadioPresenter;
import com.android.common.model.PlayItem;
import com.android.common.radio.RadioPlayItem;
import com.android.common.mvp.Presenter;
import com.android.common.e4.PlayHistoryManager;
import com.android.common.e4.PlayerController;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.util.DensityUtil;
import com.android.common.immersionbar.ImmersionBar;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.android.common.util.BitmapUtils;
import com.android.common.util.TimeUtils;
import com.android.common.util.ToastUtils;
import com.android.common.ui.GuessLikeView;
import com.android.common.view.RadioView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.mvp.view.activity.ManAct;
import com.velverio.sleepwell.widget.RoundImageView;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListById;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class PlayFragment extends BaseMvpFragment implements GuessLikeView
        , RadioView, IXmPlayerStatusListener {

    /**
     * Both presenters are created in addPresenters; initView and the other-radios click use them,
     * so addPresenters has to run before either.
     */
    public RadioPresenter radioPresenter;
    public GuessLikePresenter guessLikePresenter;

    @BindView(R.id.iv_close_bottom_sheet)
    public View iv_close_bottom_sheet;
    @BindView(R.id.rv_guess_list)
    public RecyclerView rv_guess_list;
    @BindView(R.id.rv_music_list)
    public RecyclerView rv_music_list;
    /**
     * Bottom-sheet panel holding rv_music_list. It is made visible by showRadios and the playlist
     * button, and hidden again after an item is picked or the close button is tapped.
     */
    @BindView(R.id.ll_music_list)
    public View ll_music_list;

    //title
    @BindView(R.id.tv_bottom_sheet_title)
    public TextView tv_bottom_sheet_title;
    @BindView(R.id.tv_content_title)
    public TextView tv_content_title;
    @BindView(R.id.tv_content_tips)
    public TextView tv_content_tips;
    @BindView(R.id.tv_content_provider)
    public TextView tv_content_provider;

    @BindView(R.id.tv_radio_history)
    public View tv_radio_history;
    @BindView(R.id.tv_radio_other)
    public View tv_radio_other;

    @BindView(R.id.iv_play_left)
    public ImageView iv_play_left;
    @BindView(R.id.tv_play_last)
    public TextView tv_play_last;
    @BindView(R.id.tv_play_next)
    public TextView tv_play_next;
    @BindView(R.id.iv_play_right)
    public ImageView iv_play_right;

    //progress
    @BindView(R.id.tvCurrentProgressTime)
    public TextView tvCurrentProgressTime;
    @BindView(R.id.tvTotalProgressTime)
    public TextView tvTotalProgressTime;
    @BindView(R.id.music_seek_bar)
    public AppCompatSeekBar music_seek_bar;
    //ctr
    @BindView(R.id.ivPlayCurrent)
    public ImageView ivPlayCurrent;

    /**
     * Receives the square-cropped cover and the rotation animation. Like the other bound views it
     * is null-checked before use, including inside the asynchronous Glide callbacks.
     */
    @BindView(R.id.circleImg)
    public RoundImageView circleImageView;

    //背景
    @BindView(R.id.imgBg)
    public ImageView imgBg;
    /**
     * Guess-like albums go in guessAdapter. musicAdapter holds PlayItems, which are either radios
     * (isRadio true, radio set) or playlist tracks (isRadio false, track set), depending on which
     * button filled it last.
     */
    public GuessLikeAdapter guessAdapter;
    public MusicAdapter musicAdapter;

    /**
     * A null args bundle leaves the fragment with no arguments set.
     */
    public static PlayFragment newInstance(Bundle args) {
        PlayFragment playFragment = new PlayFragment();
        if (args != null) {
            playFragment.setArguments(args);
        }
        return playFragment;
    }

    /**
     * Stores the flag under the key "bundle_isMusic" in a fresh bundle.
     */
    public static Bundle createArguments(boolean isMusic) {
        Bundle args = new Bundle();
        args.putBoolean("bundle_isMusic", isMusic);
        return args;
    }

    /**
     * At most one rotation runs at a time: startCoverRotation cancels and replaces it, and
     * onDestroyView cancels it.
     */
    public RotateAnimation rotateAnimation;

    @Override
    public void addPresenters(List<Presenter> presenters) {
        radioPresenter = new RadioPresenter(getContext());
        guessLikePresenter = new GuessLikePresenter(getContext());
        presenters.add(radioPresenter);
        presenters.add(guessLikePresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_play;
    }

    @Override
    public void initData() {

    }

    /**
     * 通过 EventBus 来切换 播放状态
     *
     * @param item 需要播放的歌曲的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void play(PlayItem item) {
        // A radio item plays item.radio; any other item plays item.trackList starting at
        // item.index.
        if (item.isRadio) {
            PlayerController.getInstance().playRadio(item.radio);
        } else {
            PlayerController.getInstance().playTrackList(item.trackList, item.index);
        }
    }

    @Override
    public void initView(View view) {
        // From here on, the IXmPlayerStatusListener callbacks below drive this screen;
        // onDestroyView removes the registration.
        PlayerController.getInstance().setUserListener(this);

        guessAdapter = new GuessLikeAdapter(Color.WHITE);
        // Starts with no data; the list is filled later by showRadios or the playlist button.
        musicAdapter = new MusicAdapter(null);

        rv_guess_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_music_list.setLayoutManager(new LinearLayoutManager(getContext()));

        rv_music_list.setAdapter(musicAdapter);
        rv_guess_list.setAdapter(guessAdapter);

        musicAdapter.setOnItemClickListener((adapter, itemView, position) -> {

            // The test reads the player's current sound, not the item. While a radio is playing,
            // the item is posted on EventBus so @Subscribe methods such as play() pick it up.
            // Otherwise the position is used directly as a playlist index.
            if (isRadioPlaying()) {
                PlayItem item = musicAdapter.getItem(position);
                EventBus.getDefault().post(item);
            } else {
                // This works because the playlist button adds tracks in playlist order, so adapter
                // position i is playlist entry i.
                PlayerController.getInstance().playIndex(position);
            }

            ll_music_list.setVisibility(View.INVISIBLE);
        });

        guessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Album album = guessAdapter.getItem(position);
                openAlbumDetails(album);
            }
        });

        // The result arrives in onGuessLikeLoaded.
        guessLikePresenter.loadGuessLikeAlbums(3);

        // Deferred until the view has been laid out. If something was already playing when the
        // view was created, no onSoundSwitch arrives for it, so the screen is drawn from the
        // current sound and the playing icon is set here.
        rv_music_list.post(() -> {
            if (PlayerController.getInstance().isPlaying()) {
                updateUI(PlayerController.getInstance().getCurrentSound());
                if (ivPlayCurrent != null)
                    ivPlayCurrent.setImageResource(R.drawable.juxin_ic_play);
            }
        });
    }

    public final boolean isRadioPlaying() {
        return isRadioModel(PlayerController.getInstance().getCurrentSound());
    }

    /**
     * Chooses the radio or the track layout for a model. A radio-kind Track or a Schedule triggers
     * an asynchronous fetch by radio id; a plain Track is shown at once. Anything else shows an
     * error toast.
     */
    public final void updateUI(PlayableModel playableModel) {
        boolean isRadio = isRadioModel(playableModel);
        LogGate.debug("updateUI", "-----------------isRadio=" + isRadio);
        if (isRadio) {
            if (playableModel instanceof Track) {
                Track track = (Track) playableModel;
                // The radio's details arrive later in loadRadioById's callback, which calls
                // showRadio.
                loadRadioById(track.getRadioId());
                LogGate.debug("updateUI", "-----------------isRadio1=" + isRadio);

            } else if (playableModel instanceof Schedule) {
                Schedule schedule = (Schedule) playableModel;
                loadRadioById(schedule.getRadioId());
                LogGate.debug("updateUI", "-----------------isRadio2=" + isRadio);
            } else {
                // Reached for models that count as radio but are neither Track nor Schedule, for
                // example null.
                ToastUtils.show("播放出现问题啦1");
            }
        } else {
            if (playableModel instanceof Track) {
                showTrackInfo((Track) playableModel);
            } else {
                ToastUtils.show("播放出现问题啦2");
            }
        }
    }

    /**
     * A Track counts as radio only when its kind is "schedule" or "radio". Every input that is not
     * a Track, including a Schedule or null, returns true.
     */
    public final boolean isRadioModel(PlayableModel activeSound) {
        if (activeSound instanceof Track) {
            Track track = (Track) activeSound;
            return track.getKind().equals("schedule") || track.getKind().equals("radio");
        }

        return true;
    }

    public final void loadRadioById(long id) {
        Map<String, String> params = new HashMap<>();

        // A single id is sent as the "ids" parameter; only the first radio in the response is
        // used.
        params.put("ids", String.valueOf(id));

        CommonRequest.getRadiosByIds(params, new IDataCallBack<RadioListById>() {
            @Override
            public void onSuccess(@Nullable RadioListById radioListById) {
                // With a null or empty result nothing is shown and no history is written.
                if (radioListById == null || radioListById.getRadios() == null || radioListById.getRadios().size() <= 0) {
                    return;
                }

                Radio radio = radioListById.getRadios().get(0);
                showRadio(radio);
                //保存播放历史
                PlayItem item = new PlayItem();
                item.isRadio = true;
                item.radio = radio;
                Date date = new Date();

                // Stamps the entry with the local time of the successful fetch, to the second.
                item.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                PlayHistoryManager.getInstance().addHistory(item);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show("播放出现问题啦3");
            }
        });

    }

    /**
     * Switches the screen to live-radio mode: prev/next and the provider line are hidden, the
     * radio-history and other-radios buttons are shown, and the seek bar is locked. The cover,
     * blur and rotation are loaded just as in track mode.
     */
    public final void showRadio(Radio radio) {
        if (radio == null) {
            return;
        }
        if (circleImageView != null) {
            // Loaded with the application context, so the request is not tied to this fragment's
            // lifecycle. That is why the callback checks circleImageView and the activity again
            // before using them.
            Glide.with(AppContext.get()).asBitmap().load(radio.getCoverUrlLarge()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // Crops to a centred square whose side is 218dp converted to pixels.
                    Bitmap cropped = BitmapUtils.cropCenterSquare(bitmap, DensityUtil.dp2px(218.0F));
                    if (circleImageView != null) {
                        // The cast assumes the host is ManAct; the bottom navigation is given the
                        // cover URL as well.
                        ManAct act = (ManAct) getActivity();
                        if (act != null) {
                            act.mainBottomNavigation.loadAvatar(radio.getCoverUrlLarge());
                        }
                        circleImageView.setImageBitmap(cropped);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        if (tv_bottom_sheet_title != null) {
            tv_bottom_sheet_title.setText("电台列表");
        }

        if (tv_content_title != null) {
            tv_content_title.setText(radio.getRadioName());
        }

        if (tv_content_tips != null) {
            tv_content_tips.setVisibility(View.INVISIBLE);
        }

        if (tv_content_provider != null) {
            tv_content_provider.setText("内容由喜马拉雅App提供");
        }

        if (tv_radio_history != null) {
            tv_radio_history.setVisibility(View.VISIBLE);
        }

        if (tv_radio_other != null) {
            tv_radio_other.setVisibility(View.VISIBLE);
        }

        //上一首
        if (iv_play_left != null) {
            // Prev/next are hidden for a live stream. Their click handlers also return early while
            // a radio is playing.
            iv_play_left.setVisibility(View.INVISIBLE);
        }
        if (tv_play_last != null) {
            tv_play_last.setVisibility(View.INVISIBLE);
        }
        //下一首
        if (tv_play_next != null) {
            tv_play_next.setVisibility(View.INVISIBLE);
        }
        if (iv_play_right != null) {
            iv_play_right.setVisibility(View.INVISIBLE);
        }
        // The provider text set above stays hidden in radio mode.
        if (tv_content_provider != null) {
            tv_content_provider.setVisibility(View.INVISIBLE);
        }

        // Disabled so the user cannot seek a live stream. Progress is set to the maximum so the
        // bar shows full until onPlayProgress applies the hour window.
        if (music_seek_bar != null) {
            music_seek_bar.setEnabled(false);
            music_seek_bar.setProgress(music_seek_bar.getMax());
        }

        loadCoverImage(radio.getCoverUrlLarge());
        startCoverRotation();


        // Both labels are reset until the first progress callback fills them.
        if (tvCurrentProgressTime != null) {
            tvCurrentProgressTime.setText("00:00:00");
        }
        if (tvTotalProgressTime != null) {
            tvTotalProgressTime.setText("00:00:00");
        }

        // Keeps the status bar text light on this screen.
        ImmersionBar styler = ImmersionBar.with(this);
        styler.darkFont(false);
        styler.apply();
    }

    /**
     * Restarts the spinning cover from 0 degrees each time a new sound is shown. With no circle
     * view it does nothing.
     */
    public final void startCoverRotation() {
        if (circleImageView == null) {
            return;
        }

        // The old animation is cleared from the view and cancelled before a new one is made, so
        // rotations never stack.
        circleImageView.clearAnimation();

        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }

        // Turns a full circle about the view's own centre (pivot 0.5, 0.5 relative to itself).
        rotateAnimation = new RotateAnimation(
                0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(10000);//设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(false);//动画执行完后是否停留在执行完的状态

        circleImageView.setAnimation(rotateAnimation);
    }

    /**
     * Builds the background: the same centre-square crop as the circle cover, blurred with radius
     * 25 into imgBg. imgBg is checked again in the callback because the load can finish after the
     * view is gone.
     */
    public void loadCoverImage(String url) {
        if (imgBg != null) {
            Glide.with(AppContext.get()).asBitmap().load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            Bitmap resource = BitmapUtils.cropCenterSquare(bitmap, DensityUtil.dp2px(218.0F));
                            if (imgBg != null) {
                                Blur.Builder builder = Blur.with(getContext());
                                builder.radius(25);
                                builder.from(resource).into(imgBg);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

        }
    }

    /**
     * Switches the screen to track mode, the mirror image of showRadio: prev/next and the provider
     * line are shown, the radio buttons are hidden, and the seek bar is enabled and reset. Every
     * call also appends a history entry.
     */
    public final void showTrackInfo(Track track) {
        if (track == null) {
            return;
        }

        if (circleImageView != null) {
            Glide.with(AppContext.get()).asBitmap().load(track.getCoverUrlLarge()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    Bitmap cropped = BitmapUtils.cropCenterSquare(bitmap, DensityUtil.dp2px(218.0F));
                    if (circleImageView != null) {
                        ManAct act = (ManAct) getActivity();
                        if (act != null) {
                            act.mainBottomNavigation.loadAvatar(track.getCoverUrlLarge());
                        }
                        circleImageView.setImageBitmap(cropped);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        if (tv_bottom_sheet_title != null) {
            tv_bottom_sheet_title.setText("目录");
        }

        if (tv_content_title != null) {
            tv_content_title.setText(track.getTrackTitle());
        }

        if (tv_content_tips != null) {
            // An empty or null intro hides the tips line rather than showing blank text.
            if (TextUtils.isEmpty(track.getTrackIntro())) {
                tv_content_tips.setVisibility(View.INVISIBLE);
            } else {
                tv_content_tips.setText(track.getTrackIntro());
                tv_content_tips.setVisibility(View.VISIBLE);
            }
        }

        if (tv_content_provider != null) {
            tv_content_provider.setText("内容由喜马拉雅App提供");
        }

        if (tv_radio_history != null) {
            tv_radio_history.setVisibility(View.INVISIBLE);
        }

        if (tv_radio_other != null) {
            tv_radio_other.setVisibility(View.INVISIBLE);
        }

        //上一首
        if (iv_play_left != null) {
            iv_play_left.setVisibility(View.VISIBLE);
        }
        if (tv_play_last != null) {
            tv_play_last.setVisibility(View.VISIBLE);
        }
        //下一首
        if (tv_play_next != null) {
            tv_play_next.setVisibility(View.VISIBLE);
        }
        if (iv_play_right != null) {
            iv_play_right.setVisibility(View.VISIBLE);
        }
        if (tv_content_provider != null) {
            tv_content_provider.setVisibility(View.VISIBLE);
        }

        // Seeking is allowed for tracks. The bar restarts at 0 until onPlayProgress supplies the
        // real duration.
        if (music_seek_bar != null) {
            music_seek_bar.setEnabled(true);
            music_seek_bar.setProgress(0);
        }

        loadCoverImage(track.getCoverUrlLarge());

        if (tvCurrentProgressTime != null) {
            tvCurrentProgressTime.setText("00:00:00");
        }
        if (tvTotalProgressTime != null) {
            tvTotalProgressTime.setText("00:00:00");
        }

        startCoverRotation();
        ImmersionBar styler = ImmersionBar.with(this);
        styler.darkFont(false);
        styler.apply();

        //保存播放历史
        PlayItem item = new PlayItem();
        // Written on every call, so each switch to a track adds one entry. Radio entries are
        // written only once their details have been fetched.
        item.isRadio = false;
        item.track = track;
        Date date = new Date();

        item.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        PlayHistoryManager.getInstance().addHistory(item);
    }

    public final void openAlbumDetails(Album album) {
        // Play count and track count become display labels by appending fixed suffix text to the
        // numbers.
        Bundle args = AlbumDetailsFragment.newBundle(String.valueOf(album.getId()),
                album.getAlbumTitle(),
                album.getAlbumIntro(),
                album.getCoverUrlSmall(),
                album.getPlayCount() + "播放量",
                album.getIncludeTrackCount() + "集");
        //通过activity来打开新界面
        FragmentActivity activity = getActivity();
        // Only a BsMvpAct host can open the details screen; with any other host the click does
        // nothing.
        if (activity instanceof BsMvpAct) {
            ((BsMvpAct) activity).switchFragment(null, AlbumDetailsFragment.newInstance(args));
        }
    }

    public void onViewPrepared(View view) {

    }

    /**
     * Views are used without null checks here, so this must run after the views are bound.
     */
    @Override
    public void initListener(View view) {
        tv_play_last.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Previous and next are ignored during radio, whose layout also hides these
                // buttons.
                if (isRadioPlaying()) {
                    return;
                }

                PlayerController.getInstance().playPrevious();
            }
        });
        tv_play_next.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (isRadioPlaying()) {
                    return;
                }
                PlayerController.getInstance().playNext();
            }
        });
        // Only hides the list panel; the adapter's data is kept.
        iv_close_bottom_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ll_music_list.setVisibility(View.INVISIBLE);
            }
        });

        ivPlayCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only tells the player to toggle. The icon changes later, when onPlayStart,
                // onPlayPause or onPlayStop arrives.
                if (PlayerController.getInstance().isPlaying()) {
                    PlayerController.getInstance().pause();
                } else {
                    PlayerController.getInstance().play();
                }
            }
        });

        tv_radio_history.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ManAct act = (ManAct) getActivity();
                // Switches the host's bottom navigation to tab index 4; iv_play_left does the
                // same.
                act.mainBottomNavigation.setCurrentTab(4);
            }
        });

        iv_play_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ManAct act = (ManAct) getActivity();
                act.mainBottomNavigation.setCurrentTab(4);
            }
        });

        tv_radio_other.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The fetched radios arrive in showRadios, which fills and opens the list panel.
                radioPresenter.loadRadios(5L);
            }
        });

        iv_play_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens only when the current sound is a Track. The adapter is rebuilt from the
                // player's playlist in order, which the item click relies on when it calls
                // playIndex.
                if (PlayerController.getInstance().getCurrentSound() instanceof Track) {
                    musicAdapter.getData().clear();
                    List<Track> tracks = PlayerController.getInstance().getPlaylist();
                    for (int i = 0; i < tracks.size(); i++) {
                        Track track = tracks.get(i);
                        PlayItem item = new PlayItem();
                        item.track = track;
                        item.isRadio = false;
                        musicAdapter.addData(item);
                    }

                    ll_music_list.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show("当前无播放目录");
                }
            }
        });

        music_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                // Seeks to the bar's progress, which in track mode is in the same units as the
                // currPos and duration given to onPlayProgress.
                PlayerController.getInstance().seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onGuessLikeLoaded(GussLikeAlbumList list) {
        // A null result or null album list leaves the current list unchanged.
        if (list == null || list.getAlbumList() == null) {
            return;
        }


        // Replaces the old albums instead of appending to them.
        guessAdapter.getData().clear();
        guessAdapter.addData(list.getAlbumList());
    }

    @Override
    public void onRadioClick(RadioPlayItem item) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showRadios(RadioListByCategory list) {
        // A null result leaves the list and the panel untouched.
        if (list == null || list.getRadios() == null) {
            return;
        }
        List<Radio> radios = list.getRadios();
        musicAdapter.getData().clear();
        // The clear is announced before the new radios are added one by one.
        musicAdapter.notifyDataSetChanged();
        for (int i = 0; i < radios.size(); i++) {
            Radio radio = radios.get(i);
            PlayItem item = new PlayItem();
            item.isRadio = true;
            item.radio = radio;
            musicAdapter.addData(item);
        }

        ll_music_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoundPlayComplete() {
        LogGate.debug("mPlayerStatusListener", "------onSoundPlayComplete:");
    }

    /**
     * The playing icon is set here, and the stop icon in onPlayPause and onPlayStop, so the button
     * always follows the player's real state.
     */
    @Override
    public void onPlayStart() {
        if (ivPlayCurrent != null)
            ivPlayCurrent.setImageResource(R.drawable.juxin_ic_play);

        LogGate.debug("mPlayerStatusListener", "------onPlayStart:");
    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
        // Main trigger for redrawing: each new sound is routed through updateUI.
        updateUI(curModel);

        LogGate.debug("mPlayerStatusListener", "------onSoundSwitch: laModel=：" + lastModel + "-------curModel=" + curModel);
    }

    @Override
    public void onBufferingStop() {
        LogGate.debug("mPlayerStatusListener", "------onBufferingStop:");
    }

    @Override
    public boolean onError(XmPlayerException e) {
        LogGate.debug("mPlayerStatusListener", "------onError:" + e.getMessage());

        return false;
    }

    /**
     * Radio mode ignores currPos and duration and shows the wall clock instead. Track mode shows
     * the player's position and length. Both branches write the values through the seek bar and
     * then read them back, so the labels and the bottom navigation use what the bar actually
     * holds.
     */
    @Override
    public void onPlayProgress(int currPos, int duration) {
        if (isRadioPlaying()) {
            if (music_seek_bar == null || tvCurrentProgressTime == null || tvTotalProgressTime == null) {
                return;
            }

            // The window ends at the start of the next whole hour. Example: at 14:25:30 the end is
            // 15:00:00, so the total label reads 15:00:00.
            Calendar time = Calendar.getInstance();
            time.add(Calendar.HOUR, 1);
            time.set(Calendar.MINUTE, 0);
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);

            Date date = time.getTime();
            String endTimeDesText = TimeUtils.formatDate(date, "HH:mm:ss");
            long endTime = date.getTime();

            long now = System.currentTimeMillis();
            long start = TimeUtils.getTodayStartMillis();
            // Both values are milliseconds since TimeUtils.getTodayStartMillis(). Counting from
            // midnight at 14:25:30, max = 54,000,000 and progress = 51,930,000. Even a window
            // ending at the next midnight (86,400,000) fits in an int.
            music_seek_bar.setMax((int) (endTime - start));
            music_seek_bar.setProgress((int) (now - start));

            ManAct act = (ManAct) getActivity();
            if (act != null) {
                act.mainBottomNavigation.setProgress(music_seek_bar.getProgress(), music_seek_bar.getMax());
            }

            tvCurrentProgressTime.setText(TimeUtils.formatNow("HH:mm:ss"));
            tvTotalProgressTime.setText(endTimeDesText);
        } else {
            if (music_seek_bar == null || tvCurrentProgressTime == null || tvTotalProgressTime == null) {
                return;
            }
            // The maximum is set before the progress because SeekBar clamps progress to the
            // current maximum, and the previous maximum (for example the radio window) could be
            // smaller.
            music_seek_bar.setMax(duration);
            music_seek_bar.setProgress(currPos);

            // Both labels are formatted from the bar's own values, so any clamped progress is what
            // gets shown.
            String currentProgressTime = TimeUtils.formatDuration(music_seek_bar.getProgress());
            String durationTime = TimeUtils.formatDuration(music_seek_bar.getMax());

            tvCurrentProgressTime.setText(currentProgressTime);
            tvTotalProgressTime.setText(durationTime);

            ManAct act = (ManAct) getActivity();
            if (act != null) {
                act.mainBottomNavigation.setProgress(music_seek_bar.getProgress(), music_seek_bar.getMax());
            }
        }

        LogGate.debug("mPlayerStatusListener", "------onPlayProgress:" + currPos + "----" + duration + "----------"
                + Thread.currentThread().getName() + "---------isRadio");
    }

    @Override
    public void onBufferingStart() {
        LogGate.debug("mPlayerStatusListener", "------onBufferingStart:");
    }

    @Override
    public void onBufferProgress(int percent) {
        LogGate.debug("mPlayerStatusListener", "------onBufferProgress:" + percent);
    }

    @Override
    public void onPlayPause() {
        LogGate.debug("mPlayerStatusListener", "------onPlayPause:");
        // Both pause and stop show the stopped icon.
        if (ivPlayCurrent != null)
            ivPlayCurrent.setImageResource(R.drawable.juxin_ic_stop);
    }

    @Override
    public void onSoundPrepared() {
        LogGate.debug("mPlayerStatusListener", "------onSoundPrepared:");
    }

    @Override
    public void onPlayStop() {
        LogGate.debug("mPlayerStatusListener", "------onPlayStop:");
        if (ivPlayCurrent != null)
            ivPlayCurrent.setImageResource(R.drawable.juxin_ic_stop);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view registers again in initView.
        if (PlayerController.getInstance().userListener == this) {
            // Clears the listener only if this fragment is still the registered one, so a newer
            // view's registration is left in place.
            PlayerController.getInstance().setUserListener(null);
        }
        // Stops the endless rotation along with the view and drops the reference.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }
}
