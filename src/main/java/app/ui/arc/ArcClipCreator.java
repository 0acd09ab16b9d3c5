package app.ui.arc;

import app.draw.path.PathPainter;

import ir.norsavia.fg.libs.arcview.ArcLayout;

/**
 * Clip path creator backed by an {@link ArcLayout}, whose arc settings shape the clip.
 */
public class ArcClipCreator implements PathPainter.Listener {
  /**
   * ArcView reads cropMode, arcHeight and arcSide from this layout each time it rebuilds the clip.
   */
  public final ArcLayout arcLayout;

  public ArcClipCreator(ArcLayout arcLayout) {
    this.arcLayout = arcLayout;
  }
}
