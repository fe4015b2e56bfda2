/*
 * Fetches two kinds of data from a ContentRepository that each presenter creates for itself:
 * banner items and category responses. Each request runs through the shared scheduler and response
 * transformers, caches the result as JSON in CookieStore, then passes it to the CategoryView.
 * Errors send a distinct numeric code to the view, 1 for items and 2 for categories, so the view
 * can tell the two requests apart. Subscriptions are registered with addDisposable, so the base
 * presenter holds them.
 */
package com.android.common.media;

import android.content.Context;

import com.android.common.base.BasePresenter;
import com.android.common.banner.BannerItem;
import com.android.common.store.CookieStore;
import com.android.common.contract.ICategoryPresenter;
import com.android.common.json.JsonUtils;
import com.android.common.net.RxTransformerProvider;
import com.android.common.e4.ContentRepository;
import com.android.common.rx.RxSchedulers;
import com.android.common.ui.CategoryView;
import com.velverio.sleepwell.bean.response.CategoryResponse;
import com.velverio.sleepwell.http.Exception.ApiException;

import java.util.List;

import io.reactivex.functions.Consumer;

public class CategoryPresenter extends BasePresenter<CategoryView> implements ICategoryPresenter {

    public ContentRepository categoryModel;

    public CategoryPresenter(Context context) {
        super(context);
        categoryModel = new ContentRepository();
    }

    public void loadCategories() {

        // The scheduler transform is applied before the response transformer; both come from
        // shared helpers.
        addDisposable(categoryModel.fetchItems()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxTransformerProvider.getInstance().transformer())
                .subscribe(new Consumer<List<BannerItem>>() {
                    @Override
                    public void accept(List<BannerItem> categoryItems) throws Exception {
                        // The cache is written before the view is notified, so anything the view
                        // reads back from CookieStore already holds this list.
                        CookieStore.setItemCache(JsonUtils.toJson(categoryItems));
                        getView().onTagsLoaded(categoryItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Code 1 marks a failed item request; the view gets it whatever the
                        // throwable type.
                        getView().onError(1);
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                            }
                        }
                    }
                })
        );
    }

    /**
     * Follows the same flow as loadCategories, but for category responses, with their own cache
     * slot and error code.
     */
    public void loadCategoryResponses() {

        addDisposable(categoryModel.fetchCategories()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxTransformerProvider.getInstance().transformer())
                .subscribe(new Consumer<List<CategoryResponse>>() {

                    @Override
                    public void accept(List<CategoryResponse> categoryResponses) throws Exception {
                        // Stored through a separate cache setter, so it does not overwrite the
                        // cached banner items.
                        CookieStore.setCategoryResponseCache(JsonUtils.toJson(categoryResponses));
                        getView().onCategoriesLoaded(categoryResponses);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Code 2 marks a failed category request and is sent whatever the
                        // throwable type.
                        getView().onError(2);

                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            if ("1001".equals(exception.getCode())) {
                            }
                        }
                    }
                })
        );
    }
}
