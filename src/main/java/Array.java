import java.util.Random;

/**
 * Growable array. Setting a slot past the end grows the array to that slot; slots never set
 * hold null.
 */
public class Array<D> {
    private Object[] a;
    private int size = 0;

    public Array() {
        this(8);
    }

    /**
     * An empty array with room for n entries.
     */
    public Array(int n) {
        a = new Object[n];
    }

    @SuppressWarnings("unchecked")
    public D get(int i) {
        // Slots past the end count as never set.
        if (i >= size) return null;
        return (D) a[i];
    }

    public void set(int i, D d) {
        if (i >= size) resize(i + 1);
        a[i] = d;
    }

    public int size() {
        return size;
    }

    /**
     * Sets the size to n. Shrinking keeps the slots behind the end, so growing again brings
     * them back (Heap.reverse_sort relies on this).
     */
    public void resize(int n) {
        if (n > a.length) {
            Object[] b = new Object[Math.max(n, 2 * a.length)];
            System.arraycopy(a, 0, b, 0, size);
            a = b;
        }
        size = n;
    }

    public boolean isempty() {
        return size == 0;
    }

    /**
     * Fisher-Yates shuffle of slots 0..size-1.
     */
    public void permute_randomly(Random r) {
        for (int i = size - 1; i > 0; i--) {
            int j = r.nextInt(i + 1);
            Object t = a[i];
            a[i] = a[j];
            a[j] = t;
        }
    }

    /**
     * Prints the entries on one line.
     */
    public void print() {
        for (int i = 0; i < size; i++)
            System.out.print(a[i] + " ");
        System.out.println();
    }

    /**
     * Iterates over slots 0..size-1; the key is the entry.
     */
    public SimpleIterator<D> iterator() {
        return new SimpleIterator<>(new Iterator<D, Object>() {
            int i = 0;

            public void step() { i++; }

            public boolean more() { return i < size; }

            public D key() { return get(i); }

            public Object data() { return null; }
        });
    }
}
