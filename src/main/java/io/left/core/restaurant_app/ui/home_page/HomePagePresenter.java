/*
 * Empty presenter bound to the home page view interface.
 */
package io.left.core.restaurant_app.ui.home_page;

import io.left.core.restaurant_app.ui.base.BasePresenter;

public class HomePagePresenter extends BasePresenter<HomePageView> {
}
