/**
 * Factory for the array events that ArrayVisualizer.stateChanged handles.
 */
public class ArrayEventCreator {
    /**
     * Creates a new swap event.
     *
     * @param i The first index of the swap.
     * @param j The second index of the swap.
     * @return The swap "event".
     */
    public static GraphEvent swap(int i, int j) {
        return new ArraySwapEvent(i, j);
    }

    /**
     * Creates a heapsize event.
     *
     * @param size the size of the heap.
     * @return heapsize event.
     */
    public static GraphEvent heapSize(int size) {
        return new ArrayHeapSizeEvent(size);
    }


    /**
     * Creates a Left event.
     *
     * @param pos the position.
     * @return Left event.
     */
    public static GraphEvent left(int pos) {
        // Left, right, pivot and sorted all create an ArraySelectionEvent and differ only in the
        // event type.
        return new ArraySelectionEvent(pos, GraphEventType.QuicksortLeft);
    }

    /**
     * Creates a Right event.
     *
     * @param pos the position.
     * @return Right event.
     */
    public static GraphEvent right(int pos) {
        return new ArraySelectionEvent(pos, GraphEventType.QuicksortRight);
    }

    /**
     * Creates a Pivot event.
     *
     * @param pos the position.
     * @return Pivot event.
     */
    public static GraphEvent pivot(int pos) {
        return new ArraySelectionEvent(pos, GraphEventType.QuicksortPivot);
    }

    /**
     * Creates a Sorted event.
     *
     * @param pos the position.
     * @return Sorted event.
     */
    public static GraphEvent sorted(int pos) {
        return new ArraySelectionEvent(pos, GraphEventType.QuicksortPositionSorted);
    }

    /**
     * Creates an Update event.
     *
     * @return the update event.
     */
    public static GraphEvent update() {
        // ArrayVisualizer rebuilds its whole graph from the array when it receives this event.
        return new ArrayUpdateEvent();
    }

    /**
     * Creates a Done event.
     *
     * @return the done event.
     */
    public static GraphEvent done() {
        return new ArrayDoneEvent();
    }

}
