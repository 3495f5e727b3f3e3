/*
 * Adds no members to MvpView, so implementers satisfy only the inherited contract.
 */
package io.left.core.restaurant_app.ui.user_offer;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface UserOfferMvpView extends MvpView{
}
