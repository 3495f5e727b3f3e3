package io.left.core;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for code that has none of its own, and the currency that
 * prices are shown in.
 */
public class RestaurantApp extends Application {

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
