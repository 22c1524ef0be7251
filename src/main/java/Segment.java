/**
 * Holds a straight line segment running from start point s to end point t.
 */
class Segment {

    Point s, t;

    public Segment(Point ss, Point tt) {
        s = ss;
        t = tt;
    }
}
