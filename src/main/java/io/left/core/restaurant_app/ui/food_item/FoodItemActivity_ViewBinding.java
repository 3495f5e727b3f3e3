/*
 * Fills a FoodItemActivity's toolbar, category title and cart button fields with views found by id
 * under source, and clears them on unbind. Each lookup fails with an exception naming the quoted
 * field if the id is missing or the view has the wrong type.
 */
package io.left.core.restaurant_app.ui.food_item;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class FoodItemActivity_ViewBinding<T extends FoodItemActivity> implements Unbinder {
  protected T target;

  public FoodItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewCategoryName = Utils.findRequiredViewAsType(source, R.id.text_view_category_title, "field 'textViewCategoryName'", TextView.class);
    target.imagebuttonCart = Utils.findRequiredViewAsType(source, R.id.imagebutton_cart, "field 'imagebuttonCart'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textViewCategoryName = null;
    target.imagebuttonCart = null;

    this.target = null;
  }
}
