/*
 * Lists the cart items of one order inside an order row. Each item shows its option name as the
 * size, the option price after the app-wide currency symbol, the menu item name and a thumbnail.
 * It uses the same create and bind hand-off as the order list adapter and reads the item list it
 * was given by reference.
 */
package io.left.core.restaurant_app.ui.user_order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.left.core.RestaurantApp;
import io.left.core.restaurant_app.model.CartItem;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class OrderDetailAdapter extends RecyclerView.Adapter {

    ArrayList<CartItem> items;
    private Context context;

    public OrderDetailAdapter(ArrayList<CartItem> orderItems, Context context) {
        items = orderItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because createDetailViewHolder builds every holder this adapter hands
        // out.
        bindDetail(((OrderDetailViewHolder) holder), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OrderDetailViewHolder createDetailViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_layout_order_details, parent, false);
        OrderDetailViewHolder viewHolder = new OrderDetailViewHolder(view);
        return viewHolder;
    }

    public void bindDetail(OrderDetailViewHolder holder, int position) {
        CartItem item = items.get(position);
        // Both the size and the price line come from the item's option rather than its menu item,
        // so each item needs a non-null option here.
        holder.sizeText.setText("Size: " + item.getOption().getName());
        // Example: if the currency symbol is "$" and the option price is 4.5, the line reads
        // "Price : $4.5".
        holder.priceText.setText("Price : " + RestaurantApp.getCurrencySymbol() + String.valueOf(item.getOption().getPrice()));
        holder.nameText.setText(item.getMenuItem().getItemName());
        // Glide loads the thumbnail asynchronously and ties the request to this image view, so a
        // recycled holder gets the new item's image rather than an earlier one. The menu item's
        // thumb image name is appended to a fixed base path.
        com.bumptech.glide.Glide.with(holder.imageView.getContext()).load("https://theme.example/restaurant-admin/restaurant_image/" + item.getMenuItem().getThumbImage()).into(holder.imageView);
    }

    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

        TextView sizeText, priceText, nameText;
        ImageView imageView;
        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            sizeText = itemView.findViewById(R.id.tv_order_item_size);
            priceText = itemView.findViewById(R.id.tv_order_item_price);
            imageView = itemView.findViewById(R.id.iv_order_item_image);
            nameText = itemView.findViewById(R.id.tv_order_item_name);
        }
    }
}
