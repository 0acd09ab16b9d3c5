/*
 * Final step of the update flow: it closes the progress dialog, then shows a short toast with one
 * of two fixed messages depending on the result.
 */
package app.listeners;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import ir.norsavia.fg.ui.ActivityNetworks;

import java9.util.function.BiConsumer;

public final class InstallResultCallback implements BiConsumer<Boolean, Throwable> {
  public final ActivityNetworks activity;
  public final MaterialDialog dialog;

  @Override public final void accept(final Boolean result, final Throwable thrown) {
    dialog.dismiss();
    // A null result, which is what the callback receives when the future failed with an exception,
    // falls through to the failure message, as false does.
    if (result != null && result) {
      Toast.makeText(activity,
          "\u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0646\u0635\u0628 \u0634\u062f",
          Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity,
          "\u062f\u0631 \u0646\u0635\u0628 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a",
          Toast.LENGTH_SHORT).show();
    }
  }

  public InstallResultCallback(final ActivityNetworks activity, final MaterialDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
}
