/*
 * Marker view interface for the QR code screen; declares no methods.
 */
package io.left.core.restaurant_app.ui.generate_qr;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface GenerateqrcodeView extends BaseView {
}
