package io.left.core.restaurant_app.ui.base;

import android.arch.lifecycle.Lifecycle;

/**
 * Presenter bound to an {@link MvpView} and an Android {@link Lifecycle}.
 */
public interface Presenter<V extends MvpView> {

  void onPresenterCreated();

  void onPresenterDestroy();

  void attachLifecycle(Lifecycle lifecycle);

  void detachLifecycle(Lifecycle lifecycle);

  /**
   * Binds the view this presenter reports to; detachView releases it.
   */
  void attachView(V mvpView);

  void detachView();
}
