/*
 * Tests the order history screen against the backend rule. open stores the user id under
 * "userIdPrefs" before the activity is built, and next returns the class name of the next started
 * activity. The tests check one card per order with a nested list of that order's items, the toast
 * for a user without orders, the toast while the backend is stopped, and the navigation from the
 * toolbar and the back button.
 */
package io.left.core.restaurant_app.ui.user_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import io.left.core.Backend;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.main_category.MainCategoryActivity;
import io.left.core.restaurant_app.ui.user_notification.NotificationActivity;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class UserOrderActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    static UserOrderActivity open(String userId) {
        // commit() writes synchronously, unlike apply(), so the id is stored before the activity
        // is built on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit()
                .putString("userIdPrefs", userId).commit();
        return Robolectric.buildActivity(UserOrderActivity.class).setup().get();
    }

    static String next(ShadowActivity activity) {
        // If nothing was started, getNextStartedActivity gives null and this throws, which fails
        // the test rather than comparing against null.
        return activity.getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * RecyclerView lays out only visible children, so the 1200dp height gives room for both cards
     * and lets the wait for two children succeed. Native graphics gives real text measurement for
     * the fit checks.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsOneCardPerOrderWithItsItems() throws Exception {
        UserOrderActivity activity = open("1");
        final RecyclerView cards = activity.findViewById(R.id.rv_item_order);
        // Cards come in order: user 1 is expected to have two orders, the first with two items and
        // the second with one.
        Backend.waitUntil(() -> cards.getChildCount() == 2);
        assertEquals(Arrays.asList("Transaction Amount : 23.5", "Transaction Amount : 9.0"),
                Backend.rowTexts(cards, R.id.tv_order_amount));
        // Each card holds its own item list, so it is looked up inside the card view and not in
        // the activity.
        RecyclerView first = cards.getChildAt(0).findViewById(R.id.rv_order_detail);
        RecyclerView second = cards.getChildAt(1).findViewById(R.id.rv_order_detail);
        assertEquals(Arrays.asList("Margherita", "Cheese Burger"), Backend.rowTexts(first, R.id.tv_order_item_name));
        // An item without a size is expected to show "None" rather than an empty label.
        assertEquals(Arrays.asList("Size: Large", "Size: None"), Backend.rowTexts(first, R.id.tv_order_item_size));
        assertEquals(Arrays.asList("Price : $12.0", "Price : $6.0"), Backend.rowTexts(first, R.id.tv_order_item_price));
        assertEquals(Arrays.asList("Lemonade"), Backend.rowTexts(second, R.id.tv_order_item_name));
        assertEquals(Arrays.asList("Transaction ID : TXN-101", "Transaction ID : TXN-102"),
                Backend.rowTexts(cards, R.id.tv_order_transaction_id));
        assertEquals(Arrays.asList("Transaction Status : Delivered", "Transaction Status : Pending"),
                Backend.rowTexts(cards, R.id.tv_order_status));
        // Only the first card's item texts are checked for fit.
        for (int id : new int[]{R.id.tv_order_item_name, R.id.tv_order_item_size, R.id.tv_order_item_price}) {
            Backend.assertTextsFit(first, id);
        }
    }

    @Test
    public void aUserWithoutOrdersIsToldSo() throws Exception {
        open("2");
        Backend.waitUntil(() -> "No Order Placed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnreachableBackendIsReported() throws Exception {
        // The block runs while the backend is stopped, and it ends with return null because its
        // type requires a result.
        Backend.whileStopped(() -> {
            open("1");
            Backend.waitUntil(() -> "Something wrong. Check your internet connection!!!".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
    }

    @Test
    public void cartBellHomeAndBack() {
        // User 2 has no orders, so this navigation test does not depend on any card loading.
        UserOrderActivity activity = open("2");
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = activity.toolbar.getMenu();
        menu.performIdentifierAction(R.id.ic_cart, 0);
        assertEquals(CartActivity.class.getName(), next(shadow));
        menu.performIdentifierAction(R.id.ic_notification, 0);
        assertEquals(NotificationActivity.class.getName(), next(shadow));
        // Back is expected to start the main category screen, while home must finish the activity;
        // both are checked because they lead to different results.
        activity.onBackPressed();
        assertEquals(MainCategoryActivity.class.getName(), next(shadow));
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
