/**
 * Pairs a source and a destination search-tree node and reports itself with the TreeNodeCopy event
 * type.
 */
class CopyEvent<K extends Comparable<K>, D> implements GraphEvent {
    public final Searchtreenode<K, D> src, dest;

    CopyEvent(Searchtreenode<K, D> src, Searchtreenode<K, D> dest) {
        this.src = src;
        this.dest = dest;
    }

    @Override
    public GraphEventType getType() {
        return GraphEventType.TreeNodeCopy;
    }
}
