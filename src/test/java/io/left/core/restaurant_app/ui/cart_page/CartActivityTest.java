/*
 * Drives the cart screen through its rows. Two entries are stored in AppPrefs before the activity
 * starts, and a size is picked in each row's spinner. The tests then check the tax, discount,
 * delivery fee and total texts, and what is written back to AppPrefs. Backend.waitUntil turns the
 * main looper until a condition holds, because rows and prices are not ready straight after each
 * call.
 */
package io.left.core.restaurant_app.ui.cart_page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import io.left.core.Backend;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.model.MenuItem2;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    CartActivity activity;
    RecyclerView rows;

    /**
     * Parses the menu item from lenient JSON and appends the entry to the stored cart. The entry's
     * option is left unset here, so the screen starts without a chosen size.
     */
    static void store(String key, String itemJson, int quantity) {
        CartItem item = new CartItem();
        item.setKey(key);
        item.setMenuItem(new Gson().fromJson(itemJson, MenuItem2.class));
        item.setQuantity(quantity);
        AppPrefs.addCartItem(RuntimeEnvironment.getApplication(), item);
    }

    @Before
    public void openCartOfTwoEntries() throws Exception {
        store("1", "{id:1, item_price:8, item_description:'Margherita', size:'Small,Large', pricelist:'8, 12',"
                + " vat:5, discount:10, service_charge:2}", 2);
        store("5", "{id:5, item_price:2.5, item_description:'Lemonade', size:'Small,Medium,Large', pricelist:'2.5, 3, 3.5',"
                + " vat:0, discount:0, service_charge:0}", 3);
        activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        rows = activity.findViewById(R.id.rv_cart);
        Backend.waitUntil(() -> rows.getChildCount() == 2);
        choose(0, 1, "12.0");
        choose(1, 1, "3.0");
    }

    /**
     * Selects a spinner position, then waits until that row's price text shows the size's price,
     * for example "12.0" for Large.
     */
    void choose(int row, int size, final String price) throws Exception {
        final View view = rows.getChildAt(row);
        ((Spinner) view.findViewById(R.id.spinner_cart_food_size)).setSelection(size);
        Backend.waitUntil(() -> text(view, R.id.text_cart_price).equals(price));
    }

    void click(int row, int button) {
        rows.getChildAt(row).findViewById(button).performClick();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the four summary texts from the whole window and joins them as a list string such as
     * "[Tax: 1.20, ...]".
     */
    String totals() {
        return Arrays.asList(text(activity.getWindow().getDecorView(), R.id.text_cart_tax),
                text(activity.getWindow().getDecorView(), R.id.text_cart_discount),
                text(activity.getWindow().getDecorView(), R.id.text_cart_delivery_fee),
                text(activity.getWindow().getDecorView(), R.id.text_cart_total)).toString();
    }

    @Test
    public void totalsFollowTheChosenSizesAndQuantities() {
        // 12 x 2 with 5% tax, 10% discount, 2% service charge, and 3 x 3 with none.
        assertEquals("[Tax: 1.20, Discount: 2.40, Delivery fee: 0.48, Total: 32.28]", totals());
        // The subtotal is 24 + 9 = 33; adding tax 1.20, subtracting discount 2.40 and adding fee
        // 0.48 gives 32.28. The static cartTotal must hold the same figure.
        assertEquals(32.28f, CartActivity.cartTotal, 0.001f);

        // Lemonade going from 3 to 4 adds 3, giving a total of 35.28. Its zero rates leave the
        // charges unchanged.
        click(1, R.id.button_plus_cart);
        assertEquals("4", text(rows.getChildAt(1), R.id.textview_increment_decrement));
        assertEquals("[Tax: 1.20, Discount: 2.40, Delivery fee: 0.48, Total: 35.28]", totals());

        // Margherita going from 2 to 1 halves its charges on 12: tax 0.60, discount 1.20, fee
        // 0.24. The total is 12 + 12 + 0.60 - 1.20 + 0.24 = 23.64.
        click(0, R.id.button_minus_cart);
        assertEquals("[Tax: 0.60, Discount: 1.20, Delivery fee: 0.24, Total: 23.64]", totals());
        assertEquals(Arrays.asList(1, 4), Arrays.asList(AppPrefs.getCartItems(activity).get(0).getQuantity(),
                AppPrefs.getCartItems(activity).get(1).getQuantity()));
        // The stored price is now 12, the chosen Large price, rather than the 8 the entry was
        // saved with.
        assertEquals(12.0, AppPrefs.getCartItems(activity).get(0).getMenuItem().getItemPrice(), 0);
    }

    /**
     * The tall-screen qualifier gives the list room to lay out all three rows, so the child count
     * can reach 3.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void reboundRowsShowTheSavedSizeAndTheirOwnPicker() throws Exception {
        // Water, with no sizes, goes first; the two entries with their chosen sizes follow.
        Context context = RuntimeEnvironment.getApplication();
        // These entries were saved with their chosen options during setup, so they keep those
        // sizes when added back after Water.
        List<CartItem> chosen = AppPrefs.getCartItems(context);
        AppPrefs.clearCart(context);
        store("7", "{id:7, item_price:1, item_description:'Water', size:'None', pricelist:'1',"
                + " vat:0, discount:0, service_charge:0}", 1);
        for (CartItem item : chosen) {
            AppPrefs.addCartItem(context, item);
        }
        activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        rows = activity.findViewById(R.id.rv_cart);
        Backend.waitUntil(() -> rows.getChildCount() == 3);
        // A final idle lets any pending row binding finish before the prices are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Water has no sizes and shows its base price 1.0; the other two show the saved Large and
        // Medium prices.
        assertEquals(Arrays.asList("1.0", "12.0", "3.0"), Backend.rowTexts(rows, R.id.text_cart_price));
        // The saved option survives both the clear and the re-add, so index 1 is still Large.
        assertEquals("Large", AppPrefs.getCartItems(context).get(1).getOption().getName());

        // Water's row is bound again to the Margherita, which has sizes.
        click(0, R.id.btn_remove);
        Backend.waitUntil(() -> rows.getChildCount() == 2);
        // The size layout must be visible for the Margherita, even though this row view last
        // showed Water.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.layout_food_size).getVisibility());
    }

    @Test
    public void quantityCannotGoBelowOne() {
        // Starting from 2, the first tap reaches 1 and the second is refused with a toast. The
        // stored quantity also stays at 1.
        click(0, R.id.button_minus_cart);
        click(0, R.id.button_minus_cart);
        assertEquals("Quantity can't be less than one", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(rows.getChildAt(0), R.id.textview_increment_decrement));
        assertEquals(1, AppPrefs.getCartItems(activity).get(0).getQuantity());
    }

    @Test
    public void removedEntriesAreGoneAndAnEmptyCartSaysSo() throws Exception {
        // Removing the Margherita leaves the lemonade at 3 x 3 = 9 with zero charges, and the
        // totals update at once.
        click(0, R.id.btn_remove);
        assertEquals("[Tax: 0.00, Discount: 0.00, Delivery fee: 0.00, Total: 9.00]", totals());
        // The row count changes only after posted work, so the test waits before tapping the
        // remaining row.
        Backend.waitUntil(() -> rows.getChildCount() == 1);
        click(0, R.id.btn_remove);
        assertEquals("Your cart is empty", text(activity.getWindow().getDecorView(), R.id.text_cart_empty));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, AppPrefs.getCartItems(context).size());
        // A fresh activity over the empty stored cart shows the same message, so the empty state
        // comes from storage and not only from the last removal.
        CartActivity reopened = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertEquals("Your cart is empty", text(reopened.getWindow().getDecorView(), R.id.text_cart_empty));
    }
}
