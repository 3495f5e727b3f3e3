/*
 * Binds a TransactionActivity's toolbar field to the R.id.toolbar view in source, and fails if
 * that view is absent or not a Toolbar. unbind nulls that field and the target, and a repeated
 * unbind throws.
 */
package io.left.core.restaurant_app.ui.transaction;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class TransactionActivity_ViewBinding<T extends TransactionActivity> implements Unbinder {
  protected T target;

  public TransactionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
