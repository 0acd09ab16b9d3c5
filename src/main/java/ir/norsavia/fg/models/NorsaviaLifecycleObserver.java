package ir.norsavia.fg.models;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.PrefsStore;

import ir.norsavia.fg.HamGuard;

/**
 * Watches the whole process: once the app goes to the background with a passcode set, the screens'
 * onStart checks send the user through Splash and the passcode on return.
 */
public class NorsaviaLifecycleObserver implements DefaultLifecycleObserver {
  @Override
  public void onStop(LifecycleOwner owner) {
    if (PrefsStore.getBooleanPref(PrefsStore.PASSWORD_ENABLED_KEY, false)) {
      HamGuard.setActive(true);
    }
  }
}
