/*
 * Connects a TableReservationActivity's view fields to views in a layout and later clears them.
 * The constructor looks up each of the seven ids in source, checks its type and assigns it to the
 * matching field on target. unbind sets those fields and the stored target back to null, and it
 * can run only once per binding.
 */
package io.left.core.restaurant_app.ui.table_reservation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ribot.androidboilerplate.R;

public class TableReservationActivity_ViewBinding<T extends TableReservationActivity> implements Unbinder {
  protected T target;

  public TableReservationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // holds a view of another type. A layout lacking any of these ids stops binding at that
    // lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonPeopleSub = Utils.findRequiredViewAsType(source, R.id.button_people_sub, "field 'buttonPeopleSub'", Button.class);
    target.buttonTimePick = Utils.findRequiredViewAsType(source, R.id.button_time_pick, "field 'buttonTimePick'", Button.class);
    target.buttonPeopleAdd = Utils.findRequiredViewAsType(source, R.id.button_people_add, "field 'buttonPeopleAdd'", Button.class);
    target.textviewIncreasePeople = Utils.findRequiredViewAsType(source, R.id.textview_increase_people, "field 'textviewIncreasePeople'", TextView.class);
    target.textviewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textviewTime'", TextView.class);
    target.buttonTableReserve = Utils.findRequiredViewAsType(source, R.id.button_table_reserve, "field 'buttonTableReserve'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.buttonPeopleSub = null;
    target.buttonTimePick = null;
    target.buttonPeopleAdd = null;
    target.textviewIncreasePeople = null;
    target.textviewTime = null;
    target.buttonTableReserve = null;

    this.target = null;
  }
}
