/*
 * A toolbar page titled "Contact Us"; ToolbarPageActivity supplies its layout and back arrow.
 */
package io.left.core.restaurant_app.ui.contact_us;

import io.left.core.restaurant_app.ui.base.ToolbarPageActivity;

public class ContactUsActivity extends ToolbarPageActivity implements ContactUsView {

    public ContactUsActivity() {
        super("Contact Us");
    }
}
