/*
 * Extends MvpView without adding any methods, so it only marks a view type.
 */
package io.left.core.restaurant_app.ui.contact_us;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface ContactUsMvpView extends MvpView {
}
