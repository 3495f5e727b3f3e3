/*
 * Adds nothing to MvpView, so an implementing view needs only its inherited methods.
 */
package io.left.core.restaurant_app.ui.table_reservation;

import io.left.core.restaurant_app.ui.base.MvpView;

public interface TableReservationMvpView extends MvpView {
}
