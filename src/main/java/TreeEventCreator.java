/**
 * Static factories for the events the tree code sends. Most wrap one node in a TreeNodeEvent with
 * a fixed type, while copy, edge and rotate build their own event classes.
 */
public class TreeEventCreator {
    public static <K extends Comparable<K>, D> GraphEvent updateLabel(Searchtreenode<K, D> n) {
        return new TreeNodeEvent<>(n, GraphEventType.UpdateTreeNodeLabel);
    }

    public static <K extends Comparable<K>, D> GraphEvent deleteNode(Searchtreenode<K, D> n) {
        return new TreeNodeEvent<>(n, GraphEventType.DeleteTreeNode);
    }

    public static <K extends Comparable<K>, D> GraphEvent newNode(Searchtreenode<K, D> n) {
        return new TreeNodeEvent<>(n, GraphEventType.NewTreeNode);
    }

    public static <K extends Comparable<K>, D> GraphEvent newNodeInserted (Searchtreenode<K, D> n) {
        return new TreeNodeEvent<>(n, GraphEventType.NewTreeNodeAtPlace);
    }

    /**
     * select produces an event of type TreeNodeCopy.
     */
    public static <K extends Comparable<K>, D> GraphEvent select(Searchtreenode<K, D> n) {
        return new TreeNodeEvent<>(n, GraphEventType.TreeNodeCopy);
    }

    /**
     * The arguments arrive as dest, src, and CopyEvent receives them as src, dest.
     */
    public static <K extends Comparable<K>, D> GraphEvent copy(Searchtreenode<K, D> dest, Searchtreenode<K, D> src) {
        return new CopyEvent<>(src, dest);
    }

    public static GraphEvent edge() {
        return new TreeEdgeEvent();
    }

    public static GraphEvent rotate(Searchtreenode<?, ?> t, Searchtreenode<?, ?> a) {
        return new TreeRotationEvent(t, a);
    }
}
