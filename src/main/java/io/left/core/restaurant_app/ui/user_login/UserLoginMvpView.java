/*
 * Extends MvpView with one callback that receives a boolean network-connection flag.
 */
package io.left.core.restaurant_app.ui.user_login;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface UserLoginMvpView extends MvpView {

    void onMobileConnectedToNetwork(boolean isConnectedNetwork);
}
