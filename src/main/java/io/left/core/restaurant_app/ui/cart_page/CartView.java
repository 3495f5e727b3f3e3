/*
 * Display operations a cart screen implements: one item with its price, the total, delivery fee,
 * tax, discount, errors and an empty-cart message.
 */
package io.left.core.restaurant_app.ui.cart_page;

import io.left.core.restaurant_app.model.MenuItem2;
import io.left.core.restaurant_app.ui.base.BaseView;

public interface CartView extends BaseView{
       void showCartItem(MenuItem2 menuItem , String price);
       void showTotal(String total);
       void showDeliveryFee(String deliveryFee);
       void showTax(String tax);
       void  showDiscount(String discount);
       void showError(String error);

       void showEmptyCart(String msg);
}
