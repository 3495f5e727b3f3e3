/*
 * Empty marker interface that bounds the view types presenters and activities work with.
 */
package io.left.core.restaurant_app.ui.base;

public interface BaseView {

}
