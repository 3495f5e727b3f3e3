package io.left.core.restaurant_app.ui.main_category;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import io.left.core.Backend;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        Backend.stop();
    }

    @Test
    public void showsTheBackendsCategories() throws Exception {
        MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.category_recyclerview);
        Backend.waitUntil(() -> grid.getChildCount() == 3);
        assertEquals(Arrays.asList("Pizza", "Burger", "Drinks"), Backend.rowTexts(grid, R.id.txtName));
    }
}
