package app.draw.path;

/**
 * What ArcView keeps as its clip state; PathPainter is the one kind it draws.
 */
public interface Shape {
}
