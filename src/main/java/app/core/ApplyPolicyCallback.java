/*
 * Completion callback run after the lock is applied or lifted. It ignores the result and error it
 * receives and acts only on the enable flag fixed at construction. Without admin or device-owner
 * rights it starts or stops the admin foreground service. It then starts or stops the sinkhole
 * service, refreshes and notifies the PolicyManager, stores flags for the installer and settings
 * packages, and dismisses the policy's dialog if it is still showing.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import eu.faircode.netguard.ServiceSinkhole;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.services.AdminServiceN;

import app.policy.PackagesManager;

import java9.util.function.BiConsumer;

public final class ApplyPolicyCallback implements BiConsumer<Boolean, Throwable> {
  public final PolicyManager policy;
  public final boolean enable;

  @Override public final void accept(final Boolean ignored_result, final Throwable ignored_thrown) {
    // Copied into a local because device owners overwrite it below while the field stays final.
    boolean enable = this.enable;
    if (!AppUtils.isAdminActive() || !AppUtils.isDeviceOwner()) {
      Intent intent = new Intent(HamGuard.getContext(), AdminServiceN.class);
      if (enable) {
        ContextCompat.startForegroundService(HamGuard.getContext(), intent);
      } else {
        HamGuard.getContext().stopService(intent);
      }
    }
    if (enable) {
      ServiceSinkhole.start(StringDecoder.decode(""), HamGuard.getContext());
    } else {
      ServiceSinkhole.stop(StringDecoder.decode(""), HamGuard.getContext(), false);
    }
    policy.refreshState();
    policy.notifyChanged(enable);
    // As device owner, both package flags are stored as false whatever enable was.
    if (AppUtils.isDeviceOwner()) {
      enable = false;
    }
    PackagesManager manager = new PackagesManager(HamGuard.getContext(), HamGuard.getAdminComponent());
    PrefsStore.setPackageFlag(manager.resolvePackage(PackagesManager.PackageRole.Installer), enable);
    PrefsStore.setPackageFlag(manager.resolvePackage(PackagesManager.PackageRole.Settings), enable);
    Dialog dialog = policy.dialog;
    if (dialog != null && dialog.isShowing()) {
      policy.dialog.dismiss();
      // The reference is cleared after dismissing so the manager no longer holds the closed
      // dialog.
      policy.dialog = null;
    }
  }

  public ApplyPolicyCallback(final PolicyManager policy, final boolean enable) {
    this.policy = policy;
    this.enable = enable;
  }
}
