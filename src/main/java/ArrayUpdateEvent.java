/**
 * Asks the array visualizer to rebuild all nodes from the array.
 */
class ArrayUpdateEvent implements GraphEvent {

    @Override
    public GraphEventType getType() {
        return GraphEventType.ArrayUpdate;
    }
}
