// Stand-in for the LoadingView library view (com.github.loadingview), written from this app's callers:
// a spinning arc shown while started. The app's LoadingViewAnimatorListener writes the two
// animated values: o (mode 0, sweep fraction) and n (mode 1, start angle).
package com.github.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {
    public float o = 0.1f;
    public float n;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ValueAnimator sweep = ValueAnimator.ofFloat(0.1f, 0.8f);
    private final ValueAnimator angle = ValueAnimator.ofFloat(0f, 360f);

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF3F51B5);
        sweep.setDuration(900);
        sweep.setRepeatMode(ValueAnimator.REVERSE);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.addUpdateListener(new LoadingViewAnimatorListener(0, this));
        angle.setDuration(1200);
        angle.setRepeatCount(ValueAnimator.INFINITE);
        angle.addUpdateListener(new LoadingViewAnimatorListener(1, this));
        angle.addUpdateListener(a -> invalidate());
    }

    public void start() {
        setVisibility(VISIBLE);
        if (!angle.isStarted()) {
            sweep.start();
            angle.start();
        }
    }

    public void stop() {
        sweep.cancel();
        angle.cancel();
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        sweep.cancel();
        angle.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke, top = (getHeight() - size) / 2f + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(oval, n, o * 360f, false, paint);
    }
}
