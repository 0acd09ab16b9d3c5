// Stand-in for the date-time picker library's calendar: a GregorianCalendar whose
// public fields b_3, c, d always hold its year, month (0-based) and day; c(y, m, d) sets that date.
package f.f.a.e;

import java.util.GregorianCalendar;

public class a extends GregorianCalendar {
    public int b_3, c, d;

    @Override
    protected void computeFields() {
        super.computeFields();
        b_3 = internalGet(YEAR);
        c = internalGet(MONTH);
        d = internalGet(DAY_OF_MONTH);
    }

    public void c(int year, int month, int day) {
        set(year, month, day);
        b_3 = year;
        c = month;
        d = day;
    }
}
