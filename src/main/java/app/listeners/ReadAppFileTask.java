/*
 * Supplier run through TaskRunner that installs the given APK file. It uses ActivityNetworks as
 * the context and returns AppUtils.installPackage's result as is, with the primary signature key
 * passed along.
 */
package app.listeners;

import app.core.AppUtils;
import app.core.SignatureUtils;
import app.core.TaskRunner;

import ir.norsavia.fg.ui.ActivityNetworks;

import java.io.File;

/** Installs the downloaded safe-browser APK; the result goes to InstallResultCallback. */
public final class ReadAppFileTask implements TaskRunner.Supplier<Boolean, Throwable> {
    public final ActivityNetworks activity;
    public final File file;

    public ReadAppFileTask(ActivityNetworks activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Boolean get() {
        return AppUtils.installPackage(activity, file, SignatureUtils.PRIMARY_KEY);
    }
}
