/*
 * Checks that the cash transaction screen builds its sums from the static shared cart list and the
 * static cart total. It also checks that pressing the invoice button empties that list.
 */
package io.left.core.restaurant_app.ui.transaction_cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.left.core.restaurant_app.menu.MenuItem2;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.splash_screen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashTransactionActivityTest {

    @Test
    public void totalsComeFromTheSharedListAndTheCartTotalAndInvoiceEmptiesTheList() {
        // As on the invoice, option1 and option2 are the VAT and discount percentages; the description is the amount.
        SplashScreenActivity.cartItems.add(new MenuItem2("Margherita", "200", "", "", "10", "5", ""));
        SplashScreenActivity.cartItems.add(new MenuItem2("Lemonade", "50", "", "", "0", "0", ""));
        // Both values are static fields set before the activity is built, so the screen reads them
        // during setup.
        CartActivity.cartTotal = 30;
        CashTransactionActivity activity = Robolectric.buildActivity(CashTransactionActivity.class).setup().get();

        // The subtotal adds only the description amounts: 200 + 50 = 250, leaving out VAT,
        // discount and the cart total.
        assertEquals(250f, activity.subtotal, 0.001f);
        // 200 + 10% - 5%, then 50, then the cart's total
        assertEquals(290f, activity.totalAmount, 0.001f);
        // The leading space is part of the expected title.
        assertEquals(" Cash Transaction", activity.getSupportActionBar().getTitle());

        activity.buttonInvoice.performClick();
        assertTrue(SplashScreenActivity.cartItems.isEmpty());
    }
}
