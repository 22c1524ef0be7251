/**
 * Carries a heap size; the visualizer lays out the first size elements as a heap.
 */
class ArrayHeapSizeEvent implements GraphEvent {
    public final int size;

    public ArrayHeapSizeEvent(int size) {
        this.size = size;
    }

    @Override
    public GraphEventType getType() {
        return GraphEventType.ArrayHeapsize;
    }
}
