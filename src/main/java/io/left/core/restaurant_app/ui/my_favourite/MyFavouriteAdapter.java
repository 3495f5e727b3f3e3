/*
 * Shows favourite food items in a RecyclerView and lets a logged-in user add one to the shared
 * cart list. Binding fills the text fields, loads the thumbnail with Glide, and shows a discounted
 * price of price minus price × discount / 100. The discount block is hidden when the discount
 * string is exactly "0.00". The add button checks the "userTokenPrefs" key in the "userPrefs"
 * SharedPreferences, then checks SplashScreenActivity.cartFoodItems for an item with the same
 * name. If there is none, it appends a quantity-1 Cart and calls MyFavouriteActivity.doIncrement.
 */
package io.left.core.restaurant_app.ui.my_favourite;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import io.left.core.restaurant_app.data.local.cart.Cart;
import io.left.core.restaurant_app.data.local.food_item.FoodItemModel;
import io.left.core.restaurant_app.ui.splash_screen.SplashScreenActivity;
import io.left.core.util.R;

import java.util.ArrayList;

public class MyFavouriteAdapter extends RecyclerView.Adapter<MyFavouriteAdapter.RecyclerViewHolder>{

    ArrayList<FoodItemModel> items = new ArrayList<>();
    private Context mContext;
    SharedPreferences sharedpreferences;

     public MyFavouriteAdapter(ArrayList<FoodItemModel> items,Context mContext){
        this.items = items;
        this.mContext = mContext;
        // The preferences object is fetched once here and then checked on every add-button click.
        sharedpreferences = mContext.getSharedPreferences("userPrefs",Context.MODE_PRIVATE);


    }

    public  class RecyclerViewHolder extends  RecyclerView.ViewHolder{

        TextView txtItemName;
        TextView txtRating;
        TextView txtTitle;
        TextView txtPrice;
        ImageView imgItem;
        Button buttonAddItem;

        TextView textViewFoodDiscount;
        TextView textViewPriceAfterDiscount;

        RelativeLayout relativeLayoutShowPriceWithDiscount;

        RelativeLayout relative_item;


        public RecyclerViewHolder(View view){
            super(view);
            txtItemName = view.findViewById(R.id.txtItemName);
            txtRating =view.findViewById(R.id.txtRating);
            txtTitle =view.findViewById(R.id.txtDes);
            txtPrice =view.findViewById(R.id.txtPrice);
            imgItem =view.findViewById(R.id.imgItem);

            buttonAddItem =  view.findViewById(R.id.btnAdd) ;

            textViewFoodDiscount =  view.findViewById(R.id.text_view_food_list_discount) ;
            textViewPriceAfterDiscount = view.findViewById(R.id.text_view_food_list_price_after_discount);
            relativeLayoutShowPriceWithDiscount = view.findViewById(R.id.layout_show_price_with_discount);

            relative_item = view.findViewById(R.id.relative_item);
        }

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_items,null);

        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view) ;

        return recyclerViewHolder;


    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.txtItemName.setText(items.get(position).getItemName());
        holder.txtRating.setText(items.get(position).getRating());
        holder.txtTitle.setText(items.get(position).getTitle());
        holder.txtPrice.setText(items.get(position).getPrice());

        Glide.with(holder.imgItem.getContext())
                .load( items.get(position).getThumbImage())
                .into(holder.imgItem);

        // The item's data is copied into final locals so the click listener, which runs later,
        // uses this item's values without reading the list again by position.
        final int foodId = items.get(position).getFoodID();
        final String foodName= items.get(position).getItemName();
        final String foodCat = items.get(position).getTitle();
        final String foodPrice=items.get(position).getPrice();
        final String foodRating = items.get(position).getRating();
        final String foodThumbImage = items.get(position).getThumbImage();
        final String foodFullScreenImage =items.get(position).getFullScreenImage();

        final String foodVat = items.get(position).getFoodVat();

        final String foodDiscount = items.get(position).getFoodDiscount();

        final ArrayList<String> foodSizes =items.get(position).getFoodSizes();
        final ArrayList<String> foodSizePrices =items.get(position).getFoodSizePrices();

        final String foodExtra=items.get(position).getExtra();

        holder.textViewFoodDiscount.setText(foodDiscount);
        // Both strings must parse as floats or binding throws. For example, price "200" with
        // discount "10" shows 180.0.
        float priceWithDiscount = calculatePriceWithDiscount(Float.parseFloat(foodPrice),Float.parseFloat(foodDiscount)) ;
        holder.textViewPriceAfterDiscount.setText(Float.toString(priceWithDiscount));

        // This compares raw strings, so only the exact text "0.00" hides the block; "0" or "0.0"
        // would leave it visible. The else branch is needed because recycled holders keep whatever
        // visibility they had before.
        if(foodDiscount.equals("0.00") ){

            holder.relativeLayoutShowPriceWithDiscount.setVisibility(View.GONE);
        }else {
            // Recycled holders may have been hidden by an earlier item
            holder.relativeLayoutShowPriceWithDiscount.setVisibility(View.VISIBLE);
        }




        holder.buttonAddItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the presence of the key counts as logged in; its value is never read.
                if(sharedpreferences.contains("userTokenPrefs")) {
                    boolean flag = true;
                    // Duplicates are detected by food name, not by food ID. Any match blocks the
                    // add.
                    for (Cart cart : SplashScreenActivity.cartFoodItems) {
                        if (cart.getFoodName().equals(foodName)){
                            flag=false;
                        }
                    }
                    if(flag){
                        // An item with sizes is added at its first size's price, so foodSizePrices
                        // must have an entry at index 0 whenever foodSizes is non-empty. That
                        // price fills every price argument of the new Cart, which starts at
                        // quantity "1".
                        if(foodSizes.size()>0){

                            String firstFoodSizePrice=foodSizePrices.get(0) ;
                            Cart cart =new Cart(foodId, foodName, firstFoodSizePrice, "1", firstFoodSizePrice,
                                    foodThumbImage, foodVat, foodDiscount, firstFoodSizePrice, foodSizes, foodSizePrices, 0, "Full", foodExtra);

                            SplashScreenActivity.cartFoodItems.add(cart);

                        }else {
                            Cart cart = new Cart(foodId, foodName, foodPrice, "1", foodPrice,foodThumbImage, foodVat, foodDiscount, foodPrice, foodSizes, foodSizePrices, 0, "Full", foodExtra);
                            SplashScreenActivity.cartFoodItems.add(cart);
                        }



                        // The counter is bumped only after a successful add, never for a duplicate
                        // or when the user is not logged in.
                        MyFavouriteActivity.doIncrement();

                        Toast.makeText(mContext,foodName+" is add to your cart.",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext,"This item is already added to your cart !!!",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(mContext,"Please Login First !!",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Subtracts discount percent of a single unit price, with no quantity involved. For example,
     * price 150 with discount 20 gives 150 − 30 = 120.
     */
    public float calculatePriceWithDiscount(float foodPrice, float discount){

        float discountEstimation  = (foodPrice * discount )/100.00F;

        float priceAfterDiscount = foodPrice - discountEstimation;

        return priceAfterDiscount;
    }



}
