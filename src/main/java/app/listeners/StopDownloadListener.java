/*
 * Dialog button callback that sets the downloader's cancelled flag and closes the dialog. Setting
 * the flag is all it does to the download; nothing is interrupted from here.
 */
package app.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.core.FileDownloader;

public final class StopDownloadListener implements MaterialDialog.SingleButtonCallback {
  public final FileDownloader downloader;

  @Override public final void onClick(final MaterialDialog dialog, final DialogAction ignored_which) {
    downloader.cancelled = true;
    dialog.dismiss();
  }

  public StopDownloadListener(final FileDownloader downloader) {
    this.downloader = downloader;
  }
}
