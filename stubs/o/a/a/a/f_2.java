// Stand-in for the showcase library's sequence (scrambled o.a.a.a.f_2), written from this app's callers:
// shows the queued items one after another; each dismissal is reported to listener d with its position.
package o.a.a.a;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public interface a {
        void a(g_2 item, int position);
    }

    public final List<g_2> a = new ArrayList<>();
    public j_2 c = new j_2();
    public a d;
    private final Activity activity;
    private int position;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    public f_2 a(View target, String content, String dismissText) {
        a.add(new g_2(activity, this, target, content, dismissText));
        return this;
    }

    public void b() {
        if (position < a.size()) a.get(position).show(c.a);
    }

    void dismissed(g_2 item) {
        if (d != null) d.a(item, position);
        position++;
        b();
    }
}
