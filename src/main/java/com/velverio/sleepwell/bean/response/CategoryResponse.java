package com.velverio.sleepwell.bean.response;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * A book category of the backend; categoryId is the content source's category id, as text.
 */
public class CategoryResponse extends BaseEntity {

    public int id;
    public String categoryName;
    /**
     * Held as text, unlike the numeric id; it must be parsed where a number is needed.
     */
    public String categoryId;
    public String createTime;
    public String updateTime;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
