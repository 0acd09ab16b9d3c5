/*
 * Drives the sites tab through its dialog and rows, then checks both the Room table and the
 * bundles pushed to the browser service. open binds a recording IRemoteService.Stub to the
 * component Robolectric resolves for bindService, so each sendBundle call lands in sent. stored
 * reads the table back, and add fills in and confirms the add-site dialog. One test walks through
 * add, toggle and delete; the other checks the three site groups and their fold buttons.
 */
package app.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.core.PrefsStore;
import app.core.SignatureUtils;
import app.data.site.ItemRecord;
import app.remote.IRemoteService;
import app.ui.handlers.v2.FragmentTabAdapter;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityNetworks;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class SitesFragmentTest extends AppTest {
    final List<Bundle> sent = new ArrayList<>();

    /** The sites tab; the safe browser's service records the bundles sent. */
    SitesFragment open() {
        // The Stub lives in the test's process, so asInterface on the bound binder returns it
        // directly, and sendBundle is called without marshalling.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(SignatureUtils.PRIMARY_KEY, "Service"), new IRemoteService.Stub() {
                    @Override public void sendBundle(Bundle bundle) { sent.add(bundle); }
                });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNetworks.class).putExtra("parent", "home");
        ActivityNetworks activity = Robolectric.buildActivity(ActivityNetworks.class, intent).setup().get();
        return (SitesFragment) ((FragmentTabAdapter) activity.binding.viewPager.getAdapter()).getItem(0);
    }

    static List<ItemRecord> stored() {
        return HamGuard.getDatabase().siteDao().getAllSites();
    }

    static void add(SitesFragment f, String title, String url) {
        f.binding.addSiteButton.performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editTitle)).setText(title);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editUrl)).setText(url);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void addToggleDeleteEachSyncEnabledSitesToBrowser() {
        PrefsStore.setBooleanPref(PrefsStore.KEY_LOCK_ENABLED, true);
        SitesFragment f = open();
        // An empty URL is refused: the dialog stays open and nothing is saved, and then Cancel
        // closes it.
        add(f, "x", "");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        add(f, "News", "news.example");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second entry with the same URL still closes the dialog but adds no record, as the
        // single stored row below shows.
        add(f, "Again", "news.example");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, stored().size());
        ItemRecord site = stored().get(0);
        // Sites added through the dialog get type 1 and start enabled.
        assertEquals(Arrays.asList("News", "news.example", 1, true), Arrays.asList(site.title, site.url, site.type, site.enable));
        assertEquals(1, f.binding.userSitesList.getChildCount());
        View row = f.binding.userSitesList.getChildAt(0);
        assertEquals("news.example", ((TextView) row.findViewById(R.id.txtUrl)).getText().toString());
        // The bundle reaches sent only once queued main-looper work runs, so the looper is idled
        // before each check.
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent.size());
        assertEquals(Arrays.asList("news.example"), sent.get(0).getStringArrayList("sites"));

        row.findViewById(R.id.btnItemEnable).performClick();
        assertFalse(stored().get(0).enable);
        ShadowLooper.idleMainLooper();
        // Disabling the only site sends an empty list under the sites key rather than leaving the
        // key out.
        assertEquals(Collections.emptyList(), sent.get(1).getStringArrayList("sites"));

        row.findViewById(R.id.btnItemDelete).performClick();
        assertTrue(stored().isEmpty());
        assertEquals(0, f.binding.userSitesList.getChildCount());
        ShadowLooper.idleMainLooper();
        // After add, toggle and delete, the count is 3, one bundle per change.
        assertEquals(3, sent.size());
    }

    @Test
    public void sitesListedByGroupWhichFoldAndUnfold() {
        // Types 1 to 3 are inserted straight through the DAO before the screen opens, one for each
        // group, in the order of the groups array below: user, iran, other.
        for (int type = 1; type <= 3; type++) {
            ItemRecord item = new ItemRecord();
            item.url = "s" + type + ".example";
            item.type = type;
            HamGuard.getDatabase().siteDao().insertSite(item);
        }
        SitesFragment f = open();
        View[][] groups = {{f.binding.userSitesButton, f.binding.userSitesList},
                {f.binding.iranSitesButton, f.binding.iranSitesList}, {f.binding.otherSitesButton, f.binding.otherSitesList}};
        for (int i = 0; i < 3; i++) {
            View[] g = groups[i];
            assertEquals("s" + (i + 1) + ".example", ((TextView) g[1].findViewById(R.id.txtUrl)).getText().toString());
            // Each group button switches its list between GONE and VISIBLE.
            g[0].performClick();
            assertEquals(View.GONE, g[1].getVisibility());
            g[0].performClick();
            assertEquals(View.VISIBLE, g[1].getVisibility());
        }
    }
}
