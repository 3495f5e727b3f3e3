/*
 * Declares no methods of its own; it only extends BaseView.
 */
package io.left.core.restaurant_app.ui.food_item;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface FoodItemView extends BaseView {

}
