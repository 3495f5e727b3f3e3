/*
 * Tests the favourites screen: ids stored through AppPrefs are fetched from the class-wide backend
 * and shown as rows, and tapping a row opens that item's details. With nothing stored, the screen
 * shows a toast instead.
 */
package io.left.core.restaurant_app.ui.my_favourite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import io.left.core.Backend;
import io.left.core.prefs.AppPrefs;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class MyFavouriteActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    @Test
    public void showsTheStoredFavouritesAndOpensOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Ids go in as 3 and then 5, and the rows come out in that order.
        AppPrefs.addFavourite(context, "3");
        AppPrefs.addFavourite(context, "5");
        MyFavouriteActivity activity = Robolectric.buildActivity(MyFavouriteActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_my_favourite);
        // Rows load asynchronously, so names are read only once both rows are laid out.
        Backend.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Cheese Burger", "Lemonade"), Backend.rowTexts(list, R.id.tv_item_name));

        list.getChildAt(1).performClick();
        // The second row opens the details for id "5", passed as the "FOOD_ITEM_ID" extra.
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("FOOD_ITEM_ID"));
    }

    @Test
    public void noFavouritesGivesAMessage() {
        // With no stored ids, the screen shows its toast during setup, and the test reads it
        // without waiting.
        Robolectric.buildActivity(MyFavouriteActivity.class).setup();
        assertEquals("Your favourite list is empty", ShadowToast.getTextOfLatestToast());
    }
}
