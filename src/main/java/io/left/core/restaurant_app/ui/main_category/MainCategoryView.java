/*
 * Empty view contract for the main category screen, adding nothing to BaseView.
 */
package io.left.core.restaurant_app.ui.main_category;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface MainCategoryView extends BaseView {

}
