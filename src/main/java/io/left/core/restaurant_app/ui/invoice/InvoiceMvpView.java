package io.left.core.restaurant_app.ui.invoice;

/**
 * Callbacks for the invoice screen: the service charge and the price spelled out in words.
 */
public interface InvoiceMvpView {
    void getServiceCharge(float serviceCharge);
    void onGetPriceInWord(String s);
}
