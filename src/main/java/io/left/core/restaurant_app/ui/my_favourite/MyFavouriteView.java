/*
 * View contract typed into MyFavouritePresenter; declares nothing beyond what BaseView declares.
 */
package io.left.core.restaurant_app.ui.my_favourite;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface MyFavouriteView extends BaseView {
}
