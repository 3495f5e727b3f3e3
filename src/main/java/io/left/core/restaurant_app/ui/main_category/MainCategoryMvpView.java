package io.left.core.restaurant_app.ui.main_category;

import io.left.core.restaurant_app.ui.base.MvpView;

/**
 * Adds no callbacks; it only types the main category screen as an MvpView.
 */
public interface MainCategoryMvpView
        extends MvpView {
}
