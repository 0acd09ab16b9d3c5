package app.draw.path;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holds the clip path ArcView rebuilds, the paint the mask is filled with, and the creator that
 * shapes the path.
 */
public class PathPainter implements Shape {
  public Path path = new Path();
  public Listener listener;
  // Opaque black fill: only the alpha counts for the mask.
  public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public interface Listener {
  }
}
