/*
 * Checks that the splash screen, once its delay has passed, starts the main category screen and
 * finishes itself.
 */
package io.left.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.left.core.restaurant_app.ui.main_category.MainCategoryActivity;
import io.left.core.restaurant_app.ui.splash_screen.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashOpensTheMainCategoryScreenAndFinishes() {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Advances the main looper two seconds of simulated time, past the splash's 1500 ms delay,
        // so the posted runnable runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Returns the intent recorded by startActivity; if none had started, this would be null
        // and the next line would throw.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.get().isFinishing());
    }
}
