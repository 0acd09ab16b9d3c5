/*
 * Click handler for the time-lock screen that moves focus to its input field and asks the input
 * method service to show the soft keyboard for it, then logs the click.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.Logger;

import ir.norsavia.fg.ui.ActivityTimeLock;

public final class FocusOnClickListener implements View.OnClickListener {
  public final ActivityTimeLock activity;

  @Override public final void onClick(final View view) {
    final var ctx = activity;
    // Focus comes first because showSoftInput acts on the view that currently holds input focus.
    ctx.binding.inputEdit.requestFocus();
    final var imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(ctx.binding.inputEdit, InputMethodManager.SHOW_IMPLICIT);
    Logger.forest.debug("Clicked !!");
  }

  public FocusOnClickListener(final ActivityTimeLock activity) {
    this.activity = activity;
  }
}
