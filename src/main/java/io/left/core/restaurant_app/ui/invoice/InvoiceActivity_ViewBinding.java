/*
 * Binds the invoice screen's views into the activity's package-private fields, in the form
 * ButterKnife generates for each @BindView. The constructor looks up every id in the given root
 * view with a required, typed lookup, so a missing view or a wrong type fails at bind time rather
 * than on first use. unbind clears all of those fields and forgets the target, and the order
 * matters: binding must come first. A second unbind throws because the target is already null. The
 * class sits in the activity's package so it can write the fields directly.
 */
package io.left.core.restaurant_app.ui.invoice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
    protected T target;

    public InvoiceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent, naming the
        // field in the message, and casts the view to the given class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewTotalItem = Utils.findRequiredViewAsType(source, R.id.text_view_invoice_total_item, "field 'textViewTotalItem'", TextView.class);
        target.textViewTotalBill = Utils.findRequiredViewAsType(source, R.id.text_view_invoice_total_bill, "field 'textViewTotalBill'", TextView.class);
        target.textViewTotalVat = Utils.findRequiredViewAsType(source, R.id.text_view_invoice_total_vat, "field 'textViewTotalVat'", TextView.class);
        target.textViewTotalDiscount = Utils.findRequiredViewAsType(source, R.id.text_view_invoice_total_discount, "field 'textViewTotalDiscount'", TextView.class);
        target.textViewServiceCharge = Utils.findRequiredViewAsType(source, R.id.text_view_invoice_service_charge, "field 'textViewServiceCharge'", TextView.class);
        target.textViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.text_view_invoice_grand_total, "field 'textViewGrandTotal'", TextView.class);
        target.textViewPriceInWord = Utils.findRequiredViewAsType(source, R.id.text_view_price_in_word, "field 'textViewPriceInWord'", TextView.class);
        target.buttonGeneratePdf = Utils.findRequiredViewAsType(source, R.id.button_generate_pdf, "field 'buttonGeneratePdf'", Button.class);
        target.buttonGenerateQrcode = Utils.findRequiredViewAsType(source, R.id.button_qrcode, "field 'buttonGenerateQrcode'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target doubles as the "bound" flag. Once it is null, any further unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.textViewTotalItem = null;
        target.textViewTotalBill = null;
        target.textViewTotalVat = null;
        target.textViewTotalDiscount = null;
        target.textViewServiceCharge = null;
        target.textViewGrandTotal = null;
        target.textViewPriceInWord = null;
        target.buttonGeneratePdf = null;

        target.buttonGenerateQrcode = null;

        // Dropping the reference lets the activity be collected and marks these bindings as
        // cleared.
        this.target = null;
    }
}
