/*
 * Holds one order: where it was placed, its total, note, table number, image, status and the cart
 * entries it contains. tableNo and status have setters only.
 */
package io.left.core.restaurant_app.model;

import java.util.ArrayList;

public class Order {
    int id;
    String restaurantName;
    String address;
    /**
     * The total is stored as given; nothing here recomputes it from the items.
     */
    double total;
    String note;
    int tableNo;
    String imageUrl;
    String status;

    /**
     * Cart entries of the order; the list is stored and returned as the same reference, so changes
     * made through getItems affect this order.
     */
    ArrayList<CartItem> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTableNo(int tableNo) {
        this.tableNo = tableNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<CartItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CartItem> items) {
        this.items = items;
    }
}
