/*
 * Presenter typed to SplashScreenView, adding nothing to BasePresenter's behaviour.
 */
package io.left.core.restaurant_app.ui.splash_screen;

import io.left.core.restaurant_app.ui.base.BasePresenter;

public class SplashScreenPresenter extends BasePresenter<SplashScreenView> {

}
