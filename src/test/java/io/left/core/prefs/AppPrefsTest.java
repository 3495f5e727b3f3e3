/*
 * Pins AppPrefs storage rules: the cart list, favourite and like ids kept as comma-terminated
 * strings in separate files, and login detection from the stored user id. Tests read back both
 * through AppPrefs getters and, via stored, as raw preference strings, so the API and the saved
 * format are both fixed. Robolectric gives each test a fresh application, so preferences start
 * empty.
 */
package io.left.core.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.left.core.restaurant_app.model.CartItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an entry with only a key and a quantity, since cart operations here match entries by
     * key.
     */
    static CartItem item(String key, int quantity) {
        CartItem item = new CartItem();
        item.setKey(key);
        item.setQuantity(quantity);
        return item;
    }

    /**
     * Renders the stored cart in order as key, "x", quantity; for example key "a" with quantity 2
     * gives "ax2".
     */
    List<String> cart() {
        List<String> entries = new ArrayList<>();
        for (CartItem item : AppPrefs.getCartItems(context)) {
            entries.add(item.getKey() + "x" + item.getQuantity());
        }
        return entries;
    }

    /**
     * Returns null when the key was never written or has been removed.
     */
    String stored(String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void cartAddKeepsDuplicatesUpdateReplacesEveryMatchRemoveDropsTheFirstClearEmpties() {
        AppPrefs.addCartItem(context, item("a", 1));
        AppPrefs.addCartItem(context, item("b", 1));
        // A second "a" is appended as its own entry rather than merged into the first.
        AppPrefs.addCartItem(context, item("a", 2));
        assertEquals(Arrays.asList("ax1", "bx1", "ax2"), cart());

        // Update matches by key and sets quantity 5 on both "a" entries; an unknown key such as
        // "z" changes nothing.
        AppPrefs.updateCartItem(context, item("a", 5));
        assertEquals(Arrays.asList("ax5", "bx1", "ax5"), cart());
        AppPrefs.updateCartItem(context, item("z", 9));
        assertEquals(Arrays.asList("ax5", "bx1", "ax5"), cart());

        // Remove ignores the quantity passed and drops only the first "a", leaving the later one.
        AppPrefs.removeCartItem(context, item("a", 0));
        assertEquals(Arrays.asList("bx1", "ax5"), cart());

        AppPrefs.clearCart(context);
        assertEquals(Arrays.asList(), cart());
    }

    @Test
    public void favouritesAreStoredAsIdsWithCommasRemovedByExactStringAndCleared() {
        AppPrefs.addFavourite(context, "3");
        // The id is trimmed before storing, so " 7 " is saved as "7" followed by a comma.
        AppPrefs.addFavourite(context, " 7 ");
        assertEquals("3,7,", stored("sharedPrefFavourite", "sharedPrefFavouriteIn"));
        assertEquals(Arrays.asList("3", "7"), Arrays.asList(AppPrefs.getFavouriteIds(context)));

        // Removal compares the exact string with no trimming, so " 7" finds nothing and the stored
        // value is unchanged.
        AppPrefs.removeFavourite(context, " 7");
        assertEquals("3,7,", stored("sharedPrefFavourite", "sharedPrefFavouriteIn"));
        AppPrefs.removeFavourite(context, "7");
        assertEquals("3,", stored("sharedPrefFavourite", "sharedPrefFavouriteIn"));

        AppPrefs.clearFavourites(context);
        // After clearing, the getter returns an array holding one empty string, not an empty
        // array.
        assertEquals(Arrays.asList(""), Arrays.asList(AppPrefs.getFavouriteIds(context)));
    }

    @Test
    public void likesFollowTheSameRulesInTheirOwnFile() {
        AppPrefs.addLike(context, "4");
        // Unlike favourites with distinct ids, this adds "4" twice, and both copies are kept.
        AppPrefs.addLike(context, "4");
        AppPrefs.addLike(context, "9");
        assertEquals("4,4,9,", stored("sharedPrefLike", "sharedPrefLikeIn"));
        // Likes use their own file, so the favourite key stays unwritten.
        assertEquals(null, stored("sharedPrefFavourite", "sharedPrefFavouriteIn"));

        // Removing "4" drops every copy, unlike the cart, which removes only the first match.
        AppPrefs.removeLike(context, "4");
        assertEquals(Arrays.asList("9"), Arrays.asList(AppPrefs.getLikeIds(context)));
        AppPrefs.clearLikes(context);
        // Clearing likes removes the key entirely, so the raw read returns null.
        assertEquals(null, stored("sharedPrefLike", "sharedPrefLikeIn"));
    }

    @Test
    public void loggedInMeansAStoredUserIdWhichIsZeroWhenNone() {
        // With no stored id, the user counts as logged out and the id defaults to 0.
        assertFalse(AppPrefs.isUserLoggedIn(context));
        assertEquals(0, AppPrefs.getUserId(context));
        // The id is stored as the string "12" and read back by getUserId as the int 12.
        context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit().putString("userIdPrefs", "12").commit();
        assertTrue(AppPrefs.isUserLoggedIn(context));
        assertEquals(12, AppPrefs.getUserId(context));
    }
}
