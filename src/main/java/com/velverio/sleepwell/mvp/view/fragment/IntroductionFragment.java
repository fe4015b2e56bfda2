/*
 * Shows an album's intro text, taken from the fragment arguments, above a "guess you like" album
 * list whose rows open that album's details. The presenter created in addPresenters loads the list
 * in initData and returns it through onGuessLikeLoaded, which replaces the adapter's rows. Callers
 * build arguments with newArguments and pass them to newInstance. IntroductionFragment_ViewBinding
 * fills the view fields, which initView reads.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.common.adapter.GuessLikeAdapter;
import com.android.common.ui.GuessLikeView;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.media.GuessLikePresenter;
import com.android.common.mvp.Presenter;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;

import java.util.List;

public class IntroductionFragment extends BaseMvpFragment implements GuessLikeView {

    public TextView tvIntro;
    public TextView tvTitle;
    public RecyclerView recyclerGuess;

    public GuessLikeAdapter guessAdapter;

    public GuessLikePresenter guessLikePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void initView(View rootView) {
        // Needs tvIntro bound. With no arguments, or no intro key, the text keeps its layout
        // value.
        setIntroText();
        tvTitle.setTextColor(Color.parseColor("#4D4C57"));
        recyclerGuess.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows use the same text color as the title.
        recyclerGuess.setAdapter(guessAdapter = new GuessLikeAdapter(Color.parseColor("#4D4C57")));
        guessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Album album = guessAdapter.getItem(position);
                openAlbumDetails(album);
            }
        });
    }

    @Override
    public void initListener(View rootView) {
    }

    @Override
    public void initData() {
        // Relies on guessLikePresenter having been set by addPresenters. The argument 3 is handed
        // to the presenter unchanged.
        guessLikePresenter.loadGuessLikeAlbums(3);
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
        guessLikePresenter = new GuessLikePresenter(getContext());
        presenters.add(guessLikePresenter);
    }

    /**
     * 设置简介文案
     */
    public final void setIntroText() {
        // Example: newInstance(newArguments("Calm sea")) shows "Calm sea". newInstance(null) sets
        // no arguments, so getArguments() is null and the text is left alone.
        if (getArguments() != null && getArguments().containsKey(BUNDLE_ALBUM_INTRO)) {
            String intro = getArguments().getString(BUNDLE_ALBUM_INTRO);
            tvIntro.setText(intro);
        }
    }

    public final void openAlbumDetails(Album album) {
        // The id is sent as text and the counts get unit suffixes. For example, a play count of
        // 1200 and 30 tracks become "1200播放量" and "30集".
        Bundle bundle = AlbumDetailsFragment.newBundle(String.valueOf(album.getId()), album.getAlbumTitle(),
                album.getAlbumIntro(), album.getCoverUrlSmall(), album.getPlayCount() + "播放量",
                album.getIncludeTrackCount() + "集");
        FragmentActivity activity = getActivity();
        // Only a BsMvpAct host can switch fragments; under any other activity the click does
        // nothing.
        if (activity instanceof BsMvpAct) {
            ((BsMvpAct) activity).switchFragment(null, AlbumDetailsFragment.newInstance(bundle));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public static IntroductionFragment newInstance(Bundle bundle) {
        IntroductionFragment fragment = new IntroductionFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public static final String BUNDLE_ALBUM_INTRO = "bundle_album_intro";

    public static Bundle newArguments(String intro) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ALBUM_INTRO, intro);
        return bundle;
    }

    @Override
    public void onGuessLikeLoaded(GussLikeAlbumList gussLikeAlbumList) {
        // A null result or null list leaves the current rows. Otherwise the old rows are cleared
        // and the new ones appended, which replaces the whole list.
        if (gussLikeAlbumList != null && gussLikeAlbumList.getAlbumList() != null) {
            guessAdapter.getData().clear();
            guessAdapter.addData(gussLikeAlbumList.getAlbumList());
        }
    }
}
