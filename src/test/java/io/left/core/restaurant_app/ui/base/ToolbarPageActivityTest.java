/*
 * Checks that each screen built on ToolbarPageActivity shows the title it passes in and closes
 * when the up arrow is pressed.
 */
package io.left.core.restaurant_app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.left.core.restaurant_app.ui.about_us.AboutUsActivity;
import io.left.core.restaurant_app.ui.contact_us.ContactUsActivity;
import io.left.core.restaurant_app.ui.user_notification.NotificationActivity;
import io.left.core.restaurant_app.ui.user_offer.UserOfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ToolbarPageActivityTest {

    /**
     * Runs the screen through setup to resume, then reads the action bar title. It then sends the
     * home item through onOptionsItemSelected; isFinishing becomes true once finish has been
     * called.
     */
    private static void opensWithTitleAndBackArrowCloses(Class<? extends ToolbarPageActivity> screen, String title) {
        ToolbarPageActivity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, activity.getSupportActionBar().getTitle());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offersAboutUsContactUsAndNotificationsOpenWithTitleAndBackArrow() {
        opensWithTitleAndBackArrowCloses(UserOfferActivity.class, "Offers");
        opensWithTitleAndBackArrowCloses(AboutUsActivity.class, "About Us");
        opensWithTitleAndBackArrowCloses(ContactUsActivity.class, "Contact Us");
        opensWithTitleAndBackArrowCloses(NotificationActivity.class, "Notifications");
    }
}
