/*
 * Gates both touch handling and touch interception on one flag. When the flag is off, the pager
 * neither scrolls nor takes gestures from its pages, and the pages still receive their own
 * touches.
 */
package io.left.core.restaurant_app.ui.food_item_details;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** ViewPager whose swiping can be switched on and off. **/
public class CustomeViewPager extends ViewPager {

    private boolean swipeable;

    /**
     * Unlike the XML constructor, this one leaves swipeable at its default of false.
     */
    public CustomeViewPager(Context context) {
        super(context);
    }

    public CustomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeable = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.swipeable) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.swipeable) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }
}
