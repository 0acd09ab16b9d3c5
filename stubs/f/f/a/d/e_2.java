// Stand-in for the date-time picker library's TimePickerDialog, written from this
// app's callers: b_3 listener, q/r initial hour/minute, s 24-hour mode, t title, u dark theme,
// y keyboard mode (the platform picker has its own keyboard toggle). OK reports the time to b_3.
package f.f.a.d;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;

public class e_2 extends DialogFragment {
    public interface h_2 {
        void a(RadialPickerLayout view, int hourOfDay, int minute);
    }

    public h_2 b_3;
    public int q, r;
    public boolean s, u, y;
    public String t;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RadialPickerLayout picker = new RadialPickerLayout(getActivity());
        picker.setIs24HourView(s);
        picker.setCurrentHour(q);
        picker.setCurrentMinute(r);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                u ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (b_3 != null) b_3.a(picker, picker.getCurrentHour(), picker.getCurrentMinute());
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (t != null && !t.isEmpty()) builder.setTitle(t);
        return builder.create();
    }
}
