/*
 * Renders each ParcelItem as a button in a RecyclerView row, labelled with the item's title. The
 * adapter reads the list handed to its constructor by reference, so the row count and labels
 * follow that list. A tap on a button maps the holder's current adapter position back to its
 * category and starts FoodItemActivity with that category's id.
 */
package io.left.core.restaurant_app.ui.food_item;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

import io.left.core.restaurant_app.parcel.ParcelItem;

import uk.co.ribot.androidboilerplate.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{

    ArrayList <ParcelItem> categories = new ArrayList<>();

    private Context context;

    public CategoryAdapter(ArrayList<ParcelItem> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public CategoryViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_category_name_horizontal,null);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Rows bind only the title. The id is looked up on click rather than stored in the holder,
        // because holders are reused across positions.
        holder.nameButton.setText(categories.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Button nameButton;

        public CategoryViewHolder(View itemView) {
            super(itemView);
             nameButton = itemView.findViewById(R.id.category_name_button);
             nameButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int adapterPosition = getAdapterPosition();
            ParcelItem category = categories.get(adapterPosition);

            Intent intent = new Intent(v.getContext(), FoodItemActivity.class);

            // The id is sent as a String under "itemCategory", so the receiving screen must read
            // it with getStringExtra.
            intent.putExtra("itemCategory",String.valueOf(category.getId()));


            v.getContext().startActivity(intent);
        }
    }
}
