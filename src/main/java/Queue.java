public class Queue<D> {
    /**
     * Insertion order is kept by prepending each element with a null key.
     */
    private List<Object, D> queue = new List<Object,D>();
    private int size = 0;
    /**
     * size is counted here rather than asked of the list.
     */
    public boolean isempty() { return size==0; }

    public D dequeue() { /* elements are prepended, so the oldest is the last node */
        D x= queue.lastnode().data;
        queue.lastnode().delete();
        size--;
        return x;
    }
    public void enqueue(D x) {
        queue.prepend(null, x);
        size++;
    }
    public int size() { return size; }
}
