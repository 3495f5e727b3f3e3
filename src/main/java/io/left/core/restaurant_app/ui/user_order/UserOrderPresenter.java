/*
 * Presenter for the order history screen; it adds nothing to BasePresenter beyond fixing its view
 * type to UserOrderView.
 */
package io.left.core.restaurant_app.ui.user_order;

import io.left.core.restaurant_app.ui.base.BasePresenter;

public class UserOrderPresenter extends BasePresenter<UserOrderView> {

    public UserOrderPresenter() {
    }
}
