/*
 * Represents a menu item as read from JSON, with each field mapped to its JSON name, and can be
 * copied through a Parcel. getOptions turns the parallel comma-separated size and price strings
 * into ItemOption objects. The Parcel constructor and writeToParcel must list the fields in the
 * same order.
 */
package io.left.core.restaurant_app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuItem2 implements Parcelable {

    public static final Creator<MenuItem2> CREATOR = new Creator<MenuItem2>() {
        @Override
        public MenuItem2 createFromParcel(Parcel in) {
            return new MenuItem2(in);
        }

        @Override
        public MenuItem2[] newArray(int size) {
            return new MenuItem2[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("item_name")
    private String itemName;
    @Expose
    @SerializedName("item_price")
    private double itemPrice;
    @Expose
    @SerializedName("item_description")
    private String itemDescription;
    @Expose
    @SerializedName("thumb_image")
    private String thumbImage;
    @Expose
    @SerializedName("full_image")
    private String fullImage;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Comma-separated size names, or "None" when the item has no sizes; getOptions reads it
     * together with priceList.
     */
    @Expose
    @SerializedName("size")
    private String size;
    /**
     * Comma-separated prices, one for each entry of size at the same position.
     */
    @Expose
    @SerializedName("pricelist")
    private String priceList;
    @Expose
    @SerializedName("vat")
    private double vat;
    @Expose
    @SerializedName("discount")
    private double discount;
    @Expose
    @SerializedName("service_charge")
    private double serviceCharge;
    @Expose
    @SerializedName("like_count")
    private Integer likeCount;
    @Expose
    @SerializedName("favourite_count")
    private Integer favouriteCount;
    @Expose
    @SerializedName("review_count")
    private Integer reviewCount;
    @Expose
    @SerializedName("sell_count")
    private Integer sellCount;

    public MenuItem2() {
    }

    /**
     * Boxed Integer fields are filled from readInt, so none of them is null after unparceling.
     */
    protected MenuItem2(Parcel in) {
        this.id = in.readInt();
        this.categoryId = in.readInt();
        this.itemName = in.readString();
        this.itemPrice = in.readDouble();
        this.itemDescription = in.readString();
        this.thumbImage = in.readString();
        this.fullImage = in.readString();
        this.rating = in.readInt();
        this.status = in.readInt();
        this.size = in.readString();
        this.priceList = in.readString();
        this.vat = in.readDouble();
        this.discount = in.readDouble();
        this.serviceCharge = in.readDouble();
        this.likeCount = in.readInt();
        this.favouriteCount = in.readInt();
        this.reviewCount = in.readInt();
        this.sellCount = in.readInt();
    }

    // Pairs each comma-separated size with the price at the same position
    public ArrayList<ItemOption> getOptions(){
        ArrayList<ItemOption> options = new ArrayList<>();

        // "None" or a blank price list yields an empty list; trimming means " None " also counts
        // as none.
        if(!size.trim().equals("None")){
            if(!priceList.trim().equals("")){
                String[] sizes = size.split(",");
                String[] prices = priceList.split(",");
                // A count mismatch also yields an empty list instead of pairing sizes with the
                // wrong prices; for example sizes "S,M,L" with prices "100, 150, 200" yield three
                // options at indexes 0 to 2 priced 100.0, 150.0 and 200.0, while "S,M" with "100"
                // yields none.
                if(sizes.length == prices.length && sizes.length > 0){
                    for(int i = 0;i<sizes.length;i++){
                        ItemOption option = new ItemOption();
                        option.setIndex(i);
                        // Size names are kept untrimmed, so "S, M" gives a second option named "
                        // M"; only prices are trimmed before parsing.
                        option.setName(sizes[i]);
                        option.setPrice(Double.parseDouble(prices[i].trim()));
                        options.add(option);
                    }
                }
            }
        }

        return options;
    }

    /**
     * Requires id to be set, since unboxing a null Integer throws NullPointerException.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getFullImage() {
        return fullImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public String getSize() {
        return size;
    }

    public double getVat() {
        return vat;
    }

    public double getDiscount() {
        return discount;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    /**
     * The count getters unbox as well and carry the same requirement.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes each Integer field, so all of them must be non-null before parceling;
        // the order must match the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeInt(this.categoryId);
        dest.writeString(this.itemName);
        dest.writeDouble(this.itemPrice);
        dest.writeString(this.itemDescription);
        dest.writeString(this.thumbImage);
        dest.writeString(this.fullImage);
        dest.writeInt(this.rating);
        dest.writeInt(this.status);
        dest.writeString(this.size);
        dest.writeString(this.priceList);
        dest.writeDouble(this.vat);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.serviceCharge);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.favouriteCount);
        dest.writeInt(this.reviewCount);
        dest.writeInt(this.sellCount);
    }

}
