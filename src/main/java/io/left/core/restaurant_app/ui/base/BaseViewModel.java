/*
 * Holds one presenter so that it outlives an activity recreated by a configuration change. When
 * the view model is cleared, the presenter gets onPresenterDestroy and is dropped.
 */
package io.left.core.restaurant_app.ui.base;

import android.arch.lifecycle.ViewModel;

/**
 * Keeps a screen's presenter while the activity is recreated.
 */
public class BaseViewModel<V extends BaseView, P extends BasePresenter<V>> extends ViewModel {

    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // setPresenter must have been called by now, because a null presenter throws here.
        presenter.onPresenterDestroy();
        presenter = null;
    }
}
