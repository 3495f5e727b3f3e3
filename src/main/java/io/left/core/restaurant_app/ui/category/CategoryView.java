/*
 * View type for the category screen, declaring nothing beyond BaseView.
 */
package io.left.core.restaurant_app.ui.category;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface CategoryView extends BaseView{
}
