/*
 * Tests the main screen against the class-wide backend: the category grid and logo, the cart
 * badge, the slideshow, the drawer header and the drawer items, each with and without a stored
 * login. Helpers write a login into "userPrefs", read the class name of the next started screen,
 * and fetch the drawer menu. Drawer items are run through performIdentifierAction, as a tap would
 * run them.
 */
package io.left.core.restaurant_app.ui.main_category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import io.left.core.Backend;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.ui.about_us.AboutUsActivity;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.contact_us.ContactUsActivity;
import io.left.core.restaurant_app.ui.food_item.FoodItemActivity;
import io.left.core.restaurant_app.ui.my_favourite.MyFavouriteActivity;
import io.left.core.restaurant_app.ui.user_login.UserLoginActivity;
import io.left.core.restaurant_app.ui.user_offer.UserOfferActivity;
import io.left.core.restaurant_app.ui.user_order.UserOrderActivity;
import io.left.core.restaurant_app.ui.user_profile.UserProfileActivity;

import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    /**
     * Writes a login in the form the screen reads it: id, token, and the profile fields the drawer
     * header shows. commit makes the values visible before the screen is built.
     */
    static void logIn(String id, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit()
                .putString("userIdPrefs", id).putString("userTokenPrefs", token).putString("userNamePrefs", "Alice Baker")
                .putString("userEmailPrefs", "alice@example.com").putString("userPhonePrefs", "555-0101").commit();
    }

    /**
     * Returns null when nothing was started, so tests can assert that a tap stayed on this screen.
     * Each call consumes the intent it reads.
     */
    static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The drawer menu belongs to the NavigationView, not the options menu, so items are triggered
     * on it directly.
     */
    static Menu drawer(Activity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_main_category)).getMenu();
    }

    @Test
    public void showsTheBackendsCategoriesAndLogoAndOpensATappedCategory() throws Exception {
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.category_recyclerview);
        final ImageView logo = activity.findViewById(R.id.image_company_logo);
        // The grid and the logo load separately, so both must be in before the rows and the title
        // are read.
        Backend.waitUntil(() -> grid.getChildCount() == 3 && logo.getDrawable() != null);
        assertEquals(Arrays.asList("Pizza", "Burger", "Drinks"), Backend.rowTexts(grid, R.id.txtName));
        assertEquals("Company", activity.getSupportActionBar().getTitle());

        grid.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodItemActivity.class.getName(), next.getComponent().getClassName());
        // The second tile opens the item list with category id "2" as a string extra.
        assertEquals("2", next.getStringExtra("itemCategory"));
    }

    @Test
    public void cartBadgeCountsStoredEntriesAgainOnResumeAndTheCartButtonOpensTheCart() {
        // Only the key is set. The badge counts stored entries rather than distinct keys, so the
        // same item added twice reads 2.
        CartItem item = new CartItem();
        item.setKey("1");
        AppPrefs.addCartItem(RuntimeEnvironment.getApplication(), item);
        AppPrefs.addCartItem(RuntimeEnvironment.getApplication(), item);
        ActivityController<MainCategoryActivity> controller = Robolectric.buildActivity(MainCategoryActivity.class).setup();
        MainCategoryActivity activity = controller.get();
        TextView badge = activity.findViewById(R.id.tv_cart_increment);
        assertEquals("2", badge.getText().toString());

        AppPrefs.addCartItem(activity, item);
        // The badge is counted again on resume, so the third entry shows after a pause and resume.
        controller.pause().resume();
        assertEquals("3", badge.getText().toString());

        activity.findViewById(R.id.imagebutton_cart).performClick();
        assertEquals(CartActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void slideshowChangesTheSliderImageAndEndsWithItsScreen() throws Exception {
        // AsyncTask's serial executor as a new process has it: earlier tests' screens, never closed, run their slideshows on the shared one.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        Robolectric.buildActivity(MainCategoryActivity.class).setup().pause().stop().destroy();
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        final ImageView slider = activity.findViewById(R.id.imgSlider);
        // The slideshow changes the slider image by itself; the wait ends once the second slide's
        // drawable is shown.
        Backend.waitUntil(() -> shadowOf(slider.getDrawable()).getCreatedFromResId() == R.drawable.image_slider_2);
    }

    @Test
    public void loggedOutHeaderOffersLoginAndRefusesTheProfile() {
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        // With no stored login, the header shows "No User" and the last drawer item reads Login.
        assertEquals("No User", ((TextView) activity.findViewById(R.id.text_user_name)).getText().toString());
        assertEquals("Login", drawer(activity).findItem(R.id.item_log_out).getTitle().toString());

        // Tapping the header while logged out only shows a toast and starts nothing.
        activity.findViewById(R.id.layout_nav_header).performClick();
        assertEquals("Please login to see your profile !!", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));

        // While nobody is logged in, the same item that otherwise logs out starts the login
        // screen.
        drawer(activity).performIdentifierAction(R.id.item_log_out, 0);
        assertEquals(UserLoginActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void loggedInHeaderShowsTheProfileAndOpensIt() throws Exception {
        logIn("1", "tok-alice-1");
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        final TextView name = activity.findViewById(R.id.text_user_name);
        // The header name fills in asynchronously, so the test waits for the stored name to
        // appear.
        Backend.waitUntil(() -> name.getText().toString().equals("Alice Baker"));
        assertEquals("Logout", drawer(activity).findItem(R.id.item_log_out).getTitle().toString());

        // Both the picture and the name in the header open the profile.
        activity.findViewById(R.id.user_image).performClick();
        assertEquals(UserProfileActivity.class.getName(), nextScreen(activity));
        name.performClick();
        assertEquals(UserProfileActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        Menu menu = drawer(activity);
        // Home is the current screen, so choosing it starts nothing.
        menu.performIdentifierAction(R.id.item_home, 0);
        assertNull(nextScreen(activity));
        menu.performIdentifierAction(R.id.item_offer, 0);
        assertEquals(UserOfferActivity.class.getName(), nextScreen(activity));
        menu.performIdentifierAction(R.id.item_about_us, 0);
        assertEquals(AboutUsActivity.class.getName(), nextScreen(activity));
        menu.performIdentifierAction(R.id.item_contact_us, 0);
        assertEquals(ContactUsActivity.class.getName(), nextScreen(activity));
        menu.performIdentifierAction(R.id.item_order_history, 0);
        assertEquals(UserOrderActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void favouritesNeedAStoredToken() {
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        drawer(activity).performIdentifierAction(R.id.item_my_favourite, 0);
        // Without a stored token, choosing favourites shows a toast and starts nothing.
        assertEquals("Please login to see your favorite items", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));

        logIn("1", "tok-alice-1");
        // A new screen is built after logging in, and on that screen the item opens the
        // favourites.
        activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        drawer(activity).performIdentifierAction(R.id.item_my_favourite, 0);
        assertEquals(MyFavouriteActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void logoutClearsFavouritesLikesAndTheUserKeys() {
        logIn("1", "tok-alice-1");
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.addFavourite(context, "3");
        AppPrefs.addLike(context, "5");
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();

        // When logged in, this item logs out: it starts nothing, removes every key in "userPrefs",
        // and empties the favourite and like lists, each of which then reads back as one empty
        // string.
        drawer(activity).performIdentifierAction(R.id.item_log_out, 0);

        assertNull(nextScreen(activity));
        assertFalse(AppPrefs.isUserLoggedIn(context));
        assertEquals(0, context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).getAll().size());
        assertEquals(Arrays.asList(""), Arrays.asList(AppPrefs.getFavouriteIds(context)));
        assertEquals(Arrays.asList(""), Arrays.asList(AppPrefs.getLikeIds(context)));
    }
}
