/*
 * Drives the review page under Robolectric against the class-wide backend rule. Each test opens
 * the page for one food id, passed as the "food_id" extra, and waits for the progress wheel to
 * stop. It then checks either the review rows and the toolbar title, or the toast shown for an
 * item with no reviews or for a failed request.
 */
package io.left.core.restaurant_app.ui.review_page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

import io.left.core.Backend;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class ReviewPageActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    /**
     * Building with setup() takes the activity through create, start and resume. The method
     * returns only once Backend.waitUntil sees the progress wheel stop spinning, and callers rely
     * on that before they read a toast.
     */
    static ReviewPageActivity open(String foodId) throws Exception {
        ReviewPageActivity activity = Robolectric.buildActivity(ReviewPageActivity.class,
                new Intent().putExtra("food_id", foodId)).setup().get();
        final ProgressWheel wheel = activity.findViewById(R.id.progress_wheel);
        Backend.waitUntil(() -> !wheel.isSpinning());
        return activity;
    }

    /**
     * The fixed 360dp width and native graphics let rows be measured for real, which the text-fit
     * checks below need.
     */
    @Test
    @Config(qualifiers = "w360dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheItemsReviews() throws Exception {
        ReviewPageActivity activity = open("1");
        final RecyclerView list = activity.findViewById(R.id.recycler_review);
        // The list may not have rows yet when the wheel stops, so the test waits again for exactly
        // one row before it reads any texts.
        Backend.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Bob Carter"), Backend.rowTexts(list, R.id.text_view_user_name));
        assertEquals(Arrays.asList("Great crust"), Backend.rowTexts(list, R.id.text_view_user_review));
        Backend.assertTextsFit(list, R.id.text_view_user_name);
        Backend.assertTextsFit(list, R.id.text_view_user_review);
        assertEquals("Reviews", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void anItemWithoutReviewsGetsAMessage() throws Exception {
        open("2");
        assertEquals("No reviews yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestGetsTheError() throws Exception {
        // Id 99 is expected to make the request fail, which gives the error toast rather than the
        // empty-list one.
        open("99");
        assertEquals("Could not load the reviews", ShadowToast.getTextOfLatestToast());
    }
}
