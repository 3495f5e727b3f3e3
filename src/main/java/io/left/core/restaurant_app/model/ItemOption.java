/*
 * One selectable size of a menu item: its position in the item's size list, its name and its
 * price, and it can be carried in a Parcel.
 */
package io.left.core.restaurant_app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemOption implements Parcelable {

    public static final Creator<ItemOption> CREATOR = new Creator<ItemOption>() {
        @Override
        public ItemOption createFromParcel(Parcel in) {
            return new ItemOption(in);
        }

        @Override
        public ItemOption[] newArray(int size) {
            return new ItemOption[size];
        }
    };
    /**
     * Position of this option within the comma-separated size list it was built from, starting at
     * 0.
     */
    int index;
    String name;
    double price;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads index, name and price in this same order, so both must
        // change together.
        dest.writeInt(this.index);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
    }

    public ItemOption() {
    }

    protected ItemOption(Parcel in) {
        this.index = in.readInt();
        this.name = in.readString();
        this.price = in.readDouble();
    }
}
