/*
 * The home screen of the app. It sends the navigation buttons to the other screens, shows an
 * on/off switch whose state is kept in the default shared preference "enabled", and shows the
 * account name and phone from PrefsStore. Turning protection on goes through setVpnEnabled, which
 * gets VPN consent through showVpnDialog and comes back through onActivityResult with request code
 * 1; there PolicyManager either runs setup or applies its VPN and DNS restrictions. onCreate seeds
 * first-run preferences, may clear device-owner user restrictions, queues a fixed list of site
 * entries, and sets up Firebase analytics and messaging. onStart either runs a showcase tutorial
 * or goes straight to showStartupDialogs, which starts an update check and chains the device,
 * battery and data-saver prompts; handleUpdate then downloads an installer file or opens the
 * market page.
 */
package ir.norsavia.fg.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import eu.faircode.netguard.ServiceSinkhole;
import eu.faircode.netguard.Util;

import com.afollestad.materialdialogs.MaterialDialog;

import app.binding.MainBase;
import app.update.UpdateInfo;
import app.core.AppUtils;
import app.core.PolicyManager;
import app.core.PrefsStore;
import app.core.Rc4StringDecryptorB;
import app.core.Logger;
import app.policy.PackagesManager;
import app.policy.UserRestrictions;
import app.listeners.BaseLocalizedActivity;
import app.listeners.UpdateCheckTask;
import app.listeners.UpdateResultConsumer;
import app.listeners.DontAskDeviceListener;
import app.listeners.NoDozeToggleListener;
import app.listeners.InstallCheckSupplier;
import app.listeners.HomeDownloadCompleteCallback;
import app.listeners.HomePreferenceListener;
import app.listeners.TutorialPageListener;
import app.listeners.FcmTokenListener;
import app.listeners.StartIntentClickListener;
import app.listeners.OpenLoginClickListener;
import app.listeners.ActivityHomeSwitchListener;
import app.listeners.OpenAppSettingsListener;
import app.listeners.HomeSaveNoDataListener;
import app.listeners.HomeLockConfirmListener;
import app.listeners.HomeDismissListener2;
import app.listeners.HomeDismissRefreshListener;
import app.listeners.NoDataDialogListener;
import app.listeners.NoDozeDialogListener;
import app.listeners.DismissDialogListener;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.io.File;
import java.util.List;
import java.util.Objects;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * The activity is its own click listener, so the one onClick method handles every navigation
 * button that onStart registers.
 */
public class ActivityHome extends BaseLocalizedActivity implements View.OnClickListener {

    /**
     * Created in onCreate by DataBindingUtil, so every method that touches views must run after
     * onCreate.
     */
    public MainBase binding;
    /**
     * The default preferences, holding "enabled", "nodata" and "nodoze". The change listener is
     * registered on this object in onCreate and removed in onDestroy.
     */
    public SharedPreferences prefs;

    /**
     * Holds the last doze or data-saver dialog shown, so onDestroy can close it. The VPN and
     * Xiaomi dialogs are not stored here.
     */
    public AlertDialog alertDialog = null;
    public MaterialDialog messageDialog = null;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Keeps the pending update while storage permission request 1001 is open.
     * onRequestPermissionsResult reads it back, or falls back to PrefsStore.updateInfo() when it
     * is null.
     */
    public UpdateInfo updateInfo;
    public int unusedCode = 0;
    public int tutorialStep = 0;

    /**
     * Built with this activity when the field is created. It must stay registered only between
     * onCreate and onDestroy, or it would outlive the activity.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new HomePreferenceListener(this);


    /**
     * Request code 1 is the VPN consent result. setVpnEnabled also calls this directly with
     * RESULT_OK when consent already exists. The outcome is written to "enabled" first. RESULT_OK
     * runs setup with true; RESULT_CANCELED shows a toast and falls back to the restriction path;
     * any other result code only stores false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            prefs.edit().putBoolean("enabled", resultCode == RESULT_OK).apply();
            if (resultCode == RESULT_OK) {
                PolicyManager.getInstance().runSetup(this, true);
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.msg_vpn_error), Toast.LENGTH_LONG).show();
                PolicyManager.getInstance().applyVpnAndDnsRestrictions();
            }
        } else {
            // Every other request code goes to the base activity unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each target opens through openActivity, so it gets
        // the same extra. An id with no case does nothing, and the last case needs no break
        // because nothing follows it.
        switch (v.getId()) {
            case R.id.btnApplications:
                openActivity(ActivityApplications.class);
                break;
            case R.id.btnNetwork:
                openActivity(ActivityNetworks.class);
                break;
            case R.id.btnTiming:
                openActivity(ActivityTiming.class);
                break;
            case R.id.btnSettings:
                openActivity(ActivitySettings.class);
                break;
            case R.id.btnAbout:
                openActivity(ActivityAbout.class);
                break;
            case R.id.btnHelp:
                openActivity(ActivityHelp.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView through DataBindingUtil both inflates the layout and returns the binding
        // used by every later view access.
        binding = (MainBase) DataBindingUtil.setContentView(this, R.layout.activity_home);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Registering here, before the writes below, means the listener also sees the first-run
        // changes made by this onCreate.
        prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
        String tag = PrefsStore.TAG;

        // Write the initial settings once
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(HamGuard.getContext());
        // The batch below runs only while the checked flag reads false (its default when missing).
        if (!preferences.getBoolean(Rc4StringDecryptorB.decrypt(""), false)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), true);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), true);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), true);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), true);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), true);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), true);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putString(Rc4StringDecryptorB.decrypt(""), Rc4StringDecryptorB.decrypt(""));
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            editor.putBoolean(Rc4StringDecryptorB.decrypt(""), false);
            // commit() writes synchronously, so the values are stored before the read that
            // follows.
            editor.commit();
        }
        // This block runs when the checked flag is true or missing.
        if (preferences.getBoolean(Rc4StringDecryptorB.decrypt(""), true)) {
            // requireNonNull throws at once if the PolicyManager singleton is not available,
            // before any device-owner work starts.
            Objects.requireNonNull(PolicyManager.getInstance());
            // The package flags and user restrictions can only be changed while the app is device
            // owner, so ordinary installs skip this part.
            if (AppUtils.isDeviceOwner()) {
                PackagesManager packageRole = new PackagesManager(HamGuard.getContext(), HamGuard.getAdminComponent());
                // Passes false to setPackageFlag for the packages resolved for the Installer and
                // Settings roles.
                PrefsStore.setPackageFlag(packageRole.resolvePackage(PackagesManager.PackageRole.Installer), false);
                PrefsStore.setPackageFlag(packageRole.resolvePackage(PackagesManager.PackageRole.Settings), false);
                // UserManager restriction keys that cover app install, uninstall, unknown sources,
                // app control and app verification. Each one is cleared in turn below.
                String[] clearRestrictionList = new String[]{UserManager.DISALLOW_INSTALL_APPS, UserManager.DISALLOW_UNINSTALL_APPS, UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES,
                        UserManager.DISALLOW_APPS_CONTROL, UserManager.ENSURE_VERIFY_APPS};
                UserRestrictions restrictions = new UserRestrictions(HamGuard.getContext(), HamGuard.getAdminComponent());
                for (String str : clearRestrictionList) {
                    restrictions.clearRestriction(str);
                }
            }

            // This write is also synchronous, so it is stored before onCreate goes on.
            preferences.edit().putBoolean(Rc4StringDecryptorB.decrypt(""), false).commit();
        }
        // These entries are queued on every onCreate, not only on first run. Each call passes
        // true, a domain, a Persian label and a number: 2 for most entries and 3 for the last
        // three.
        PrefsStore.queueEntry(true, "skyroom.online", "اسکای روم", 2);
        PrefsStore.queueEntry(true, "anarestan.com", "انارستان", 2);
        PrefsStore.queueEntry(true, "evand.com", "ایوند", 2);
        PrefsStore.queueEntry(true, "binjo.ir", "بینجو", 2);
        PrefsStore.queueEntry(true, "ostadsalam.ir", "استاد سلام", 2);
        PrefsStore.queueEntry(true, "oteacher.org", "اتیجر", 2);
        PrefsStore.queueEntry(true, "ravandid.com", "روان\u200cدید", 2);
        PrefsStore.queueEntry(true, "onlineamoozan.ir", "آنلاین آموزان", 2);
        PrefsStore.queueEntry(true, "edusearch.ir", "ادو سرچ", 2);
        PrefsStore.queueEntry(true, "noronapp.ir", "نورون", 2);
        PrefsStore.queueEntry(true, "nikaro.ir", "نیکارو", 2);
        PrefsStore.queueEntry(true, "medu.ir", "آموزش و پرورش", 2);
        PrefsStore.queueEntry(true, "hamgam.medu.ir", "سامانه همگام", 2);
        PrefsStore.queueEntry(true, "roshd.ir", "سایت رشد", 2);
        PrefsStore.queueEntry(true, "aparat.com", "آپارات", 2);
        PrefsStore.queueEntry(true, "filimo.com", "فیلیمو", 2);
        PrefsStore.queueEntry(true, "cafebazaar.ir", "کافه بازار", 2);
        PrefsStore.queueEntry(true, "lenz.ir", "لنز", 2);
        PrefsStore.queueEntry(true, "sanjesh.org", "سازمان سنجش", 2);
        PrefsStore.queueEntry(true, "tabnak.ir", "تابناک", 2);
        PrefsStore.queueEntry(true, "mci.ir", "همراه اول", 2);
        PrefsStore.queueEntry(true, "irancell.ir", "ایرانسل", 2);
        PrefsStore.queueEntry(true, "cinematicket.org", "سینماتیکت", 2);
        PrefsStore.queueEntry(true, "razavi.aqr.ir", "گلهای بهشت", 2);
        PrefsStore.queueEntry(true, "dordaneh12.ir", "دردانه ۱۲", 2);
        PrefsStore.queueEntry(true, "dordoone.com", "دردونه", 2);
        PrefsStore.queueEntry(true, "helm.tekmob.com", "جهان کودکان", 2);
        PrefsStore.queueEntry(true, "tebyan.net", "تبیان کودک و نوجوان", 2);
        PrefsStore.queueEntry(true, "yaraneamin.ir", "پایگاه اطلاع رسانی یاران امین", 2);
        PrefsStore.queueEntry(true, "fa.rih.ir", "ریحانه النبی", 2);
        PrefsStore.queueEntry(true, "hadyeaseman.ir", "هدیه آسمان", 2);
        PrefsStore.queueEntry(true, "kanoontolid.com", "تولیدات کانون پرورشی و فکری کودکان", 2);
        PrefsStore.queueEntry(true, "amoorohani.com", "عمو روحانی", 2);
        PrefsStore.queueEntry(true, "icnl.nlai.ir", "کتابخانه ملی کودکان ونوجوانان ایران", 2);
        PrefsStore.queueEntry(true, "hodhod.com", "کتاب هدهد", 2);
        PrefsStore.queueEntry(true, "nebeek.com", "نبیک", 2);
        PrefsStore.queueEntry(true, "ketabak.org", "کتابک", 2);
        PrefsStore.queueEntry(true, "ketabkhan.irancell.ir", "کتابخوان ایرانسل", 2);
        PrefsStore.queueEntry(true, "kanoonquiz.ir", "کوییز کانون", 2);
        PrefsStore.queueEntry(true, "home.mehromah.ir", "انتشارات مهر و ماه", 2);
        PrefsStore.queueEntry(true, "daneshza.com", "دانش زا", 2);
        PrefsStore.queueEntry(true, "gozine2.ir", "گزینه ۲", 2);
        PrefsStore.queueEntry(true, "bank-soal.ir", "بزرگترین وب بانک نمونه سوالات امتحانی مدارس ایران", 2);
        PrefsStore.queueEntry(true, "gaj.ir", "گاج", 2);
        PrefsStore.queueEntry(true, "persianstar.com", "دانشنامه ستاره شناسی ستاره پارسی", 2);
        PrefsStore.queueEntry(true, "jjtvn.ir", "گروه کودک و نوجوان شبکه جهانی جام جم", 2);
        PrefsStore.queueEntry(true, "10006016.ir", "رسانه مجازی کودک و نوجوان", 2);
        PrefsStore.queueEntry(true, "kanoonnews.ir", "پایگاه خبری کودک و نوجوان", 2);
        PrefsStore.queueEntry(true, "telewebion.com", "اخبار جوانه\u200cها", 2);
        PrefsStore.queueEntry(true, "iranbirds.com", "دانشنامه پرندگان ایران", 2);
        PrefsStore.queueEntry(true, "irandeserts.com", "کویرها و بیابان\u200cهای ایران", 2);
        PrefsStore.queueEntry(true, "kids.tpww.ir", "کودکان و آب", 2);
        PrefsStore.queueEntry(true, "myp30.ir", "آموزش رایانه", 2);
        PrefsStore.queueEntry(true, "math-home.ir", "خانه\u200cی ریاضی", 2);
        PrefsStore.queueEntry(true, "anjoman.ir", "انجمن ریاضی\u200cدانان جوان", 2);
        PrefsStore.queueEntry(true, "ktchista.com", "کانون تیزهوشان و ریاضی\u200cدانان چیستا", 2);
        PrefsStore.queueEntry(true, "iroch.ir", "مرکز آموزش المپیادهای علمی", 2);
        PrefsStore.queueEntry(true, "mathysc.com", "وبگاه المپیاد ریاضی ایران", 2);
        PrefsStore.queueEntry(true, "inoi.ir", "المپیاد کامپیوتر", 2);
        PrefsStore.queueEntry(true, "iroch.ir", "انجمن المپیاد شیمی", 2);
        PrefsStore.queueEntry(true, "iranpho.ir", "مرجع المپیاد فیزیک ایران", 2);
        PrefsStore.queueEntry(true, "karsanj.net", "سامانه کارسنج پشتیبان مدارس برتر ایران", 2);
        PrefsStore.queueEntry(true, "bmn.ir", "بنیاد ملی نخبگان", 2);
        PrefsStore.queueEntry(true, "020.ir", "صفر بیست", 2);
        PrefsStore.queueEntry(true, "salamzaban.com", "سلام زبان", 2);
        PrefsStore.queueEntry(true, "sanatisharif.ir", "دبیرستان دانشگاه شریف", 2);
        PrefsStore.queueEntry(true, "gozine2.ir", "مدرسه شطرنج تهران", 2);
        PrefsStore.queueEntry(true, "kanoonparvaresh.com", "مرکز آفرینش\u200cهای فرهنگی و هنری کانون پرورش فکری", 2);
        PrefsStore.queueEntry(true, "jazirehdanesh.com", "جزیره دانش", 2);
        PrefsStore.queueEntry(true, "laptopmedia.ir", "لپ تاپ مدیا", 2);
        PrefsStore.queueEntry(true, "", "شبکه پویا", 2);
        PrefsStore.queueEntry(true, "chistatv.ir", "فیتیله", 2);
        PrefsStore.queueEntry(true, "telewebion.com", "برنامه رنگین کمان", 2);
        PrefsStore.queueEntry(true, "atalmataltootooleh.com", "اتل متل توتوله", 2);
        PrefsStore.queueEntry(true, "jadvalbaz.com", "جدول باز جدول", 2);
        PrefsStore.queueEntry(true, "cubercity.blogfa.com", "روبیک", 2);
        PrefsStore.queueEntry(true, "jadvalonline.com", "جدول آنلاین جدول", 2);
        PrefsStore.queueEntry(true, "", "بازی برای شما", 2);
        PrefsStore.queueEntry(true, "aviny.com", "صفحه\u200cی بازی\u200cهای سایت شهید آوینی", 2);
        PrefsStore.queueEntry(true, "sitegame.ir", "سایت بازی", 2);
        PrefsStore.queueEntry(true, "kayhanbacheha.ir", "کیهان بچه\u200cها", 2);
        PrefsStore.queueEntry(true, "nojavanha.com", "نشریه اینترنتی نوجوان\u200cها", 2);
        PrefsStore.queueEntry(true, "soroushpublishingco.ir", "انتشارات سروش", 2);
        PrefsStore.queueEntry(true, "wikipedia.org", "ویکی پدیا", 3);
        PrefsStore.queueEntry(true, "gmail.com", "جیمیل", 3);
        PrefsStore.queueEntry(true, "weather.com", "هواشناسی", 3);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        // The analytics user id is the stored phone value, or an empty string when none is stored.
        // The Mode property is "Plus" for a device-owner install and "Normal" otherwise.
        String uuid = PrefsStore.getStringPref(PrefsStore.KEY_PHONE, "");
        analytics.setUserId(uuid);
        String mode = AppUtils.isDeviceOwner() ? "Plus" : "Normal";
        FirebaseAnalytics.getInstance(this).setUserProperty("Mode", mode);

        // Turn on messaging auto-init and store the flag
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        Task<String> tokenTask;
        // The token arrives asynchronously; FcmTokenListener handles the completed task, so
        // onCreate does not wait for it.
        tokenTask = FirebaseMessaging.getInstance().getToken();
        tokenTask.addOnCompleteListener(FcmTokenListener.INSTANCE);

    }

    @Override
    public void onDestroy() {
        // prefs is null if onCreate failed before assigning it, so this check avoids a
        // NullPointerException on teardown.
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }
        if (alertDialog != null) {
            // no follow-up dialog from the dismiss listener on a screen that is going away
            alertDialog.setOnDismissListener(null);
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Request code 4 reloads the sinkhole service when the first permission is granted. Request
     * code 1001 resumes the update that handleUpdate paused for storage access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionsList, int[] grantResults) {
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ServiceSinkhole.reload("permission granted", this, false);
        }
        if (requestCode == 1001) {
            // The permission is checked again instead of reading grantResults, so an empty result
            // array cannot cause an index error on this path.
            boolean isStorageAllowed = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            // When storage access is refused, a toast explains why and the update stops.
            // updateInfo stays set, so a later grant can still continue.
            if (!isStorageAllowed) {
                Toast.makeText(this, "برای ذخیره فایل نصبی برنامه اجازه دسترسی به کارت حافظه لازم است", Toast.LENGTH_LONG).show();
                return;
            }
            if (updateInfo == null) {
                // recreated while asking: the update asked about is the stored one
                updateInfo = PrefsStore.updateInfo();
            }
            // handleUpdate checks the permission again; now that it is granted, the download goes
            // ahead.
            handleUpdate(updateInfo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // While HamGuard reports itself active, this screen hands over to the splash screen and
        // finishes. The early return skips all view setup.
        if (HamGuard.isActive()) {
            startActivity(new Intent(this, ActivitySplash.class));
            finish();
            return;
        }
        // Listeners are set again on every start. Setting the same listener again has no extra
        // effect.
        binding.applicationsButton.setOnClickListener(this);
        binding.networkButton.setOnClickListener(this);
        binding.timingButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.aboutButton.setOnClickListener(this);
        binding.helpButton.setOnClickListener(this);

        // The switch shows the stored "enabled" value. setChecked runs before the new listener is
        // attached, so on the first start restoring the state does not trigger an enable or
        // disable.
        boolean enabled = prefs.getBoolean("enabled", false);
        binding.statusText.setText(getString(enabled ? R.string.active : R.string.deactive));
        binding.switchButton.setChecked(enabled);
        binding.switchButton.setOnCheckedChangeListener(new ActivityHomeSwitchListener(this));

        // The fallback name and phone are shown when nothing is stored yet.
        binding.usernameText.setText(PrefsStore.getStringPref(PrefsStore.KEY_NAME,"کاربر نیمبارا"));
        binding.roundText.setText(PrefsStore.getStringPref(PrefsStore.KEY_PHONE,"09150000000"));
        binding.loginRegisterButton.setOnClickListener(new OpenLoginClickListener(this));

        // The saved activation state decides whether the account views or the login/register
        // button are shown.
        boolean activeState = PrefsStore.getBooleanPref(PrefsStore.KEY_ACTIVATED, false);
        setActiveViews(activeState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The tutorial flag defaults to true, so a fresh install sees the tutorial before any
        // startup dialogs.
        boolean isNeedTutorial = preferences.getBoolean("app_need_tutorial", true);
        if (!isNeedTutorial) {
            showStartupDialogs();
        } else {
            ShowcaseConfig showcaseConfig = new ShowcaseConfig();
            showcaseConfig.a = 250L;
            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this);
            sequence.c = showcaseConfig;
            // The real activation state is read before setActiveViews(true) forces every view
            // visible. This lets each showcase target be on screen, and TutorialPageListener gets
            // the saved value to restore later.
            boolean activity_active_status = PrefsStore.getBooleanPref(PrefsStore.KEY_ACTIVATED, false);
            setActiveViews(true);
            // Five steps, in order: the switch, then the applications, network, timing and
            // settings buttons. Only the last step has a different button caption.
            sequence.a(this.binding.switchButton, "با استفاده از این کلید میتوانید برنامه را فعال/غیرفعال کنید. بعد از انجام تنظیمات در بخش\u200cهای مختلف میتوانید برنامه را فعال کنید", "بعدی");
            sequence.a(this.binding.applicationsButton, "در این قسمت میتوانید استفاده از برنامه ها را مدیریت کنید و هر برنامه\u200cایی که میخواهید را قفل کنید", "بعدی");
            sequence.a(this.binding.networkButton, "در این بخش میتوانید دسترسی به اینترنت و سایتهای مجاز را مدیریت کنید", "بعدی");
            sequence.a(this.binding.timingButton, "در این بخش میتوانید با استفاده از زمانبندی ، مدت زمان استفاده از گوشی را مشخص کنید", "بعدی");
            sequence.a(this.binding.settingsButton, "این بخش شامل تنظیمات عمومی برنامه می باشد.", "تمام");

            //Set Listener
            sequence.d = new TutorialPageListener(this,preferences, activity_active_status);

            Object[] objArr = new Object[0];
            Logger.forest.debug("start app tutorial ...", objArr);
            if (sequence.a.size() > 0) {
                sequence.b();
            }
        }
    }

    /**
     * Runs only on API 24 and above, where ConnectivityManager exposes the Data Saver status. The
     * dialog appears only when Data Saver is on for this app, the system screen for the exemption
     * resolves, and "nodata" is false.
     */
    public final void showDataSaverDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The package URI targets this app's own entry in the background-data exemption
            // screen.
            Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                    Uri.parse("package:" + getPackageName()));
            List<String> listEU = Util.listEU;
            boolean isDataSaverOn = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getRestrictBackgroundStatus()
                    == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
            if (isDataSaverOn && this.getPackageManager().resolveActivity(intent, 0) != null) {
                try {
                    boolean dontAsk = prefs.getBoolean("nodata", false);
                    if (!dontAsk) {

                        // The positive button gets both the checkbox and the settings intent; the
                        // negative button gets only the checkbox.
                        View dlgView = LayoutInflater.from(ActivityHome.this).inflate(R.layout.dialog_datasaving, null, false);
                        CheckBox cb = dlgView.findViewById(R.id.cbDontAsk);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHome.this);
                        builder.setView(dlgView);
                        builder.setCancelable(true);
                        builder.setPositiveButton(android.R.string.yes, new HomeSaveNoDataListener(this, cb, intent));
                        builder.setNegativeButton(android.R.string.no, new NoDataDialogListener(this, cb));
                        //Set Dismiss Listener
                        builder.setOnDismissListener(new HomeDismissListener2(this));

                        // Storing the dialog lets onDestroy dismiss it. It also replaces any doze
                        // dialog stored before.
                        this.alertDialog = builder.create();
                        this.alertDialog.show();
                    }
                } catch (Throwable ex) {
                    // Any failure while building or showing the dialog is logged and not rethrown,
                    // so onStart is not interrupted.
                    Logger.forest.error(ex);
                }
            }
        }
    }

    public final void showStartupDialogs() {
        // The update check runs on HamGuard's executor. UpdateResultConsumer gets the result or
        // the failure once it completes, while the dialogs below show right away.
        HamGuard.getExecutor().supplyAsync(UpdateCheckTask.INSTANCE).whenComplete(new UpdateResultConsumer(this));
        // The brand is lowercased before the comparison, so "Xiaomi" and "Redmi" in any case both
        // match.
        String brand = Build.BRAND.toLowerCase();
        boolean isXiaomiDevice = brand.equals("xiaomi") || brand.equals("redmi");
        if (isXiaomiDevice){
            SharedPreferences pm = PreferenceManager.getDefaultSharedPreferences(this);
            boolean dontAsk = pm.getBoolean("dontAskForDevice", false);
            if (!dontAsk) {
                // Reuses the data-saving layout with its text replaced. The checkbox writes
                // "dontAskForDevice" directly on each toggle. This dialog is not stored in
                // alertDialog and can appear together with the doze dialog.
                View dlgView = LayoutInflater.from(ActivityHome.this).inflate(R.layout.dialog_datasaving, null, false);
                CheckBox cb = dlgView.findViewById(R.id.cbDontAsk);
                cb.setOnCheckedChangeListener(new DontAskDeviceListener(pm));
                TextView txt = dlgView.findViewById(R.id.txtContent);
                txt.setText(R.string.msg_res_xiaomi);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.customView(dlgView, true);
                builder.positiveText = "تنظیمات";
                builder.negativeText = "انصراف";
                builder.onPositiveCallback = new OpenAppSettingsListener(this);
                builder.onNegativeCallback = DismissDialogListener.INSTANCE;
                MaterialDialog md = new MaterialDialog(builder);
                md.show();
            }
        }

        // Below API 23, neither the doze prompt nor the data-saver prompt is started from here.
        if (AppUtils.isAndroidMOrAbove()) {
            Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            List<String> listEU = Util.listEU;
            // True when the system still applies battery optimization to this package.
            boolean isOptimizing = !((PowerManager) getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName());
            if (isOptimizing && getPackageManager().resolveActivity(intent, 0) != null) {
                boolean nodoze = prefs.getBoolean("nodoze", false);
                if (!nodoze) {
                    @SuppressLint("InflateParams") View view = LayoutInflater.from(ActivityHome.this).inflate(R.layout.dialog_doze, null, false);
                    CheckBox cb = view.findViewById(R.id.cbDontAsk);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHome.this);
                    builder.setView(view);
                    builder.setCancelable(true);
                    builder.setPositiveButton(android.R.string.yes, new NoDozeDialogListener(this, cb, intent));
                    builder.setNegativeButton(android.R.string.no, new NoDozeToggleListener(this, cb));

                    //Set Dismiss Listener
                    builder.setOnDismissListener(new HomeDismissRefreshListener(this));

                    this.alertDialog = builder.create();
                    this.alertDialog.show();
                } else {
                    // The data-saver prompt is called directly only when the doze prompt is
                    // skipped, either by "nodoze" or because the app is already exempt or the
                    // settings screen is missing.
                    showDataSaverDialog();
                }
            } else {
                showDataSaverDialog();
            }
        }

    }

    /**
     * A non-market update downloads an installer file. A market update opens the store listing,
     * and only when the app is not device owner; for a device owner that branch does nothing.
     */
    public final void handleUpdate(UpdateInfo info) {
        if (!info.market) {
            // Only a non-device-owner on API 23 and above needs runtime storage permission,
            // because a device owner writes to internal storage instead. The info is kept and code
            // 1001 is requested; onRequestPermissionsResult calls back here.
            if (AppUtils.isAndroidMOrAbove() && !AppUtils.isDeviceOwner()) {
                boolean isStorageAllowed = ContextCompat.checkSelfPermission(ActivityHome.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!isStorageAllowed) {
                    updateInfo = info;
                    ActivityCompat.requestPermissions(ActivityHome.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1001);
                    return;
                }
            }

            // Protection is turned off through setVpnEnabled(false) before the download starts.
            setVpnEnabled(false);
            String title = "بروزرسانی";
            // The progress dialog is indeterminate and cannot be cancelled or closed by touch.
            // autoDismiss is false, so HomeDownloadCompleteCallback receives it and must close it.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityHome.this);
            builder.title = title;
            builder.content("در حال دریافت ...");
            builder.progress(true, 100);
            builder.autoDismiss = false;
            builder.canceledOnTouchOutside = false;
            Typeface titleTf = HamGuard.getMediumTypeface();
            Typeface bodyTf = HamGuard.getRegularTypeface();
            builder.mediumFont = titleTf;
            builder.regularFont = bodyTf;
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;

            MaterialDialog loadingDlg = new MaterialDialog(builder);
            loadingDlg.show();

            // Ordinary installs save under the external storage root; device owners use a "tmp"
            // folder in the app's private files directory.
            File path = new File(Environment.getExternalStorageDirectory(), "nimbara");
            if (AppUtils.isDeviceOwner()) {
                path = new File(getFilesDir(), "tmp");
            }

            if (!path.exists()) {
                path.mkdirs();
            }

            File apk = new File(path.getAbsolutePath(), "nimbara.apk");
            // Any file left from an earlier attempt is deleted, so the download starts from an
            // empty target.
            if (apk.exists()) {
                apk.delete();
            }

            final File finalApk = apk;
            // The download and check run on the executor with the target file. The completion
            // callback gets the activity, the dialog and the same file.
            HamGuard.getExecutor().supplyAsync(new InstallCheckSupplier(info, finalApk))
                    .whenComplete(new HomeDownloadCompleteCallback(this, loadingDlg, finalApk));
        } else {
            if (!AppUtils.isDeviceOwner()) {
                try {
                    // First tries the store app by package, using its own URI scheme. If no
                    // activity handles that, the store's web page opens instead; if that also
                    // fails, a toast says the store app is needed.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
                    intent.setPackage("com.farsitel.bazaar");
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://cafebazaar.ir/app/" + getPackageName()));
                        startActivity(intent);
                    } catch (Exception e1) {
                        Toast.makeText(ActivityHome.this, "برای بروزرسانی نیاز به برنامه کافه بازار دارید", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


    /**
     * Exactly one group is visible at a time: the status, switch, name and phone when active, or
     * only the login/register button when not.
     */
    public final void setActiveViews(boolean active) {
        binding.statusText.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.switchButton.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.usernameText.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.roundText.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.loginRegisterButton.setVisibility(!active ? View.VISIBLE : View.GONE);
    }

    // After the tutorial: what onStart shows when no tutorial is needed.
    public final void finishTutorial() {
        showStartupDialogs();
    }

    // The tutorial forced the active views on; this restores the saved account state.
    public final void startApp(boolean active) {
        setActiveViews(active);
    }

    // The home set-passcode dialog succeeded: carry on enabling.
    public final void onPasswordSet(boolean enabled) {
        setVpnEnabled(enabled);
    }

    /**
     * Every screen opened from home gets the extra "parent" set to "home".
     */
    public final void openActivity(Class<?> cls) {
        Intent intent = new Intent(ActivityHome.this, cls);
        intent.putExtra("parent", "home");
        startActivity(intent);
    }


    /**
     * The new state is stored before anything else. Enabling asks VpnService.prepare; a null
     * intent means consent is already held, so the result is handled at once as code 1 with
     * RESULT_OK, and otherwise the consent dialog is shown. Disabling runs setup with false.
     */
    public final void setVpnEnabled(final boolean enabled) {
        prefs.edit().putBoolean("enabled", enabled).apply();
        if (enabled) {
            try {
                Intent prepare = VpnService.prepare(ActivityHome.this);
                if (prepare == null) {
                    onActivityResult(1, RESULT_OK, null);
                } else {
                    showVpnDialog(prepare);
                }
            } catch (Throwable ex) {
                // If prepare throws, the stack trace is logged and "enabled" is reset to false.
                // The restriction path then runs, just as it does for a cancelled consent.
                String msg = ex.toString() + "\n" + Log.getStackTraceString(ex);
                Object[] objArr = new Object[0];
                Logger.forest.error(msg, objArr);
                prefs.edit().putBoolean("enabled", false).apply();

                PolicyManager.getInstance().applyVpnAndDnsRestrictions();
            }
        } else {
            PolicyManager.getInstance().runSetup(ActivityHome.this, false);
        }
    }


    /**
     * The positive button gets the prepare intent through StartIntentClickListener; the negative
     * button goes to HomeLockConfirmListener. The dialog is not stored, so onDestroy does not
     * dismiss it.
     */
    public final void showVpnDialog(final Intent prepare) {
        View view = LayoutInflater.from(ActivityHome.this).inflate(R.layout.dialog_vpn, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHome.this);
        builder.setView(view);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.yes, new StartIntentClickListener(ActivityHome.this, prepare));
        builder.setNegativeButton(android.R.string.no, new HomeLockConfirmListener(ActivityHome.this));
        builder.create().show();
    }

}
