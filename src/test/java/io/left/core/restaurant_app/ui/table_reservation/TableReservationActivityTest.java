/*
 * Checks the table reservation screen's toolbar. The title must be "Table Reservation", the cart
 * and bell entries must start the cart and notification screens in that order, and the home button
 * must finish the activity.
 */
package io.left.core.restaurant_app.ui.table_reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.user_notification.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class TableReservationActivityTest {

    @Test
    public void titleCartBellAndHome() {
        TableReservationActivity activity = Robolectric.buildActivity(TableReservationActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("Table Reservation", activity.getSupportActionBar().getTitle());
        // Runs whatever is queued on the main looper before the menu is read, so items added after
        // setup are present in it.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = activity.toolbar.getMenu();
        menu.performIdentifierAction(R.id.ic_cart, 0);
        // getNextStartedActivity removes the oldest started intent, so each assertion reads the
        // intent from the action just before it.
        assertEquals(CartActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.ic_notification, 0);
        assertEquals(NotificationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
