/*
 * Contract for the order history screen, adding no methods to those of BaseView.
 */
package io.left.core.restaurant_app.ui.user_order;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface UserOrderView extends BaseView {

}
