/*
 * A toolbar page differing from its base only by the title "Offers".
 */
package io.left.core.restaurant_app.ui.user_offer;

import io.left.core.restaurant_app.ui.base.ToolbarPageActivity;

public class UserOfferActivity extends ToolbarPageActivity implements UserOfferMvpView {

    public UserOfferActivity() {
        super("Offers");
    }
}
