/*
 * Plain data holder for one category, with an int id and mode, name and description strings, each
 * exposed by a getter and setter. @Keep keeps the class out of reach of code shrinking so its
 * names survive.
 */
package com.privevik.answer.entity;

import androidx.annotation.Keep;

@Keep
public class MainCategory {

    private int categoryId;
    private String categoryMode;
    private String categoryName;
    private String describe;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryMode() {
        return categoryMode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryMode(String categoryMode) {
        this.categoryMode = categoryMode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
