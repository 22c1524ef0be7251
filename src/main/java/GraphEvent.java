/**
 * Each event names its kind through a GraphEventType tag.
 */
interface GraphEvent {
    public GraphEventType getType();
}
