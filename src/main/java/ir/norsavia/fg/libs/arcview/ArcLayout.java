package ir.norsavia.fg.libs.arcview;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.arc.ArcClipCreator;
import app.ui.arc.ArcView;

/**
 * A layout clipped to an arc on one side. cropMode 1 curves the edge in, any other value out;
 * arcSide 1 bottom, 2 top, 3 left, 4 right; arcHeight in pixels.
 */
public class ArcLayout extends ArcView {
  public int cropMode = 1;
  public int arcHeight;
  public int arcSide = 1;

  public ArcLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    arcHeight = (int) (20 * context.getResources().getDisplayMetrics().density);
    setClipPathCreator(new ArcClipCreator(this));
  }
}
