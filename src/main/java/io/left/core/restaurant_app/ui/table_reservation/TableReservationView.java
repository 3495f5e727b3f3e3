/*
 * View contract for TableReservationPresenter, implemented by TableReservationActivity; adds
 * nothing to BaseView.
 */
package io.left.core.restaurant_app.ui.table_reservation;

import io.left.core.restaurant_app.ui.base.BaseView;

public interface TableReservationView extends BaseView {
}
