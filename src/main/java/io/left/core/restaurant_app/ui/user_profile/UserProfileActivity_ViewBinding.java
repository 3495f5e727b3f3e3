/*
 * Fills six view fields of UserProfileActivity from a source view, each looked up by id and
 * checked against its expected type: the toolbar, the take-image view, the circular user image,
 * the user name text, the profile cart text and the profile cart button. unbind sets those same
 * six fields and the target reference to null, so the activity no longer holds the views. Any
 * missing id or mismatched type fails the constructor.
 */
package io.left.core.restaurant_app.ui.user_profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.ribot.androidboilerplate.R;

public class UserProfileActivity_ViewBinding<T extends UserProfileActivity> implements Unbinder {

    protected T target;

    public UserProfileActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageViewTakeImage = Utils.findRequiredViewAsType(source, R.id.imageView_take_image, "field 'imageViewTakeImage'", ImageView.class);
        // The user image is typed as CircleImageView, so the view with this id in the layout must
        // be of that class or the lookup fails.
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", CircleImageView.class);
        target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'textViewUserName'", TextView.class);
        target.textViewProfileCart = Utils.findRequiredViewAsType(source, R.id.tv_profile_cart_increment, "field 'textViewProfileCart'", TextView.class);
        target.imageButtonProfileCart = Utils.findRequiredViewAsType(source, R.id.image_button_profile_cart, "field 'imageButtonProfileCart'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so this check makes any call after the
        // first throw instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.imageViewTakeImage = null;
        target.imageUser = null;
        target.textViewUserName = null;
        target.textViewProfileCart = null;
        target.imageButtonProfileCart = null;
        this.target = null;
    }
}
