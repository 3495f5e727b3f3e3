/*
 * Checks that the shared helper instance hands a fetched JSON array only to the callback set most
 * recently, so a later setCallBack replaces an earlier one.
 */
package io.left.core.util.lib.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.left.core.Backend;

import org.json.JSONArray;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolleyHelperTest {

    @ClassRule
    public static final ExternalResource BACKEND = Backend.running();

    @Test
    public void theFetchedArrayReachesOnlyTheCallbackSetLast() throws Exception {
        // One-element arrays let the lambdas store the response, because captured locals must be
        // effectively final.
        final JSONArray[] first = new JSONArray[1];
        final JSONArray[] last = new JSONArray[1];
        VolleyHelper helper = VolleyHelper.getInstance();
        helper.setCallBack(response -> first[0] = response);
        helper.setCallBack(response -> last[0] = response);

        helper.fetchFoodItemJSONData("https://restaurant.example/codecanyon/yummy/yummy-admin/frontend/web/index.php/item/category/2");
        // The test waits on the last callback only; first is still null afterwards only if the
        // earlier callback was replaced.
        Backend.waitUntil(() -> last[0] != null);

        assertEquals(2, last[0].length());
        assertEquals("Cheese Burger", last[0].getJSONObject(0).getString("item_name"));
        assertNull(first[0]);
    }
}
