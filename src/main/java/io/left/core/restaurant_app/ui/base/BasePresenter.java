package io.left.core.restaurant_app.ui.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;

/**
 * Presenter kept by BaseViewModel across configuration changes. BaseActivity attaches the current
 * activity as its view and its lifecycle; both are released when the activity is destroyed.
 */
public class BasePresenter<V extends BaseView> implements MvpPresenter<V>, LifecycleObserver {

    private V view;

    public void attachLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void detachLifecycle(Lifecycle lifecycle) {
        lifecycle.removeObserver(this);
    }

    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public void onPresenterCreated() {
    }

    public void onViewDestroyed() {
        detachView();
    }

    /**
     * Called once the view model that keeps this presenter is cleared.
     */
    public void onPresenterDestroy() {
    }
}
