/*
 * Tests the food-details screen against the class-wide backend: the item's fields and pager pages,
 * adding to the cart, favourite and like toggles kept in AppPrefs, and posting a review. Each test
 * opens the screen through open, which returns only once the item has loaded. Glide is torn down
 * after every test. A login is set up by writing the user id and token straight into the
 * "userPrefs" shared preferences, which the review button reads when tapped.
 */
package io.left.core.restaurant_app.ui.food_item_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;

import io.left.core.Backend;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.ui.review_page.ReviewPageActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class FoodItemDetailsActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    /** Glide outlives a test; a load that a test left in flight would hold the next test's load of the same image. */
    @After
    public void dropGlide() {
        Glide.tearDown();
    }

    /**
     * Builds a new activity for the item id given as the "FOOD_ITEM_ID" extra and waits until its
     * foodItem field is set. Callers can then read the item's fields with no further wait.
     */
    static FoodItemDetailsActivity open(String id) throws Exception {
        final FoodItemDetailsActivity activity = Robolectric.buildActivity(FoodItemDetailsActivity.class,
                new Intent().putExtra("FOOD_ITEM_ID", id)).setup().get();
        Backend.waitUntil(() -> activity.foodItem != null);
        return activity;
    }

    @Test
    public void showsTheItemAndItsBestSellingAndSimilarPages() throws Exception {
        final FoodItemDetailsActivity activity = open("1");
        assertEquals("Margherita", activity.textViewFoodName.getText().toString());
        assertEquals("USD 8.0", activity.textViewFoodPrice.getText().toString());
        assertEquals("Tomato and mozzarella", activity.textViewFoodDetail.getText().toString());
        // The discount shows as a percentage with one decimal, so 10 appears as "Discount: 10.0%".
        assertEquals("Discount: 10.0%", activity.textViewDiscount.getText().toString());
        // The cart counter reads 0 before anything is added.
        assertEquals("0", activity.textViewFoodDetailCartIncrement.getText().toString());

        final ViewPager pager = activity.findViewById(R.id.viewpager_food_item);
        // The pager adapter, the header image and the best-selling list arrive separately. The
        // list view is looked up again on each poll because it exists only once its pager page has
        // been created.
        Backend.waitUntil(() -> pager.getAdapter() != null && activity.imageViewFoodDetail.getDrawable() != null
                && activity.findViewById(R.id.rv_best_selling_product) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_best_selling_product)).getChildCount() == 3);
        assertEquals("Best Selling", pager.getAdapter().getPageTitle(0));
        assertEquals("Similar Products", pager.getAdapter().getPageTitle(1));
        RecyclerView best = activity.findViewById(R.id.rv_best_selling_product);
        // Best-selling rows come in the backend's order, which is not the order of the item ids.
        assertEquals(Arrays.asList("Lemonade", "Pepperoni", "Margherita"), Backend.rowTexts(best, R.id.tv_item_name));
        RecyclerView similar = activity.findViewById(R.id.rv_similar_product);
        // Only Pepperoni, the other item of the same category, is listed as similar; the item
        // being shown is left out.
        assertEquals(Arrays.asList("Pepperoni"), Backend.rowTexts(similar, R.id.tv_item_name));

        similar.getChildAt(0).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("FOOD_ITEM_ID"));
        activity.buttonShowReview.performClick();
        Intent reviews = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewPageActivity.class.getName(), reviews.getComponent().getClassName());
        // The review screen takes the item id under the "food_id" extra, not "FOOD_ITEM_ID".
        assertEquals("1", reviews.getStringExtra("food_id"));
    }

    @Test
    public void addsToTheCartOnceWithTheFirstOption() throws Exception {
        FoodItemDetailsActivity activity = open("1");
        // The second tap must not add the item again: the cart keeps a single entry of quantity 1,
        // and a toast reports it.
        activity.findViewById(R.id.button_add_to_cart).performClick();
        activity.findViewById(R.id.button_add_to_cart).performClick();

        assertEquals("Already in your cart", ShadowToast.getTextOfLatestToast());
        ArrayList<CartItem> cart = AppPrefs.getCartItems(activity);
        assertEquals(1, cart.size());
        assertEquals("1", cart.get(0).getKey());
        assertEquals(1, cart.get(0).getQuantity());
        // With no option chosen, the item's first option (Small, at 8.0) goes into the cart.
        assertEquals("Small", cart.get(0).getOption().getName());
        assertEquals(8.0, cart.get(0).getOption().getPrice(), 0);
        assertEquals("1", activity.textViewFoodDetailCartIncrement.getText().toString());
    }

    @Test
    public void favouriteAndLikeAreStoredAndShown() throws Exception {
        FoodItemDetailsActivity activity = open("1");
        CheckBox favourite = activity.findViewById(R.id.checkbox_favourite);
        CheckBox like = activity.findViewById(R.id.checkbox_like);
        favourite.performClick();
        like.performClick();
        // Each checkbox stores the item id in its own list in AppPrefs.
        assertEquals(Arrays.asList("1"), Arrays.asList(AppPrefs.getFavouriteIds(activity)));
        assertEquals(Arrays.asList("1"), Arrays.asList(AppPrefs.getLikeIds(activity)));
        // A freshly opened screen for the same item reads its checked state back from the stored
        // list.
        assertTrue(((CheckBox) open("1").findViewById(R.id.checkbox_favourite)).isChecked());

        favourite.performClick();
        // Unchecking removes the id, and the emptied list reads back as a single empty string
        // rather than an empty array.
        assertEquals(Arrays.asList(""), Arrays.asList(AppPrefs.getFavouriteIds(activity)));
        assertFalse(((CheckBox) open("1").findViewById(R.id.checkbox_favourite)).isChecked());
    }

    @Test
    public void reviewBoxNeedsTextAndALoggedInUserThenPostsAndClears() throws Exception {
        final FoodItemDetailsActivity activity = open("4");
        // The checks run in a fixed order: empty text first, then login. The text must therefore
        // be set before the login message can appear.
        activity.buttonReview.performClick();
        assertEquals("Please write your review first", ShadowToast.getTextOfLatestToast());

        activity.editTextReview.setText("Juicy");
        activity.buttonReview.performClick();
        assertEquals("Please login to write a review", ShadowToast.getTextOfLatestToast());

        // Writing the id and token is the login; the next tap picks them up without the screen
        // being rebuilt.
        activity.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit()
                .putString("userIdPrefs", "2").putString("userTokenPrefs", "tok-bob-2").commit();
        activity.buttonReview.performClick();
        // Posting is asynchronous, and the box is cleared only after the backend accepts the
        // review, so waiting for empty text is waiting for the reply.
        Backend.waitUntil(() -> activity.editTextReview.getText().length() == 0);
        assertEquals("Thanks for your review", ShadowToast.getTextOfLatestToast());

        // A review screen opened for the same item then lists the posted review, with the poster's
        // name and text.
        final ReviewPageActivity reviews = Robolectric.buildActivity(ReviewPageActivity.class,
                new Intent().putExtra("food_id", "4")).setup().get();
        final RecyclerView list = reviews.findViewById(R.id.recycler_review);
        Backend.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Bob Carter"), Backend.rowTexts(list, R.id.text_view_user_name));
        assertEquals(Arrays.asList("Juicy"), Backend.rowTexts(list, R.id.text_view_user_review));
    }

    @Test
    public void aRefusedReviewShowsTheAnswerAndKeepsTheText() throws Exception {
        final FoodItemDetailsActivity activity = open("4");
        // The backend does not accept this token, so the login message comes back in its reply
        // rather than from a local check.
        activity.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit()
                .putString("userIdPrefs", "2").putString("userTokenPrefs", "stale").commit();
        activity.editTextReview.setText("Juicy");
        activity.buttonReview.performClick();
        // The toast arrives with the reply, so the test waits for the first toast instead of
        // reading it straight away.
        Backend.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Please login to write a review", ShadowToast.getTextOfLatestToast());
        // The text stays in the box, so the same review can be sent again after logging in.
        assertEquals("Juicy", activity.editTextReview.getText().toString());
    }
}
