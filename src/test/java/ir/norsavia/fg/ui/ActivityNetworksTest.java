/*
 * Tests the networks screen as reached from the home menu: its two tabs, the browser warning
 * dialogs, and the install success toast. openFromHome clicks home's network button and builds the
 * screen from the intent home started, so the screen gets whatever extras home adds. clickButton
 * is shared with other screen tests. The browser tests differ in what the package manager holds
 * under SignatureUtils.PRIMARY_KEY: nothing, or a package with one signature.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.*;
import android.widget.Button;
import app.core.SignatureUtils;
import com.google.android.material.tabs.TabLayout;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ActivityNetworksTest extends AppTest {
    static ActivityNetworks openFromHome() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.findViewById(R.id.btnNetwork).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return (ActivityNetworks) Robolectric.buildActivity(ActivityNetworks.class, started).setup().get();
    }

    /**
     * Depth-first search that returns performClick's result for the first Button with the label,
     * or false when none matches, so callers wrap it in assertTrue.
     */
    static boolean clickButton(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickButton(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    @Test
    public void openedFromHomeShowsSitesAndAppsTabs() {
        ActivityNetworks a = openFromHome();
        TabLayout tabs = a.binding.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(a.getString(R.string.allowed_sites), tabs.getTabAt(0).getText().toString());
        assertEquals(a.getString(R.string.allowed_apps), tabs.getTabAt(1).getText().toString());
        // A screen built without home's intent finishes at once.
        assertTrue(Robolectric.buildActivity(ActivityNetworks.class).setup().get().isFinishing());
    }

    @Test
    public void missingBrowserWarnsAndInstallDownloadFailsOnHiddenAddress() throws Exception {
        // Storage is granted up front, so the install choice can move on to the download without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityNetworks a = openFromHome();
        // With no package installed under PRIMARY_KEY, opening the screen shows a warning straight
        // away.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(clickButton(warning.getWindow().getDecorView(), "نصب کن"));
        assertTrue(a.progressDialog.isShowing());
        // SignatureUtils.SECONDARY_KEY stays a hidden string, no URL: the download ends as failed
        waitUntil(() -> !a.progressDialog.isShowing());
        // The download failing closes the progress dialog without showing a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unverifiableBrowserWarnsAndCancelLeaves() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = SignatureUtils.PRIMARY_KEY;
        browser.signatures = new Signature[] {new Signature("0102")};
        // A package now exists under PRIMARY_KEY, so the warning shown is the unusable-browser
        // one, not the missing-browser one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browser);
        ActivityNetworks a = openFromHome();
        // the digest name is a hidden string, so no hash is made: the "unusable" warning, whose cancel leaves
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(clickButton(warning.getWindow().getDecorView(), "انصراف"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void installApkToastsSuccess() throws Exception {
        ActivityNetworks a = openFromHome();
        // installApk is static and is called directly on a three-byte file in app storage; the
        // toast text is the success message it must show.
        File apk = new File(a.getFilesDir(), "hmdr-web.apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        ActivityNetworks.installApk(a, apk);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("برنامه با موفقیت نصب شد", ShadowToast.getTextOfLatestToast());
    }
}
