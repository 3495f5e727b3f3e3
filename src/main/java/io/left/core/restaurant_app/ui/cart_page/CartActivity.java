/*
 * Reads the stored cart once, hands it to CartAdapter and sums its lines. The adapter reports each
 * change back through onCartUpdated, which recomputes every figure from the whole list. The total
 * goes to the labels and to the static cartTotal for the cash transaction screen.
 */
package io.left.core.restaurant_app.ui.cart_page;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.model.CartItem;
import io.left.core.restaurant_app.model.MenuItem2;

import java.util.ArrayList;
import java.util.Locale;

import uk.co.ribot.androidboilerplate.R;

/**
 * Lists the stored cart and works its totals out again after every change. Tax, discount and
 * service charge are each item's percentages of its line, price times quantity.
 */
public class CartActivity extends AppCompatActivity implements CartView, CartAdapter.CartUpdateListener, CartAdapter.CartHost {

    /**
     * The last total worked out here; the cash transaction screen reads it.
     */
    public static float cartTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Cart");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayList<CartItem> items = AppPrefs.getCartItems(this);
        RecyclerView recyclerView = findViewById(R.id.rv_cart);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CartAdapter(items, this, this));
        // Runs the same sums the adapter later triggers, so the totals show before any change is
        // made.
        onCartUpdated(items);
    }

    @Override
    public void onCartUpdated(ArrayList<CartItem> items) {
        // Example: price 10, quantity 2, VAT 5, discount 10, service charge 0 gives a line of 20,
        // tax 1, discount 2 and a total of 19.
        double subtotal = 0, tax = 0, discount = 0, serviceCharge = 0;
        for (CartItem item : items) {
            MenuItem2 menuItem = item.getMenuItem();
            double line = menuItem.getItemPrice() * item.getQuantity();
            subtotal += line;
            tax += line * menuItem.getVat() / 100;
            discount += line * menuItem.getDiscount() / 100;
            serviceCharge += line * menuItem.getServiceCharge() / 100;
        }
        // Narrowed to float for the shared static field; the labels below format this float value,
        // not the double sum.
        cartTotal = (float) (subtotal + tax + serviceCharge - discount);
        showTax(format(tax));
        showDiscount(format(discount));
        // The service charge is what the "Delivery fee" label shows.
        showDeliveryFee(format(serviceCharge));
        showTotal(format(cartTotal));
        // The empty message is only set when the list is empty.
        if (items.isEmpty()) {
            showEmptyCart("Your cart is empty");
        }
    }

    /**
     * Locale.US keeps a dot as the decimal mark on any device, so 19 becomes "19.00".
     */
    private static String format(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * The rows show each item; nothing calls this.
     */
    @Override
    public void showCartItem(MenuItem2 menuItem, String price) {
    }

    @Override
    public void showTotal(String total) {
        setText(R.id.text_cart_total, "Total: " + total);
    }

    @Override
    public void showDeliveryFee(String deliveryFee) {
        setText(R.id.text_cart_delivery_fee, "Delivery fee: " + deliveryFee);
    }

    @Override
    public void showTax(String tax) {
        setText(R.id.text_cart_tax, "Tax: " + tax);
    }

    @Override
    public void showDiscount(String discount) {
        setText(R.id.text_cart_discount, "Discount: " + discount);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyCart(String msg) {
        setText(R.id.text_cart_empty, msg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
