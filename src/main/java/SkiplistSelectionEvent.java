/**
 * Event pointing at one skiplist node on a given level; the caller picks the event type, and
 * getType returns it unchanged, so this class serves several event kinds.
 */
class SkiplistSelectionEvent<K extends Comparable<K>> implements GraphEvent {

    public final Skiplist<K, ?>.Node node;
    public final int level;
    private final GraphEventType type;

    public SkiplistSelectionEvent(Skiplist<K, ?>.Node node, int level, GraphEventType type) {
        this.node = node;
        this.level = level;
        this.type = type;
    }

    @Override
    public GraphEventType getType() {
        return type;
    }
}
