// Stand-in for the showcase library's sequence, written from this app's callers:
// shows the queued items one after another; each dismissal is reported to listener d with its position.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView item, int position);
    }

    public final List<MaterialShowcaseView> a = new ArrayList<>();
    public ShowcaseConfig c = new ShowcaseConfig();
    public OnSequenceItemDismissedListener d;
    private final Activity activity;
    private int position;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public MaterialShowcaseSequence a(View target, String content, String dismissText) {
        a.add(new MaterialShowcaseView(activity, this, target, content, dismissText));
        return this;
    }

    public void b() {
        if (position < a.size()) a.get(position).show(c.a);
    }

    void dismissed(MaterialShowcaseView item) {
        if (d != null) d.onDismiss(item, position);
        position++;
        b();
    }
}
