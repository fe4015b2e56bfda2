package com.android.common.adapters;

import com.android.common.quickadapter.BaseQuickAdapter;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.bean.response.CategoryResponse;

/**
 * The "all categories" grid: one cell per category name.
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryResponse> {

    public CategoryAdapter() {
        // Starts empty; the categories are set once they are loaded.
        super(R.layout.item_category_grid, null);
    }

    @Override
    public void convert(ViewHolder holder, CategoryResponse category) {
        // One cell per category, showing only its name.
        holder.setText(R.id.tv_category_name, category.getCategoryName());
    }
}
