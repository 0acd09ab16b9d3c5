/*
 * Shows the network-management screen: two tabs, allowed sites then allowed apps, which stay open
 * only when the launching intent carries the extra "parent" set to "home". onCreate then checks
 * that a helper package, named by SignatureUtils.PRIMARY_KEY, is installed and signed with a
 * certificate whose hash matches a decrypted expected value. If either check fails, it shows a
 * warning dialog that cannot be cancelled and hands the choice to listener classes. downloadUpdate
 * fetches an APK, resuming a partial file when a ".resume" record agrees with it, and installApk
 * installs a file off the main thread.
 */
package ir.norsavia.fg.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;

import app.binding.MainTabsBindingBase;
import app.listeners.BaseLocalizedActivity;
import app.listeners.DismissDialogListener;
import app.listeners.DownloadCallback;
import app.listeners.InstallResultCallback;
import app.listeners.NetAppsFragment;
import app.listeners.NetworksExitListener;
import app.listeners.NetworksRefreshListener;
import app.listeners.NetworksReloadListener;
import app.listeners.ReadAppFileTask;
import app.listeners.SitesFragment;
import app.listeners.StopDownloadListener;
import app.ui.handlers.v2.FragmentTabAdapter;
import app.core.ArcfourDecryptorB;
import app.core.FileDownloader;
import app.core.Logger;
import app.core.AppUtils;
import app.core.PolicyManager;
import app.core.PrefsStore;
import app.core.SignatureUtils;
import app.policy.PackagesManager;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ActivityNetworks extends BaseLocalizedActivity {
    /**
     * Set in onCreate and null before it; every later access to views goes through this binding.
     */
    public MainTabsBindingBase binding;
    /**
     * Holds the dialog created by the most recent downloadUpdate call, and stays null until the
     * first call.
     */
    public MaterialDialog progressDialog = null;

    /**
     * Static and given the activity explicitly. When PrefsStore.isEnabled(), the policy setup runs
     * before the dialog appears. The dialog cannot be cancelled, so InstallResultCallback, which
     * receives it as md, is the only code here that can close it once ReadAppFileTask finishes.
     */
    public static void installApk(final ActivityNetworks activity, final File apkFile) {
        if (PrefsStore.isEnabled()) {
            PolicyManager.getInstance().runSetup(null, false);
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.content("در حال نصب ...");
        // true makes the bar an indeterminate spinner, because install progress is not reported.
        builder.progress(true, 100);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.canceledOnTouchOutside = false;
        builder.autoDismiss = false;

        final MaterialDialog md = new MaterialDialog(builder);
        md.show();

        // The file is read on the HamGuard executor rather than the UI thread, and the result is
        // handed to InstallResultCallback together with the dialog.
        HamGuard.getExecutor().supplyAsync(new ReadAppFileTask(activity, apkFile))
                .whenComplete(new InstallResultCallback(activity, md));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_networks);
        binding.titleText.setText(R.string.title_nets);

        NetAppsFragment apps = new NetAppsFragment();
        SitesFragment sites = new SitesFragment();

        // fragments and titles are parallel lists, so each add to one must be matched by an add to
        // the other at the same index: 0 is sites and 1 is apps.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), 1);
        String sitesTitle = getString(R.string.allowed_sites);
        adapter.fragments.add(sites);
        adapter.titles.add(sitesTitle);
        String appsTitle = getString(R.string.allowed_apps);
        adapter.fragments.add(apps);
        adapter.titles.add(appsTitle);

        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Opens the sites tab first. An offscreen limit of 5 is above the two tabs, so both
        // fragments stay alive while the user switches between them.
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOffscreenPageLimit(5);

        // TabLayout's first child is the strip holding one ViewGroup per tab. Each tab's TextView
        // children get the medium typeface, which depends on that internal view layout.
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(HamGuard.getMediumTypeface());
                }
            }
        }

        // The tabs are already built at this point, but return skips both helper-package checks
        // and their dialogs when the activity was not opened from home.
        String parent = getIntent().getStringExtra("parent");
        if (parent == null || !parent.equals("home")) {
            finish();
            return;
        }

        PackagesManager manager = HamGuard.getManager();
        String SUHELPEPACKAGE = SignatureUtils.PRIMARY_KEY;
        if (manager.isPackageInstalled(SUHELPEPACKAGE)) {
            // The expected certificate hash is decrypted at runtime and later compared against
            // every hash read from the installed package.
            String superHelperSignature = ArcfourDecryptorB.decrypt("0lTnJQKDCZiFokjsN2qoI7jmMSsJE6kyYOqojFlif+A=");
            // Despite its name, true here means the certificate check passed. It is set to false
            // when no hashes could be read or none match, and false shows the reinstall warning.
            boolean shouldCheckSuperHelperCert = true;
            PackageManager packageManager = HamGuard.getContext().getPackageManager();
            List<String> str = null;
            try {
                // On API 28 and above, a package with several signers is checked against its
                // current signers, while a single-signer package is checked against its whole
                // signing history, so an earlier rotated certificate also matches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    PackageInfo pkg = packageManager.getPackageInfo(SUHELPEPACKAGE,
                            PackageManager.GET_SIGNING_CERTIFICATES);
                    if (pkg != null) {
                        if (pkg.signingInfo != null) {
                            if (pkg.signingInfo.hasMultipleSigners()) {
                                str = SignatureUtils.getSignatureHashes(
                                        pkg.signingInfo.getApkContentsSigners());
                            } else {
                                str = SignatureUtils.getSignatureHashes(
                                        pkg.signingInfo.getSigningCertificateHistory());
                            }
                        }
                    }
                } else {
                    // Below API 28 the legacy signatures array is used. An empty array or a null
                    // first entry leaves str null.
                    PackageInfo pkg = packageManager.getPackageInfo(SUHELPEPACKAGE,
                            PackageManager.GET_SIGNATURES);
                    if (pkg != null) {
                        if (pkg.signatures != null) {
                            if (pkg.signatures.length != 0) {
                                if (pkg.signatures[0] != null) {
                                    str = SignatureUtils.getSignatureHashes(pkg.signatures);
                                }
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ex) {
            }

            // the installed package must carry the expected signing certificate
            if (str == null || str.size() == 0) {
                Logger.forest.info(ArcfourDecryptorB.decrypt("9X/UeyvVG9rXhBTLYzu6dOeiKX9GM/lnRLiCrQ=="), new Object[0]);
                shouldCheckSuperHelperCert = false;
            } else {
                boolean validSignatureFound = false;
                for (String s : str) {
                    // The comparison ignores case, so upper-case and lower-case hex forms of the
                    // same hash are equal.
                    if (s.toLowerCase().equals(superHelperSignature.toLowerCase())) {
                        validSignatureFound = true;
                        break;
                    }
                }
                if (!validSignatureFound) {
                    shouldCheckSuperHelperCert = false;
                }
            }
            // The dialog cannot be cancelled or auto-dismissed, so only its two buttons end it:
            // NetworksReloadListener on confirm and NetworksExitListener on cancel.
            if (!shouldCheckSuperHelperCert) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title = "اخطار";
                builder.content("نسخه نصب شده از برنامه (مرورگر ایمن) قابل استفاده نیست." +
                        " ابتدا نسخه نصب شده را حذف و نسخه جدید را نصب کنید");
                builder.positiveText = "نصب کن";
                builder.negativeText = "انصراف";
                builder.autoDismiss = false;
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                Typeface tMedium = HamGuard.getMediumTypeface();
                Typeface tRegular = HamGuard.getRegularTypeface();
                builder.mediumFont = tMedium;
                builder.regularFont = tRegular;
                builder.canceledOnTouchOutside = false;

                builder.onPositiveCallback = new NetworksReloadListener(this);
                builder.onNegativeCallback = new NetworksExitListener(this);

                MaterialDialog md = new MaterialDialog(builder);
                md.show();
            }
        } else {
            // The package is not installed. Confirm goes to NetworksRefreshListener, and cancel
            // uses the shared DismissDialogListener.INSTANCE.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title = "اخطار";
            builder.content("برای استفاده از بخش مدیریت شبکه باید حتما برنامه (مرورگر ایمن) بروی دستگاه شما نصب باشد" +
                    " هم چنین در بخش برنامه ها غیرفعال نشده باشد.");
            builder.positiveText = "نصب کن";
            builder.negativeText = "انصراف";
            builder.autoDismiss = false;
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            Typeface tMedium = HamGuard.getMediumTypeface();
            Typeface tRegular = HamGuard.getRegularTypeface();
            builder.mediumFont = tMedium;
            builder.regularFont = tRegular;
            builder.canceledOnTouchOutside = false;

            builder.onPositiveCallback = new NetworksRefreshListener(this);
            builder.onNegativeCallback = DismissDialogListener.INSTANCE;

            MaterialDialog md = new MaterialDialog(builder);
            md.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1001 is the request code used by downloadUpdate. The permission is checked again rather
        // than read from grantResults, and on success downloadUpdate runs again and now passes its
        // own check.
        if (requestCode == 1001) {
            boolean writePermissionGranted = ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (writePermissionGranted) {
                downloadUpdate();
            } else {
                Toast.makeText(this, "برای ذخیره فایل نصبی برنامه اجازه دسترسی به کارت حافظه لازم است", Toast.LENGTH_LONG).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, including a return from the background. While HamGuard reports
        // active, the user is sent back through the splash screen.
        if (HamGuard.isActive()) {
            startActivity(new Intent(this, ActivitySplash.class));
            finish();
        }
    }

    public final void downloadUpdate() {
        // External-storage permission is requested only on Android M and above and only when not
        // device owner, because a device owner writes to the app's internal files directory
        // instead. The download continues from onRequestPermissionsResult.
        if (AppUtils.isAndroidMOrAbove() &&
                !AppUtils.isDeviceOwner() &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            return;
        }


        FileDownloader fd = new FileDownloader();
        File externalStoragePath = Environment.getExternalStorageDirectory();
        // The default location is "safeapp" on external storage. A device owner uses
        // getFilesDir()/tmp, and mkdirs creates whichever directory is missing.
        File downloadedAppFileDir = new File(externalStoragePath, "safeapp");
        if (AppUtils.isDeviceOwner()) {
            downloadedAppFileDir = new File(getFilesDir(), "tmp");
        }
        if (!downloadedAppFileDir.exists()) {
            downloadedAppFileDir.mkdirs();
        }

        String downloadPath = SignatureUtils.SECONDARY_KEY;
        // The file name is fixed, so there is one partial download at a time and a new call reuses
        // or replaces it.
        File apkFile = new File(downloadedAppFileDir.getAbsolutePath(), "hmdr-web.apk");
        // Example: the resume file holds "52428=104857" and the APK is 52428 bytes long, so
        // downloaded is 52428, size is 104857, and resuming is true. If the APK were 40000 bytes,
        // the resume file would be deleted and the APK removed below. A missing "=" or a
        // non-number throws and is caught, which also forces a fresh download.
        if (apkFile.exists()) {
            boolean isResumed = false;
            try {
                long apkFileSize = apkFile.length();
                String resumeFilePath = apkFile.getAbsolutePath() + ".resume";
                File resumeFile = new File(resumeFilePath);
                if (!resumeFile.exists()) {
                    fd.resuming = false;
                    isResumed = false;
                } else {
                    // The whole resume file is read at once, and trim drops any trailing newline
                    // before parsing.
                    byte[] b = new byte[(int) resumeFile.length()];
                    DataInputStream in = new DataInputStream(new FileInputStream(resumeFile));
                    in.readFully(b);
                    in.close();
                    // resume file holds "downloaded=total"
                    String resumeContent = new String(b, StandardCharsets.UTF_8).trim();
                    Logger.forest.debug("resume file size is " + resumeContent, new Object[0]);
                    fd.downloaded = Long.parseLong(resumeContent.split("=")[0]);
                    fd.size = Long.parseLong(resumeContent.split("=")[1]);
                    if (fd.downloaded == apkFileSize) {
                        isResumed = true;
                        fd.resuming = true;
                    } else {
                        Logger.forest.debug("size not match maybe file corrupted, delete file " + resumeFile.delete(), new Object[0]);
                        fd.resuming = false;
                        isResumed = false;
                    }
                }
            } catch (Exception ex) {
                Logger.forest.debugThrowable(ex, "crash in check file is resumed ?", new Object[0]);
                isResumed = false;
            }
            // Without a valid resume record the partial APK is deleted, so the download starts
            // from zero.
            if (!isResumed) {
                Logger.forest.debug("tmp file exist and deleted :: " + apkFile.delete(), new Object[0]);
            }
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title = "در حال دریافت ...";
        // false gives a determinate bar with a maximum of 100, reset to 0 just before the dialog
        // is shown.
        builder.progress(false, 100);
        builder.autoDismiss = false;
        builder.canceledOnTouchOutside = false;
        Typeface tMedium = HamGuard.getMediumTypeface();
        Typeface tRegular = HamGuard.getRegularTypeface();
        builder.mediumFont = tMedium;
        builder.regularFont = tRegular;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.negativeText = "توقف دانلود";
        // The dialog cannot be cancelled, so the stop button is the only user control. Its
        // listener holds fd so it can act on this same download.
        builder.onNegativeCallback = new StopDownloadListener(fd);

        progressDialog = new MaterialDialog(builder);

        // Every FileDownloader field is set before the task starts. THREAD_POOL_EXECUTOR lets the
        // task run in parallel instead of queuing behind other AsyncTasks.
        fd.listener = new DownloadCallback(this, apkFile);
        fd.url = downloadPath;
        fd.outputFile = apkFile;
        // This is the same ".resume" path read above, so the next call checks the record kept for
        // this APK.
        File resumeFile = new File(apkFile.getAbsolutePath() + ".resume");
        fd.resumeFile = resumeFile;
        fd.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        progressDialog.setProgress(0);
        progressDialog.show();
    }

    public static final int DEFAULT_VALUE = 0;

}
