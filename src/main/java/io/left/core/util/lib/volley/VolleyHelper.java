/*
 * Fetches a JSON array with a Volley HTTP GET and passes it to one registered callback.
 * getInstance lazily creates a single shared helper. Callers register a VolleyCallback with
 * setCallBack and then call fetchFoodItemJSONData, which queues the request on the application's
 * request queue. Successful responses go to the callback, while failures are only logged.
 */
package io.left.core.util.lib.volley;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import io.left.core.RestaurantApp;

import org.json.JSONArray;

public class VolleyHelper {
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static VolleyHelper volleyHelper = null;
    /**
     * Holds only one callback, so setting a new one replaces the old. The latest registrant then
     * receives every later response, including responses to requests it did not start.
     */
    private VolleyCallback volleyCallback;

    public static VolleyHelper getInstance() {
        if (volleyHelper == null) {
            volleyHelper = new VolleyHelper();
        }
        return volleyHelper;
    }

    public interface VolleyCallback {
        void sendResponseData(JSONArray jsonArrayResponse);
    }

    public void setCallBack(VolleyCallback volleyCallback) {
        this.volleyCallback = volleyCallback;
    }

    public void fetchFoodItemJSONData(String remoteFoodItemAPI) {
        JsonArrayRequest getRequest = new JsonArrayRequest(Request.Method.GET, remoteFoodItemAPI, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // When no callback is registered, the response is dropped.
                if (volleyCallback != null) {
                    volleyCallback.sendResponseData(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("<<<<Error.Response>>>>", error.toString());
            }
        });
        // The request runs only once it is added to the queue, and its listeners fire
        // asynchronously afterwards.
        RestaurantApp.getRequestQueue().add(getRequest);
    }
}
