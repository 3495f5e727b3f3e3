/*
 * Binds the review screen's toolbar field from the inflated layout, and unbind clears it. Unbind
 * nulls both the field and the target, so it works once: a second call finds no target and throws.
 */
package io.left.core.restaurant_app.ui.review_page;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class ReviewPageActivity_ViewBinding<T extends ReviewPageActivity> implements Unbinder {

    protected T target;

    public ReviewPageActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        this.target = null;
    }
}
