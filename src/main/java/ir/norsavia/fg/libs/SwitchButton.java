/*
 * Draws a two-state switch entirely in onDraw from the checked field. State changes go through
 * setChecked, which requests a redraw, and performClick adds the listener call on top of that.
 * onMeasure turns fixed dp defaults into pixels.
 */
package ir.norsavia.fg.libs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A click toggles it and tells the
 * listener; setChecked only changes the state shown.
 */
public class SwitchButton extends View {
  public interface OnCheckedChangeListener {
    void onCheckedChanged(SwitchButton view, boolean isChecked);
  }

  public boolean checked;
  public OnCheckedChangeListener listener;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public SwitchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    invalidate();
  }

  public boolean isChecked() {
    return checked;
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean performClick() {
    setChecked(!checked);
    if (listener != null) {
      listener.onCheckedChanged(this, checked);
    }
    // super.performClick runs after the listener, so any OnClickListener also set sees the state
    // already flipped.
    return super.performClick();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    // At density 2.0 the default is 104 by 60 pixels. resolveSize lets an exact or tighter
    // limiting spec from the parent override it.
    setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
        resolveSize((int) (30 * density), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float w = getWidth(), h = getHeight(), r = h / 2;
    paint.setColor(checked ? 0xff4caf50 : 0xffbdbdbd);
    canvas.drawRoundRect(0, 0, w, h, r, r, paint);
    paint.setColor(Color.WHITE);
    // The thumb centre sits r in from the right edge when checked and from the left edge
    // otherwise. For h 60, r is 30 and the thumb radius is 24, leaving a margin inside the track.
    canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
  }
}
