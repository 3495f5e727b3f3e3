/*
 * Declares the callbacks a cart-page view receives for fetch, client-token, service-charge and
 * checkout results. Success and failure paths get separate methods, and most of them carry a
 * message string. Service charge and checkout also deliver their values as a float and a
 * Transaction.
 */
package io.left.core.restaurant_app.ui.cart_page;

import io.left.core.restaurant_app.data.local.transaction.Transaction;
import io.left.core.restaurant_app.ui.base.MvpView;

public interface CartMvpView extends MvpView {
    //  Check if json is successfully got from (client) server
    void onGetJSON(String message);
    void  onGetClientToken(String message);
    void onGetClientTokenError(String message);
    void onGetVolleyError(String message);
    void onGetServiceChargeErrorMessage(String message);
    void onGetServiceChargeSuccessMessage(String message);
    void onGetServiceCharge(float serviceCharge);
    void onGetServiceChargeVolleyErrorMessage(String message);

    void onCheckoutVolleyError(String message);
    void onFailCheckout(String message);
    void onSuccessCheckout(Transaction transaction);
    void onSuccessCheckoutMessage(String message);

    /**
     * Connectivity arrives as a single boolean rather than as a success/error pair of callbacks.
     */
    void onMobileConnectedToNetwork(boolean isConnectedNetwork);

    void onCashDelivery(String message);
}
