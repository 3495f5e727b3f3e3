/*
 * Presenter typed to MyFavouriteView that adds nothing to BasePresenter's behaviour.
 */
package io.left.core.restaurant_app.ui.my_favourite;

import io.left.core.restaurant_app.ui.base.BasePresenter;

public class MyFavouritePresenter extends BasePresenter<MyFavouriteView> {

}
