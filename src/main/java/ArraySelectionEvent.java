/**
 * Event for selecting a "link" in the array visualization.
 */
class ArraySelectionEvent implements GraphEvent {
    /** The index of the "link" that was selected. */
    public final int i;

    /**
     * The event type.
     */
    private final GraphEventType t;

    /**
     * Constructs a new array selection event.
     *
     * @param i the index in the array that was selected.
     * @param type the selection action.
     */
    public ArraySelectionEvent(int i, GraphEventType type) {
        this.i = i;
        // One class serves the left, right, pivot and sorted events; t is the only thing that
        // tells them apart.
        this.t = type;
    }

    /**
     * Returns the event type.
     *
     * @return the event type.
     */
    @Override
    public GraphEventType getType() {
        return t;
    }
}
