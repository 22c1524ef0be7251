/**
 * Holds two nodes in constructor order, and its type is always TreeRotation.
 */
class TreeRotationEvent implements GraphEvent {
    public final Searchtreenode<?, ?> n1, n2;

    TreeRotationEvent(Searchtreenode<?, ?> n1, Searchtreenode<?, ?> n2) {
        this.n1 = n1;
        this.n2 = n2;
    }

    public GraphEventType getType() {
        return GraphEventType.TreeRotation;
    }
}
