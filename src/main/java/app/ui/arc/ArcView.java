/*
 * Masks a FrameLayout's children to a shape: either the alpha of a set drawable or a path with an
 * arc along one edge, taken from the ArcLayout held by an ArcClipCreator. Setters and layout
 * changes only call invalidateClip(), which marks the shape stale. dispatchDraw() draws the
 * children, rebuilds the path, mask bitmap and outline when stale, and then composites the mask
 * over the children with a Porter-Duff paint. API 27 and below keep pixels inside the shape with
 * DST_IN, while later versions erase pixels outside it, drawing the view rectangle minus the path
 * with DST_OUT. The shape is held in clipState, a PathPainter also read by the outline provider.
 */
package app.ui.arc;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.draw.path.PathPainter;
import app.draw.path.Shape;

import ir.norsavia.fg.libs.arcview.ArcLayout;

public abstract class ArcView extends FrameLayout {
  /**
   * Rebuilt whenever the shape is rebuilt while shouldMask() is true; the previous bitmap is
   * recycled first.
   */
  public Bitmap maskBitmap;
  public final Paint maskPaint;
  public final Path clipPath;

  /**
   * DST_OUT erases destination pixels wherever the source is painted; it is used on API 28 and
   * later.
   */
  public PorterDuffXfermode maskXfermode;
  public Drawable drawable;
  public Shape clipState;
  /**
   * Set by invalidateClip() and cleared at the end of the rebuild in dispatchDraw().
   */
  public boolean needsRedraw;

  // Covers the whole view; on API 28+ the clip path is cut out of it.
  public final Path outlinePath;

  public ArcView(Context context, AttributeSet attrs) {
    super(context, attrs);
    maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    clipPath = new Path();

    maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    needsRedraw = true;
    drawable = null;
    clipState = new PathPainter();
    outlinePath = new Path();

    // Set masking mechanisms
    maskPaint.setAntiAlias(true);
    setDrawingCacheEnabled(true);
    // A ViewGroup skips drawing by default, and this flag turns that off so the mask can be drawn.
    setWillNotDraw(false);
    maskPaint.setColor(0xff0000ff);
    maskPaint.setStyle(Paint.Style.FILL);
    maskPaint.setStrokeWidth(1);

    // On API 27 and below the paint keeps pixels under the painted shape (DST_IN) and is also
    // given to the software layer; later versions erase with DST_OUT instead.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
      maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      setLayerType(LAYER_TYPE_SOFTWARE, maskPaint);
    } else {
      maskPaint.setXfermode(maskXfermode);
      setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
  }

  // A mask bitmap is used in edit mode or when a drawable is set.
  public final boolean shouldMask() {
    // While this is true the bitmap mask is used instead of drawing the path directly.
    return isInEditMode() || drawable != null;
  }

  /**
   * Only flags a rebuild; postInvalidate() can be called from any thread and leads to a new
   * dispatchDraw().
   */
  public void invalidateClip() {
    needsRedraw = true;
    postInvalidate();
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    int SDK = Build.VERSION.SDK_INT;
    super.dispatchDraw(canvas);

    if (needsRedraw) {
      int width = canvas.getWidth();
      int height = canvas.getHeight();

      outlinePath.reset();
      // Starts as the full view rectangle; on API 28 and later the clip path is subtracted from it
      // further down.
      outlinePath.addRect(0, 0, getWidth() * 1.0f, getHeight() * 1.0f, Path.Direction.CW);

      // With zero width or height nothing is rebuilt, yet needsRedraw is still cleared below.
      if (clipState != null && width > 0 && height > 0) {
        PathPainter painter = (PathPainter) clipState;
        painter.path.reset();
        PathPainter.Listener creator = painter.listener;
        Path path;
        // Build the arc-shaped clip path for the side chosen on the layout
        if (creator != null) {
          path = new Path();
          ArcLayout arcLayout = ((ArcClipCreator) creator).arcLayout;
          // cropMode 1 bends the edge into the view; any other value bulges it outward, cutting
          // off the corners.
          boolean curveInward = arcLayout.cropMode == 1;
          int arcHeight = arcLayout.arcHeight;
          int arcSide = arcLayout.arcSide;
          // Sides 1 to 4 are bottom, top, left and right; any other value leaves the new path
          // empty, so the clip path becomes empty too.
          if (arcSide == 1) {
            // bottom edge
            if (curveInward) {
              path.moveTo(0.0f, 0.0f);
              path.lineTo(0.0f, height);
              // The control point sits at twice the arc height because a quadratic curve reaches
              // half its control offset: with height 200 and arcHeight 20, the control is at y 160
              // and the curve's midpoint at (200 + 2*160 + 200) / 4 = 180.
              path.quadTo(width / 2.0f, height - arcHeight * 2, width, height);
              path.lineTo(width, 0.0f);
              path.close();
            } else {
              path.moveTo(0.0f, 0.0f);
              path.lineTo(0.0f, height - arcHeight);
              // Outward case: ends at height - arcHeight and control at height + arcHeight, so
              // with height 200 and arcHeight 20 the midpoint is (180 + 2*220 + 180) / 4 = 200,
              // touching the bottom edge.
              path.quadTo(width / 2.0f, height + arcHeight, width, height - arcHeight);
              path.lineTo(width, 0.0f);
              path.close();
            }
          } else if (arcSide == 2) {
            // top edge
            if (curveInward) {
              path.moveTo(0.0f, height);
              path.lineTo(0.0f, 0.0f);
              // Mirror of the bottom case: the top edge dips down to y = arcHeight at its middle.
              path.quadTo(width / 2.0f, arcHeight * 2, width, 0.0f);
              path.lineTo(width, height);
              path.close();
            } else {
              path.moveTo(0.0f, arcHeight);
              path.quadTo(width / 2.0f, -arcHeight, width, arcHeight);
              path.lineTo(width, height);
              path.lineTo(0.0f, height);
              path.close();
            }
          } else if (arcSide == 3) {
            // left edge
            if (curveInward) {
              path.moveTo(width, 0.0f);
              path.lineTo(0.0f, 0.0f);
              // Same rule turned sideways: the left edge bends in to x = arcHeight at half height.
              path.quadTo(arcHeight * 2, height / 2.0f, 0.0f, height);
              path.lineTo(width, height);
              path.close();
            } else {
              path.moveTo(width, 0.0f);
              path.lineTo(arcHeight, 0.0f);
              path.quadTo(-arcHeight, height / 2.0f, arcHeight, height);
              path.lineTo(width, height);
              path.close();
            }
          } else if (arcSide == 4) {
            // right edge
            if (curveInward) {
              path.moveTo(0.0f, 0.0f);
              path.lineTo(width, 0.0f);
              // The right edge bends in to x = width - arcHeight at half height.
              path.quadTo(width - arcHeight * 2, height / 2.0f, width, height);
              path.lineTo(0.0f, height);
              path.close();
            } else {
              path.moveTo(0.0f, 0.0f);
              path.lineTo(width - arcHeight, 0.0f);
              path.quadTo(width + arcHeight, height / 2.0f, width - arcHeight, height);
              path.lineTo(0.0f, height);
              path.close();
            }
          }
        } else {
          // Without a creator, painter.path stays reset and empty.
          path = null;
        }
        if (path != null) {
          painter.path.set(path);
        }
        clipPath.reset();
        // clipPath keeps a copy, so later use of the painter's path does not change the drawn
        // clip.
        clipPath.set(painter.path);
        // Drawable takes precedence over the clip path

        if (shouldMask()) {
          if (maskBitmap != null) {
            maskBitmap.recycle();
          }

          // The mask matches the canvas size, so it lines up with the children at offset 0,0.
          maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

          Canvas maskCanvas = new Canvas(maskBitmap);

          if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(maskCanvas);
          } else {
            // Without a drawable the mask is the clip path filled with the painter's own paint.
            maskCanvas.drawPath(clipPath, ((PathPainter) clipState).paint);
          }
        }
        if (SDK > Build.VERSION_CODES.O_MR1) {
          // Leaves only the region outside the shape, which DST_OUT then erases.
          outlinePath.op(clipPath, Path.Op.DIFFERENCE);
        }
        // The provider is set again only when the view casts a shadow, so the shadow follows the
        // new path.
        if (getElevation() > 0.0f) {
          try {
            setOutlineProvider(getOutlineProvider());
          } catch (Exception ignored) {
            ignored.printStackTrace();
          }
        }
      }
      // Schedules one more frame; that pass finds needsRedraw false and only composites the mask.
      postInvalidate();
      needsRedraw = false;
    }

    if (shouldMask()) {
      // DST_IN keeps the children only where the mask bitmap is opaque.
      maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, maskPaint);
    } else {
      if (SDK <= Build.VERSION_CODES.O_MR1) {
        // DST_IN, set in the constructor, keeps only the pixels inside the clip path.
        canvas.drawPath(clipPath, maskPaint);
      } else {
        canvas.drawPath(outlinePath, maskPaint);
      }
    }
    if (SDK <= Build.VERSION_CODES.O_MR1) {
      setLayerType(LAYER_TYPE_HARDWARE, null);
    }
  }

  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ViewOutlineProvider getOutlineProvider() {
    return new ViewOutlineProvider() {
      @Override
      public void getOutline(final View view, final Outline outline) {
        // With no path the outline is left as the system passed it.
        if (clipState == null || ((PathPainter) clipState).path == null) {
          return;
        }

        try {
          // setConvexPath() throws for a non-convex path on older API levels; the exception is
          // caught and printed.
          outline.setConvexPath(((PathPainter) clipState).path);
        } catch (Exception ignored) {
          ignored.printStackTrace();
        }
      }
    };
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // The shape is rebuilt only when the bounds actually changed.
    if (changed) {
      invalidateClip();
    }
  }

  @Override
  public void setBackground(Drawable background) {
    //disable changing background
  }

  @Override
  public void setBackgroundColor(int color) {
    //disable changing background
  }

  @Override
  public void setBackgroundResource(int resid) {
    //disable changing background
  }

  /**
   * clipState must be a PathPainter, and dispatchDraw() casts the creator to ArcClipCreator, so
   * any other Listener type throws ClassCastException at draw time.
   */
  public void setClipPathCreator(PathPainter.Listener creator) {
    ((PathPainter) clipState).listener = creator;
    invalidateClip();
  }

  /**
   * A non-null drawable switches masking to the drawable's alpha; null goes back to the arc path.
   */
  public void setDrawable(Drawable drawable) {
    this.drawable = drawable;
    invalidateClip();
  }

  public void setDrawable(int resid){
    // The resource id is resolved through AppCompatResources and then handled like any other
    // drawable.
    setDrawable(AppCompatResources.getDrawable(getContext(), resid));
  }
}
