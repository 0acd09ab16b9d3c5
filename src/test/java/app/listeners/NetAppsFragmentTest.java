/*
 * Checks the network tab's app list. A launcher activity is registered with the shadow package
 * manager, the networks screen is opened, and the first row's switch is clicked. The click must
 * store the per-package network preference, start a service with the reload command, and be shown
 * again when the screen is rebuilt.
 */
package app.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.widget.CompoundButton;
import app.core.PrefsStore;
import app.ui.handlers.v2.FragmentTabAdapter;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.R;
import ir.norsavia.fg.ui.ActivityNetworks;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NetAppsFragmentTest extends AppTest {
    /** The apps tab's first row's switch once the list is loaded. */
    static CompoundButton firstSwitch() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNetworks.class).putExtra("parent", "home");
        ActivityNetworks activity = Robolectric.buildActivity(ActivityNetworks.class, intent).setup().get();
        // Index 1 of the pager adapter is taken as the apps fragment. Its list fills
        // asynchronously, so the first row is awaited.
        NetAppsFragment f = (NetAppsFragment) ((FragmentTabAdapter) activity.binding.viewPager.getAdapter()).getItem(1);
        waitUntil(() -> f.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Exactly one row means only the registered launcher app is listed.
        assertEquals(1, f.adapter.getItemCount());
        return f.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.appState);
    }

    @Test
    public void installedAppListedWithNetworkSwitchStoredAndReloadingVpn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, launcher);
        PrefsStore.setBooleanPref(PrefsStore.KEY_LOCK_ENABLED, true);

        CompoundButton net = firstSwitch();
        assertFalse(net.isChecked());
        net.performClick();
        assertTrue(PrefsStore.getBooleanPref(NetAppsFragment.networkKey("com.example.game"), false));
        assertEquals("reload", shadowOf(app).getNextStartedService().getStringExtra("Command"));
        // firstSwitch builds a fresh activity, so a checked switch here shows the state was read
        // back from preferences and not kept in the old view.
        assertTrue(firstSwitch().isChecked());
    }
}
