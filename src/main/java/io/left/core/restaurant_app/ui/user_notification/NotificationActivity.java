/*
 * A toolbar page whose only own behavior is passing "Notifications" as its title.
 */
package io.left.core.restaurant_app.ui.user_notification;

import io.left.core.restaurant_app.ui.base.ToolbarPageActivity;

public class NotificationActivity extends ToolbarPageActivity implements NotificationMvpView {

    public NotificationActivity() {
        super("Notifications");
    }
}
