/*
 * Declares two callbacks for a checkout view, one receiving a token string and one receiving an
 * error message.
 */
package io.left.core.restaurant_app.ui.user_checkout;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface UserCheckoutMvpView extends MvpView {
    void onGetClientToken(String token);
    void onGetClientTokenError(String errorMessage);
}
