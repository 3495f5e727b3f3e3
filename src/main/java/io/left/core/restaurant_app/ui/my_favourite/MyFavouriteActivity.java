/*
 * Collects the stored favourite ids and asks for all of them in one call through VolleyHelper. The
 * matching items arrive in sendResponseData and fill the list with FoodItemAdapter. With no usable
 * ids, a toast appears and no request is made.
 */
package io.left.core.restaurant_app.ui.my_favourite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.left.core.RestaurantApp;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.MenuItem2;
import io.left.core.restaurant_app.ui.base.BaseActivity;
import io.left.core.restaurant_app.ui.base.BasePresenter;
import io.left.core.restaurant_app.ui.food_item.FoodItemAdapter;
import io.left.core.util.lib.volley.VolleyHelper;

import java.util.ArrayList;

import org.json.JSONArray;

import uk.co.ribot.androidboilerplate.R;

/**
 * The food items whose ids are stored as favourites, fetched from the backend in one call.
 */
public class MyFavouriteActivity extends BaseActivity implements MyFavouriteView, VolleyHelper.VolleyCallback {

    RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter() {
        // BaseActivity keeps this presenter through its view model across recreation.
        return new MyFavouritePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favourite);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("My Favourites");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.rv_my_favourite);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Ids are trimmed, and blank ones are dropped so that no empty entry reaches the query.
        ArrayList<String> ids = new ArrayList<>();
        for (String id : AppPrefs.getFavouriteIds(this)) {
            if (!id.trim().equals("")) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            Toast.makeText(this, "Your favourite list is empty", Toast.LENGTH_SHORT).show();
            // Stops before any request, so the list stays empty beneath the toast.
            return;
        }
        VolleyHelper volleyHelper = VolleyHelper.getInstance();
        volleyHelper.setCallBack(this);
        // The ids are joined with commas, so stored "3" and " 8" produce "item?ids=3,8".
        volleyHelper.fetchFoodItemJSONData(RestaurantApp.API + "item?ids="
                + TextUtils.join(",", ids));
    }

    @Override
    public void sendResponseData(JSONArray jsonArrayResponse) {
        // Gson maps each JSON object to a MenuItem2 by its field names.
        ArrayList<MenuItem2> products = new Gson().fromJson(jsonArrayResponse.toString(),
                new TypeToken<ArrayList<MenuItem2>>() {}.getType());
        // The adapter is only set here, so the list shows nothing until the response comes.
        recyclerView.setAdapter(new FoodItemAdapter(this, products));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
