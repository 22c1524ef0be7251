/**
 * Event carrying a line between two points as an ordered pair.
 */
class GraphLineEvent implements GraphEvent {

    public final Pair<Point,Point> line;

    public GraphLineEvent(Point p,Point q) {
	line = new Pair<Point,Point>(p,q);
    }

    public GraphEventType getType() {
	return GraphEventType.Line;
    }
}
