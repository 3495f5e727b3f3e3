/*
 * Exercises the login screen against the backend rule. logIn fills the email and password fields
 * and clicks the login button. Each test then checks what ends up in the private "userPrefs"
 * preferences and whether the screen closes. Right credentials must store five keys and finish the
 * activity, a wrong password must show the backend's message and store nothing, and an empty field
 * must be refused.
 */
package io.left.core.restaurant_app.ui.user_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import io.left.core.Backend;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.ribot.androidboilerplate.R;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    static UserLoginActivity logIn(String email, String password) {
        UserLoginActivity activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_email)).setText(email);
        ((EditText) activity.findViewById(R.id.edit_text_password)).setText(password);
        // The click only starts the login; callers that expect a backend answer wait for its
        // effect themselves.
        activity.findViewById(R.id.button_login).performClick();
        return activity;
    }

    static SharedPreferences userPrefs(Context context) {
        // This must be the same file name the activity writes to; under any other name the map
        // reads empty and the assertions fail.
        return context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void rightCredentialsStoreTheFiveUserKeysAndClose() throws Exception {
        final UserLoginActivity activity = logIn("alice@example.com", "secret1");
        // Finishing is the sign that the answer was handled, so the stored keys are read only
        // after it.
        Backend.waitUntil(activity::isFinishing);
        SharedPreferences prefs = userPrefs(activity);
        // The expected order is id, token, name, email, phone; a missing key reads as null and
        // fails the comparison.
        assertEquals(Arrays.asList("1", "tok-alice-1", "Alice Baker", "alice@example.com", "555-0101"),
                Arrays.asList(prefs.getString("userIdPrefs", null), prefs.getString("userTokenPrefs", null),
                        prefs.getString("userNamePrefs", null), prefs.getString("userEmailPrefs", null),
                        prefs.getString("userPhonePrefs", null)));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStoresNothing() throws Exception {
        final UserLoginActivity activity = logIn("alice@example.com", "wrong");
        Backend.waitUntil(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // An empty map means no key was written, not even part of the set.
        assertEquals(0, userPrefs(activity).getAll().size());
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        UserLoginActivity activity = logIn("alice@example.com", "");
        // There is no wait here: the toast must already show right after the click, so the check
        // has to run before any request is made.
        assertEquals("Please enter your email and password", ShadowToast.getTextOfLatestToast());
        assertEquals(0, userPrefs(activity).getAll().size());
    }
}
