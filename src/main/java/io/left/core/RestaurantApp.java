package io.left.core;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: keeps its context for code that has none of its own, one request queue, the
 * backend's address that the added screens call, and the currency that prices are shown in.
 */
public class RestaurantApp extends Application {

    /** The backend's address, which each request path follows. */
    public static final String API = "https://restaurant.example/codecanyon/yummy/yummy-admin/frontend/web/index.php/";

    private static Context appContext;
    private static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** Made on first use and kept, so requests share its threads instead of starting their own. */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext);
        }
        return requestQueue;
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
