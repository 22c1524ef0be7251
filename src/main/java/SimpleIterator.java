/** Dieser Iterator durchlaeuft Mengen. */
public class SimpleIterator<K> {
    
    /**
     * The wrapped key-data iterator; step, more and key all forward to it, so its data values are
     * never exposed through this class.
     */
    private final Iterator <K,?> iterator;

    public SimpleIterator (Iterator <K,?> i) {
        this.iterator = i;
    }

    public void step () {
        iterator.step ();
    }

    public boolean more () {
        return iterator.more ();
    }

    public K key () {
        return iterator.key ();
    } 

}
