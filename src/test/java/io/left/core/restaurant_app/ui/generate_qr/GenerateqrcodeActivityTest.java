/*
 * Checks that the QR screen encodes the bill passed in the "GENERATED_BILL" extra, by decoding the
 * shown image with ZXing. Native graphics mode makes the bitmap hold real pixels, which the
 * decoder needs.
 */
package io.left.core.restaurant_app.ui.generate_qr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.left.core.Backend;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateqrcodeActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    @Test
    public void showsTheBillsQrCode() throws Exception {
        GenerateqrcodeActivity activity = Robolectric.buildActivity(GenerateqrcodeActivity.class,
                new Intent().putExtra("GENERATED_BILL", "100|5|0|2|107")).setup().get();
        final ImageView qr = activity.findViewById(R.id.imgview_qrcode);
        // The code is drawn asynchronously, and the wait ends once the view holds a bitmap
        // drawable.
        Backend.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);

        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the bitmap's ARGB pixels row by row into one array, using a stride equal to the
        // width, as the luminance source expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The encoded text is the extra with "inv" put in front of it.
        assertEquals("inv100|5|0|2|107", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
