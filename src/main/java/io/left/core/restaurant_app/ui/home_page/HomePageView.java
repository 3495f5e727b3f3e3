/*
 * Marker view interface for the home page; declares no methods.
 */
package io.left.core.restaurant_app.ui.home_page;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface HomePageView extends BaseView {
}
