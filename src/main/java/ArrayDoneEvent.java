/**
 * Marks a finished quicksort run, so the visualizer clears its markers and sorted lines.
 */
class ArrayDoneEvent implements GraphEvent {
    @Override
    public GraphEventType getType() {
        return GraphEventType.QuicksortDone;
    }
}
