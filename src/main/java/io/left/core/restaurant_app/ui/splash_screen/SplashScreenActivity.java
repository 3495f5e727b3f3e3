package io.left.core.restaurant_app.ui.splash_screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import io.left.core.restaurant_app.menu.MenuItem2;
import io.left.core.restaurant_app.ui.base.BaseActivity;
import io.left.core.restaurant_app.ui.base.BasePresenter;
import io.left.core.restaurant_app.ui.main_category.MainCategoryActivity;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

/**
 * The launcher screen: shows the splash for a moment, then opens the main category screen. It also
 * holds the bill lines that the cash transaction and invoice screens share.
 */
public class SplashScreenActivity extends BaseActivity implements SplashScreenView {

    public static ArrayList<MenuItem2> cartItems = new ArrayList<>();
    public static ArrayList<MenuItem2> orderedItems = new ArrayList<>();

    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected BasePresenter createPresenter() {
        return new SplashScreenPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, MainCategoryActivity.class));
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
