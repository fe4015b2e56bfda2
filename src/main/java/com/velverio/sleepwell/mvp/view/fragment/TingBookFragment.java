/*
 * Builds the audiobook home screen, an auto-scrolling banner pager above a list of categories with
 * up to two albums each. initData asks the category presenter for categories and banners. Banners
 * go straight to the pager through onTagsLoaded, and each category from onCategoriesLoaded
 * triggers one album request on the album presenter. onAlbumsLoaded gathers the replies and
 * installs the category adapter once every requested category has answered. On failure, onError
 * parses stored JSON and feeds it through the same callbacks, and taps open new fragments through
 * a BsMvpAct host.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.android.common.adapter.CategoryAdapter;
import com.android.common.banner.BannerItem;
import com.android.common.json.JsonUtils;
import com.android.common.media.AlbumPresenter;
import com.android.common.media.CategoryPresenter;
import com.android.common.mvp.Presenter;
import com.android.common.immersionbar.ImmersionBar;
import com.android.common.store.CookieStore;
import com.android.common.util.DensityUtil;
import com.android.common.ui.AlbumListView;
import com.android.common.ui.CategoryView;
import com.google.gson.reflect.TypeToken;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.bean.response.CategoryResponse;
import com.velverio.sleepwell.mvp.view.adapter.BannerAdapter;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TingBookFragment extends BaseMvpFragment implements CategoryView, CategoryAdapter.AlbumClickListener, AlbumListView, BannerAdapter.BannerClickListener {

    /**
     * Filled by onAlbumsLoaded and keyed by the Category passed back with each reply; its size
     * reaching categories.size() signals that all album replies are in.
     */
    public HashMap<Category, List<Album>> albumsByCategory = new HashMap<>();
    /**
     * Sets the order in which categories appear on screen; entries are only appended, never
     * cleared, so a second category load adds to the list.
     */
    public List<Category> categories = new ArrayList<>();

    public RecyclerView recyclerBook;
    public UltraViewPager viewPagerBanner;
    public BannerAdapter bannerAdapter;

    public AlbumPresenter albumListPresenter;
    public CategoryPresenter bannerPresenter;

    public static TingBookFragment newInstance(Bundle args) {
        return new TingBookFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ting_book;
    }

    @Override
    public void initView(View view) {
        // Keeps three pages alive on each side of the current banner, so the scale transformer's
        // neighbours are already laid out.
        viewPagerBanner.setOffscreenPageLimit(3);
        viewPagerBanner.setPageTransformer(false, new UltraScaleTransformer());

        viewPagerBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The auto-advance interval is in milliseconds, so 3000 moves to the next banner every
        // three seconds.
        viewPagerBanner.setAutoScroll(3000);

        bannerAdapter = new BannerAdapter(this);
        viewPagerBanner.setAdapter(bannerAdapter);
        // The indicator uses the focus and blur drawables, centred at the bottom and lifted 8dp by
        // the margin below; build() is called only after all its settings.
        viewPagerBanner.initIndicator(R.drawable.focus, R.drawable.blur, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        viewPagerBanner.getIndicator().setMargin(0, 0, 0, DensityUtil.dp2px(8.0f));
        viewPagerBanner.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).build();
        viewPagerBanner.setCurrentItem(0, true);
        // Keeps the adapter's current position in step with the page the pager has selected.
        viewPagerBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                bannerAdapter.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // No adapter is set here; onAlbumsLoaded sets one only after all album lists have arrived,
        // so the list stays empty until then.
        recyclerBook.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initImmersionBar() {
        // Turns full-screen off for this screen, so content starts below the status bar.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.setFullScreen(false);
        statusBar.init();
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initData() {
        // The two requests are independent; results come back through onCategoriesLoaded and
        // onTagsLoaded, and failures through onError, where place 2 is handled as categories and
        // place 1 as banners.
        bannerPresenter.loadCategories();
        bannerPresenter.loadCategoryResponses();
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
        // Both presenters must exist before initData uses bannerPresenter and before
        // onCategoriesLoaded uses albumListPresenter.
        albumListPresenter = new AlbumPresenter(getContext());
        presenters.add(albumListPresenter);

        bannerPresenter = new CategoryPresenter(getContext());
        presenters.add(bannerPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAlbumsLoaded(AlbumList albumList, Category category) {
        // At most the first two albums: a category with fewer shows what it has.
        albumsByCategory.put(category, albumList.getAlbums().subList(0, Math.min(2, albumList.getAlbums().size())));
        // With 25 categories the adapter is created only when the 25th distinct category has
        // answered; a repeat reply for a key already present leaves the size unchanged.
        if (albumsByCategory.size() == categories.size()) {
            recyclerBook.setAdapter(new CategoryAdapter(getContext(), categories, albumsByCategory, this));
        }
    }

    /**
     * Passes null as the fragment to replace, and does nothing when the host is not a BsMvpAct.
     */
    public final void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BsMvpAct) {
            ((BsMvpAct)activity).switchFragment(null, fragment);
        }
    }

    /**
     * Opens the album list for one category; onViewClicked reuses it with id "0" for the hot-book
     * list.
     */
    @Override
    public void openAlbumList(String categoryId, String categoryName) {
        Bundle args = AlbumListFragment.newBundle(categoryId, categoryName);
        AlbumListFragment fragment = AlbumListFragment.newInstance(args);
        showFragment(fragment);
    }

    @Override
    public void openAlbumDetails(Album album) {
        // The numeric id is sent as a string, and the play and track counts become display text
        // with a fixed suffix, so a play count of 1200 becomes "1200" followed by that suffix.
        Bundle args = AlbumDetailsFragment.newBundle(String.valueOf(album.getId()),
                album.getAlbumTitle(),
                album.getAlbumIntro(),
                album.getCoverUrlSmall(),
                album.getPlayCount() + "播放量",
                album.getIncludeTrackCount() + "集");
        AlbumDetailsFragment fragment = AlbumDetailsFragment.newInstance(args);
        showFragment(fragment);
    }

    public void onViewClicked(View view) {
        // Ids without a case do nothing.
        switch (view.getId()) {
            case R.id.tv_categories:
                showFragment(CategoriesFragment.newInstance());
                break;
            case R.id.tv_hot_book:
                openAlbumList("0", "热门书籍");
                break;
        }
    }

    /**
     * Banner taps are accepted but have no effect.
     */
    @Override
    public void onItemClick(BannerItem bannerItem) {

    }

    @Override
    public void onTagsLoaded(List<BannerItem> banners) {
        // Looping is on only for two or more banners, so zero or one banner turns it off;
        // refresh() then redraws the pager with the new adapter contents.
        viewPagerBanner.setInfiniteLoop(banners.size() > 1);
        bannerAdapter.setBanners(banners);
        viewPagerBanner.refresh();
    }

    // Uses the cached JSON, or the bundled defaults when nothing is cached
    @Override
    public void onError(int place) {
        // Place 1 reloads banners through onTagsLoaded and place 2 reloads categories through
        // onCategoriesLoaded; any other value is ignored.
        if (place == 1) {
            String localData = CookieStore.getBannerCache();
            // TextUtils.isEmpty treats both null and an empty string as no cache.
            if (TextUtils.isEmpty(localData)) {
                localData = "[{\"id\":26,\"albumName\":\"重生八零，媳妇有点辣 | 免费多人剧 | 晨风\\\\/星语（女神最爱言情小说，尽在喜马拉雅APP）\",\"albumId\":\"22963309\",\"albumUrl\":\"http://cdn.example:8080/strategy/download/img/O1CN01tVZ45q2EJdsiFgY4z-24648724.jpg\",\"createTime\":\"2021-09-01T09:14:55.000+00:00\",\"updateTime\":\"2021-09-01T11:44:52.000+00:00\"}]";
            }
            // The anonymous TypeToken subclass keeps the generic element type, so the parser is
            // given the full List<BannerItem> type rather than a raw List.
            Type type = new TypeToken<List<BannerItem>>() {
            }.getType();
            List<BannerItem> data = (List<BannerItem>) JsonUtils.fromJson(localData, type);
            onTagsLoaded(data);
        } else if (place == 2) {
            String localData = CookieStore.getCategoryCache();
            if (TextUtils.isEmpty(localData)) {
                localData = "[{\"id\":1,\"categoryName\":\"有声书\",\"categoryId\":\"3\",\"createTime\":\"2021-08-31T07:09:55.000+00:00\",\"updateTime\":\"2021-08-31T07:09:55.000+00:00\"},{\"id\":2,\"categoryName\":\"音乐\",\"categoryId\":\"2\",\"createTime\":\"2021-08-31T07:10:05.000+00:00\",\"updateTime\":\"2021-08-31T07:10:05.000+00:00\"},{\"id\":3,\"categoryName\":\"娱乐\",\"categoryId\":\"4\",\"createTime\":\"2021-08-31T07:10:13.000+00:00\",\"updateTime\":\"2021-08-31T07:10:13.000+00:00\"},{\"id\":4,\"categoryName\":\"相声评书\",\"categoryId\":\"12\",\"createTime\":\"2021-08-31T07:10:22.000+00:00\",\"updateTime\":\"2021-08-31T07:10:22.000+00:00\"},{\"id\":5,\"categoryName\":\"儿童\",\"categoryId\":\"6\",\"createTime\":\"2021-08-31T07:10:34.000+00:00\",\"updateTime\":\"2021-08-31T07:10:34.000+00:00\"},{\"id\":6,\"categoryName\":\"少儿教育\",\"categoryId\":\"92\",\"createTime\":\"2021-08-31T07:10:44.000+00:00\",\"updateTime\":\"2021-08-31T07:10:44.000+00:00\"},{\"id\":7,\"categoryName\":\"3D体验馆\",\"categoryId\":\"29\",\"createTime\":\"2021-08-31T07:10:55.000+00:00\",\"updateTime\":\"2021-08-31T07:10:55.000+00:00\"},{\"id\":8,\"categoryName\":\"头条\",\"categoryId\":\"1\",\"createTime\":\"2021-08-31T07:11:03.000+00:00\",\"updateTime\":\"2021-08-31T07:11:03.000+00:00\"},{\"id\":9,\"categoryName\":\"脱口秀\",\"categoryId\":\"28\",\"createTime\":\"2021-08-31T07:11:14.000+00:00\",\"updateTime\":\"2021-08-31T07:11:14.000+00:00\"},{\"id\":10,\"categoryName\":\"情感生活\",\"categoryId\":\"10\",\"createTime\":\"2021-08-31T07:11:26.000+00:00\",\"updateTime\":\"2021-08-31T07:11:26.000+00:00\"},{\"id\":11,\"categoryName\":\"历史\",\"categoryId\":\"9\",\"createTime\":\"2021-08-31T07:11:35.000+00:00\",\"updateTime\":\"2021-08-31T07:11:35.000+00:00\"},{\"id\":12,\"categoryName\":\"人文\",\"categoryId\":\"39\",\"createTime\":\"2021-08-31T07:11:42.000+00:00\",\"updateTime\":\"2021-08-31T07:11:42.000+00:00\"},{\"id\":13,\"categoryName\":\"英语\",\"categoryId\":\"38\",\"createTime\":\"2021-08-31T07:11:50.000+00:00\",\"updateTime\":\"2021-08-31T07:11:50.000+00:00\"},{\"id\":14,\"categoryName\":\"小语种\",\"categoryId\":\"32\",\"createTime\":\"2021-08-31T07:11:59.000+00:00\",\"updateTime\":\"2021-08-31T07:11:59.000+00:00\"},{\"id\":15,\"categoryName\":\"个人成长\",\"categoryId\":\"7\",\"createTime\":\"2021-08-31T07:12:08.000+00:00\",\"updateTime\":\"2021-08-31T07:12:08.000+00:00\"},{\"id\":16,\"categoryName\":\"旅游\",\"categoryId\":\"22\",\"createTime\":\"2021-08-31T07:12:16.000+00:00\",\"updateTime\":\"2021-08-31T07:12:16.000+00:00\"},{\"id\":17,\"categoryName\":\"汽车\",\"categoryId\":\"21\",\"createTime\":\"2021-08-31T07:12:25.000+00:00\",\"updateTime\":\"2021-08-31T07:12:25.000+00:00\"},{\"id\":18,\"categoryName\":\"二次元\",\"categoryId\":\"24\",\"createTime\":\"2021-08-31T07:12:34.000+00:00\",\"updateTime\":\"2021-08-31T07:12:34.000+00:00\"},{\"id\":19,\"categoryName\":\"电影\",\"categoryId\":\"23\",\"createTime\":\"2021-08-31T07:12:43.000+00:00\",\"updateTime\":\"2021-08-31T07:12:43.000+00:00\"},{\"id\":20,\"categoryName\":\"党员学习园地\",\"categoryId\":\"41\",\"createTime\":\"2021-08-31T07:12:55.000+00:00\",\"updateTime\":\"2021-08-31T07:12:55.000+00:00\"},{\"id\":21,\"categoryName\":\"名校公开课\",\"categoryId\":\"30\",\"createTime\":\"2021-08-31T07:13:04.000+00:00\",\"updateTime\":\"2021-08-31T07:13:04.000+00:00\"},{\"id\":22,\"categoryName\":\"时尚生活\",\"categoryId\":\"31\",\"createTime\":\"2021-08-31T07:13:18.000+00:00\",\"updateTime\":\"2021-08-31T07:13:18.000+00:00\"},{\"id\":23,\"categoryName\":\"诗歌\",\"categoryId\":\"34\",\"createTime\":\"2021-08-31T07:13:27.000+00:00\",\"updateTime\":\"2021-08-31T07:13:27.000+00:00\"},{\"id\":24,\"categoryName\":\"畅销书\",\"categoryId\":\"46\",\"createTime\":\"2021-08-31T07:13:36.000+00:00\",\"updateTime\":\"2021-08-31T07:13:36.000+00:00\"},{\"id\":25,\"categoryName\":\"明星\",\"categoryId\":\"91\",\"createTime\":\"2021-08-31T07:13:49.000+00:00\",\"updateTime\":\"2021-08-31T07:13:49.000+00:00\"}]";
            }
            Type type = new TypeToken<List<CategoryResponse>>() {
            }.getType();
            List<CategoryResponse> data = (List<CategoryResponse>) JsonUtils.fromJson(localData, type);
            // The fallback data goes through the same handler as a successful load, so it also
            // starts one album request per category.
            onCategoriesLoaded(data);
        }
    }


    @Override
    public void onCategoriesLoaded(List<CategoryResponse> data) {
        // Each category is appended and its album request sent straight away, with the fixed
        // argument 1 and the Category itself passed along so onAlbumsLoaded can key on it.
        for (int i = 0; i < data.size(); i++) {
            Category category = new Category();
            CategoryResponse categoryResponse = data.get(i);
            category.setCategoryName(categoryResponse.getCategoryName());
            // Long.parseLong turns "3" into 3L but throws NumberFormatException for a non-numeric
            // or empty categoryId; the id is converted back to a string for the request.
            category.setId(Long.parseLong(categoryResponse.getCategoryId()));

            categories.add(category);
            albumListPresenter.loadAlbums(String.valueOf(category.getId()), 1, category);
        }
    }
}
