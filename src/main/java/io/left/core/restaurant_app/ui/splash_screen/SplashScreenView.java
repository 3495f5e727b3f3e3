/*
 * View contract for SplashScreenPresenter; declares nothing beyond what BaseView declares.
 */
package io.left.core.restaurant_app.ui.splash_screen;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface SplashScreenView extends BaseView {
}
