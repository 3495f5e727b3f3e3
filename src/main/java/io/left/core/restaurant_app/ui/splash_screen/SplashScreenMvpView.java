/*
 * Adds no methods to MvpView, so implementers take on only the inherited contract.
 */
package io.left.core.restaurant_app.ui.splash_screen;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface SplashScreenMvpView extends MvpView {
}
