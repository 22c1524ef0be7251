/**
 * Dictionary implementation.
 * Common implementation for all dictionaries that don't use hashing.
 *
 * @param K the key type,
 *          D data type
 * @see Hashtable
 * @see Searchtree
 * @see LSearchtree
 */
public abstract class Dictionary<K, D> implements Map<K, D> {
    /**
     * Insert a (key,data) pair.
     *
     * @param k the key value to be inserted
     * @param f the data to be inserted.
     */
    @Override
    public abstract void insert(K k, D f);

    /**
     * Delete a (key,data) pair.
     *
     * @param k the key value to be deleted
     */
    @Override
    public abstract void delete(K k);

    /**
     * Find the data associated with a key and return it.
     *
     * @param k The key whose data is desired.
     * @return the data associated with {@code k}, {@code null} if no such data exists.
     */
    @Override
    public D find(K k) {
        // Linear scan through the iterator, so lookups cost O(n) unless a subclass overrides them.
        Iterator<K, D> it = iterator();
        while (it.more()) {
            // Keys are matched with equals, not compareTo.
            if (it.key().equals(k))
                return it.data();
            it.step();
        }
        // A caller cannot tell a missing key from one stored with null data; sanity() reports null
        // data.
        return null;
    }

    /**
     * Tests whether a key belongs to dictionary.
     *
     * @param k the key that is being looked up.
     * @return true if found, false otherwise.
     */
    @Override
    public boolean iselement(K k) {
        Iterator<K, D> it = iterator();
        while (it.more()) {
            if (it.key().equals(k))
                return true;
            it.step();
        }
        return false;
    }

    /**
     * Tests whether dictionary is empty.
     *
     * @return true if dictionary is empty, false otherwise
     */
    @Override
    public boolean isempty() {
        // Empty exactly when a fresh iterator has no first element.
        return !iterator().more();
    }

    /**
     * Compute the size of the dictionary.
     *
     * @return number of (key,data) pairs in dictionary.
     */
    @Override
    public int size() {
        int size = 0;
        Iterator<K, D> it = iterator();
        while (it.more()) {
            size++;
            it.step();
        }
        return size;
    }

    /**
     * Generate an iterator for easy access to all elements in the dictionary.
     *
     * @return an iterator
     */
    @Override
    public abstract Iterator<K, D> iterator();

    /**
     * Generate a simple iterator for easy access to all keys in the dictionary.
     * <p>
     * Wraps the iterator returned by <code>iterator()</code>.
     *
     * @return a simple iterator.
     */
    @Override
    public SimpleIterator<K> simpleiterator() {
        return new SimpleIterator<>(iterator());
    }


    /**
     * Transform the dictionary into an array containing all keys.
     *
     * @return all keys, in an array.
     */
    @Override
    public Array<K> array() {
        // size() walks the elements once, and the loop below walks them a second time.
        Array<K> a = new Array<>(size());
        int i = 0;
        SimpleIterator<K> it = simpleiterator();
        while (it.more()) {
            a.set(i, it.key());
            i++;
            it.step();
        }
        return a;
    }

    /**
     * Prints the dictionary, for debugging purposes.
     *
     * @see Iterator
     */
    @Override
    public void print() {
        Iterator<K, D> i = iterator();
        while (i.more()) {
            System.out.println(i.key() + " : " + i.data());
            i.step();
        }
    }

    /**
     * Test the dictionary's invariant.
     * <p>
     * For each element of the iteration it is tested whether its key
     * is found by iselement(), whether its data is not null and
     * whether it matches the data returned by find().
     * The first failing element ends the test.
     * Finally the number of elements is compared with <code>size()</code>.
     *
     * @return an empty string if sane, an error description otherwise.
     */
    @Override
    public String sanity() {
        // Because iselement() and find() may be overridden, this checks that lookups agree with
        // iteration.
        int s = 0;
        String t = "";
        Iterator<K, D> i = iterator();
        while (i.more()) {
            s++;
            if (!iselement(i.key()))
                t = t + "" + i.key() + " not iselement() ";
            // Null data is tested first, so equals() is never called on null.
            if (i.data() == null)
                t = t + "i.data()==null for i.key()=" + i.key();
            else if (!i.data().equals(find(i.key())))
                t = t + "i.data() != find(i.key())";
            // The test stops at the first element that has any error.
            if (!t.equals(""))
                return t;
            i.step();
        }
        if (s != size())
            return "size mismatch: " + s + " vs. " + size();
        return "";
    }
}
