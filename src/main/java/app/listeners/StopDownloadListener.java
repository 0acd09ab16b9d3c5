package app.listeners;

import f.a.a.b;
import f.a.a.f_2;

import app.core.FileDownloader;

public final class StopDownloadListener implements f_2.e_2 {
  public final FileDownloader downloader;

  @Override public final void a(final f_2 dialog, final b ignored_which) {
    downloader.cancelled = true;
    dialog.dismiss();
  }

  public StopDownloadListener(final FileDownloader downloader) {
    this.downloader = downloader;
  }
}
