/*
 * Assigns the toolbar and invoice button of a CashTransactionActivity from views found by id in
 * source, and fails if either is missing or of another type. unbind nulls both fields and the
 * stored target, and calling it twice throws IllegalStateException.
 */
package io.left.core.restaurant_app.ui.transaction_cash;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class CashTransactionActivity_ViewBinding<T extends CashTransactionActivity> implements Unbinder {
  protected T target;

  public CashTransactionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonInvoice = Utils.findRequiredViewAsType(source, R.id.button_invoice, "field 'buttonInvoice'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.buttonInvoice = null;

    this.target = null;
  }
}
