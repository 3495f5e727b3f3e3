/*
 * Callback the invoice screen implements to receive the total in words.
 */
package io.left.core.restaurant_app.ui.invoice;

public interface InvoiceView {
    void showPriceInWords(String word);
}
