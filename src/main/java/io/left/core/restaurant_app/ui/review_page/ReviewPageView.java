/*
 * Callbacks a presenter uses to hand loaded reviews, or an error or message text, back to the
 * screen.
 */
package io.left.core.restaurant_app.ui.review_page;

import io.left.core.restaurant_app.data.model.review.Review;
import io.left.core.restaurant_app.ui.base.BaseView;

import java.util.ArrayList;

public interface ReviewPageView extends BaseView{
    void showReviews(ArrayList<Review> reviews);
    void showError(String s);
    void showMessage(String s);

}
