/**
 * Tells listeners an edge was added (add true) or removed.
 */
class EdgeEvent implements GraphEvent {

    public final Edge e;
    public final boolean add;

    public EdgeEvent(Edge e, boolean add) {
	this.e = e;
	this.add = add;
    }

    public GraphEventType getType() {
	return GraphEventType.Edge;
    }
}
