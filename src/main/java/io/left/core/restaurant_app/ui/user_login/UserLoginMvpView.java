package io.left.core.restaurant_app.ui.user_login;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface UserLoginMvpView extends MvpView {

    /**
     * Passes connectivity to the view, with the spinner flag given as is.
     */
    void onMobileConnectedToNetwork(boolean spinner);
}
