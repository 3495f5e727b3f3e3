/*
 * Runs the home screen: a navigation drawer whose header shows the signed-in user, a timed image
 * slideshow, a cart counter, the company logo and a two-column grid of food categories. onCreate
 * wires the views, starts an ImageSliderTask and sends a Volley GET. The JSON array it returns
 * becomes ParcelItem objects appended to the list shared with CategoryAdapter, and then the
 * adapter is told to redraw. onResume refreshes the cart count and, from stored preferences, the
 * user's name, photo and the login or logout menu label. Drawer items open other screens or clear
 * stored user data.
 */
package io.left.core.restaurant_app.ui.main_category;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.parcel.ParcelItem;
import io.left.core.restaurant_app.ui.about_us.AboutUsActivity;
import io.left.core.restaurant_app.ui.base.BaseActivity;
import io.left.core.restaurant_app.ui.base.BasePresenter;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;
import io.left.core.restaurant_app.ui.contact_us.ContactUsActivity;
import io.left.core.restaurant_app.ui.my_favourite.MyFavouriteActivity;
import io.left.core.restaurant_app.ui.user_login.UserLoginActivity;
import io.left.core.restaurant_app.ui.user_offer.UserOfferActivity;
import io.left.core.restaurant_app.ui.user_order.UserOrderActivity;
import io.left.core.restaurant_app.ui.user_profile.UserProfileActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ribot.androidboilerplate.R;

public class MainCategoryActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, MainCategoryView {
    /**
     * The drawer's login/logout item; onResume sets its title to match the login state.
     */
    MenuItem logoutItem;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imagebutton_cart)
    ImageButton imagebuttonCart;

    /**
     * Assigned in onCreate.
     */
    public TextView cartCountText;

    TextView userNameText;
    CircleImageView userImage;

    CircleImageView companyLogo;
    TextView companyNameTextView;

    ImageView imgLunch;
    ImageView sliderImage;
    /**
     * Each pause, resume and restart swaps in a fresh task, because a single AsyncTask instance
     * can be executed only once.
     */
    ImageSliderTask imageSliderTask;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    LinearLayout navHeaderLayout;
    Context context;


    /**
     * CategoryAdapter gets this same list object, so items added by the category response appear
     * after notifyDataSetChanged.
     */
    ArrayList<ParcelItem> categories;
    RecyclerView categoryRecyclerView;
    RecyclerView.Adapter categoryAdapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Scratch values, overwritten for each category while parsing; after a response they hold the
     * last element's data.
     */
    String categoryId, categoryName, categoryImage, categoryDescription;

    SharedPreferences userPrefs;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through a protected factory so that a subclass can supply a different presenter by
        // overriding createMainCategoryPresenter.
        return createMainCategoryPresenter();
    }

    public void updateCartCount() {
        // Shows the number of cart items AppPrefs stores, e.g. three items show "3"; cartCountText
        // must already be looked up, which onCreate does before its call.
        cartCountText.setText(Integer.toString(AppPrefs.getCartItems(this).size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);

        context = this;

        categories = new ArrayList<>();
        categoryRecyclerView = findViewById(R.id.category_recyclerview);
        cartCountText = findViewById(R.id.tv_cart_increment);


        companyLogo = findViewById(R.id.image_company_logo);
        companyNameTextView = findViewById(R.id.company_name_textview);
        companyNameTextView.setText("Yummy");

        // Fills toolbar and imagebuttonCart through the generated view binding; this must run
        // before setSupportActionBar and the cart click listener, which use those fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Company");

        userPrefs = getSharedPreferences("userPrefs", Context.MODE_PRIVATE);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        drawerLayout = findViewById(R.id.menu_drawer_layout_main_category);
        NavigationView navigationView = findViewById(R.id.nav_main_category);
        // The toggle ties the home button to the drawer; syncState makes the icon match the
        // drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.closeDrawer);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // The header views live in the navigation header layout, not in the activity content, so
        // they are looked up on the header view.
        View headerView = navigationView.getHeaderView(0);
        userNameText = headerView.findViewById(R.id.text_user_name);
        userImage = headerView.findViewById(R.id.user_image);
        navHeaderLayout = headerView.findViewById(R.id.layout_nav_header);
        logoutItem = navigationView.getMenu().findItem(R.id.item_log_out);

        // Must follow the header lookups above, because it attaches listeners to navHeaderLayout,
        // userImage and userNameText.
        setProfileClickListeners();

        sliderImage = findViewById(R.id.imgSlider);
        imgLunch = findViewById(R.id.imgLunch);

        // Starts the slideshow; onResume, onPause and onRestart cancel it and start a new one, and
        // onDestroy cancels it.
        imageSliderTask = new ImageSliderTask(this, sliderImage);
        imageSliderTask.execute(new Void[0]);

        imagebuttonCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainCategoryActivity.this, CartActivity.class);
                startActivity(intent);
            }
        });


        String category_url = "https://restaurant.example/codecanyon/yummy/yummy-admin/frontend/web/" +
                "index.php/categoryapi/category";

        // Each element must have the keys id, category_name, category_image and
        // category_description. A missing key throws JSONException, which ends the loop;
        // categories added before it stay, and the adapter is still refreshed.
        StringRequest category_request = new StringRequest(Request.Method.GET, category_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject category = jsonArray.getJSONObject(i);
                        categoryId = category.getString("id");
                        categoryName = category.getString("category_name");
                        categoryImage = category.getString("category_image");
                        categoryDescription = category.getString("category_description");

                        ParcelItem categoryItem = new ParcelItem();
                        // Example: an element with id "3" and category_image "x.png" yields id 3,
                        // the category name as title and x.png as subtitle, which CategoryAdapter
                        // appends to its image base path.
                        categoryItem.setId(Integer.parseInt(categoryId));
                        categoryItem.setTitle(categoryName);
                        categoryItem.setSubtitle(categoryImage);
                        categoryItem.setDescription(categoryDescription);
                        categories.add(categoryItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This callback reads categoryAdapter, which is only assigned further down. Volley
                // delivers responses on the main thread, so the callback cannot run before
                // onCreate returns, and by then the adapter exists.
                categoryAdapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainCategoryActivity.this, "Something wrong. Check your internet connection!!!", Toast.LENGTH_SHORT).show();
            }
        });

        RequestQueue queue = Volley.newRequestQueue(MainCategoryActivity.this);
        // Clearing this new queue's cache makes the category list come from the network, not from
        // a stored response.
        queue.getCache().clear();
        queue.add(category_request);

        categoryAdapter = new CategoryAdapter(categories, this);
        // Two columns, e.g. five categories fill three rows with the last one half full.
        layoutManager = new GridLayoutManager(MainCategoryActivity.this, 2);

        categoryRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes don't alter its own size, so it skips
        // measuring itself again on updates.
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setAdapter(categoryAdapter);

        updateCartCount();

        loadCompanyLogo("https://restaurant.example/codecanyon/yummy/yummy-admin/frontend/web/index.php/register/member/site-logo");
    }

    @Override
    protected void onPause() {
        // cancel(true) interrupts the old task's two-second wait so it stops; the new task starts
        // again from the first slide.
        imageSliderTask.cancel(true);
        imageSliderTask = new ImageSliderTask(this, sliderImage);
        imageSliderTask.execute(new Void[0]);

        super.onPause();
    }


    @Override
    protected void onResume() {
        imageSliderTask.cancel(true);
        imageSliderTask = new ImageSliderTask(this, sliderImage);
        imageSliderTask.execute(new Void[0]);
        // Re-read on each resume, so the counter includes items stored while this screen was not
        // in front.
        updateCartCount();

        // Three outcomes: logged in with a stored token loads the profile and shows Logout; logged
        // in without a token leaves the header and menu unchanged; not logged in shows No User and
        // Login.
        if (AppPrefs.isUserLoggedIn(this)) {
            if (userPrefs.contains("userTokenPrefs")) {
                String userToken, url;

                userPrefs = getSharedPreferences("userPrefs", Context.MODE_PRIVATE);
                userToken = userPrefs.getString("userTokenPrefs", "");
                url = "https://restaurant.example/codecanyon/yummy/yummy-admin/frontend/web/index.php/" +
                        "register/member/" + userToken;
                loadUserProfile(url);

                logoutItem.setTitle("Logout");
            }
        } else {
            userNameText.setText("No User");
            logoutItem.setTitle("Login");
        }
        super.onResume();
    }

    @Override
    protected void onRestart() {
        imageSliderTask.cancel(true);
        imageSliderTask = new ImageSliderTask(this, sliderImage);
        imageSliderTask.execute(new Void[0]);

        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        imageSliderTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of using the default back handling.
        finish();
    }

    public void loadUserProfile(String url) {

        // This StringRequest constructor takes only a URL, so it issues a GET.
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject answer = new JSONObject(response);
                    // status is compared as a string; getString also turns a numeric 200 into
                    // "200", so both forms pass.
                    if (answer.getString("status").equals("200")) {
                        JSONObject jsonObject = answer.getJSONObject("member");
                        String userName = jsonObject.getString("name");
                        userNameText.setText(userName);
                        String imageUrl = jsonObject.getString("profile_image");
                        // An empty profile_image leaves the current picture in place.
                        if (!imageUrl.isEmpty()) {
                            imageUrl = "https://restaurant.example/codecanyon/yummy/yummy-admin/restaurant_image/" + imageUrl;
                            Glide.with(userImage.getContext())
                                    .load(imageUrl)
                                    .into(userImage);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("Response", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error", error.toString());
            }
        });
        // Each call builds a new RequestQueue, separate from the queue whose cache onCreate
        // cleared.
        Volley.newRequestQueue(this).add(stringRequest);

    }

    public void setProfileClickListeners() {
        // All three listeners act alike: they open the profile when AppPrefs reports a login and
        // otherwise show a toast.
        navHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPrefs.isUserLoggedIn(context)) {
                    Intent intent1 = new Intent(context, UserProfileActivity.class);
                    startActivity(intent1);

                } else {
                    Toast.makeText(context, "Please login to see your profile !!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPrefs.isUserLoggedIn(context)) {
                    Intent intent1 = new Intent(context, UserProfileActivity.class);
                    startActivity(intent1);
                } else {
                    Toast.makeText(context, "Please login to see your profile !!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        userNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPrefs.isUserLoggedIn(context)) {
                    Intent intent1 = new Intent(context, UserProfileActivity.class);
                    startActivity(intent1);
                } else {
                    Toast.makeText(context, "Please login to see your profile !!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void loadCompanyLogo(String url) {

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject answer = new JSONObject(response);
                    // getInt accepts 200 as a number or as the string "200"; any other status
                    // shows a toast instead of a logo.
                    if (answer.getInt("status") == 200) {

                        JSONObject object = answer.getJSONObject("data");
                        String imageUrl = object.getString("image");
                        // The response carries only the file name, which is appended to the image
                        // base path.
                        imageUrl = "https://restaurant.example/codecanyon/yummy/yummy-admin/restaurant_image/" + imageUrl;

                        Glide.with(companyLogo.getContext())
                                .load(imageUrl)
                                .into(companyLogo);
                    }
                    else {
                        Toast.makeText(MainCategoryActivity.this, "No company logo found !", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("Response", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainCategoryActivity.this, "Something wrong. Check your internet connection!!!", Toast.LENGTH_SHORT).show();
                Log.d(">>>>>>>>", error.toString());
            }
        });
        Volley.newRequestQueue(this).add(stringRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance. When it handles the home button by opening or closing
        // the drawer, the method returns before the home branch below can finish the activity.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    protected MainCategoryPresenter createMainCategoryPresenter() {
        return new MainCategoryPresenter();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.item_home:
                drawerLayout.closeDrawers();
                break;
            case R.id.item_offer:
                intent = new Intent(MainCategoryActivity.this, UserOfferActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
                break;
            case R.id.item_my_favourite:
                // Favourites need a stored token; without one the drawer stays open and a toast
                // asks the user to log in.
                if (userPrefs.contains("userTokenPrefs")) {
                    intent = new Intent(MainCategoryActivity.this, MyFavouriteActivity.class);
                    startActivity(intent);
                    drawerLayout.closeDrawers();
                } else {
                    Toast.makeText(this, "Please login to see your favorite items", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.item_about_us:
                intent = new Intent(MainCategoryActivity.this, AboutUsActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
                break;
            case R.id.item_contact_us:
                intent = new Intent(MainCategoryActivity.this, ContactUsActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
                break;
            case R.id.item_log_out:
                // A positive stored user id counts as logged in. In that case favourites, likes
                // and the five user keys are removed, and the drawer closes without opening
                // another screen. Otherwise the login screen opens.
                if (AppPrefs.getUserId(this) > 0) {
                    AppPrefs.clearFavourites(this);
                    AppPrefs.clearLikes(this);
                    SharedPreferences.Editor editor = userPrefs.edit();
                    editor.remove("userTokenPrefs");
                    editor.remove("userNamePrefs");
                    editor.remove("userEmailPrefs");
                    editor.remove("userPhonePrefs");
                    editor.remove("userIdPrefs");
                    // commit writes to disk before returning, unlike apply.
                    editor.commit();
                } else {
                    intent = new Intent(MainCategoryActivity.this, UserLoginActivity.class);
                    startActivity(intent);
                }
                drawerLayout.closeDrawers();
                break;
            case R.id.item_order_history:
                intent = new Intent(MainCategoryActivity.this, UserOrderActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
                break;
            case R.id.text_user_name:
                if (userPrefs.contains("userTokenPrefs")) {
                    intent = new Intent(MainCategoryActivity.this, UserProfileActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Please login to see your profile", Toast.LENGTH_SHORT).show();
                }
                break;

        }
        // Returning false means the tapped item is not shown as selected in the drawer.
        return false;
    }

}
