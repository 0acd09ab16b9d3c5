/*
 * Downloads the update named by UpdateInfo into the given file on TaskRunner's executor. With
 * device-owner rights, a verified download is installed at once and the install result is
 * returned; otherwise the download result itself is returned.
 */
package app.listeners;

import ir.norsavia.fg.HamGuard;

import app.core.AppUtils;
import app.core.TaskRunner;
import app.lock.ApiClient;
import app.update.UpdateInfo;

import java.io.File;

public final class InstallCheckSupplier implements TaskRunner.Supplier<Boolean, Throwable> {
  public final UpdateInfo config;
  public final File file;

  @Override public final Boolean get() {
    // A failed download yields false without any install attempt.
    boolean verified = ApiClient.download(config.downloadUrl, file);
    // With device owner rights the downloaded file is installed directly
    return AppUtils.isDeviceOwner() && verified
        ? Boolean.valueOf(AppUtils.installPackage(HamGuard.getContext(), file, HamGuard.getContext().getPackageName()))
        : Boolean.valueOf(verified);
  }

  public InstallCheckSupplier(final UpdateInfo config, final File file) {
    this.config = config;
    this.file = file;
  }
}
