package io.left.core.restaurant_app.ui.base;

/**
 * Marker interface for views driven by a {@link Presenter}.
 */
public interface MvpView {
}
