/*
 * Contract for the user profile screen, adding no methods to those of BaseView.
 */
package io.left.core.restaurant_app.ui.user_profile;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface UserProfileView extends BaseView {

}
