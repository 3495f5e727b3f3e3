/*
 * Drives the food-item list screen for the category passed in the "itemCategory" extra, against
 * the backend that the rule starts once for the whole class. The test waits for both lists to fill
 * and checks the rows' texts. It then taps an item, a category button and the cart button in that
 * order, reading the intent each tap starts.
 */
package io.left.core.restaurant_app.ui.food_item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.left.core.Backend;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.food_item_details.FoodItemDetailsActivity;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class FoodItemActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    @Test
    public void listsTheCategorysItemsAndOpensWhatIsTapped() throws Exception {
        // The category id travels as a string extra; "1" is the category whose header reads Pizza.
        Intent intent = new Intent().putExtra("itemCategory", "1");
        final FoodItemActivity activity = Robolectric.buildActivity(FoodItemActivity.class, intent).setup().get();
        final RecyclerView buttons = activity.findViewById(R.id.rv_category_horizontal);
        final RecyclerView items = activity.findViewById(R.id.rv_food_item);
        // Both lists fill asynchronously, so rows are read only once three category buttons and
        // two items are laid out.
        Backend.waitUntil(() -> buttons.getChildCount() == 3 && items.getChildCount() == 2);

        assertEquals("Pizza", activity.textViewCategoryName.getText().toString());
        assertEquals(Arrays.asList("Pizza", "Burger", "Drinks"), Backend.rowTexts(buttons, R.id.category_name_button));
        assertEquals(Arrays.asList("Margherita", "Pepperoni"), Backend.rowTexts(items, R.id.tv_item_name));
        // A price shows the currency followed by the number as a double, so 8 appears as "8.0".
        assertEquals(Arrays.asList("USD 8.0", "USD 9.5"), Backend.rowTexts(items, R.id.tv_item_price));
        assertEquals(Arrays.asList("Tomato and mozzarella", "Spicy salami"), Backend.rowTexts(items, R.id.tv_item_desc));
        assertEquals(Arrays.asList("7", "9"), Backend.rowTexts(items, R.id.tv_ttl_fav));
        assertEquals(Arrays.asList("12", "20"), Backend.rowTexts(items, R.id.tv_ttl_like));

        // In this fixture a row's position plus one is the item id, so the second row opens the
        // details for "2". Likewise, the third category button below opens category "3".
        items.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodItemDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("FOOD_ITEM_ID"));

        buttons.getChildAt(2).findViewById(R.id.category_name_button).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodItemActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("itemCategory"));

        // The cart button starts the cart screen and passes no extra that the test checks.
        activity.imagebuttonCart.performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
