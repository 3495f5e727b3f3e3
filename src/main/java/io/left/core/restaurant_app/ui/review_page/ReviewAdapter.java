/*
 * Shows a list of Review objects in a RecyclerView, one inflated items_review row per entry. The
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to createItemView and
 * bindItemView. The holder caches the row's views once, so each bind only sets the user name and
 * review text for the given position.
 */
package io.left.core.restaurant_app.ui.review_page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.left.core.restaurant_app.data.model.review.Review;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ends up as the list given to the constructor, not a copy of it. Later changes to that list
     * show up on the next bind or item count.
     */
    ArrayList<Review> reviews = new ArrayList<>();
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemView is the only holder factory and it returns a
        // ReviewViewHolder for every view type.
        bindItemView((ReviewViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createItemView(parent,i);
    }

    public ReviewAdapter(ArrayList<Review> reviews, Context context) {
        this.reviews = reviews;
        this.context = context;
    }

    public ReviewViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_review, null);
        return new ReviewViewHolder(view);
    }

    public void bindItemView(ReviewViewHolder viewHolder, int adapterPosition) {
        viewHolder.userName.setText(reviews.get(adapterPosition).getUserName());
        viewHolder.reviewText.setText(reviews.get(adapterPosition).getReviewText());
    }

    @Override
    public int getItemCount() {
        // This is the size of the constructor's list, so a null list passed in fails here on the
        // first layout.
        return reviews.size();


    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder{
        TextView userName;
        TextView reviewText;
        CircleImageView userImage;

        public ReviewViewHolder(View itemView) {
            super(itemView);


            userName = itemView.findViewById(R.id.text_view_user_name);
            reviewText = itemView.findViewById(R.id.text_view_user_review);
            userImage = itemView.findViewById(R.id.imgUser);

        }
    }
}
