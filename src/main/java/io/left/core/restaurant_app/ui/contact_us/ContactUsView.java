/*
 * Declares no methods of its own; it only extends BaseView.
 */
package io.left.core.restaurant_app.ui.contact_us;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface ContactUsView extends BaseView {

}
