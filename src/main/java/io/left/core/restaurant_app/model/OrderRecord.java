/*
 * Holds one order-history row as Gson fills it, each field taken from the JSON key named in its
 * annotation. There are no setters, so the getters only read what parsing put there. To rebuild a
 * whole order, group the records that share getOrderId; each record adds one item.
 */
package io.left.core.restaurant_app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the order history call: an order with one of its items. An order of three items
 * comes as three records with the same order id.
 */
public class OrderRecord {

    @SerializedName("order_id")
    private int orderId;
    @SerializedName("restaurant_name")
    private String restaurantName;
    @SerializedName("address")
    private String address;
    /**
     * A double, so Gson accepts a JSON number with or without a fraction here, such as 12 or
     * 12.50.
     */
    @SerializedName("total")
    private double total;
    @SerializedName("note")
    private String note;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("status")
    private String status;
    @SerializedName("menu_item_id")
    private int menuItemId;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("thumb_image")
    private String thumbImage;
    @SerializedName("item_price")
    private double itemPrice;
    @SerializedName("option_name")
    private String optionName;
    @SerializedName("option_price")
    private double optionPrice;
    /**
     * An int, so Gson takes a whole JSON number such as 2 here; a fractional value such as 2.5
     * makes parsing fail.
     */
    @SerializedName("quantity")
    private int quantity;

    public int getOrderId() {
        return orderId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getAddress() {
        return address;
    }

    public double getTotal() {
        return total;
    }

    public String getNote() {
        return note;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public int getMenuItemId() {
        return menuItemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getOptionName() {
        return optionName;
    }

    public double getOptionPrice() {
        return optionPrice;
    }

    public int getQuantity() {
        return quantity;
    }
}
