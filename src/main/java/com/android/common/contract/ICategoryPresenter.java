package com.android.common.contract;

/**
 * Loads the backend's banner items and book categories.
 */
public interface ICategoryPresenter {

    void loadCategories();

    /**
     * A separate load from loadCategories; a caller needing both calls each.
     */
    void loadCategoryResponses();
}
