/*
 * Presenter contract over a BaseView type, asking only for a way to detach the view.
 */
package io.left.core.restaurant_app.ui.base;

public interface MvpPresenter <V extends BaseView> {

    void detachView();
}
