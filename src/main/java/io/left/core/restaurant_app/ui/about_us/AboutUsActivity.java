/*
 * A toolbar page titled "About Us"; ToolbarPageActivity supplies its layout and back arrow.
 */
package io.left.core.restaurant_app.ui.about_us;

import io.left.core.restaurant_app.ui.base.ToolbarPageActivity;

public class AboutUsActivity extends ToolbarPageActivity implements AboutUsMvpView {

    public AboutUsActivity() {
        super("About Us");
    }
}
