/*
 * Declares three callbacks for a review view: one receives a list of ReviewModel items, and the
 * other two each receive a message string.
 */
package io.left.core.restaurant_app.ui.review_page;

import io.left.core.restaurant_app.data.local.review.ReviewModel;
import io.left.core.restaurant_app.ui.base.MvpView;

import java.util.ArrayList;

public interface ReviewPageMvpView extends MvpView {
    void foodReviewError(String message);

    void getFoodReview(ArrayList<ReviewModel> reviewModelArrayList);

    void noFoodReview(String message);
}
