/*
 * Tests the home-page image adapter on a bare Activity whose content is a FrameLayout, which takes
 * the place of the pager container. Pages are instantiated directly and their images load from the
 * backend. Each page is then told apart by the colour of its centre pixel.
 */
package io.left.core.restaurant_app.ui.home_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.left.core.Backend;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePageImageAdapterTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    /**
     * Reads the pixel in the middle of the page's bitmap and masks off the alpha byte with
     * 0xFFFFFF, so only the RGB value is compared. It casts to BitmapDrawable, so callers must
     * wait for the image load first.
     */
    static int centreColour(ImageView page) {
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }

    @Test
    public void onePagePerEntryEachLoadingItsImageAndTitlesBySlide() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout pager = new FrameLayout(activity);
        activity.setContentView(pager);
        // The adapter takes the image names as a list, and its count follows that list's size, two
        // here.
        HomePageImageAdapter adapter = new HomePageImageAdapter(activity, new ArrayList<>(Arrays.asList("pizza.png", "burger.png")));

        assertEquals(2, adapter.getCount());
        final ImageView first = (ImageView) adapter.instantiateItem(pager, 0);
        final ImageView second = (ImageView) adapter.instantiateItem(pager, 1);
        // instantiateItem adds the page to the container it is given and returns that same view.
        assertSame(first, pager.getChildAt(0));
        Backend.waitUntil(() -> first.getDrawable() instanceof BitmapDrawable && second.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xD84315, centreColour(first));
        assertEquals(0x6D4C41, centreColour(second));

        // Titles come from a fixed set of three, so a position past the last image still has a
        // title.
        assertEquals(Arrays.asList("Discover", "Payment", "Enjoy"),
                Arrays.asList(adapter.getPageTitle(0), adapter.getPageTitle(1), adapter.getPageTitle(2)));
    }
}
