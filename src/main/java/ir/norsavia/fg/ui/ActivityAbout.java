/*
 * Shows the about screen: a version label, one listener per contact button, and an update button.
 * The update path runs through handleUpdate, which either opens a store page or downloads a new
 * package file. When storage permission is missing, handleUpdate saves the pending update in
 * updateInfo and asks for the permission. onRequestPermissionsResult then calls handleUpdate
 * again, falling back to the stored update if the field was lost. onStart sends the user to the
 * splash screen whenever HamGuard reports active.
 */
package ir.norsavia.fg.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;

import app.binding.AboutBase;
import app.core.AppUtils;
import app.core.Logger;
import app.core.PolicyManager;
import app.core.PrefsStore;
import app.listeners.AboutBleLinkListener;
import app.listeners.AboutIgapLinkListener;
import app.listeners.AboutInstagramLinkListener;
import app.listeners.BaseLocalizedActivity;
import app.listeners.DownloadCompleteCallback;
import app.listeners.FileVersionCheck;
import app.listeners.OpenWebsiteClickListener;
import app.listeners.TelegramLinkListener;
import app.listeners.UpdateCheckClickListener;
import app.listeners.WebsiteClickListener;
import app.listeners.WhatsAppLinkListener;
import app.update.UpdateInfo;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.io.File;

public class ActivityAbout extends BaseLocalizedActivity {
    /**
     * Holds the update waiting for a permission answer. handleUpdate sets it just before
     * requesting storage permission, and onRequestPermissionsResult reads it back. It can be null
     * if the activity was recreated in between.
     */
    public UpdateInfo updateInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutBase binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.versionText.setText("di-1.2.0");
        // Each button gets its own listener instance, built with this activity as its context.
        binding.siteButton.setOnClickListener(new WebsiteClickListener(this));
        binding.telegramButton.setOnClickListener(new TelegramLinkListener(this));
        binding.instagramButton.setOnClickListener(new AboutInstagramLinkListener(this));
        binding.whatsAppButton.setOnClickListener(new WhatsAppLinkListener(this));
        binding.soroshButton.setOnClickListener(new OpenWebsiteClickListener(this));
        binding.igapButton.setOnClickListener(new AboutIgapLinkListener(this));
        binding.baleButton.setOnClickListener(new AboutBleLinkListener(this));
        binding.updateButton.setOnClickListener(new UpdateCheckClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) { // Request code used in requestPermissions
            // Asks the system for the current grant instead of reading grantResults, so an empty
            // result array from an interrupted request still gives a real answer.
            boolean permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (permissionGranted) {
                // User has granted permission for downloading/installing update
                if (updateInfo == null) {
                    // recreated while asking: the update asked about is the stored one
                    updateInfo = PrefsStore.updateInfo();
                }
                // Permission is now held, so the download branch of handleUpdate runs instead of
                // asking again.
                handleUpdate(updateInfo);
            } else {
                // User has not granted permission so the update can not be stored
                Toast.makeText(this, "برای ذخیره فایل نصبی برنامه اجازه دسترسی به کارت حافظه لازم است", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, including a return from the background, so this screen never
        // stays visible while HamGuard is active.
        if(HamGuard.isActive()) {
            Intent intent = new Intent(this, ActivitySplash.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Expects a non-null info; info.market picks between opening a store page and downloading the
     * package directly.
     */
    public final void handleUpdate(UpdateInfo info) {
        if (!info.market) {
            // Update is not handled by the market, so download it directly
            if (AppUtils.isAndroidMOrAbove() && !AppUtils.isDeviceOwner() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // we do not have file write permission so request it now
                this.updateInfo = info;
                // Returns at once. The answer arrives in onRequestPermissionsResult under code
                // 1001, which re-enters this method.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                // Store disabled state in shared prefs
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("enabled", false).apply();
                // Writes enabled=false to the default shared preferences, then calls
                // runSetup(null, false), both before the download starts.
                PolicyManager.getInstance().runSetup(null, false);

                // progress dialog shown while the update is downloaded
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityAbout.this);
                builder.title = "بروزرسانی";
                builder.content("در حال دریافت ...");
                // The first argument true makes the dialog's progress indeterminate.
                builder.progress(true, 100);
                builder.autoDismiss = false;
                builder.canceledOnTouchOutside = false;
                Typeface typeface = HamGuard.getMediumTypeface();
                Typeface tfRegular = HamGuard.getRegularTypeface();
                builder.mediumFont = typeface;
                builder.regularFont = tfRegular;
                // With cancelable false, autoDismiss false and outside touches ignored, only code
                // can close this dialog; the dialog is passed to DownloadCompleteCallback.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                MaterialDialog dialog = new MaterialDialog(builder);
                dialog.show();

                // Device owner stores the download in an app-private tmp folder, which matches the
                // permission check above skipping the request for device owner; everyone else uses
                // a folder on external storage.
                File folder = new File(Environment.getExternalStorageDirectory(), "norsavia");
                if (AppUtils.isDeviceOwner()) {
                    folder = new File(getFilesDir(), "tmp");
                }
                if (!folder.exists()) {
                    folder.mkdirs(); // create folder if does not exist
                }
                // The file name is fixed, so any leftover file from an earlier attempt is deleted
                // and each download starts from nothing.
                File file = new File(folder.getAbsolutePath(), "hmdr.apk");
                if (file.exists()) {
                    file.delete(); // delete older file
                }

                // FileVersionCheck runs on HamGuard's executor with the info and the target file.
                // Its result or failure reaches DownloadCompleteCallback along with this activity,
                // the dialog and the file.
                HamGuard.getExecutor().supplyAsync(new FileVersionCheck(info, file))
                        .whenComplete(new DownloadCompleteCallback(this, dialog, file));

            }
        } else {
            // Update is handled by the market, so open its page in the store
            if (!AppUtils.isDeviceOwner()) {

                // Reached only when not device owner; for device owner a market update does
                // nothing here.
                try {
                    // lets try bazaar first
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("bazaar" + "://details?id=" + getPackageName()));
                    // Binding the intent to one store package makes startActivity throw if that
                    // app is missing, which sends control to the web fallback.
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);
                } catch (Exception e1) {
                    try {
                        // okay lets try cafebazaar
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The fallback is a web page for this package; if nothing can open it, the
                        // inner catch shows a toast.
                        intent.setData(Uri.parse("https://cafebazaar.ir/app/" + getPackageName()));
                        startActivity(intent);
                    } catch (Exception e2) {
                        Toast.makeText(this, "برای بروزرسانی نیاز به برنامه کافه بازار دارید", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

    }

    /**
     * Starts the intent but catches any exception and only logs its message, so the caller gets no
     * signal of failure.
     */
    public final void startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            Logger.forest.error(e.getMessage(), new Object[0]);
        }
    }

}
