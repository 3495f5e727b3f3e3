/*
 * Binds a list of ReviewModel entries to RecyclerView rows. onCreateViewHolder inflates the
 * items_review layout, and each holder looks up its name text, review text and round image views
 * once. onBindViewHolder then fills those views from the entry at the given position. The
 * constructor stores the caller's list, and getItemCount sizes the list from it.
 */
package io.left.core.restaurant_app.ui.review_page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.left.core.restaurant_app.data.local.review.ReviewModel;
import io.left.core.util.R;

import java.util.ArrayList;

public class ReviewPageAdapter extends RecyclerView.Adapter<ReviewPageAdapter.RecyclerViewHolder> {
    /**
     * The empty list created here is replaced by the constructor, which keeps the caller's list
     * itself rather than a copy.
     */
    ArrayList<ReviewModel> items = new ArrayList<>();
    Context mContext;

    public ReviewPageAdapter(ArrayList<ReviewModel> item, Context mContext) {
        this.items = item;
        this.mContext = mContext;
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView textViewUserName;
        TextView textViewUserReview;
        CircleImageView imgUser;
        /**
         * Finds the three child views once per holder, so later binds of a recycled row skip
         * repeated findViewById searches.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            textViewUserName =  itemView.findViewById(R.id.text_view_user_name);
            textViewUserReview = itemView.findViewById(R.id.text_view_user_review);
            imgUser = itemView.findViewById(R.id.imgUser);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_review, null);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        recyclerViewHolder.textViewUserName.setText(items.get(i).getUserName());
        recyclerViewHolder.textViewUserReview.setText(items.get(i).getUserReview());
        String image=items.get(i).getUserImage();
        // A non-empty image string is loaded into the circle view with Glide. An empty one falls
        // back to the bundled image_users drawable, so a recycled row never keeps the previous
        // user's picture.
        if (!image.isEmpty()) {
            Glide.with(recyclerViewHolder.imgUser.getContext()).load(items.get(i).getUserImage()).into(recyclerViewHolder.imgUser);
        } else {
            recyclerViewHolder.imgUser.setImageResource(R.drawable.image_users);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list's size, so an empty list shows no rows.
        return items.size();
    }
}
