/*
 * Supplies a fixed two-page pager, with best-selling products first and similar products second.
 * Each page is built as a fragment from a list given to the constructor, and the page titles
 * follow the same order.
 */
package io.left.core.restaurant_app.ui.food_item_details;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.left.core.restaurant_app.model.MenuItem2;

import java.util.ArrayList;

public class FoodItemPagerAdapter extends FragmentPagerAdapter {
    ArrayList<MenuItem2> similarProducts;
    ArrayList<MenuItem2> bestSellingProducts;
    public FoodItemPagerAdapter(FragmentManager fm,
                                ArrayList<MenuItem2> similarProducts,
                                ArrayList<MenuItem2> bestSellingProducts) {
        super(fm);
        this.similarProducts = similarProducts;
        this.bestSellingProducts = bestSellingProducts;
    }
    @Override
    public Fragment getItem(int position) {
        // getItem builds a new fragment each time it is called. FragmentPagerAdapter calls it only
        // when no fragment exists yet for that position.
        switch(position){
            case 0:
                return BestSellingFragment.newInstance(bestSellingProducts);
            case 1:
                return SimilarProductsFragment.newInstance(similarProducts);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Keeping this at 2 limits positions to the two cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch(position){
            case 0:
                return "Best Selling";
            case 1:
                return "Similar Products";
        }
        return null;
    }
}
