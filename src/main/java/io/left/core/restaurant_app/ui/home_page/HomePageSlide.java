/*
 * Fixed set of three slides, each pairing a title string resource with a layout resource. The home
 * page adapter picks a slide by its ordinal and reads only the title.
 */
package io.left.core.restaurant_app.ui.home_page;

import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;

import uk.co.ribot.androidboilerplate.R;

public enum HomePageSlide {

    RED(R.string.red, R.layout.row_onboarding_discover),
    BLUE(R.string.blue, R.layout.row_onboarding_payment),
    GREEN(R.string.green, R.layout.row_onboarding_enjoy);


    private int titleRes;
    private int layoutRes;

    /**
     * Resource ids are stored as given, and the annotations let lint check the kind of resource
     * passed.
     */
    HomePageSlide(@StringRes int titleRes, @LayoutRes int layoutRes) {
        this.titleRes = titleRes;
        this.layoutRes = layoutRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
