/*
 * Checks the profile screen as a whole. It seeds the logged-in user's id, token and name in
 * "userPrefs" and adds one cart item through AppPrefs. The screen must then show the name and a
 * cart count of 1 straight away, and a picture other than the default drawable once the backend
 * answers. The cart button must open the cart, and a picked image must replace the picture.
 */
package io.left.core.restaurant_app.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.left.core.Backend;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    @Test
    public void showsTheUserTheCartAndAPickedPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit().putString("userIdPrefs", "1")
                .putString("userTokenPrefs", "tok-alice-1").putString("userNamePrefs", "Alice Baker").commit();
        CartItem item = new CartItem();
        item.setKey("3");
        // Adding one item gives the cart count of "1" asserted below.
        AppPrefs.addCartItem(context, item);

        final UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals("Alice Baker", activity.textViewUserName.getText().toString());
        assertEquals("1", activity.textViewProfileCart.getText().toString());
        // Waits until the shown drawable no longer comes from the default image_users resource,
        // which is the sign that the downloaded picture has replaced the placeholder.
        Backend.waitUntil(() -> activity.imageUser.getDrawable() != null
                && shadowOf(activity.imageUser.getDrawable()).getCreatedFromResId() != R.drawable.image_users);

        activity.imageButtonProfileCart.performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.imageViewTakeImage.performClick();
        // The pick intent is taken off the started list so it can be handed back as the result
        // below.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An android.resource URI names a bundled drawable by its id, so afterwards the picture
        // can be checked by resource id.
        Uri picture = Uri.parse("android.resource://uk.co.ribot.androidboilerplate/" + R.drawable.image_slider_2);
        // receiveResult delivers the result to the activity's onActivityResult with the request
        // code of this intent, as if the picker had returned the image.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(R.drawable.image_slider_2, shadowOf(activity.imageUser.getDrawable()).getCreatedFromResId());
    }
}
