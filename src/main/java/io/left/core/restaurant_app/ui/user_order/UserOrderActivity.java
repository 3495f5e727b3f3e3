/*
 * Shows the signed-in user's order history. On create it sets up the toolbar, reads the user id
 * from AppPrefs and fetches that user's order records with Volley. The server returns flat
 * records, one per ordered item: groupOrders turns them into Orders that share one item list per
 * run of equal order ids, removeDuplicateOrders keeps one Order per run, and the result feeds an
 * OrderAdapter. The toolbar menu opens the cart or notifications, and back goes to the main
 * category screen when the cart is empty.
 */
package io.left.core.restaurant_app.ui.user_order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.left.core.RestaurantApp;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.model.ItemOption;
import io.left.core.restaurant_app.model.MenuItem2;
import io.left.core.restaurant_app.model.Order;
import io.left.core.restaurant_app.model.OrderRecord;
import io.left.core.restaurant_app.ui.base.BaseActivity;
import io.left.core.restaurant_app.ui.base.BasePresenter;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.main_category.MainCategoryActivity;
import io.left.core.restaurant_app.ui.user_notification.NotificationActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uk.co.ribot.androidboilerplate.R;

public class UserOrderActivity extends BaseActivity implements UserOrderView {

    String userToken;
    RecyclerView recyclerView;
    /**
     * Holds the most recently parsed response and is replaced on each successful fetch.
     */
    ArrayList<OrderRecord> orders;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected BasePresenter createPresenter() {
        return createUserOrderPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order);
        // Binding has to follow setContentView so the toolbar field is filled before
        // setSupportActionBar uses it.
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Order History");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView = findViewById(R.id.rv_item_order);

        SharedPreferences sp = getSharedPreferences("userPrefs", Context.MODE_PRIVATE);
        userToken = sp.getString("userTokenPrefs", "");

        // The id is appended to the request path, so only this user's orders are fetched.
        int userId = AppPrefs.getUserId(this);
        loadOrders(userId);
    }

    private void loadOrders(int userId) {
        String url = "https://theme.example/restaurant-admin/frontend/web/index.php/order/order_details_by_user_id/" + userId;
        RequestQueue requestQueue = RestaurantApp.getRequestQueue();
        StringRequest getReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The anonymous TypeToken subclass keeps the generic List<OrderRecord>
                        // type at runtime, so Gson builds OrderRecord elements rather than maps.
                        Type type = new TypeToken<List<OrderRecord>>() {}.getType();
                        orders = new Gson().fromJson(response, type);

                        // Grouping merges only records that sit next to each other, so the
                        // response must list each order's records together.
                        ArrayList<Order> displayOrders = groupOrders(orders);
                        ArrayList<Order> uniqueOrders = removeDuplicateOrders(displayOrders);
                        // null here means the response parsed to an empty list.
                        if (uniqueOrders != null) {
                            OrderAdapter orderAdapter = new OrderAdapter(uniqueOrders, UserOrderActivity.this);
                            // Volley delivers this callback on the main thread, so setting the
                            // adapter directly on the view is allowed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(UserOrderActivity.this));
                            recyclerView.setAdapter(orderAdapter);
                        } else {
                            Toast.makeText(UserOrderActivity.this, "No Order Placed", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(UserOrderActivity.this, "Something wrong. Check your internet connection!!!", Toast.LENGTH_LONG).show();
                    }
                });

        // Clearing the shared queue's cache first keeps Volley from answering with a stored
        // earlier response, so the list shows current orders; it also drops cached entries for
        // every other request on that queue.
        requestQueue.getCache().clear();
        requestQueue.add(getReq);
    }

    @Override
    public void onBackPressed() {
        // With items in the cart, normal back navigation runs. With an empty cart, the main
        // category screen starts instead, and this activity stays on the stack because finish is
        // not called.
        ArrayList<CartItem> cartItems = AppPrefs.getCartItems(this);
        if (cartItems.size() > 0)
            super.onBackPressed();
        else {
            Intent intent = new Intent(this, MainCategoryActivity.class);
            startActivity(intent);
        }

    }

    // Builds one Order per record; records of the same order share one item list
    private ArrayList<Order> groupOrders(ArrayList<OrderRecord> orders) {
        ArrayList<Order> allOrders = new ArrayList<>();
        // This list is shared across iterations and replaced only when the order id changes, which
        // is how one order's items collect in one list.
        ArrayList<CartItem> cartItems = new ArrayList<>();
        int lastOrderId = 0;
        for (OrderRecord o : orders) {
            Order order = new Order();
            order.setId(o.getOrderId());
            order.setRestaurantName(o.getRestaurantName());
            order.setAddress(o.getAddress());
            order.setTotal(o.getTotal());
            order.setNote(o.getNote());
            order.setImageUrl(o.getImageUrl());
            order.setStatus(o.getStatus());

            // Example: records with order ids 5, 5, 7 give three Orders. The first two share a
            // list that ends with two items, and the third gets a fresh list with one item.
            if (lastOrderId != o.getOrderId()) {
                cartItems = new ArrayList<>();
            }

            // Each record also carries the data for one ordered item, which becomes a CartItem
            // holding its menu item and its chosen option.
            MenuItem2 menuItem = new MenuItem2();
            menuItem.setId(o.getMenuItemId());
            menuItem.setItemName(o.getItemName());
            menuItem.setThumbImage(o.getThumbImage());
            menuItem.setItemPrice(o.getItemPrice());

            ItemOption itemOption = new ItemOption();
            itemOption.setName(o.getOptionName());
            itemOption.setPrice(o.getOptionPrice());

            CartItem cartItem = new CartItem();
            cartItem.setMenuItem(menuItem);
            cartItem.setQuantity(o.getQuantity());
            cartItem.setOption(itemOption);

            cartItems.add(cartItem);

            lastOrderId = o.getOrderId();
            // Every Order in a run points to the same list, so an earlier Order of the run also
            // sees items added on later iterations.
            order.setItems(cartItems);

            if (lastOrderId == o.getOrderId()) {
                allOrders.add(order);
            }
        }
        return allOrders;
    }


    /**
     * Keeps the first Order of each run of consecutive equal ids, which already holds the whole
     * run's items through the shared list. For ids 5, 5, 7 it returns the Orders with ids 5 and 7,
     * while repeats that are not adjacent, such as 5, 7, 5, are all kept. It returns null rather
     * than an empty list when given no orders.
     */
    private ArrayList<Order> removeDuplicateOrders(ArrayList<Order> allOrders) {
        ArrayList<Order> uniqueOrders = new ArrayList<>();
        if (allOrders.size() <= 0) {
            return null;
        }
        int lastItemId = 0;
        for (Order currentOrder : allOrders) {
            Log.d("orderId", (lastItemId + " : " + currentOrder.getId()));
            if (lastItemId != currentOrder.getId()) {
                uniqueOrders.add(currentOrder);
            }
            lastItemId = currentOrder.getId();
        }
        return uniqueOrders;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cart and notification items open their screens and the home (up) item finishes this
        // activity; every case then still returns the superclass result.
        switch (item.getItemId()) {
            case R.id.ic_cart:
                Intent intent = new Intent(this, CartActivity.class);
                startActivity(intent);
                break;
            case R.id.ic_notification:
                Intent nIntent = new Intent(this, NotificationActivity.class);
                startActivity(nIntent);
                break;
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.partial_item_cart_and_bell, menu);
        // Returning true makes the inflated cart and bell menu show in the toolbar.
        return true;
    }

    /**
     * Being protected and separate from createPresenter, this lets a subclass supply a different
     * UserOrderPresenter.
     */
    protected UserOrderPresenter createUserOrderPresenter() {
        return new UserOrderPresenter();
    }
}
