/*
 * Tests how MenuItem2 turns its comma-separated size and price strings into indexed options. It
 * also checks that a CartItem holding a menu item and a chosen option survives a Parcel round trip
 * unchanged.
 */
package io.left.core.restaurant_app.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuItem2Test {

    /**
     * Gson accepts this lenient JSON with unquoted names and single quotes. Only the size and
     * pricelist strings differ between calls.
     */
    static MenuItem2 item(String size, String priceList) {
        return new Gson().fromJson("{id:1, category_id:2, item_name:'Margherita', item_price:8, size:'" + size
                + "', pricelist:'" + priceList + "', vat:5, discount:10, service_charge:2, rating:4, status:1,"
                + " like_count:12, favourite_count:7, review_count:1, sell_count:40}", MenuItem2.class);
    }

    static List<String> options(MenuItem2 item) {
        List<String> options = new ArrayList<>();
        for (ItemOption option : item.getOptions()) {
            options.add(option.getIndex() + ":" + option.getName() + "=" + option.getPrice());
        }
        return options;
    }

    @Test
    public void optionsPairSizesWithPricesByPosition() {
        // Sizes and prices pair by position, with prices trimmed and parsed, so "Small,Large" with
        // "8, 12.5 " gives index 0 Small at 8.0 and index 1 Large at 12.5.
        assertEquals(Arrays.asList("0:Small=8.0", "1:Large=12.5"), options(item("Small,Large", "8, 12.5 ")));
        // No options come back for "None", for two sizes with one price, or for a blank price
        // list.
        assertEquals(Arrays.asList(), options(item("None", "8")));
        assertEquals(Arrays.asList(), options(item("Small,Large", "8")));
        assertEquals(Arrays.asList(), options(item("Small", " ")));
    }

    @Test
    public void aCartItemWithItsMenuItemAndOptionSurvivesAParcel() {
        CartItem cartItem = new CartItem();
        cartItem.setKey("1");
        cartItem.setQuantity(3);
        cartItem.setMenuItem(item("Small,Large", "8, 12"));
        // Picks index 1, Large at 12, so the copy must carry the same option and not the first
        // one.
        cartItem.setOption(cartItem.getMenuItem().getOptions().get(1));

        Parcel parcel = Parcel.obtain();
        cartItem.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0);
        CartItem copy = CartItem.CREATOR.createFromParcel(parcel);

        assertEquals("1", copy.getKey());
        assertEquals(3, copy.getQuantity());
        assertEquals("Large", copy.getOption().getName());
        assertEquals(1, copy.getOption().getIndex());
        assertEquals(12.0, copy.getOption().getPrice(), 0);
        MenuItem2 menuItem = copy.getMenuItem();
        // Comparing Gson output checks every serialized field of the copied menu item at once.
        assertEquals(new Gson().toJson(cartItem.getMenuItem()), new Gson().toJson(menuItem));
    }
}
