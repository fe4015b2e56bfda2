/*
 * Album detail screen. It reads album fields from its arguments, fills the header, loads the cover
 * both plain and as a blurred background, and builds a two-page pager (intro and track list) with
 * a linked TabLayout. The "play all" button either pauses the shared PlayerController or asks the
 * track page to start playback. The fragment reports a browse record when the album loads and an
 * exposure record with the time on screen when its view is destroyed. A PlayItem event pops all
 * fragments.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.app.AppContext;
import com.android.common.mvp.Presenter;
import com.android.common.util.BitmapUtils;
import com.android.common.blur.Blur;
import com.android.common.util.DensityUtil;
import org.greenrobot.eventbus.Subscribe;
import com.android.common.image.ImageHelper;
import com.bumptech.glide.Glide;
import com.android.common.model.PlayItem;
import com.android.common.e4.PlayerController;
import com.android.common.immersionbar.ImmersionBar;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PostResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumDetailsFragment extends BaseMvpFragment {

    @BindView(R.id.tabLayout)
    public TabLayout mTab;
    @BindView(R.id.viewPager)
    public ViewPager mViewpager;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvBs_population)
    public TextView tvNum;
    @BindView(R.id.ivUri)
    public ImageView ivUri;
    @BindView(R.id.ivBg)
    public ImageView ivBg;
    @BindView(R.id.iv_ic)
    public ImageView ivIc;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    public List<String> titles;
    /**
     * Set only when id, intro and track count are all present; onDestroyView parses it, so without
     * them the exposure report fails inside its try.
     */
    public String albumId;
    /**
     * Set in initView and used as both the exposure timestamp and the start of the duration.
     */
    public long startTime = 0;

    /**
     * A null args leaves getArguments() null, which loadArguments handles by only refreshing the
     * play button.
     */
    public static AlbumDetailsFragment newInstance(Bundle args) {
        AlbumDetailsFragment fragment = new AlbumDetailsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Keys here must match the ones loadArguments reads; count and trackCount are display text,
     * not numbers.
     */
    public static Bundle newBundle(String albumId, String title, String desc, String uri, String count, String trackCount) {
        Bundle args = new Bundle();
        args.putString("bundle_album_id", albumId);
        args.putString("bundle_album_title", title);
        args.putString("bundle_album_intro", desc);
        args.putString("bundle_album_url", uri);
        args.putString("bundle_album_play", count);
        args.putString("bundle_track_count", trackCount);
        return args;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_details;
    }

    @Override
    public void initView(View view) {
        // The exposure clock starts when the view is set up, not when the fragment is created.
        startTime = System.currentTimeMillis();
        loadArguments();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initImmersionBar() {

        ImmersionBar immersionBar=ImmersionBar.with(this);
        // Light status-bar icons; unlike the other fragments here, the base initImmersionBar is
        // not called.
        immersionBar.darkFont(false);
        immersionBar.apply();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            long endTime = System.currentTimeMillis();
            // Example: startTime 10000 and endTime 13500 give 3500 ms, so exposureTime is 3.5
            // seconds.
            long duration = endTime - startTime;
            float exposureTime = (float) duration / 1000;
            // A null or non-numeric albumId makes parseInt throw; the catch below covers that as
            // well as JSONException.
            recordExposure(Integer.parseInt(albumId), startTime, exposureTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ivBack, R.id.btPlayAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                handleBack();
                break;
            case R.id.btPlayAll:
                // Passing true lets updatePlayState pause or start playback depending on the
                // current player state.
                updatePlayState(true);
                break;
        }
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void play(PlayItem event) {
        // Any PlayItem posted while subscribed clears the fragment stack, whatever item it
        // carries.
        popAllFragments();
    }


    public final void loadArguments() {
        // With no arguments nothing is shown except the play button state.
        if (getArguments() == null) {
            updatePlayState(false);
            return;
        }

        if (getArguments().containsKey("bundle_album_title")) {
            String title = getArguments().getString("bundle_album_title");
            tvName.setText(title);
        }
        // 专辑图片
        if (getArguments().containsKey("bundle_album_url")) {
            String uri = getArguments().getString("bundle_album_url");
            Glide.with(AppContext.get()).load(uri).into(ivUri);
            loadBlurBackground(uri);
        }
        // 播放次数
        if (getArguments().containsKey("bundle_album_play")) {

            String counts = getArguments().getString("bundle_album_play");
            tvNum.setText(counts);
        }


        // The pager is built only when all three of these keys exist, so a bundle missing one gets
        // no adapter and no tabs.
        if (getArguments().containsKey("bundle_album_id")
                && getArguments().containsKey("bundle_album_intro")
                && getArguments().containsKey("bundle_track_count")
                ) {
            albumId = getArguments().getString("bundle_album_id");
            try {
                // Browse reporting happens here, once per loadArguments call, before the pages are
                // built.
                recordBrowse(Integer.parseInt(albumId));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String desc = getArguments().getString("bundle_album_intro");
            String count = getArguments().getString("bundle_track_count");


            // Order matters: index 0 is the intro and index 1 is the track list, and
            // updatePlayState relies on index 1.
            List<Fragment> fragments = new ArrayList<>();
            titles = new ArrayList<>();
            // 简介页面
            fragments.add(IntroductionFragment.newInstance(IntroductionFragment.newArguments(desc)));
            titles.add("简介");
            // 节目列表
            fragments.add(TracksFragment.newInstance(TracksFragment.buildArguments(albumId)));
            // Example: a track count of "12集" gives the tab title "目录(12集)".
            titles.add("目录(" + count + ")");
            mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public Fragment getItem(int i) {
                    return fragments.get(i);
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });

            // Keeps one neighbouring page alive, so with two pages both stay in memory.
            mViewpager.setOffscreenPageLimit(1);
            mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tabs get the item_tab_layout view lazily; the selected tab shows 20sp dark
                    // text and unselected tabs 18sp light grey.
                    mViewpager.setCurrentItem(tab.getPosition());
                    if (tab.getCustomView() == null)
                        tab.setCustomView(R.layout.item_tab_layout);
                    if (tab.getCustomView() instanceof TextView) {
                        ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#4D4C57"));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null)
                        tab.setCustomView(R.layout.item_tab_layout);
                    if (tab.getCustomView() instanceof TextView) {
                        ((TextView) tab.getCustomView()).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                        ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#AEADB7"));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // Called after the adapter is set, so the tabs are created from getPageTitle for both
            // pages.
            mTab.setupWithViewPager(mViewpager);
        }

        // Runs on every path that reaches here, so the icon and label match the player even when
        // no pager was built.
        updatePlayState(false);
    }

    //更新播放状态
    public final void updatePlayState(boolean changePlayState) {
        // Playing: the button shows pause, and with changePlayState it pauses and switches back to
        // play. Not playing: it shows play, and with changePlayState it asks the track page to
        // start.
        if (PlayerController.getInstance().isPlaying()) {
            ivIc.setImageResource(R.drawable.pause_n);
            tvStatus.setText("暂停播放");

            if (changePlayState) {
                PlayerController.getInstance().pause();
                ivIc.setImageResource(R.drawable.play_n);
                tvStatus.setText("播放全部");
            }
        } else {
            ivIc.setImageResource(R.drawable.play_n);
            tvStatus.setText("播放全部");

            // Without the album arguments the pager has no adapter and there is nothing to play.
            if (changePlayState && mViewpager.getAdapter() != null) {
                // instantiateItem returns the fragment already held for position 1 or creates it,
                // and the cast assumes the track page stays at index 1.
                TracksFragment fragment = ((TracksFragment) mViewpager.getAdapter().instantiateItem(mViewpager, 1));
                if (fragment != null) {
                    fragment.postPlayTrack();
                }
            }
        }
    }

    public void loadBlurBackground(String img) {
        // The callback may run after the view is gone; ivBg is nulled on unbind, so the check
        // skips the blur then. The bitmap is center-cropped to a 218dp square and blurred with
        // radius 25.
        ImageHelper.loadLocalBitmap(getContext(), img, bitmap -> {
            if (bitmap instanceof Bitmap) {
                int picWidth = DensityUtil.dp2px(218);
                Bitmap cropped = BitmapUtils.cropCenterSquare((Bitmap)bitmap, picWidth);
                if (ivBg != null) {
                    //根据bitmap生成模糊的图片
                    Blur.Builder builder = Blur.with(getContext());
                    builder.radius(25);
                    builder.from(cropped).into(ivBg);
                }
            }
        });
    }

    /**
     * Sends one record as a one-element JSON array string under exposure_records, with position
     * fixed at 3; success and error are both ignored.
     */
    public static void recordExposure(
            int albumId,
            long exposureAt,
            double exposureSeconds

    ) throws JSONException {
        Map<String, String> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("album_id", albumId);
        data.put("exposure_at", exposureAt);
        data.put("exposure_secs", exposureSeconds);
        data.put("position", 3);

        JSONArray array = new JSONArray();
        array.put(data);

        map.put("exposure_records", array.toString());
        CommonRequest.batchExposureRecord(map, new IDataCallBack<PostResponse>() {
            @Override
            public void onSuccess(@Nullable PostResponse postResponse) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Same pattern as recordExposure, but stamped with the current time under browse_records;
     * results are ignored.
     */
    public static void recordBrowse(
            int albumId
    ) throws JSONException {
        Map<String, String> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("album_id", albumId);
        data.put("browsed_at", System.currentTimeMillis());

        JSONArray array = new JSONArray();
        array.put(data);

        map.put("browse_records", array.toString());
        CommonRequest.albumBrowseRecords(map, new IDataCallBack<PostResponse>() {
            @Override
            public void onSuccess(@Nullable PostResponse postResponse) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }
}
