/*
 * Lists MenuItem2 products in a RecyclerView, one row per product. Each row shows the name, a
 * currency-prefixed price, the description, favourite and like counts, and a thumbnail loaded by
 * Glide. Rows are built from the list passed to the constructor, which is read by reference.
 * Tapping a row maps the holder's current adapter position back to its product and opens
 * FoodItemDetailsActivity with that product's id.
 */
package io.left.core.restaurant_app.ui.food_item;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import io.left.core.RestaurantApp;
import io.left.core.restaurant_app.model.MenuItem2;
import io.left.core.restaurant_app.ui.food_item_details.FoodItemDetailsActivity;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class FoodItemAdapter extends RecyclerView.Adapter<FoodItemAdapter.FoodItemViewHolder>{

    private Context context;
    ArrayList<MenuItem2> products;

    public FoodItemAdapter(Context context,ArrayList<MenuItem2> products ) {

        this.context = context;
        this.products = products;
    }

    @Override
    public FoodItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product,parent,false);

        return new FoodItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodItemViewHolder holder, int position) {
        final MenuItem2 product = products.get(position);

        holder.nameText.setText(product.getItemName());
        // The currency string is joined directly before the price, with no separator or number
        // formatting.
        holder.priceText.setText(RestaurantApp.getCurrency()+String.valueOf(product.getItemPrice()));


        Log.d("checkimgurl","image:"+product.getThumbImage());
        Log.d("checkimgurl","product:"+product.toString());

        // The URL is the fixed uploads prefix followed by the thumbnail name. The launcher icon
        // stays in place until the image arrives.
        Glide.with(context)
                .load("https://media.example/uploads/"+product.getThumbImage())
                .apply(RequestOptions.noAnimation())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher))
                .listener(new RequestListener<Drawable>() {

                    // Returning false lets Glide carry on with its default failure handling after
                    // the error is logged.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d("failcoz",""+e);
                        return false;
                    }

                    // Returning false lets Glide set the drawable into the image view itself;
                    // returning true would mean the listener had handled it.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.d("failcoz","resource is ready");
                        return false;
                    }
                })
                .into(holder.imageView);
        holder.descriptionText.setText(product.getItemDescription());
        // Counts go through String.valueOf because setText with an int would be taken as a string
        // resource id.
        holder.favouriteCountText.setText(String.valueOf(product.getFavouriteCount()));
        holder.likeCountText.setText(String.valueOf(product.getLikeCount()));

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class FoodItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView nameText;
        TextView descriptionText;
        TextView priceText;
        TextView favouriteCountText;
        TextView likeCountText;
        CircleImageView imageView;


        public FoodItemViewHolder(View itemView) {
            super(itemView);

            descriptionText = itemView.findViewById(R.id.tv_item_desc);
            imageView = itemView.findViewById(R.id.iv_image);
            nameText = itemView.findViewById(R.id.tv_item_name);
            priceText = itemView.findViewById(R.id.tv_item_price);
            favouriteCountText = itemView.findViewById(R.id.tv_ttl_fav);
            likeCountText = itemView.findViewById(R.id.tv_ttl_like);
            // The whole row, not a single child view, is the click target.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            int adapterPosition = getAdapterPosition();
            MenuItem2 product = products.get(adapterPosition);

            Intent intent = new Intent(context, FoodItemDetailsActivity.class);
            // The id travels as a String under "FOOD_ITEM_ID", the same key
            // SuggestedProductAdapter uses.
            intent.putExtra("FOOD_ITEM_ID",String.valueOf(product.getId()));
            context.startActivity(intent);
        }
    }
}
