/*
 * Shows all categories in a three-column grid and opens an album list for the tapped one.
 * addPresenters creates the CategoryPresenter, initView sets the title, grid and adapter, and
 * initData asks the presenter to load. Results arrive in onCategoriesLoaded and are appended to
 * the adapter. When loading fails, onError feeds a stored or built-in JSON list through the same
 * onCategoriesLoaded path, so the grid is filled either way.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.common.immersionbar.ImmersionBar;
import com.android.common.ui.CategoryView;
import com.android.common.media.CategoryPresenter;
import com.android.common.adapters.CategoryAdapter;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.store.CookieStore;
import com.android.common.json.JsonUtils;
import com.android.common.mvp.Presenter;
import com.android.common.banner.BannerItem;
import com.google.gson.reflect.TypeToken;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import java.util.List;

public class CategoriesFragment
  extends BaseMvpFragment
  implements CategoryView
{
  public CategoryAdapter categoryAdapter;
  public RecyclerView recyclerCategories;
  public CategoryPresenter categoryPresenter;
  public TextView tvCenter;
  
  /**
   * Asks the hosting activity to replace this fragment with the given one. When the host is not a
   * BsMvpAct the call does nothing, so a category tap is then ignored.
   */
  public final void navigateTo(BaseMvpFragment fragment)
  {
    FragmentActivity activity = getActivity();
    if ((activity instanceof BsMvpAct)) {
      ((BsMvpAct)activity).switchFragment(this, fragment);
    }
  }
  
  public static CategoriesFragment newInstance()
  {
    return new CategoriesFragment();
  }
  
  @Override
  public void addPresenters(List<Presenter> presenters)
  {
    // initData calls loadCategoryResponses on this presenter, so addPresenters has to run before
    // initData or that call reaches a null field.
    this.categoryPresenter = new CategoryPresenter(getContext());
    presenters.add(this.categoryPresenter);
  }
  
  @Override
  public void initListener(View view) {}
  
  @Override
  public void initView(View view)
  {
    this.tvCenter.setText("全部分类");
    // A span count of 3 lays the grid out in rows of three, so for example 25 categories fill
    // eight full rows plus one row holding a single cell.
    this.recyclerCategories.setLayoutManager(new GridLayoutManager(getContext(), 3));
    // The adapter is created here and kept in categoryAdapter because onCategoriesLoaded appends
    // to it; results arriving before initView has run would find it null.
    this.recyclerCategories.setAdapter(this.categoryAdapter = new CategoryAdapter());
    this.categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
    {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View itemView, int position)
      {
        // The tapped position indexes the adapter's data, so the item is the CategoryResponse at
        // that place in the grid. Its categoryId and categoryName are packed into the bundle that
        // AlbumListFragment is created from.
        CategoryResponse item = (CategoryResponse)adapter.getItem(position);
        Bundle bundle = AlbumListFragment.newBundle(item.getCategoryId(), item.getCategoryName());
        CategoriesFragment.this.navigateTo(AlbumListFragment.newInstance(bundle));
      }
    });
  }
  
  @Override
  public void initImmersionBar()
  {
    super.initImmersionBar();
    // Applies dark status-bar text, with 0.2 as the second darkFont argument, after the base class
    // has applied its own settings through super.
    ImmersionBar bar = ImmersionBar.with(this);
    bar.darkFont(true, 0.2F);
    bar.apply();
  }
  
  @Override
  public int getLayoutId()
  {
    return 2131492960;
  }
  
  @Override
  public void initData()
  {
    this.categoryPresenter.loadCategoryResponses();
  }
  
  @Override
  public void onCategoriesLoaded(List<CategoryResponse> categories)
  {
    // addData appends rather than replaces, so each call, whether from the presenter or from
    // onError, adds its categories after those already shown.
    this.categoryAdapter.addData(categories);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
  }
  
  public void onViewClicked(View view)
  {
    // The binding attaches this method only to the back view, whose id is the one compared here,
    // so a tap on it always runs handleBack.
    if (view.getId() == 2131296568) {
      handleBack();
    }
  }
  
  @Override
  public void onError(int code)
  {
    // The error code is not used; the JSON held by CookieStore is preferred over the built-in
    // list.
    String json = CookieStore.getCategoriesJson();
    // built-in category list used when no stored list is available
    if (TextUtils.isEmpty(json)) {
      json = "[{\"id\":1,\"categoryName\":\"有声书\",\"categoryId\":\"3\",\"createTime\":\"2021-08-31T07:09:55.000+00:00\",\"updateTime\":\"2021-08-31T07:09:55.000+00:00\"},{\"id\":2,\"categoryName\":\"音乐\",\"categoryId\":\"2\",\"createTime\":\"2021-08-31T07:10:05.000+00:00\",\"updateTime\":\"2021-08-31T07:10:05.000+00:00\"},{\"id\":3,\"categoryName\":\"娱乐\",\"categoryId\":\"4\",\"createTime\":\"2021-08-31T07:10:13.000+00:00\",\"updateTime\":\"2021-08-31T07:10:13.000+00:00\"},{\"id\":4,\"categoryName\":\"相声评书\",\"categoryId\":\"12\",\"createTime\":\"2021-08-31T07:10:22.000+00:00\",\"updateTime\":\"2021-08-31T07:10:22.000+00:00\"},{\"id\":5,\"categoryName\":\"儿童\",\"categoryId\":\"6\",\"createTime\":\"2021-08-31T07:10:34.000+00:00\",\"updateTime\":\"2021-08-31T07:10:34.000+00:00\"},{\"id\":6,\"categoryName\":\"少儿教育\",\"categoryId\":\"92\",\"createTime\":\"2021-08-31T07:10:44.000+00:00\",\"updateTime\":\"2021-08-31T07:10:44.000+00:00\"},{\"id\":7,\"categoryName\":\"3D体验馆\",\"categoryId\":\"29\",\"createTime\":\"2021-08-31T07:10:55.000+00:00\",\"updateTime\":\"2021-08-31T07:10:55.000+00:00\"},{\"id\":8,\"categoryName\":\"头条\",\"categoryId\":\"1\",\"createTime\":\"2021-08-31T07:11:03.000+00:00\",\"updateTime\":\"2021-08-31T07:11:03.000+00:00\"},{\"id\":9,\"categoryName\":\"脱口秀\",\"categoryId\":\"28\",\"createTime\":\"2021-08-31T07:11:14.000+00:00\",\"updateTime\":\"2021-08-31T07:11:14.000+00:00\"},{\"id\":10,\"categoryName\":\"情感生活\",\"categoryId\":\"10\",\"createTime\":\"2021-08-31T07:11:26.000+00:00\",\"updateTime\":\"2021-08-31T07:11:26.000+00:00\"},{\"id\":11,\"categoryName\":\"历史\",\"categoryId\":\"9\",\"createTime\":\"2021-08-31T07:11:35.000+00:00\",\"updateTime\":\"2021-08-31T07:11:35.000+00:00\"},{\"id\":12,\"categoryName\":\"人文\",\"categoryId\":\"39\",\"createTime\":\"2021-08-31T07:11:42.000+00:00\",\"updateTime\":\"2021-08-31T07:11:42.000+00:00\"},{\"id\":13,\"categoryName\":\"英语\",\"categoryId\":\"38\",\"createTime\":\"2021-08-31T07:11:50.000+00:00\",\"updateTime\":\"2021-08-31T07:11:50.000+00:00\"},{\"id\":14,\"categoryName\":\"小语种\",\"categoryId\":\"32\",\"createTime\":\"2021-08-31T07:11:59.000+00:00\",\"updateTime\":\"2021-08-31T07:11:59.000+00:00\"},{\"id\":15,\"categoryName\":\"个人成长\",\"categoryId\":\"7\",\"createTime\":\"2021-08-31T07:12:08.000+00:00\",\"updateTime\":\"2021-08-31T07:12:08.000+00:00\"},{\"id\":16,\"categoryName\":\"旅游\",\"categoryId\":\"22\",\"createTime\":\"2021-08-31T07:12:16.000+00:00\",\"updateTime\":\"2021-08-31T07:12:16.000+00:00\"},{\"id\":17,\"categoryName\":\"汽车\",\"categoryId\":\"21\",\"createTime\":\"2021-08-31T07:12:25.000+00:00\",\"updateTime\":\"2021-08-31T07:12:25.000+00:00\"},{\"id\":18,\"categoryName\":\"二次元\",\"categoryId\":\"24\",\"createTime\":\"2021-08-31T07:12:34.000+00:00\",\"updateTime\":\"2021-08-31T07:12:34.000+00:00\"},{\"id\":19,\"categoryName\":\"电影\",\"categoryId\":\"23\",\"createTime\":\"2021-08-31T07:12:43.000+00:00\",\"updateTime\":\"2021-08-31T07:12:43.000+00:00\"},{\"id\":20,\"categoryName\":\"党员学习园地\",\"categoryId\":\"41\",\"createTime\":\"2021-08-31T07:12:55.000+00:00\",\"updateTime\":\"2021-08-31T07:12:55.000+00:00\"},{\"id\":21,\"categoryName\":\"名校公开课\",\"categoryId\":\"30\",\"createTime\":\"2021-08-31T07:13:04.000+00:00\",\"updateTime\":\"2021-08-31T07:13:04.000+00:00\"},{\"id\":22,\"categoryName\":\"时尚生活\",\"categoryId\":\"31\",\"createTime\":\"2021-08-31T07:13:18.000+00:00\",\"updateTime\":\"2021-08-31T07:13:18.000+00:00\"},{\"id\":23,\"categoryName\":\"诗歌\",\"categoryId\":\"34\",\"createTime\":\"2021-08-31T07:13:27.000+00:00\",\"updateTime\":\"2021-08-31T07:13:27.000+00:00\"},{\"id\":24,\"categoryName\":\"畅销书\",\"categoryId\":\"46\",\"createTime\":\"2021-08-31T07:13:36.000+00:00\",\"updateTime\":\"2021-08-31T07:13:36.000+00:00\"},{\"id\":25,\"categoryName\":\"明星\",\"categoryId\":\"91\",\"createTime\":\"2021-08-31T07:13:49.000+00:00\",\"updateTime\":\"2021-08-31T07:13:49.000+00:00\"}]";
    }
    // The anonymous TypeToken subclass keeps the List<CategoryResponse> element type at runtime so
    // the parser builds CategoryResponse objects; the raw List cast then fits onCategoriesLoaded.
    onCategoriesLoaded((List)JsonUtils.fromJson(json, new TypeToken<List<CategoryResponse>>() {}.getType()));
  }
  
  /**
   * This screen shows no banners.
   */
  @Override
  public void onTagsLoaded(List<BannerItem> tags) {}
}
