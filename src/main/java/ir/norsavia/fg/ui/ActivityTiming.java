/*
 * Screen for a timed lock. It shows the stored start and end times, a switch tied to a persisted
 * enabled flag, and a button that opens a time picker seeded with the current hour and minute read
 * in the Tehran zone. onCreate fills the views, then finishes unless the launching intent's
 * "parent" extra is "home", and otherwise shows a dialog that cannot be cancelled and whose
 * positive button goes to TimingExitListener. applyTimingState, which is public and not called
 * within this class, validates and stores the times and can trigger a policy sync. onStart sends
 * the user to ActivitySplash whenever HamGuard.isActive() returns true.
 */
package ir.norsavia.fg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import f.f.a.d.e_2;

import app.binding.SiteEnableBinding;
import app.listeners.BaseLocalizedActivity;
import app.listeners.LockCheckedListener;
import app.listeners.TimePickerCallback;
import app.listeners.TimingExitListener;
import app.core.AppUtils;
import app.core.PolicyManager;
import app.core.PrefsStore;

import ir.norsavia.fg.HamGuard;
import ir.norsavia.fg.R;

import java.util.TimeZone;

public class ActivityTiming extends BaseLocalizedActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate; onClick and applyTimingState read it, so both assume onCreate has
     * already run.
     */
    public SiteEnableBinding binding;

    @Override
    public void onClick(View v) {
        // Only the end-time button is handled. The picker gets a TimePickerCallback built from
        // this activity and the same calendar object, and its starting hour and minute come from
        // that calendar after its zone is set to Asia/Tehran.
        if (v.getId() == R.id.btnSelectEndTime) {
            f.f.a.e.a cal = new f.f.a.e.a();
            cal.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
            TimePickerCallback tdc = new TimePickerCallback(ActivityTiming.this, cal);
            int hour = cal.get(f.f.a.e.a.HOUR_OF_DAY);
            int minute = cal.get(f.f.a.e.a.MINUTE);
            e_2 tpd = new e_2();
            tpd.b_3 = tdc;
            tpd.q = hour;
            tpd.r = minute;
            tpd.s = true;
            tpd.y = false;
            tpd.t = "";
            tpd.u = false;
            tpd.u = false;
            tpd.show(getFragmentManager(), "TimePicker");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView returns the generated binding, so it must be assigned before any binding
        // access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_timing);
        binding.selectEndTimeButton.setOnClickListener(this);
        // A stored value of 0 means not set, and the format methods turn it into empty text.
        binding.txtStartTime.setText(formatStartTime());
        binding.txtEndTime.setText(formatEndTime());
        // The switch and its label follow the persisted flag, which defaults to false. The
        // listener is attached after setChecked, so restoring the saved state does not fire it.
        boolean startState = PrefsStore.getBooleanPref(PrefsStore.KEY_TIMING_ENABLED, false);
        binding.enableSwitch.setChecked(startState);
        binding.enableSwitch.setText(getString(startState ? R.string.active : R.string.deactive));
        binding.enableSwitch.setOnCheckedChangeListener(new LockCheckedListener(this));

        //block access to other activities except the activity home
        String par = getIntent().getStringExtra("parent");
        // The views are already filled at this point. A missing extra, or any value other than
        // "home", closes the screen before the dialog is built.
        if (par == null || !par.equals("home")) {
            finish();
            return;
        }

        // With cancelable and autoDismiss both false, the dialog stays open until its positive
        // callback acts on it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title = "\u062a\u0648\u062c\u0647";
        builder.content("\u0627\u06cc\u0646 \u0628\u062e\u0634 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f");
        builder.mediumFont = HamGuard.getMediumTypeface();
        builder.regularFont = HamGuard.getRegularTypeface();

        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.autoDismiss = false;
        builder.canceledOnTouchOutside = false;
        builder.positiveText = "\u0628\u0627\u0634\u0647";
        builder.positiveColor(AppUtils.getColorCompat(R.color.colorPrimaryDark));
        builder.onPositiveCallback = new TimingExitListener(this);

        MaterialDialog messageDialog = new MaterialDialog(builder);
        messageDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is checked on every start, including a return from the background; when
        // HamGuard.isActive() is true, control passes to ActivitySplash.
        if (HamGuard.isActive()) {
            startActivity(new Intent(this, ActivitySplash.class));
            finish();
        }
    }

    // Stored end time as HH:mm in Tehran time, or empty if not set
    public final String formatEndTime() {
        long r = PrefsStore.getLongPref(PrefsStore.KEY_LOCK_TIME, 0);
        if (r == 0) return "";
        f.f.a.e.a cal = new f.f.a.e.a();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        cal.setTimeInMillis(r);
        int h = cal.get(f.f.a.e.a.HOUR_OF_DAY);
        String result = "";
        // Hour and minute are each zero-padded to two digits. For example, 9 h 5 min gives "09:05"
        // and 14 h 30 min gives "14:30".
        if (h >= 10)
            result += "" + h;
        else
            result += "0" + h;
        result += ":";
        int m = cal.get(f.f.a.e.a.MINUTE);
        if (m >= 10)
            result += "" + m;
        else
            result += "0" + m;
        return result;
    }

    /**
     * Uses the same padding as formatEndTime, but on the stored start time. Both rely on 0 meaning
     * not set, which applyTimingState writes when it clears them.
     */
    public final String formatStartTime() {
        long r = PrefsStore.getLongPref(PrefsStore.KEY_LOCK_START_TIME, 0);
        if (r == 0) return "";
        f.f.a.e.a cal = new f.f.a.e.a();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        cal.setTimeInMillis(r);
        int h = cal.get(f.f.a.e.a.HOUR_OF_DAY);
        String result = "";
        if (h >= 10)
            result += "" + h;
        else
            result += "0" + h;
        result += ":";
        int m = cal.get(f.f.a.e.a.MINUTE);
        if (m >= 10)
            result += "" + m;
        else
            result += "0" + m;
        return result;
    }

    public final void applyTimingState(boolean enable) {
        // Enabling needs a stored end time later than now. With no end time stored, et is 0 and cu
        // >= et holds, so the error toast is shown, the switch is forced off and nothing is saved.
        if (enable) {
            long cu = System.currentTimeMillis();
            long et = PrefsStore.getLongPref(PrefsStore.KEY_LOCK_TIME, 0);
            if (cu >= et) {
                Toast.makeText(this, getString(R.string.select_time_error), Toast.LENGTH_SHORT).show();
                binding.enableSwitch.setChecked(false);
                return;
            }
            // On success, the start time is stamped with the current moment.
            PrefsStore.putLong(PrefsStore.KEY_LOCK_START_TIME, cu);
            binding.enableSwitch.setText(getString(R.string.active));
        } else {
            // Disabling writes 0 to both times, and the labels below then show them as empty.
            PrefsStore.putLong(PrefsStore.KEY_LOCK_START_TIME, 0);
            PrefsStore.putLong(PrefsStore.KEY_LOCK_TIME, 0);
            binding.enableSwitch.setText(getString(R.string.deactive));
        }
        // Reached only after a successful enable or after a disable. The labels are then refreshed
        // from the values just written.
        PrefsStore.setBooleanPref(PrefsStore.KEY_TIMING_ENABLED, enable);
        binding.txtStartTime.setText(formatStartTime());
        binding.txtEndTime.setText(formatEndTime());
        // The policy sync runs only when PrefsStore.isEnabled() returns true.
        if (PrefsStore.isEnabled())
            PolicyManager.getInstance().sync(true);
    }
}
