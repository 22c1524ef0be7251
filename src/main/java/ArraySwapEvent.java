/**
 * Carries the two array indices of a swap, which the visualizer highlights and relabels.
 */
class ArraySwapEvent implements GraphEvent {
    public final int i;
    public final int j;

    public ArraySwapEvent(int i, int j) {
        this.i = i;
        this.j = j;
    }

    @Override
    public GraphEventType getType() {
        return GraphEventType.ArraySwap;
    }
}
