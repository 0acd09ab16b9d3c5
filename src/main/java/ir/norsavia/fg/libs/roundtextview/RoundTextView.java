/*
 * Gives a TextView a translucent white pill background whose corner radius is kept at half its
 * height, so the ends stay semicircular at any size.
 */
package ir.norsavia.fg.libs.roundtextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a pill-shaped background whose corners follow its height.
 */
public class RoundTextView extends AppCompatTextView {
  public final GradientDrawable round = new GradientDrawable();

  public RoundTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    round.setColor(0x33ffffff);
    setBackground(round);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Recomputed on every resize, so a 40-pixel-tall view gets a radius of 20.
    round.setCornerRadius(h / 2f);
  }
}
