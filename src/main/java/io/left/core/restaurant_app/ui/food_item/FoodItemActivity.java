/*
 * Starts two requests side by side. One fetches every category into the horizontal button row and
 * puts the matching name in the header. The other, made through VolleyHelper, fetches this
 * category's items, and they arrive in sendResponseData. The cart button opens CartActivity.
 */
package io.left.core.restaurant_app.ui.food_item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.left.core.RestaurantApp;
import io.left.core.restaurant_app.model.MenuItem2;
import io.left.core.restaurant_app.parcel.ParcelItem;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.util.lib.volley.VolleyHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ribot.androidboilerplate.R;

/**
 * The food items of one category, with buttons for every category above them. The category id
 * comes as the String extra "itemCategory".
 */
public class FoodItemActivity extends AppCompatActivity implements FoodItemView, VolleyHelper.VolleyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_view_category_title)
    TextView textViewCategoryName;
    @BindView(R.id.imagebutton_cart)
    ImageButton imagebuttonCart;

    /**
     * The id is kept as text from the intent. It is used both in the items URL and to pick the
     * header title.
     */
    String categoryId;
    ArrayList<ParcelItem> categories = new ArrayList<>();
    RecyclerView categoryRecyclerView, foodItemRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_item);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categoryId = getIntent().getStringExtra("itemCategory");

        categoryRecyclerView = findViewById(R.id.rv_category_horizontal);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts on the empty list, and loadCategories fills that same list object
        // later.
        categoryRecyclerView.setAdapter(new CategoryAdapter(categories, this));
        foodItemRecyclerView = findViewById(R.id.rv_food_item);
        foodItemRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        imagebuttonCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FoodItemActivity.this, CartActivity.class));
            }
        });

        // The two calls do not wait for each other, so the category row and the item list can fill
        // in either order.
        loadCategories();
        VolleyHelper volleyHelper = VolleyHelper.getInstance();
        // The helper is told to report back to this activity, and its array arrives in
        // sendResponseData.
        volleyHelper.setCallBack(this);
        volleyHelper.fetchFoodItemJSONData(RestaurantApp.API + "item/category/" + categoryId);
    }

    private void loadCategories() {
        StringRequest request = new StringRequest(RestaurantApp.API + "categoryapi/category", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject category = jsonArray.getJSONObject(i);
                        ParcelItem item = new ParcelItem();
                        // Only id and title are set, so the row's subtitle stays null.
                        item.setId(category.getInt("id"));
                        item.setTitle(category.getString("category_name"));
                        categories.add(item);
                        // The id is compared as text against the extra, so a JSON id of 7 matches
                        // "7".
                        if (category.getString("id").equals(categoryId)) {
                            textViewCategoryName.setText(item.getTitle());
                        }
                    }
                } catch (JSONException e) {
                    // Categories parsed before the bad entry stay in the list, and the adapter is
                    // still notified below.
                    e.printStackTrace();
                }
                // Needed because the list was changed in place after the adapter was attached.
                categoryRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            // On failure nothing is shown, and the header and category row stay empty.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        RestaurantApp.getRequestQueue().add(request);
    }

    @Override
    public void sendResponseData(JSONArray jsonArrayResponse) {
        // Gson maps each JSON object to a MenuItem2 by its field names.
        ArrayList<MenuItem2> products = new Gson().fromJson(jsonArrayResponse.toString(),
                new TypeToken<ArrayList<MenuItem2>>() {}.getType());
        // A new adapter is set each time a response comes.
        foodItemRecyclerView.setAdapter(new FoodItemAdapter(this, products));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
