// Stand-in for the showcase library's item view: an overlay over the activity that
// dims everything but a circle around the target view and shows the content text with a dismiss button.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private final Activity activity;
    private final View target;
    private final LinearLayout box;
    private final Paint dim = new Paint();
    private final Path path = new Path();
    private float cx, cy, radius;

    MaterialShowcaseView(Activity activity, MaterialShowcaseSequence sequence, View target, String content, String dismissText) {
        super(activity);
        this.activity = activity;
        this.target = target;
        setWillNotDraw(false);
        setClickable(true);
        dim.setColor(0xDD000000);
        path.setFillType(Path.FillType.EVEN_ODD);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(18);
        box.addView(text);
        Button dismiss = new Button(activity);
        dismiss.setText(dismissText);
        dismiss.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            sequence.dismissed(this);
        });
        box.addView(dismiss, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
        ((LinearLayout.LayoutParams) dismiss.getLayoutParams()).gravity = Gravity.END;
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void show(long delay) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Added with no animation, while the library fades the overlay in by default.
        decor.postDelayed(() -> decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)), delay);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] t = new int[2], me = new int[2];
        target.getLocationInWindow(t);
        getLocationInWindow(me);
        cx = t[0] - me[0] + target.getWidth() / 2f;
        cy = t[1] - me[1] + target.getHeight() / 2f;
        radius = Math.max(target.getWidth(), target.getHeight()) / 2f + 20;
        // the text goes on the side of the target with more room
        box.setY(cy < getHeight() / 2f ? cy + radius : cy - radius - box.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.drawPath(path, dim);
    }
}
