/*
 * Fetches a JSON array of reviews from the given URL through the app's shared Volley queue and
 * parses it with Gson. Each callback checks that a view is still attached, because the view may
 * have detached while the request was in flight.
 */
package io.left.core.restaurant_app.ui.review_page;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.left.core.RestaurantApp;
import io.left.core.restaurant_app.data.model.review.Review;
import io.left.core.restaurant_app.ui.base.BasePresenter;

import java.util.ArrayList;

/**
 * Loads a food item's reviews and hands the view one outcome: the reviews, a message that there
 * are none, or an error.
 */
public class ReviewPagePresenter extends BasePresenter<ReviewPageView> {

    public void loadReviews(String url) {
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The TypeToken carries the generic list type, so Gson builds Review objects
                // rather than maps.
                ArrayList<Review> reviews = new Gson().fromJson(response, new TypeToken<ArrayList<Review>>() {}.getType());
                if (getView() == null) {
                    return;
                }
                // An empty array such as "[]" gets the message instead of an empty list.
                if (reviews.isEmpty()) {
                    getView().showMessage("No reviews yet");
                } else {
                    getView().showReviews(reviews);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() != null) {
                    getView().showError("Could not load the reviews");
                }
            }
        });
        // Adding the request to the queue sends it asynchronously, and Volley delivers both
        // listeners later on the main thread.
        RestaurantApp.getRequestQueue().add(request);
    }
}
