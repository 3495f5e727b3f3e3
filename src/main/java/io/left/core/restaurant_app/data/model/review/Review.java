package io.left.core.restaurant_app.data.model.review;

import com.google.gson.annotations.SerializedName;

/**
 * One review of a food item, as the reviews call returns it.
 */
public class Review {

    @SerializedName("user_name")
    private String userName;

    @SerializedName("review")
    private String reviewText;

    public String getUserName() {
        return userName;
    }

    public String getReviewText() {
        return reviewText;
    }
}
