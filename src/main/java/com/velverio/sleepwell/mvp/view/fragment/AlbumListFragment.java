/*
 * Paged album list for one category. initData reads the category from the arguments and asks
 * AlbumPresenter for page 1. Each scroll to the bottom requests the next page, and results return
 * through onAlbumsLoaded, which appends them or marks the end. Tapping an album builds an
 * AlbumDetailsFragment bundle and asks the host BsMvpAct to switch to it.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.adapter.AlbumAdapter;
import com.android.common.mvp.Presenter;
import com.android.common.listener.ItemClickListener;
import com.android.common.media.AlbumPresenter;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.immersionbar.ImmersionBar;
import com.android.common.ui.AlbumListView;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑列表
 *
 */
public class AlbumListFragment extends BaseMvpFragment implements AlbumListView {

    @BindView(R.id.recyclerCategoriesList)
    public RecyclerView recyclerCategoriesList;
    @BindView(R.id.tvCenter)
    public TextView tvCenter;

    public AlbumPresenter presenter;
    public AlbumAdapter albumAdapter;
    public List<Album> albums = new ArrayList<>();
    /**
     * One-based page index, raised before each load-more request.
     */
    public int page = 1;
    public String categoryId;
    /**
     * Number of albums held after the last append, compared with the server's total to decide when
     * paging ends.
     */
    public int loadedCount;

    public static AlbumListFragment newInstance(Bundle args) {
        AlbumListFragment fragment = new AlbumListFragment();
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    public static Bundle newBundle(String categoryId, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_category_id", categoryId);
        bundle.putString("bundle_category_name", categoryName);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_list;
    }

    @Override
    public void initView(View view) {

        recyclerCategoriesList.setLayoutManager(new LinearLayoutManager(getContext()));

        albumAdapter = new AlbumAdapter(albums);
        recyclerCategoriesList.setAdapter(albumAdapter);
        albumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so the first load-more asks for page 2.
                page++;
                presenter.loadAlbums(categoryId, page, null);
            }
        }, recyclerCategoriesList);
        recyclerCategoriesList.addOnItemTouchListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds Album items, so this cast matches what albumAdapter was built
                // with.
                Album album = (Album) adapter.getItem(position);
                openAlbumDetail(album);
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.darkFontWithAlpha(true, 0.2f);
        immersionBar.apply();
    }

    @Override
    public void initData() {
        // Without arguments no request is made and the title stays unchanged.
        if (getArguments() == null) return;

        if (getArguments().containsKey("bundle_category_id")) {
            categoryId = getArguments().getString("bundle_category_id");

            // presenter already exists here because addPresenters runs before initData.
            presenter.loadAlbums(categoryId, page, null);
        }

        if (getArguments().containsKey("bundle_category_name")) {
            String name = getArguments().getString("bundle_category_name");
            tvCenter.setText(name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                handleBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
        presenter = new AlbumPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void onAlbumsLoaded(AlbumList albumList, Category category) {
        int total = albumList.getTotalCount();
        // The check uses the count before this page is added. Example: total 45 in pages of 20
        // gives counts 20, 40 and 45; the next request then finds 45 >= 45, drops its data and
        // ends paging.
        if (loadedCount >= total) {
            // 已经加载完毕，停止加载更多
            albumAdapter.loadMoreEnd();
            return;
        }

        albumAdapter.addData(albumList.getAlbums());
        // Read from the adapter after adding, so it counts every album shown, not just this page.
        loadedCount = albumAdapter.getData().size();
        albumAdapter.loadMoreComplete();
    }

    public final void openAlbumDetail(Album album) {
        // Play count and track count are passed as display text with "播放量" and "集" appended, e.g.
        // "8集".
        Bundle bundle = AlbumDetailsFragment.newBundle(
                String.valueOf(album.getId()),
                album.getAlbumTitle(),
                album.getAlbumIntro(),
                album.getCoverUrlSmall(),
                album.getPlayCount() + "播放量",
                album.getIncludeTrackCount() + "集"
        );

        FragmentActivity activity = getActivity();
        // If the host is not a BsMvpAct, the tap does nothing.
        if (activity instanceof BsMvpAct) {
            ((BsMvpAct) activity).switchFragment(
                    AlbumListFragment.this,
                    AlbumDetailsFragment.newInstance(bundle));
        }
    }
}
