/*
 * Time-picker callback for the timing screen. It combines the chosen hour and minute with the
 * year, month and day read from time, and converts the result to epoch milliseconds. It then saves
 * that value as the lock time, refreshes the end-time label and turns timing on.
 */
package app.listeners;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;

import app.core.PrefsStore;

import ir.norsavia.fg.ui.ActivityTiming;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimePickerCallback implements f.f.a.d.e_2.h_2 {
  public final ActivityTiming activity;
  public final f.f.a.e.a time;

  @Override public final void a(final RadialPickerLayout ignored_view, int hourOfDay, int minute) {
    int year = time.b_3;
    int month = time.c;
    int day = time.d;
    f.f.a.e.a calendar = new f.f.a.e.a();
    // The zone is set before the date and clock fields, so a pick of 22:30 is stored as the
    // instant of 22:30 Tehran local time on that date.
    calendar.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
    calendar.c(year, month, day);
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    long timeInMillis = calendar.getTimeInMillis();
    PrefsStore.putLong(PrefsStore.KEY_LOCK_TIME, timeInMillis);
    activity.binding.txtEndTime.setText(activity.formatEndTime());
    activity.applyTimingState(true);
  }

  public TimePickerCallback(final ActivityTiming activity, final f.f.a.e.a time) {
    this.activity = activity;
    this.time = time;
  }
}
