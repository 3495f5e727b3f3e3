/*
 * Extends MvpView without adding any methods, so it only marks a view type.
 */
package io.left.core.restaurant_app.ui.home_page;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface HomePageMvpView extends MvpView {
}
