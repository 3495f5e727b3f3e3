/*
 * Fills the page from the item request and sets up the controls at once. The cart, favourite and
 * like controls read and write AppPrefs. The review button posts to the backend. The pager is set
 * only after both the best-selling and the similar lists have arrived, one request after the
 * other. The cart badge counts stored cart entries and is refreshed on resume and after an add.
 */
package io.left.core.restaurant_app.ui.food_item_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import io.left.core.RestaurantApp;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.model.ItemOption;
import io.left.core.restaurant_app.model.MenuItem2;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.review_page.ReviewPageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ribot.androidboilerplate.R;

/**
 * One food item: its details, cart, favourite and like controls, a review box, and pages of best
 * selling and similar items. The item id comes as the String extra "FOOD_ITEM_ID".
 */
public class FoodItemDetailsActivity extends AppCompatActivity implements FoodItemDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_review)
    Button buttonReview;
    @BindView(R.id.button_read_review)
    Button buttonShowReview;
    @BindView(R.id.edit_text_review)
    EditText editTextReview;
    @BindView(R.id.text_food_name)
    TextView textViewFoodName;
    @BindView(R.id.text_food_price)
    TextView textViewFoodPrice;
    @BindView(R.id.text_food_detail)
    TextView textViewFoodDetail;
    @BindView(R.id.tv_food_detail_cart_increment)
    TextView textViewFoodDetailCartIncrement;
    @BindView(R.id.text_view_discount)
    TextView textViewDiscount;
    @BindView(R.id.imgFoodDetail)
    CircleImageView imageViewFoodDetail;
    @BindView(R.id.imagebutton_food_detail_cart)
    ImageView imageViewBadge;

    /**
     * Holds the id as text from the intent; it goes into every URL and is compared against the
     * stored favourite and like ids.
     */
    String foodItemId;
    /**
     * Stays null until the item response arrives; addToCart reads it.
     */
    MenuItem2 foodItem;
    /**
     * Kept between the two chained requests so the similar-items callback can hand both lists to
     * the pager.
     */
    ArrayList<MenuItem2> bestSellingProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_item_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Food Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        foodItemId = getIntent().getStringExtra("FOOD_ITEM_ID");

        imageViewBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FoodItemDetailsActivity.this, CartActivity.class));
            }
        });
        buttonShowReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FoodItemDetailsActivity.this, ReviewPageActivity.class).putExtra("food_id", foodItemId));
            }
        });
        buttonReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postReview(editTextReview.getText().toString().trim());
            }
        });
        findViewById(R.id.button_add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart();
            }
        });
        // The same helper serves both boxes; the flag picks the favourite calls over the like
        // calls.
        setupToggle(R.id.checkbox_favourite, AppPrefs.getFavouriteIds(this), true);
        setupToggle(R.id.checkbox_like, AppPrefs.getLikeIds(this), false);

        // Requested alongside the best-selling list, so the details and the pager can appear in
        // either order.
        request(RestaurantApp.API + "item/" + foodItemId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showFoodItem(new Gson().fromJson(response, MenuItem2.class));
            }
        });
        request(RestaurantApp.API + "item/best-selling", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                bestSellingProducts = readItems(response);
                // Starts only after best-selling succeeds. If that call fails, the similar items
                // are never asked for and the pager stays unset.
                request(RestaurantApp.API + "item/" + foodItemId + "/similar", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CustomeViewPager viewPager = findViewById(R.id.viewpager_food_item);
                        viewPager.setAdapter(new FoodItemPagerAdapter(getSupportFragmentManager(), readItems(response), bestSellingProducts));
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge when returning, for example from the cart screen, where entries may
        // have been removed.
        updateCartCount();
    }

    private void updateCartCount() {
        // Counts entries, not quantities: two of one item shows 1.
        textViewFoodDetailCartIncrement.setText(Integer.toString(AppPrefs.getCartItems(this).size()));
    }

    /**
     * Every request made here shows the same toast on failure.
     */
    private void request(String url, Response.Listener<String> listener) {
        RestaurantApp.getRequestQueue().add(new StringRequest(url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(FoodItemDetailsActivity.this, "Something wrong. Check your internet connection!!!", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private static ArrayList<MenuItem2> readItems(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<MenuItem2>>() {}.getType());
    }

    private void showFoodItem(MenuItem2 item) {
        foodItem = item;
        textViewFoodName.setText(item.getItemName());
        // getCurrency carries its trailing space, so a price of 12.5 reads "USD 12.5".
        textViewFoodPrice.setText(RestaurantApp.getCurrency() + String.valueOf(item.getItemPrice()));
        textViewFoodDetail.setText(item.getItemDescription());
        textViewDiscount.setText("Discount: " + item.getDiscount() + "%");
        // The image address is a fixed prefix followed by the item's file name.
        Glide.with(this).load("https://media.example/uploads/" + item.getFullImage())
                .apply(RequestOptions.noAnimation()).into(imageViewFoodDetail);
    }

    /**
     * An item goes into the cart once, keyed by its id, with the first of its options if it has
     * any.
     */
    private void addToCart() {
        // A tap before the details have loaded does nothing.
        if (foodItem == null) {
            return;
        }
        // The key is the item id as text, so the same item can only be added once.
        String key = String.valueOf(foodItem.getId());
        for (CartItem cartItem : AppPrefs.getCartItems(this)) {
            if (cartItem.getKey().equals(key)) {
                Toast.makeText(this, "Already in your cart", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        CartItem cartItem = new CartItem();
        cartItem.setKey(key);
        cartItem.setMenuItem(foodItem);
        // Added with quantity 1.
        cartItem.setQuantity(1);
        ArrayList<ItemOption> options = foodItem.getOptions();
        // Without options, the entry is stored with no option set.
        if (!options.isEmpty()) {
            cartItem.setOption(options.get(0));
        }
        AppPrefs.addCartItem(this, cartItem);
        // Refreshes the badge so it shows the new entry straight away.
        updateCartCount();
        Toast.makeText(this, "Added to your cart", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows whether this item is among the stored ids, and stores or drops it when tapped.
     */
    private void setupToggle(int checkBoxId, String[] storedIds, final boolean favourite) {
        final CheckBox checkBox = findViewById(checkBoxId);
        // Starts checked only when the stored ids hold exactly this id string.
        checkBox.setChecked(Arrays.asList(storedIds).contains(foodItemId));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = FoodItemDetailsActivity.this;
                // By the time the click listener runs, the box already shows its new state, so
                // checked means store and unchecked means drop.
                if (checkBox.isChecked()) {
                    if (favourite) AppPrefs.addFavourite(context, foodItemId);
                    else AppPrefs.addLike(context, foodItemId);
                } else {
                    if (favourite) AppPrefs.removeFavourite(context, foodItemId);
                    else AppPrefs.removeLike(context, foodItemId);
                }
            }
        });
    }

    private void postReview(final String review) {
        // The text was trimmed by the caller, so a review of only spaces counts as empty.
        if (review.isEmpty()) {
            Toast.makeText(this, "Please write your review first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AppPrefs.isUserLoggedIn(this)) {
            Toast.makeText(this, "Please login to write a review", Toast.LENGTH_SHORT).show();
            return;
        }
        // Built from its own host rather than RestaurantApp.API.
        String url = "https://restaurant-api.example/codecanyon/yummy/yummy-admin/frontend/web/index.php/item/" + foodItemId + "/reviews";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject answer = new JSONObject(response);
                    // Success is judged by the "status" field in the JSON body, apart from the
                    // HTTP result.
                    if (answer.getInt("status") == 200) {
                        editTextReview.setText("");
                        Toast.makeText(FoodItemDetailsActivity.this, "Thanks for your review", Toast.LENGTH_SHORT).show();
                    } else {
                        // The backend's own message is shown for any other status.
                        Toast.makeText(FoodItemDetailsActivity.this, answer.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not this JSON shows nothing to the user.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(FoodItemDetailsActivity.this, "Your review could not be posted", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", String.valueOf(AppPrefs.getUserId(FoodItemDetailsActivity.this)));
                // The token is read from the "userPrefs" file, and an empty string is sent when it
                // is absent.
                params.put("token", getSharedPreferences("userPrefs", MODE_PRIVATE).getString("userTokenPrefs", ""));
                params.put("review", review);
                return params;
            }
        };
        RestaurantApp.getRequestQueue().add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
