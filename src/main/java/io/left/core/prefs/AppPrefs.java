/*
 * Stores the cart, favourite ids, liked ids and login state in private shared preferences files.
 * The cart is kept as one JSON list under a single key; every cart change reads the whole list
 * with getCartItems, edits it in memory and writes it back with a synchronous commit. Favourites
 * and likes are kept as comma-terminated id strings, rebuilt through the matching save method on
 * each add or remove. User data is only read here.
 */
package io.left.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.model.MenuItem2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppPrefs {

    /**
     * Replaces stored cart entries with the given item by key while keeping list order; if no
     * entry has that key the cart is written back unchanged, and if several share it each one is
     * replaced.
     */
    public static void updateCartItem(Context mContext, CartItem mCartItem) {
        ArrayList<CartItem> cartItemList = getCartItems(mContext);
        ArrayList<CartItem> sCartItemList = new ArrayList<>();
        for (CartItem cartItem : cartItemList) {
            if (cartItem.getKey().equals(mCartItem.getKey())) {
                cartItem = mCartItem;
            }
            sCartItemList.add(cartItem);
        }
        SharedPreferences.Editor editor = mContext.getSharedPreferences("sharedPrefCart", Context.MODE_PRIVATE).edit();
        editor.putString("sharedPrefCartIn", new Gson().toJson(sCartItemList));
        editor.commit();
    }

    /**
     * Appends without checking keys, so adding an item whose key is already in the cart stores a
     * second entry with that key.
     */
    public static void addCartItem(Context mContext, CartItem mCartItem) {
        ArrayList<CartItem> cartItemList = getCartItems(mContext);
        cartItemList.add(mCartItem);
        SharedPreferences.Editor editor = mContext.getSharedPreferences("sharedPrefCart", Context.MODE_PRIVATE).edit();
        editor.putString("sharedPrefCartIn", new Gson().toJson(cartItemList));
        editor.commit();
    }

    public static ArrayList<CartItem> getCartItems(Context context){
        ArrayList<CartItem> cartItemList = new ArrayList<>();
        SharedPreferences mPrefs = context.getSharedPreferences("sharedPrefCart", Context.MODE_PRIVATE);

        String tempCartItems = mPrefs.getString("sharedPrefCartIn", "");
        // An absent or blank value means an empty cart, so callers get an empty list instead of a
        // parse of nothing.
        if(!tempCartItems.trim().equals("")) {
            // The TypeToken captures the generic element type so Gson builds CartItem objects
            // rather than generic maps.
            Type type = new TypeToken<List<CartItem>>(){}.getType();
            cartItemList = new Gson().fromJson(tempCartItems, type);
        }
        return cartItemList;
    }

    public static void removeCartItem(Context context, CartItem item){
        ArrayList<CartItem> cartItemsList = getCartItems(context);

        // Only the first entry with a matching key is removed; the break is needed because
        // continuing a for-each loop after removing from the same list can throw a
        // ConcurrentModificationException.
        for(CartItem i : cartItemsList){
            if(i.getKey().equals(item.getKey())){
                cartItemsList.remove(i);
                break;
            }
        }

        SharedPreferences.Editor editor = context.getSharedPreferences("sharedPrefCart", Context.MODE_PRIVATE).edit();
        editor.putString("sharedPrefCartIn", new Gson().toJson(cartItemsList));
        editor.commit();
    }

    /**
     * clear removes every key in the cart preferences file, not only the cart list.
     */
    public static void clearCart(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("sharedPrefCart", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    //-----------------------------------------Favourite Preference----------------------------------------------------

    public static void saveFavourites(Context context, ArrayList<MenuItem2> favouriteList){
        SharedPreferences.Editor editor = context.getSharedPreferences("sharedPrefFavourite",Context.MODE_PRIVATE).edit();
        StringBuilder builder = new StringBuilder();
        // Each id is followed by a comma, so ids 3 and 7 are stored as "3,7,"; split drops the
        // trailing empty piece when reading back.
        for(MenuItem2 fItem : favouriteList){
            builder.append(fItem.getId()+",");
        }
        editor.putString("sharedPrefFavouriteIn", builder.toString());
        editor.commit();
    }

    /**
     * Rebuilds the list from stored ids, skipping blank pieces, appends the new id and saves; an
     * id already present is stored again, and a non-numeric id makes parseInt throw before
     * anything is saved.
     */
    public static void addFavourite(Context context, String id){
        String[] favouriteIds = getFavouriteIds(context);

        ArrayList<MenuItem2> confirmed = new ArrayList<>();
        for(String fid : favouriteIds){
            if(!fid.trim().equals("")) {
                MenuItem2 menuItem = new MenuItem2();
                menuItem.setId(Integer.parseInt(fid.trim()));
                confirmed.add(menuItem);
            }
        }

        MenuItem2 info = new MenuItem2();
        info.setId(Integer.parseInt(id.trim()));
        confirmed.add(info);

        saveFavourites(context, confirmed);
    }

    /**
     * Keeps every stored id whose text differs from the given id, so repeated copies of that id
     * are all dropped; the comparison uses the untrimmed strings.
     */
    public static void removeFavourite(Context context, String id){
        String[] favouriteIds = getFavouriteIds(context);

        ArrayList<MenuItem2> confirmed = new ArrayList<>();
        for(String fid : favouriteIds){
            if(!fid.trim().equals("")) {
                MenuItem2 menuItem = new MenuItem2();
                menuItem.setId(Integer.parseInt(fid.trim()));
                if(!fid.equals(id)){
                    confirmed.add(menuItem);
                }
            }
        }

        saveFavourites(context, confirmed);
    }

    /**
     * A missing or empty value splits into a one-element array holding an empty string, which is
     * why callers skip blank pieces.
     */
    public static String[] getFavouriteIds(Context context){
        SharedPreferences prefs = context.getSharedPreferences("sharedPrefFavourite",Context.MODE_PRIVATE);
        return prefs.getString("sharedPrefFavouriteIn", "").split(",");
    }

    /**
     * The remove is followed by clear, which empties the whole favourites file.
     */
    public static void clearFavourites(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("sharedPrefFavourite",Context.MODE_PRIVATE).edit();
        editor.remove("sharedPrefFavouriteIn");
        editor.clear();
        editor.commit();
    }

    //-----------------------------------------Like Preference----------------------------------------------------

    public static void saveLikes(Context context, ArrayList<MenuItem2> likesList){
        SharedPreferences.Editor editor = context.getSharedPreferences("sharedPrefLike",Context.MODE_PRIVATE).edit();

        StringBuilder builder = new StringBuilder();
        for(MenuItem2 fItem : likesList){
            builder.append(fItem.getId()+",");
        }

        editor.putString("sharedPrefLikeIn", builder.toString());
        editor.commit();
    }

    /**
     * Same steps as addFavourite, applied to the likes file.
     */
    public static void addLike(Context context, String id){
        String[] likeIds = getLikeIds(context);

        ArrayList<MenuItem2> confirmed = new ArrayList<>();
        for(String fid : likeIds){
            if(!fid.trim().equals("")) {
                MenuItem2 menuItem = new MenuItem2();
                menuItem.setId(Integer.parseInt(fid.trim()));
                confirmed.add(menuItem);
            }
        }

        MenuItem2 info = new MenuItem2();
        info.setId(Integer.parseInt(id.trim()));
        confirmed.add(info);

        saveLikes(context, confirmed);
    }

    /**
     * Same filtering as removeFavourite, applied to the likes file.
     */
    public static void removeLike(Context context, String id){
        String[] likeIds = getLikeIds(context);

        ArrayList<MenuItem2> confirmed = new ArrayList<>();
        for(String fid : likeIds){
            if(!fid.trim().equals("")) {
                MenuItem2 menuItem = new MenuItem2();
                menuItem.setId(Integer.parseInt(fid.trim()));
                if(!fid.equals(id)){
                    confirmed.add(menuItem);
                }
            }
        }

        saveLikes(context, confirmed);
    }

    public static void clearLikes(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("sharedPrefLike",Context.MODE_PRIVATE).edit();
        editor.remove("sharedPrefLikeIn");
        editor.clear();
        editor.commit();
    }


    public static String[] getLikeIds(Context context){
        SharedPreferences prefs = context.getSharedPreferences("sharedPrefLike",Context.MODE_PRIVATE);
        return prefs.getString("sharedPrefLikeIn", "").split(",");
    }

    //-----------------------------------------User Preference----------------------------------------------------

    public static boolean isUserLoggedIn(Context context){
        // Logged in means a non-empty user id string is stored under this key; this class only
        // reads it.
        SharedPreferences userPrefs = context.getSharedPreferences("userPrefs",Context.MODE_PRIVATE);
        String userId = userPrefs.getString("userIdPrefs","");
        return !userId.equals("");
    }

    public static int getUserId(Context context){
        SharedPreferences userPrefs = context.getSharedPreferences("userPrefs",Context.MODE_PRIVATE);
        String userId = userPrefs.getString("userIdPrefs","");
        // Returns 0 when no id is stored; a stored non-numeric id makes parseInt throw.
        if(!userId.equals("")){
            return Integer.parseInt(userId);
        }
        return 0;
    }
}
