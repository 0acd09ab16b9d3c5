// Stand-in for the date-time picker library's RadialPickerLayout: the time-picking view the dialog
// f.f.a.d.e_2 shows and hands to its listener (here the platform TimePicker).
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {
    public RadialPickerLayout(Context context) {
        super(context);
    }
}
