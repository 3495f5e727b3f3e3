/*
 * Fills the views of a FoodItemDetailsActivity from views found by id under source: the toolbar,
 * review buttons and input, the name, price, detail, cart-count and discount texts, the food image
 * and the cart badge. The same fields are cleared on unbind. The layout must already be inflated
 * into source, because every lookup is required.
 */
package io.left.core.restaurant_app.ui.food_item_details;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.ribot.androidboilerplate.R;

public class FoodItemDetailsActivity_ViewBinding<T extends FoodItemDetailsActivity> implements Unbinder {
  protected T target;

  public FoodItemDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonReview = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'buttonReview'", Button.class);
    target.buttonShowReview = Utils.findRequiredViewAsType(source, R.id.button_read_review, "field 'buttonShowReview'", Button.class);
    target.editTextReview = Utils.findRequiredViewAsType(source, R.id.edit_text_review, "field 'editTextReview'", EditText.class);
    target.textViewFoodName = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'textViewFoodName'", TextView.class);
    target.textViewFoodPrice = Utils.findRequiredViewAsType(source, R.id.text_food_price, "field 'textViewFoodPrice'", TextView.class);
    target.textViewFoodDetail = Utils.findRequiredViewAsType(source, R.id.text_food_detail, "field 'textViewFoodDetail'", TextView.class);
    target.textViewFoodDetailCartIncrement = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_cart_increment, "field 'textViewFoodDetailCartIncrement'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.text_view_discount, "field 'textViewDiscount'", TextView.class);
    // The food image is bound as CircleImageView, so the view with id imgFoodDetail must be that
    // class.
    target.imageViewFoodDetail = Utils.findRequiredViewAsType(source, R.id.imgFoodDetail, "field 'imageViewFoodDetail'", CircleImageView.class);
    target.imageViewBadge = Utils.findRequiredViewAsType(source, R.id.imagebutton_food_detail_cart, "field 'imageViewBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against unbinding twice. The target reference is cleared at the end, so a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so adding a binding needs a matching line
    // in both places.
    target.toolbar = null;
    target.buttonReview = null;
    target.buttonShowReview = null;
    target.editTextReview = null;
    target.textViewFoodName = null;
    target.textViewFoodPrice = null;
    target.textViewFoodDetail = null;
    target.textViewFoodDetailCartIncrement = null;
    target.textViewDiscount = null;
    target.imageViewFoodDetail = null;
    target.imageViewBadge = null;

    this.target = null;
  }
}
