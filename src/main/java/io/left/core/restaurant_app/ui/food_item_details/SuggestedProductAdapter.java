/*
 * Renders compact product cards, each with an image, a name and a currency-prefixed price, for the
 * best-selling and similar-product lists. Each card's image loads through Glide from the uploads
 * prefix plus the product's full image name. Tapping a card opens FoodItemDetailsActivity for that
 * product, so a details screen can launch another one for a suggested item.
 */
package io.left.core.restaurant_app.ui.food_item_details;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.left.core.RestaurantApp;
import io.left.core.restaurant_app.model.MenuItem2;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class SuggestedProductAdapter extends RecyclerView.Adapter<SuggestedProductAdapter.SuggestedViewHolder>{
    ArrayList<MenuItem2> products;
    private Context context;
    public SuggestedProductAdapter(Context context,ArrayList<MenuItem2> products) {
        this.products = products;
        this.context = context;
    }
    @Override
    public SuggestedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_suggested,parent,false);
        return new SuggestedViewHolder(view);
    }
    @Override
    public void onBindViewHolder(SuggestedViewHolder holder, int position) {
        final MenuItem2 product = products.get(position);
        Glide.with(context)
                .load("https://media.example/uploads/"+product.getFullImage()).into(holder.imageView);
        holder.nameText.setText(product.getItemName());
        // The currency string is joined directly before the price, with no separator or number
        // formatting.
        holder.priceText.setText(RestaurantApp.getCurrency()+ String.valueOf(product.getItemPrice()));
    }
    @Override
    public int getItemCount() {
        return products.size();
    }
    public class SuggestedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView nameText;
        TextView priceText;
        CircleImageView imageView;
        public SuggestedViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_suggested_image);
            nameText = itemView.findViewById(R.id.tv_item_name);
            priceText = itemView.findViewById(R.id.tv_item_price);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The position is read at click time because the holder may have been rebound to
            // another product since it was built.
            int adapterPosition = getAdapterPosition();
            MenuItem2 product = products.get(adapterPosition);
            Intent intent = new Intent(context, FoodItemDetailsActivity.class);
            // The id is sent as a String under "FOOD_ITEM_ID", the same key FoodItemAdapter uses.
            intent.putExtra("FOOD_ITEM_ID",String.valueOf(product.getId()));
            context.startActivity(intent);
        }
    }
}
