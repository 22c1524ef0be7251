/**
 * Event carrying the skiplist node to delete; its type is always SkipListDeletion, fixed by
 * getType rather than passed in.
 */
class SkiplistDeleteNodeEvent<K extends Comparable<K>> implements GraphEvent {

    public final Skiplist<K, ?>.Node node;

    public SkiplistDeleteNodeEvent(Skiplist<K, ?>.Node node) {
        this.node = node;
    }

    @Override
    public GraphEventType getType() {
        return GraphEventType.SkipListDeletion;
    }
}
