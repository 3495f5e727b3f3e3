/*
 * Callbacks for the favourites view. One delivers the loaded FoodItemModel list, and three carry
 * error messages: an empty list, a remote API failure, and a favourite-list error.
 */
package io.left.core.restaurant_app.ui.my_favourite;

import io.left.core.restaurant_app.data.local.food_item.FoodItemModel;
import io.left.core.restaurant_app.ui.base.MvpView;

import java.util.ArrayList;

public interface MyFavouriteMvpView extends MvpView {
        void  showMyFavoriteFoods(ArrayList<FoodItemModel> foodItemModels);
        void  noFoodInMyList(String errorMessage);
        void  remoteAPIError(String errorMessage);
        void errorInFavoriteList(String errorMessage);
}
