/*
 * Holds one cart entry, made of a menu item, a chosen option, a quantity and a key, and can be
 * passed between components as a Parcel.
 */
package io.left.core.restaurant_app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CartItem implements Parcelable {

    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel in) {
            return new CartItem(in);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };
    /**
     * AppPrefs updates and removes cart entries by calling equals on this key, so it must be
     * non-null and distinct for each entry.
     */
    String key;
    MenuItem2 menuItem;
    int quantity;
    ItemOption option;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public MenuItem2 getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(MenuItem2 menuItem) {
        this.menuItem = menuItem;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ItemOption getOption() {
        return option;
    }

    public void setOption(ItemOption option) {
        this.option = option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and the Parcel constructor reads them back in the same
        // order; changing one without the other puts values into the wrong fields.
        dest.writeString(this.key);
        dest.writeParcelable(this.menuItem, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.option, flags);
    }

    public CartItem() {
    }

    protected CartItem(Parcel in) {
        this.key = in.readString();
        this.menuItem = in.readParcelable(MenuItem2.class.getClassLoader());
        this.quantity = in.readInt();
        this.option = in.readParcelable(ItemOption.class.getClassLoader());
    }
}
