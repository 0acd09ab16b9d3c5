/*
 * Checks that a launch through AppStart.launchFromLauncher with no passcode set lands on
 * ActivityHome, and that each of the six menu buttons listed in the loop is visible there.
 */
package ir.norsavia.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import ir.norsavia.fg.ui.ActivityHome;
import org.junit.Test;

public class LaunchTest extends AppTest {
    @Test
    public void launcherWithoutPasscodeOpensHomeWithMenu() {
        Activity shown = AppStart.launchFromLauncher();
        assertEquals(ActivityHome.class, shown.getClass());
        for (int id : new int[] {R.id.btnApplications, R.id.btnNetwork, R.id.btnTiming, R.id.btnSettings, R.id.btnAbout, R.id.btnHelp}) {
            assertTrue(shown.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }
}
