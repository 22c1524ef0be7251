/**
 * An event with no data whose type is always TreeEdgeChange.
 */
class TreeEdgeEvent implements GraphEvent {
    public GraphEventType getType() {
        return GraphEventType.TreeEdgeChange;
    }
}
