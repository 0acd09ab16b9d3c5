/*
 * Keeps one Runnable, the service itself, rescheduled on the main looper every second until
 * PrefsStore.isEnabled turns false. Each tick checks the timed-lock window first. Only outside
 * that window, and only when the app is not device owner, does it compare the latest foreground
 * package with the locked packages. The foreground package is kept in a field between ticks.
 */
package ir.norsavia.fg.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import app.core.AppUtils;
import app.core.PrefsStore;

import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityTimeLock;

/**
 * Foreground service that enforces protection when the app is not device owner: once a second it
 * sends the user home from a locked app, and keeps the time lock screen up while a timed lock is due.
 */
public class AdminServiceN extends Service implements Runnable {
  public final Handler handler = new Handler(Looper.getMainLooper());
  private String foregroundPackage;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    startForeground(1, new NotificationCompat.Builder(this, "foreground")
        .setSmallIcon(R.drawable.android)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.channel_foreground))
        .setOngoing(true)
        .build());
    // Removing first keeps a repeated start command from running two one-second loops at once.
    handler.removeCallbacks(this);
    handler.post(this);
    return START_STICKY;
  }

  @Override
  public void run() {
    if (!PrefsStore.isEnabled()) {
      stopSelf();
      return;
    }
    String current = readForegroundPackage();
    long now = System.currentTimeMillis();
    // The lock window runs from KEY_LOCK_START_TIME, inclusive, to KEY_LOCK_TIME, exclusive. With
    // a start of 1000 and an end of 5000, a now of 4999 shows the lock and 5000 does not. Missing
    // values default to 0, which gives an empty window.
    if (PrefsStore.getBooleanPref(PrefsStore.KEY_TIMING_ENABLED, false)
        && now >= PrefsStore.getLongPref(PrefsStore.KEY_LOCK_START_TIME, 0)
        && now < PrefsStore.getLongPref(PrefsStore.KEY_LOCK_TIME, 0)) {
      startActivity(new Intent(this, ActivityTimeLock.class)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    } else if (!AppUtils.isDeviceOwner() && current != null && PrefsStore.getPackages().contains(current)) {
      startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    handler.postDelayed(this, 1000);
  }

  // The last app moved to the foreground, from the usage events of the last ten seconds.
  private String readForegroundPackage() {
    UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
    if (usm != null) {
      long now = System.currentTimeMillis();
      UsageEvents events = usm.queryEvents(now - 10000, now);
      UsageEvents.Event event = new UsageEvents.Event();
      while (events != null && events.hasNextEvent()) {
        events.getNextEvent(event);
        if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
          // Later events overwrite earlier ones, so the last foreground move in the ten-second
          // window wins. With no such event, the field keeps the previous tick's value.
          foregroundPackage = event.getPackageName();
        }
      }
    }
    return foregroundPackage;
  }

  @Override
  public void onDestroy() {
    handler.removeCallbacks(this);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
