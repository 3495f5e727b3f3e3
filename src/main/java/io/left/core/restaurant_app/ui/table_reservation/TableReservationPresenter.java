/*
 * Presenter typed to TableReservationView; adds nothing to BasePresenter's behaviour.
 */
package io.left.core.restaurant_app.ui.table_reservation;

import io.left.core.restaurant_app.ui.base.BasePresenter;

public class TableReservationPresenter extends BasePresenter<TableReservationView> {

}
