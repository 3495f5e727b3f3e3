/*
 * Idles the main looper two seconds, past the splash screen's 1500 ms delay, then builds the
 * activity the splash started. It polls in 20 ms steps, at least 50 and at most 300 times, until
 * categories show. It destroys the backend process even when a step throws.
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.left.core.restaurant_app.ui.main_category.MainCategoryActivity;
import io.left.core.restaurant_app.ui.splash_screen.SplashScreenActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import uk.co.ribot.androidboilerplate.R;

/**
 * Starts the app in its host, Robolectric, against the backend stand-in: launches the splash
 * screen, follows it to the main screen, prints what that screen shows and writes a screenshot to
 * target/main-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Process stub = BackendStub.launch();
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            MainCategoryActivity main = Robolectric.buildActivity(MainCategoryActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            RecyclerView categories = main.findViewById(R.id.category_recyclerview);
            for (int i = 0; i < 300 && (categories.getChildCount() == 0 || i < 50); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            System.out.println("Screen:      " + main.getClass().getSimpleName());
            System.out.println("Title:       " + main.getSupportActionBar().getTitle());
            System.out.println("Company:     " + text(main.findViewById(R.id.company_name_textview)));
            System.out.print("Categories: ");
            for (int i = 0; i < categories.getChildCount(); i++) {
                System.out.print(" " + text(categories.getChildAt(i).findViewById(R.id.txtName)));
            }
            System.out.println();
            System.out.println("Cart badge:  " + text(main.findViewById(R.id.tv_cart_increment)));
            System.out.println("Drawer user: " + text(main.findViewById(R.id.text_user_name)));

            View screen = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot:  target/main-screen.png");
        } finally {
            stub.destroy();
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
