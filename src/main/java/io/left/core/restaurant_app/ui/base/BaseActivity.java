/*
 * Keeps each activity's presenter in a BaseViewModel so the same presenter outlives configuration
 * changes. onCreate gets the activity-scoped view model and creates a presenter through
 * createPresenter only when none is stored. It then attaches this activity's lifecycle and the
 * activity itself as the view, and calls onPresenterCreated only for a new presenter. onDestroy
 * detaches the lifecycle and tells the presenter its view is gone.
 */
package io.left.core.restaurant_app.ui.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    protected P presenter;

    /**
     * This activity's own registry, returned from getLifecycle and handed to the presenter so it
     * can follow this activity's lifecycle.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    public LifecycleRegistry getLifecycleRegistry(){
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        final BaseViewModel viewModel = ViewModelProviders.of(this).get(BaseViewModel.class);
        final boolean viewModelWasNull;

        // The view model keeps the presenter across configuration changes
        if (viewModel.getPresenter() == null) {
            viewModelWasNull = true;

            viewModel.setPresenter(createPresenter());

        } else {
            viewModelWasNull = false;
        }

        presenter = (P) viewModel.getPresenter();

        presenter.attachLifecycle(getLifecycleRegistry());
        // This cast is unchecked, so the subclass must itself implement V.
        presenter.attachView((V) this);

        if (viewModelWasNull)
            presenter.onPresenterCreated();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachLifecycle(getLifecycleRegistry());
        presenter.onViewDestroyed();
    }

    protected abstract P createPresenter();
}
