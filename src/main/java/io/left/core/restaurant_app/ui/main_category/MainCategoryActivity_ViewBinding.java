/*
 * Fills the toolbar and cart button fields of a MainCategoryActivity from its view tree and clears
 * them on unbind. unbind may run only once, since it nulls target and a second call throws.
 */
package io.left.core.restaurant_app.ui.main_category;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class MainCategoryActivity_ViewBinding<T extends MainCategoryActivity> implements Unbinder {
    protected T target;

    public MainCategoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and
        // names the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imagebuttonCart = Utils.findRequiredViewAsType(source, R.id.imagebutton_cart, "field 'imagebuttonCart'", ImageButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.imagebuttonCart = null;

        this.target = null;
    }
}
