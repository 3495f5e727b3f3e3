/*
 * Table reservation screen that sets up its toolbar and an options menu with cart and notification
 * entries. onCreate binds the annotated views through ButterKnife before installing the toolbar as
 * the action bar, because setSupportActionBar needs the bound toolbar. Menu picks open the cart or
 * notification screen, or close this one.
 */
package io.left.core.restaurant_app.ui.table_reservation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.left.core.restaurant_app.ui.base.BaseActivity;
import io.left.core.restaurant_app.ui.base.BasePresenter;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.user_notification.NotificationActivity;

import uk.co.ribot.androidboilerplate.R;

public class TableReservationActivity extends BaseActivity implements TableReservationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_people_sub)
    Button buttonPeopleSub;
    @BindView(R.id.button_time_pick)
    Button buttonTimePick;
    @BindView(R.id.button_people_add)
    Button buttonPeopleAdd;
    @BindView(R.id.textview_increase_people)
    TextView textviewIncreasePeople;
    @BindView(R.id.textview_time)
    TextView textviewTime;
    @BindView(R.id.button_table_reserve)
    Button buttonTableReserve;

    Integer peopleCount = 1;

    @Override
    protected BasePresenter createPresenter() {
        return createTableReservationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_reservation);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Table Reservation");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The cart and notification ids come from the partial_item_cart_and_bell menu inflated
        // below. The home id is the Up arrow enabled in onCreate. Every branch breaks, and the
        // event then reaches the superclass whichever item was picked.
        switch (item.getItemId()) {
            case R.id.ic_cart:
                Intent cartIntent = new Intent(TableReservationActivity.this, CartActivity.class);
                startActivity(cartIntent);
                break;

            case R.id.ic_notification:
                Intent notificationIntent = new Intent(TableReservationActivity.this, NotificationActivity.class);
                startActivity(notificationIntent);
                break;

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.partial_item_cart_and_bell, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    /**
     * Protected factory behind createPresenter, so a subclass can return its own presenter.
     */
    protected TableReservationPresenter createTableReservationPresenter() {
        return new TableReservationPresenter();
    }

}
