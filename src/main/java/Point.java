/**
 * A point (or vector) in the plane; add, sub and mul return new points.
 */
public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point add(Point p) {
        return new Point(x + p.x, y + p.y);
    }

    public Point sub(Point p) {
        return new Point(x - p.x, y - p.y);
    }

    public Point mul(double f) {
        return new Point(f * x, f * y);
    }
}
