/**
 * Node event: add is true for creation, false for deletion, null for a data update.
 */
class GraphNodeEvent implements GraphEvent {

    public final Node n;
    public final Boolean add;

    public GraphNodeEvent(Node n, Boolean add) {
	this.n = n;
	this.add = add;
    } 

    public GraphEventType getType() {
	return GraphEventType.Node;
    }
}
