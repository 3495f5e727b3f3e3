/*
 * Tests the invoice screen, which is built from the static ordered-item list plus totals passed as
 * extras. It covers the totals and their words, one row per ordered item, the PDF written once
 * storage permission is granted, and leaving for the main screen. open runs before every test.
 */
package io.left.core.restaurant_app.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import io.left.core.Backend;
import io.left.core.restaurant_app.menu.MenuItem2;
import io.left.core.restaurant_app.ui.main_category.MainCategoryActivity;
import io.left.core.restaurant_app.ui.splash_screen.SplashScreenActivity;

import java.io.File;
import java.time.LocalTime;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    InvoiceActivity activity;

    @Before
    public void open() {
        // The list is static on SplashScreenActivity and outlives each test, so it is cleared
        // before the two items are added.
        SplashScreenActivity.orderedItems.clear();
        // category is the unit price, image the quantity, option1 and option2 the VAT and discount
        // percentages, extra the subtotal.
        SplashScreenActivity.orderedItems.add(new MenuItem2("Margherita", "", "12", "2", "5", "10", "24"));
        SplashScreenActivity.orderedItems.add(new MenuItem2("Lemonade", "", "3", "3", "0", "0", "9"));
        // The totals are passed as strings, and the screen shows them as given rather than summing
        // the rows.
        Intent intent = new Intent().putExtra("TRANSACTION_ID", "T42").putExtra("ALL_TOTAL_AMOUNT", "106.6")
                .putExtra("ALL_TOTAL_foodprice", "100").putExtra("ALL_TOTAL_vat", "5").putExtra("ALL_TOTAL_discount", "0")
                .putExtra("ALL_TOTAL_service_charge", "1.6").putExtra("ALL_TOTAL_fooditemsize", "2")
                .putExtra("PAYMENT_TYPE_DISPLAY", "Cash_on");
        activity = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTotalsWordsAndRows() throws Exception {
        assertEquals("106.6", activity.textViewGrandTotal.getText().toString());
        assertEquals("100", activity.textViewTotalBill.getText().toString());
        assertEquals("2", activity.textViewTotalItem.getText().toString());
        // The grand total 106.6 is written as "one hundred seven", the whole number nearest to it.
        assertEquals("one hundred seven", activity.textViewPriceInWord.getText().toString());
        final RecyclerView rows = activity.findViewById(R.id.recycler_view_invoice);
        Backend.waitUntil(() -> rows.getChildCount() == 2);
        assertEquals(Arrays.asList("1", "2"), Backend.rowTexts(rows, R.id.text_view_invoice_serial_number));
        assertEquals(Arrays.asList("Margherita", "Lemonade"), Backend.rowTexts(rows, R.id.text_view_invoice_food_name));
        // Row VAT and discount are percentages of the row subtotal: 24 × 5 / 100 = 1.2 and 24 × 10
        // / 100 = 2.4. The lemonade row, at 0 percent, gives 0.0.
        assertEquals(Arrays.asList("1.2", "0.0"), Backend.rowTexts(rows, R.id.text_view_invoice_food_vat));
        assertEquals(Arrays.asList("2.4", "0.0"), Backend.rowTexts(rows, R.id.text_view_invoice_food_discount));
        assertEquals(Arrays.asList("24", "9"), Backend.rowTexts(rows, R.id.text_view_invoice_food_sub_total));
        // Checks that the food names fit their column at this width.
        Backend.assertTextsFit(rows, R.id.text_view_invoice_food_name);
    }

    @Test
    public void pdfHoldsTheTotalsAndIsMadeOnceAMinute() throws Exception {
        // Waits out the last seconds of a minute so both taps below fall within the same minute,
        // which the "already created" check relies on.
        while (LocalTime.now().getSecond() > 55) {
            Thread.sleep(500);
        }
        // Asked for storage first, the invoice writes its PDF once the user grants it, into its folder.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.buttonGeneratePdf.performClick();
        // The first tap only asks for both storage permissions. The request shows up as a started
        // activity, and nothing else is started.
        assertEquals(Arrays.asList(storage), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).grantPermissions(storage);
        // Request code 1 with both permissions granted makes the screen write the PDF and then
        // start the main screen.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The file name ends with the transaction id, and exactly one such file must exist in the
        // screen's folder.
        File[] pdfs = new File(activity.pdfDirectory).listFiles((dir, name) -> name.endsWith("T42.pdf"));
        assertEquals(1, pdfs.length);
        // Page one's text is read back and also passed as the assertion message, so a failure
        // shows what the PDF holds.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
        assertTrue(text, text.contains("Invoice ID : T42") && text.contains("Grand Total: ------------------------------ 106.6")
                && text.contains("In Word: one hundred seven"));

        activity.buttonGeneratePdf.performClick();
        // A second tap in the same minute finds the existing file and only shows a toast.
        assertEquals("Pdf already Created!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upAndBackOpenTheMainScreen() {
        // Back and the up arrow both start the main screen, and the screen is finishing
        // afterwards.
        activity.onBackPressed();
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
