/**
 * Pairs a search tree node with the event type its creator chose.
 */
class TreeNodeEvent<K extends Comparable<K>, D> implements GraphEvent {
    public final Searchtreenode<K, D> n;
    private final GraphEventType t;

    TreeNodeEvent(Searchtreenode<K, D> n, GraphEventType t) {
        this.n = n;
        this.t = t;
    }

    public GraphEventType getType() {
        return t;
    }
}
