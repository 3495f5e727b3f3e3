/*
 * Shows the stored user's name, then asks the backend for the member record using the stored
 * token. If that record has a profile image, Glide loads it into the round avatar. The cart badge
 * is refreshed in onResume, so it catches changes made on the cart screen opened from here.
 * Tapping the camera image opens the gallery picker, and the picked picture is only shown in the
 * avatar.
 */
package io.left.core.restaurant_app.ui.user_profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.left.core.RestaurantApp;
import io.left.core.prefs.AppPrefs;
import io.left.core.restaurant_app.ui.cart_page.CartActivity;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ribot.androidboilerplate.R;

/**
 * The logged-in user's name and picture, the cart badge, and a picture picked from the gallery.
 */
public class UserProfileActivity extends AppCompatActivity implements UserProfileView {

    /**
     * The request code that onActivityResult matches to recognise the gallery pick.
     */
    static final int PICK_IMAGE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageView_take_image)
    ImageView imageViewTakeImage;
    @BindView(R.id.image_user)
    CircleImageView imageUser;
    @BindView(R.id.user_name)
    TextView textViewUserName;
    @BindView(R.id.tv_profile_cart_increment)
    TextView textViewProfileCart;
    @BindView(R.id.image_button_profile_cart)
    ImageButton imageButtonProfileCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // bind must run after setContentView so the @BindView fields find their views, and before
        // the toolbar is used on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences userPrefs = getSharedPreferences("userPrefs", Context.MODE_PRIVATE);
        textViewUserName.setText(userPrefs.getString("userNamePrefs", ""));
        // With no stored token, the request goes to the member path with an empty last segment.
        loadPicture(userPrefs.getString("userTokenPrefs", ""));

        imageButtonProfileCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UserProfileActivity.this, CartActivity.class));
            }
        });
        imageViewTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first show and on every return, so the count stays current. The badge
        // counts stored entries, not summed quantities: two entries of quantity 3 show "2".
        textViewProfileCart.setText(Integer.toString(AppPrefs.getCartItems(this).size()));
    }

    private void loadPicture(String token) {
        String url = RestaurantApp.API + "register/member/" + token;
        RestaurantApp.getRequestQueue().add(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject answer = new JSONObject(response);
                    // The image name is read before the status check, so a response without a
                    // member object or profile_image throws and is caught below.
                    String image = answer.getJSONObject("member").getString("profile_image");
                    // Here the status is compared as a string, "200". An empty image name skips
                    // loading and leaves the avatar unchanged.
                    if (answer.getString("status").equals("200") && !image.isEmpty()) {
                        // Glide ties the load to this activity's lifecycle, and noAnimation drops
                        // the default fade-in.
                        Glide.with(UserProfileActivity.this)
                                .load("https://restaurant.example/codecanyon/yummy/yummy-admin/restaurant_image/" + image)
                                .apply(RequestOptions.noAnimation())
                                .into(imageUser);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are dropped silently; the avatar simply stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, with a result other than RESULT_OK or null data, leaves the avatar
        // untouched.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // The URI is only displayed, not stored or uploaded, so reopening the screen shows the
            // backend picture again.
            imageUser.setImageURI(data.getData());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same up-arrow handling as the login screen: finish, then defer to super.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
