/*
 * Wires three views of a CategoryActivity layout into the activity's toolbar, cart count text and
 * cart button fields. Each view is looked up by id, and the lookup fails if a view is missing or
 * has the wrong type.
 */
package io.left.core.restaurant_app.ui.category;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  public CategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewCart = Utils.findRequiredViewAsType(source, R.id.tv_cart_increment, "field 'textViewCart'", TextView.class);
    target.imagebuttonCart = Utils.findRequiredViewAsType(source, R.id.imagebutton_cart, "field 'imagebuttonCart'", ImageButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textViewCart = null;
    target.imagebuttonCart = null;

    this.target = null;
  }
}
