/*
 * Totals the shared cart when the cash transaction screen opens. onCreate walks
 * SplashScreenActivity.cartItems, parsing each item's option1 and option2 as percentages and its
 * description as an amount, and adds to the tax, discount and subtotal accumulators. It then adds
 * CartActivity.cartTotal and logs the results. The invoice button empties that shared cart list,
 * and any screen reading the list afterwards sees it empty.
 */
package io.left.core.restaurant_app.ui.transaction_cash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.left.core.restaurant_app.menu.MenuItem2;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.splash_screen.SplashScreenActivity;

import uk.co.ribot.androidboilerplate.R;

public class CashTransactionActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_invoice)
    Button buttonInvoice;

    /**
     * These accumulators start at 0 and are filled once per instance in onCreate.
     */
    float totalAmount = 0, discountTotal = 0, taxTotal = 0, subtotal = 0,cartTotal=0;
    String totalText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_transaction);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" Cash Transaction");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        float totalSum=0;
       float vatPercent, amount;

        float discountPercent;

       // Sum the percentage-based amounts and plain amounts of every item in the cart
       for (MenuItem2 p : SplashScreenActivity.cartItems){
            // Float.parseFloat throws on text that is not a number and on null, so one bad cart
            // item stops onCreate.
            vatPercent = Float.parseFloat(p.getOption1());
            discountPercent = Float.parseFloat(p.getOption2());
            amount = Float.parseFloat(p.getDescription());

            taxTotal += vatPercent*amount/100;
            discountTotal += discountPercent*amount/100;

            // Example: option1 10, option2 5, description 200 adds 20 + 200 - 10 = 210 to the sum,
            // 20 to taxTotal, 10 to discountTotal.
            totalSum+=  vatPercent*amount/100+amount-discountPercent*amount/100;
          // The subtotal takes raw amounts without tax or discount; in the example above it grows
          // by 200.
          subtotal += amount;
        }
        cartTotal = CartActivity.cartTotal;
        // Example: a loop sum of 210 plus a cartTotal of 50 gives 260, and totalText becomes
        // "260.0".
        totalAmount = totalSum+ CartActivity.cartTotal;
        totalText = String.valueOf(totalAmount);
        Log.d("ss_strallTotal", " "+ totalText);
        Log.d("ssslrrtttprefers", " TOTAL:" +totalAmount+ " :" +subtotal+ " :" +taxTotal + " :" +discountTotal);

        // The click clears the list in place and does not leave the screen.
        buttonInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SplashScreenActivity.cartItems.size()>0){
                    SplashScreenActivity.cartItems.clear();
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
