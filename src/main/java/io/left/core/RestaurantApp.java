package io.left.core;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for code that has none of its own, the backend's address
 * that the added screens call, and the currency that prices are shown in.
 */
public class RestaurantApp extends Application {

    /** The backend's address, which each request path follows. */
    public static final String API = "https://restaurant.example/codecanyon/yummy/yummy-admin/frontend/web/index.php/";

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Put straight before a price, so it carries its own trailing space.
     */
    public static String getCurrency() {
        return "USD ";
    }

    public static String getCurrencySymbol() {
        return "$";
    }
}
