/*
 * Background supplier for TaskRunner that downloads an update package from the UpdateInfo download
 * URL into the given file and returns the outcome as a Boolean.
 */
package app.listeners;

import app.core.AppUtils;
import app.core.TaskRunner;
import app.lock.ApiClient;
import app.update.UpdateInfo;
import ir.norsavia.fg.HamGuard;

import java.io.File;

public final class FileVersionCheck implements TaskRunner.Supplier {

    public final UpdateInfo version;
    public final File file;

    public FileVersionCheck(UpdateInfo version, File file) {
        this.version = version;
        this.file = file;
    }

    /** Downloads the update and, where possible, installs it right away. */
    @Override
    public final Object get() {
        UpdateInfo version = this.version;
        File file = this.file;
        // Install is attempted only when the app is device owner and the download succeeded. In
        // that case the result is the install result for this app's own package; otherwise it is
        // the download result alone.
        boolean downloaded = ApiClient.download(version.downloadUrl, file);
        return AppUtils.isDeviceOwner() && downloaded
                ? Boolean.valueOf(AppUtils.installPackage(HamGuard.getContext(), file, HamGuard.getContext().getPackageName()))
                : Boolean.valueOf(downloaded);
    }
}
