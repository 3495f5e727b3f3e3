/*
 * Category screen presenter adding one field, a text size set to 16.
 */
package io.left.core.restaurant_app.ui.category;

import io.left.core.restaurant_app.ui.base.BasePresenter;

public class CategoryPresenter extends BasePresenter<CategoryView>{
    float textSize ;

    public CategoryPresenter() {
        textSize = 16;
    }
}
