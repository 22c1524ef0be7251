/**
 * Hash table with separate chaining; each bucket is a List.
 * Once it holds more than twice tablesize pairs, insert calls rehash.
 */
public class Hashtable<K, D> extends Dictionary<K, D> {
    int tablesize;
    Array<List<K, D>> table;
    private int size = 0;

    public Hashtable() {
        this(8);
    }

    public Hashtable(int s) {
        maketable(s);
    }

    /**
     * An empty list in each of s buckets.
     */
    private void maketable(int s) {
        tablesize = s;
        table = new Array<>(s);
        for (int i = 0; i < s; i++)
            table.set(i, new List<K, D>());
    }

    /**
     * The bucket of k, in 0..tablesize-1.
     */
    private List<K, D> bucket(K k) {
        return table.get(Math.floorMod(k.hashCode(), tablesize));
    }

    /**
     * A present key gets the new data. Keys with null data are present, too.
     */
    @Override
    public void insert(K k, D d) {
        List<K, D> l = bucket(k);
        boolean present = l.iselement(k);
        l.insert(k, d);
        if (!present) {
            size++;
            if (size > 2 * tablesize) rehash();
        }
    }

    @Override
    public void delete(K k) {
        List<K, D> l = bucket(k);
        if (l.iselement(k)) {
            l.delete(k);
            size--;
        }
    }

    @Override
    public D find(K k) {
        return bucket(k).find(k);
    }

    @Override
    public boolean iselement(K k) {
        return bucket(k).iselement(k);
    }

    @Override
    public int size() {
        return size;
    }

    /**
     * Moves every pair into a table twice as large.
     */
    public void rehash() {
        Array<List<K, D>> old = table;
        int oldsize = tablesize;
        maketable(2 * tablesize);
        for (int i = 0; i < oldsize; i++) {
            Iterator<K, D> it = old.get(i).iterator();
            while (it.more()) {
                bucket(it.key()).insert(it.key(), it.data());
                it.step();
            }
        }
    }

    /**
     * Walks the buckets 0..tablesize-1, each in list order.
     */
    @Override
    public Iterator<K, D> iterator() {
        return new Iterator<K, D>() {
            int i = -1;
            Iterator<K, D> it = nextbucket();

            // The iterator of the next nonempty bucket, null after the last one.
            Iterator<K, D> nextbucket() {
                while (++i < tablesize) {
                    Iterator<K, D> t = table.get(i).iterator();
                    if (t.more()) return t;
                }
                return null;
            }

            public void step() {
                it.step();
                if (!it.more()) it = nextbucket();
            }

            public boolean more() { return it != null; }

            public K key() { return it.key(); }

            public D data() { return it.data(); }
        };
    }
}
