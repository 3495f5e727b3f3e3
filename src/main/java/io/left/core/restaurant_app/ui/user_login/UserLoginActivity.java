/*
 * Reads an email and password from two fields, rejects empty ones with a toast, and POSTs them as
 * form parameters to the backend's login endpoint. A JSON answer with status 200 has its member's
 * id, token, name, email and phone committed before the screen finishes. Any other status shows
 * the answer's own message. Network failures show a generic toast, and a body that isn't the
 * expected JSON is only logged.
 */
package io.left.core.restaurant_app.ui.user_login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import io.left.core.RestaurantApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.ribot.androidboilerplate.R;

/**
 * Sends the email and password to the backend; on success stores the member under the five user
 * keys of "userPrefs" that the main screen reads, and closes.
 */
public class UserLoginActivity extends AppCompatActivity {

    /**
     * Both fields are assigned in onCreate and read on each login click.
     */
    EditText emailText, passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Login");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emailText = findViewById(R.id.edit_text_email);
        passwordText = findViewById(R.id.edit_text_password);
        findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the email is trimmed; the password is sent exactly as typed.
                login(emailText.getText().toString().trim(), passwordText.getText().toString());
            }
        });
    }

    private void login(final String email, final String password) {
        // The email is already trimmed, so spaces alone count as empty there; a password of only
        // spaces still passes this check.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter your email and password", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = RestaurantApp.API + "register/login";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject answer = new JSONObject(response);
                    // The status is read as an int. A missing or non-numeric status throws
                    // JSONException, which lands in the catch below.
                    if (answer.getInt("status") == 200) {
                        // If any of the five member fields is missing, getString throws before
                        // commit runs, so the pending edits are discarded and nothing is stored.
                        JSONObject member = answer.getJSONObject("member");
                        SharedPreferences.Editor editor = getSharedPreferences("userPrefs", Context.MODE_PRIVATE).edit();
                        editor.putString("userIdPrefs", member.getString("id"));
                        editor.putString("userTokenPrefs", member.getString("token"));
                        editor.putString("userNamePrefs", member.getString("name"));
                        editor.putString("userEmailPrefs", member.getString("email"));
                        editor.putString("userPhonePrefs", member.getString("phone"));
                        // commit writes synchronously, so the keys are on disk before finish
                        // returns to the previous screen, where the next screen to resume can read
                        // them.
                        editor.commit();
                        finish();
                    } else {
                        Toast.makeText(UserLoginActivity.this, answer.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(UserLoginActivity.this, "Something wrong. Check your internet connection!!!", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls getParams to build the POST body and form-encodes this map. The email
            // and password are captured from the final parameters.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        RestaurantApp.getRequestQueue().add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the call still falls through to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
