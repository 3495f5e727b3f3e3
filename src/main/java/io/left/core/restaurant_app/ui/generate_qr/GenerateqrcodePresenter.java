/*
 * Empty presenter bound to the QR code screen's view interface.
 */
package io.left.core.restaurant_app.ui.generate_qr;

import io.left.core.restaurant_app.ui.base.BasePresenter;

public class GenerateqrcodePresenter extends BasePresenter<GenerateqrcodeView>{
}
