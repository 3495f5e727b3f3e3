/*
 * Shows a list of ParcelItem categories, each row with its title and an image loaded by Glide, and
 * opens FoodItemActivity for the tapped category. The list is stored as passed, so the adapter
 * reflects whatever the caller's list holds. Rows are created from one layout and keep their views
 * in CategoryViewHolder, which also acts as the row's click listener.
 */
package io.left.core.restaurant_app.ui.category;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.left.core.restaurant_app.parcel.ParcelItem;
import io.left.core.restaurant_app.ui.food_item.FoodItemActivity;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    ArrayList<ParcelItem> categories = new ArrayList<>();
    private Context context;

    public CategoryAdapter(ArrayList<ParcelItem> categoryList, Context context) {
        this.categories = categoryList;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_category, null);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // The subtitle serves as the image file name appended to the base URL.
        String image_path = "https://restaurant.example/restaurant_image/"
                + categories.get(position).getSubtitle();
        holder.nameText.setText(categories.get(position).getTitle());
        Glide.with(holder.image.getContext())
                .load(image_path)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText, descriptionText;
        ImageView image;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtName);
            descriptionText = itemView.findViewById(R.id.txtDes);
            image = itemView.findViewById(R.id.imgCategory);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than bind time, so it matches the row's
            // current place in the list.
            int position = getAdapterPosition();
            ParcelItem category = categories.get(position);
            Log.d("dddsds", "" + String.valueOf(category.getId()));

            Intent intent = new Intent(v.getContext(), FoodItemActivity.class);
            // The category id travels as a string extra under the key itemCategory.
            intent.putExtra("itemCategory", String.valueOf(category.getId()));
            v.getContext().startActivity(intent);

        }
    }

}
