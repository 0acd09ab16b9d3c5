/*
 * Covers the about and help screens. The about test reads the version label, clicks each link
 * button, and drives the update button against SERVER.versionCode: an equal version ends in a
 * toast, a newer one replaces the checking dialog with an offer, and an unreachable API base ends
 * in a retry toast. A second test follows an accepted offer through recreation to the package
 * download, and the help test checks WebView loading and in-place link handling.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The about and help screens. */
public class AboutHelpTest extends AppTest {
    /**
     * Only the leading words of each toast are kept, because the checks compare with startsWith.
     */
    static final String LATEST = "\u0634\u0645\u0627 \u0627\u0632 \u0622\u062e\u0631\u06cc\u0646"; // "you have the latest"
    static final String RETRY = "\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634"; // "try again"

    @Test
    public void aboutShowsVersionOpensLinksAndChecksForUpdates() throws Exception {
        ActivityAbout about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        assertEquals("di-1.2.0", ((TextView) about.findViewById(R.id.txtVersionHmdr)).getText().toString());
        // buttons and addresses are parallel arrays: the i-th click must start a VIEW intent for
        // the i-th address, so any new button needs its address at the same index.
        int[] buttons = {R.id.btnSite, R.id.btnTelegram, R.id.btnInstagram, R.id.btnWhatsApp, R.id.btnSorosh, R.id.btnIgap, R.id.btnBale};
        String[] addresses = {"https://app.example", "https://telegram.me/sample_channel", "https://instagram.com/sample_channel",
                "https://whatsapp.com/channel/sample_channel", "https://sapp.ir/sample_channel",
                "https://igap.net/sample_channel", "https://ble.ir/sample_channel"};
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(addresses[i], view.getDataString());
        }

        View update = about.findViewById(R.id.btnUpdate);
        // At 120 the check reports the app as current and ends in the LATEST toast. At 121, set
        // below, it reports a newer version and shows a dialog instead.
        SERVER.versionCode = 120;
        update.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(LATEST));
        // The progress dialog must already be closed by the time the toast appears.
        assertFalse(progress.isShowing());

        SERVER.versionCode = 121;
        update.performClick();
        Dialog checking = ShadowDialog.getLatestDialog();
        // The wait ends once a newer dialog has replaced the checking one; that newer dialog is
        // the update offer.
        waitUntil(() -> ShadowDialog.getLatestDialog() != checking);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(checking.isShowing());

        // The toast from the first check is cleared, so the wait below only sees the one produced
        // by the failing request.
        ShadowToast.reset();
        // The property is read when the request is made, so appending a path that SERVER does not
        // serve makes the check fail. The finally block restores it for later tests even if the
        // wait throws.
        String base = System.getProperty("norsavia.api.base");
        System.setProperty("norsavia.api.base", base + "/no-such-path");
        try {
            update.performClick();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("norsavia.api.base", base);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(RETRY));
    }

    @Test
    public void acceptedUpdateDownloadsWhenStorageIsGrantedAfterRecreation() throws Exception {
        SERVER.versionCode = 121;
        // SERVER reports a newer version and serves a three-byte body under update.apk for the
        // download to fetch.
        SERVER.files.put("update.apk", new byte[] {1, 2, 3});
        try {
            ActivityController<ActivityAbout> about = Robolectric.buildActivity(ActivityAbout.class).setup();
            about.get().findViewById(R.id.btnUpdate).performClick();
            Dialog checking = ShadowDialog.getLatestDialog();
            waitUntil(() -> ShadowDialog.getLatestDialog() != checking);
            // The label is the offer dialog's accept button; clickButton returns false, and the
            // assertion fails, if no button carries it.
            assertTrue(ActivityNetworksTest.clickButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "بروزرسانی"));
            // Recreating the screen after accepting checks that the pending download survives a
            // configuration change. The helper's resulting intent must carry the Android
            // package-archive MIME type.
            about.recreate();
            assertEquals("application/vnd.android.package-archive", grantStorageUntilViewStarted(about.get()).getType());
        } finally {
            // The version is reset so that later tests using SERVER see no update offer.
            SERVER.versionCode = 0;
        }
    }

    @Test
    public void helpLoadsItsPageAndOpensLinksInPlace() {
        ActivityHelp help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        WebView web = help.binding.webView;
        // The help page loads on create with the progress bar visible. onPageFinished hides the
        // bar with INVISIBLE, not GONE.
        assertEquals("https://app-site.example/student/help/", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, help.binding.progressBar.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://app-site.example/student/help/");
        assertEquals(View.INVISIBLE, help.binding.progressBar.getVisibility());

        // Returning true stops the WebView's own navigation; the client instead loads the link
        // into the same WebView and shows the bar again.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app-site.example/student/help/2"));
        assertEquals("https://app-site.example/student/help/2", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, help.binding.progressBar.getVisibility());
    }
}
