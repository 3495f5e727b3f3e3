/*
 * Plain holder for an item's title, price, count and rank; only setters are provided here.
 */
package io.left.core.restaurant_app.model;

public class ItemSummary {

    String title;
    double price;
    int count;
    int rank;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
