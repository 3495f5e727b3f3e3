/*
 * Shows a list of orders in a RecyclerView, one row per Order, where each row holds a nested
 * RecyclerView listing that order's cart items through an OrderDetailAdapter. The framework calls
 * onCreateViewHolder and onBindViewHolder, which hand off to createOrderViewHolder and bindOrder.
 * The orders list passed in is kept by reference and read at bind time, so the row count and row
 * contents follow whatever that list holds when the RecyclerView asks.
 */
package io.left.core.restaurant_app.ui.user_order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.left.core.restaurant_app.model.Order;

import java.util.ArrayList;

import uk.co.ribot.androidboilerplate.R;

public class OrderAdapter extends RecyclerView.Adapter {

    ArrayList<Order> orders;
    private Context context;

    public OrderAdapter(ArrayList<Order> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createOrderViewHolder is the only source of holders for this
        // adapter, so every holder it receives is an OrderViewHolder.
        bindOrder(((OrderViewHolder) holder), position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public OrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_layout_item_order, parent, false);
        OrderViewHolder viewHolder = new OrderViewHolder(view);
        return viewHolder;
    }

    public void bindOrder(OrderViewHolder holder, int position) {
        // Each text line below is a fixed label followed by one field of the order at this
        // position.
        Order order = orders.get(position);
        holder.transactionIdText.setText("Transaction ID : " + order.getRestaurantName());
        holder.typeText.setText("Transaction Method : " + order.getAddress());
        holder.amountText.setText("Transaction Amount : " + String.valueOf(order.getTotal()));
        holder.dateText.setText("Transaction Date : " + order.getNote());
        holder.statusText.setText("Transaction Status : "+ order.getImageUrl());

        // A new detail adapter and layout manager are created on every bind, so a recycled row
        // drops the previous order's items and shows only this order's.
        OrderDetailAdapter detailAdapter = new OrderDetailAdapter(order.getItems(), context);
        holder.detailList.setLayoutManager(new LinearLayoutManager(context));
        holder.detailList.setAdapter(detailAdapter);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView transactionIdText, typeText, amountText, dateText, statusText;
        RecyclerView detailList;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Each lookup id must exist in partial_layout_item_order, or the field stays null and
            // bindOrder fails when it sets that view.
            transactionIdText = itemView.findViewById(R.id.tv_order_transaction_id);
            typeText = itemView.findViewById(R.id.tv_order_type);
            statusText = itemView.findViewById(R.id.tv_order_status);
            dateText = itemView.findViewById(R.id.tv_created_at);
            amountText = itemView.findViewById(R.id.tv_order_amount);
            detailList = itemView.findViewById(R.id.rv_order_detail);
        }
    }
}
