/*
 * Tests ActivityTiming, which keeps a lock window as start and end epoch milliseconds in
 * PrefsStore and shows them as hours and minutes in Tehran time. Each test opens the screen
 * through open(), which passes the parent extra "home" as the home menu does. Dialogs are then
 * reached through ShadowDialog and the find and button helpers. The switch is judged against
 * KEY_LOCK_TIME: it turns on only when the end lies ahead and stamps the start as now, and turning
 * it off zeroes both times and blanks both labels.
 */
package ir.norsavia.fg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TimePicker;
import app.core.PrefsStore;
import ir.norsavia.fg.AppTest;
import ir.norsavia.fg.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ActivityTimingTest extends AppTest {
    /**
     * Calendars are built and read in this zone so the expected hours do not depend on the
     * machine's default zone.
     */
    static final TimeZone TEHRAN = TimeZone.getTimeZone("Asia/Tehran");

    static ActivityTiming open() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), ActivityTiming.class).putExtra("parent", "home");
        return Robolectric.buildActivity(ActivityTiming.class, home).setup().get();
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when there is none. It is needed because the time picker has no known id inside the dialog.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * found.get(0) throws when no view carries the text, so a changed button label fails the test
     * at this point.
     */
    static Button button(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    @Test
    public void notAvailableDialogOkClosesTheScreen() {
        ActivityTiming a = open();
        // Opening the screen with parent "home" shows a dialog at once. Its button, matched by
        // label, must both dismiss the dialog and finish the activity.
        Dialog d = ShadowDialog.getLatestDialog();
        button(d, "\u0628\u0627\u0634\u0647").performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchTurnsOnOnlyWithLaterEndTimeAndOffClearsBothTimes() {
        ActivityTiming a = open();
        Switch s = a.binding.enableSwitch;
        // An unset end (0) and one a minute in the past (now - 60000) are both refused: the switch
        // stays off, the select-time toast shows, and no start time is written.
        for (long end : new long[] {0, System.currentTimeMillis() - 60000}) {
            PrefsStore.putLong(PrefsStore.KEY_LOCK_TIME, end);
            ShadowToast.reset();
            s.performClick();
            assertEquals(a.getString(R.string.select_time_error), ShadowToast.getTextOfLatestToast());
            assertFalse(s.isChecked());
            assertEquals(0, PrefsStore.getLongPref(PrefsStore.KEY_LOCK_START_TIME, 0));
        }
        // With an end an hour ahead the switch turns on, and the start is stamped at click time,
        // so it must fall between the clock readings taken before and after the click.
        PrefsStore.putLong(PrefsStore.KEY_LOCK_TIME, System.currentTimeMillis() + 3600000);
        long before = System.currentTimeMillis();
        s.performClick();
        long start = PrefsStore.getLongPref(PrefsStore.KEY_LOCK_START_TIME, 0);
        assertTrue(start >= before && start <= System.currentTimeMillis());
        assertEquals(a.getString(R.string.active), s.getText());
        assertTrue(PrefsStore.getBooleanPref(PrefsStore.KEY_TIMING_ENABLED, false));

        // A second click turns the switch off. The -1 defaults tell a stored 0 apart from a
        // missing key.
        s.performClick();
        assertEquals(0, PrefsStore.getLongPref(PrefsStore.KEY_LOCK_START_TIME, -1));
        assertEquals(0, PrefsStore.getLongPref(PrefsStore.KEY_LOCK_TIME, -1));
        assertEquals(a.getString(R.string.deactive), s.getText());
        assertFalse(PrefsStore.getBooleanPref(PrefsStore.KEY_TIMING_ENABLED, true));
        assertEquals("", a.binding.txtStartTime.getText().toString());
        assertEquals("", a.binding.txtEndTime.getText().toString());
    }

    @Test
    public void timesShowAsHoursAndMinutesInTehranTime() {
        // The start is set to 09:05 and the end to 14:30 on the same Tehran day, and the labels
        // must show them zero-padded as two-digit hours and minutes.
        GregorianCalendar c = new GregorianCalendar(TEHRAN);
        c.set(2024, Calendar.MARCH, 1, 9, 5);
        PrefsStore.putLong(PrefsStore.KEY_LOCK_START_TIME, c.getTimeInMillis());
        c.set(Calendar.HOUR_OF_DAY, 14);
        c.set(Calendar.MINUTE, 30);
        PrefsStore.putLong(PrefsStore.KEY_LOCK_TIME, c.getTimeInMillis());
        ActivityTiming a = open();
        assertEquals("09:05", a.binding.txtStartTime.getText().toString());
        assertEquals("14:30", a.binding.txtEndTime.getText().toString());
    }

    @Test
    public void pickedEndTimeIsStoredForTodayInTehranAndApplied() {
        ActivityTiming a = open();
        a.findViewById(R.id.btnSelectEndTime).performClick();
        // The picker appears through posted work, so the looper is idled before the latest dialog
        // is taken. It is idled again after OK so the picked time is stored and applied.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker time = find(picker.getWindow().getDecorView(), TimePicker.class);
        time.setHour(0);
        time.setMinute(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored end must carry the current Tehran year and day with the picked hour and
        // minute, so the picked time is placed on today rather than on another day.
        Calendar today = Calendar.getInstance(TEHRAN);
        Calendar end = Calendar.getInstance(TEHRAN);
        end.setTimeInMillis(PrefsStore.getLongPref(PrefsStore.KEY_LOCK_TIME, 0));
        assertEquals(today.get(Calendar.YEAR), end.get(Calendar.YEAR));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, end.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, end.get(Calendar.MINUTE));
        assertEquals("00:00", a.binding.txtEndTime.getText().toString());
        // today's 00:00 has passed, so applying the state refuses to turn the lock on
        assertEquals(a.getString(R.string.select_time_error), ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsStore.getBooleanPref(PrefsStore.KEY_TIMING_ENABLED, false));
    }
}
