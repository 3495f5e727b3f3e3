/*
 * Shows food categories as grid cards. Each card gets its title as text and an image that Glide
 * loads from a fixed base path plus the item's subtitle. Tapping a card opens FoodItemActivity for
 * that category's id. The adapter reads from the list given to its constructor, so the caller adds
 * items to that same list and then calls notifyDataSetChanged to show them.
 */
package io.left.core.restaurant_app.ui.main_category;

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
import com.bumptech.glide.request.RequestOptions;

import io.left.core.restaurant_app.parcel.ParcelItem;
import io.left.core.restaurant_app.ui.food_item.FoodItemActivity;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class CategoryAdapter extends RecyclerView.Adapter{

    /**
     * The constructor replaces this with the caller's list, so the adapter and the caller share
     * one list object.
     */
    ArrayList<ParcelItem> categories = new ArrayList<>();

    private Context context;

    public CategoryAdapter(ArrayList<ParcelItem> arrayList, Context context) {
        this.categories = arrayList;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_category, null);
        CategoryViewHolder rcv = new CategoryViewHolder(rootView);

        return rcv;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates CategoryViewHolder; the adapter
        // is declared without a holder type, hence the raw parameter.
        bindCategory((CategoryViewHolder) holder , position);

    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        TextView nameText;
        TextView descriptionText;
        ImageView categoryImage;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtName);
            descriptionText = itemView.findViewById(R.id.txtDes);
            categoryImage = itemView.findViewById(R.id.imgCategory);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the item's current place in the list, so a tap maps to the
            // right category even after this holder was reused for another row.
            int position = this.getAdapterPosition();
            ParcelItem item = categories.get(position);
            Log.d("dddsds", ""+ String.valueOf(item.getId()));
            Intent intent = new Intent(view.getContext(), FoodItemActivity.class);
            // The id is sent as a string under the key itemCategory, e.g. id 3 becomes "3".
            intent.putExtra("itemCategory", String.valueOf(item.getId()));
            view.getContext().startActivity(intent);



        }

    }

    public void bindCategory(CategoryViewHolder holder, int position){
        // Subtitle holds the image file name, which MainCategoryActivity fills from
        // category_image, appended to the image base path.
        String img_url = "https://restaurant.example/codecanyon/yummy/yummy-admin/" +
                "restaurant_image/" + categories.get(position).getSubtitle();
        holder.nameText.setText(categories.get(position).getTitle());


        // Glide loads into the reused ImageView in the background and shows the launcher icon
        // until the image arrives.
        Glide.with(holder.categoryImage.getContext())
                .load(img_url)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher))
                .into(holder.categoryImage);
    }
}
