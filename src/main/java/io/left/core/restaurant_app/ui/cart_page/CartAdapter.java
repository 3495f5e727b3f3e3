/*
 * Binds each cart entry to a row showing its image, price, description and quantity, plus a size
 * spinner when the menu item has options. Each change a row makes, whether choosing an option,
 * raising or lowering the quantity, or removing the entry, updates the shared CartItem list. It
 * then saves or removes the item through AppPrefs and reports the whole list to the hosting
 * Context. The list is held by reference, so these edits are visible to the caller that passed it
 * in.
 */
package io.left.core.restaurant_app.ui.cart_page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.model.ItemOption;

import uk.co.ribot.androidboilerplate.R;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    interface CartHost{

    }

    ArrayList<CartItem> items;
    private Context context;
    CartHost host;
    CartActivity cartActivity;
    CartUpdateListener listener;


    /**
     * The Context must implement CartUpdateListener, or the cast below throws ClassCastException;
     * the list is stored without copying.
     */
    public CartAdapter(ArrayList<CartItem> cartItems, Context context, CartHost host) {
        this.items = cartItems;
        this.context = context;
        this.host = host;
        cartActivity = new CartActivity();
        listener = (CartUpdateListener) this.context;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partial_layout_item_cart, null);
        CartViewHolder cartViewHolder = new CartViewHolder(view);
        return cartViewHolder;
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, final int position) {
        final CartItem cartItem = items.get(position);
        // The menu item's thumb image name is appended to a fixed base URL, and Glide loads the
        // result into the round image view.
        String image_path = "https://restaurant.example/restaurant_image/" + cartItem.getMenuItem().getThumbImage();

        Glide.with(holder.foodImage.getContext())
                .load(image_path)
                .into(holder.foodImage);

        holder.price.setText(String.valueOf(cartItem.getMenuItem().getItemPrice()));
        holder.foodDescription.setText(cartItem.getMenuItem().getItemDescription());

        // One pass builds three views of the options: names in list order feed the spinner, so
        // spinner position i is list entry i, while the two maps key name and price by each
        // option's own index; options sharing an index keep only the last one's name and price.
        final ArrayList<ItemOption> list = cartItem.getMenuItem().getOptions();
        final String[] names = new String[list.size()];
        final HashMap<Integer, String> idToName = new HashMap<>();
        final HashMap<Integer, Double> idToPrice = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
            idToName.put(list.get(i).getIndex(), list.get(i).getName());
            idToPrice.put(list.get(i).getIndex(), list.get(i).getPrice());
        }

        // With no options the size row is hidden and the spinner gets no adapter.
        if (list.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.sizeSpinner.setAdapter(adapter);
            holder.sizeLayout.setVisibility(View.VISIBLE);
            if (cartItem.getOption() != null) {
                // The stored option's index is passed as a spinner position, which lines up only
                // when each option's index equals its place in the list; false skips the selection
                // animation.
                holder.sizeSpinner.setSelection(cartItem.getOption().getIndex(), false);
            }
        } else {
            holder.sizeLayout.setVisibility(View.GONE);
        }

        holder.quantityText.setText(String.valueOf(cartItem.getQuantity()));

        // A Spinner also reports its initial selection, so binding alone applies the saved (or
        // else the first) option's price and saves the item.
        holder.sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long id) {
                // The option index is recovered by searching the names map for the selected name,
                // so when two options share a name the first one found in HashMap order wins.
                int key = findKeyByValue(idToName, names[selectedIndex]);
                ItemOption option = new ItemOption();
                option.setIndex(key);
                option.setName(names[selectedIndex]);
                option.setPrice(idToPrice.get(key));
                cartItem.setOption(option);
                holder.price.setText(String.valueOf(option.getPrice()));
                // The menu item's own price is replaced by the chosen option's price: picking an
                // option priced 4.5 shows 4.5 and makes 4.5 the item price the listener sees.
                items.get(position).getMenuItem().setItemPrice(option.getPrice());
                // The listener gets the full list before the item is written to AppPrefs.
                listener.onCartUpdated(items);
                AppPrefs.updateCartItem(context, cartItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        View.OnClickListener incrementQuantity = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartItem.setQuantity(cartItem.getQuantity() + 1);
                holder.quantityText.setText(String.valueOf(cartItem.getQuantity()));
                AppPrefs.updateCartItem(context, cartItem);
                items.get(position).setQuantity(cartItem.getQuantity());
                listener.onCartUpdated(items);
            }
        };

        holder.plusButton.setOnClickListener(incrementQuantity);

        View.OnClickListener decrementQuantity = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowering from 1 gives 0, which fails the check below and is rolled back, so the
                // count never drops under one; from 3 it gives 2, which is shown, saved and
                // reported.
                cartItem.setQuantity(cartItem.getQuantity() -1);
                if(cartItem.getQuantity()>0){
                    holder.quantityText.setText(String.valueOf(cartItem.getQuantity()));
                    AppPrefs.updateCartItem(context, cartItem);
                    items.get(position).setQuantity(cartItem.getQuantity());
                    listener.onCartUpdated(items);
                }
                else{
                    // Undo the decrement so the quantity stays at one
                    cartItem.setQuantity(cartItem.getQuantity() + 1);
                    Toast.makeText(context, "Quantity can't be less than one", Toast.LENGTH_SHORT).show();
                }
            }
        };

        holder.minusButton.setOnClickListener(decrementQuantity);

        View.OnClickListener removeItem = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is deleted from AppPrefs first, then from the shared list, and only
                // then is the shorter list reported.
                AppPrefs.removeCartItem(context, cartItem);
                items.remove(position);
                listener.onCartUpdated(items);
                // A full refresh rebinds every row, so each row's handlers capture positions that
                // match the shortened list.
                notifyDataSetChanged();
            }
        };

        holder.removeButton.setOnClickListener(removeItem);
    }

    /**
     * Walks the map's entries and returns the key of the first entry whose name equals value, or
     * -1 if none does; value must not be null because equals is called on it.
     */
    private int findKeyByValue(HashMap<Integer, String> hashMap, String value) {
        for (Map.Entry<Integer, String> entry : hashMap.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by the hosting Context, which receives the whole cart list after each row
     * change.
     */
    public interface CartUpdateListener{
        void onCartUpdated(ArrayList<CartItem> items);
    }


    /**
     * Holds the row's views, looked up once per inflated layout, so binding can reuse them without
     * calling findViewById again.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        TextView foodDescription, price, quantityText;
        CircleImageView foodImage;
        Button minusButton, plusButton, removeButton;
        Spinner sizeSpinner;
        LinearLayout sizeLayout;

        public CartViewHolder(View itemView) {
            super(itemView);

            foodDescription = itemView.findViewById(R.id.text_cart_food_des);
            price = itemView.findViewById(R.id.text_cart_price);
            foodImage = itemView.findViewById(R.id.imgCartFoodItem);
            minusButton = itemView.findViewById(R.id.button_minus_cart);
            plusButton = itemView.findViewById(R.id.button_plus_cart);
            removeButton = itemView.findViewById(R.id.btn_remove);
            sizeSpinner = itemView.findViewById(R.id.spinner_cart_food_size);
            quantityText = itemView.findViewById(R.id.textview_increment_decrement);
            sizeLayout = itemView.findViewById(R.id.layout_food_size);
        }
    }
}
