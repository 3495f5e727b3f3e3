package io.left.core.restaurant_app.ui.main_category;

import io.left.core.restaurant_app.ui.base.BasePresenter;

/**
 * Presenter for the main category screen; adds nothing to BasePresenter beyond its view type.
 */
public class MainCategoryPresenter extends BasePresenter<MainCategoryView> {
}
