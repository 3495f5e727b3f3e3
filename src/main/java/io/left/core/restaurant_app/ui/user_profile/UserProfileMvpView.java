/*
 * Extends MvpView without declaring anything, so implementers follow only the inherited contract.
 */
package io.left.core.restaurant_app.ui.user_profile;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface UserProfileMvpView extends MvpView{
}
