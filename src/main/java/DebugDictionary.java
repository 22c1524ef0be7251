/**
 * A wrapper for a dictionary {@code d},
 * that tests sanity() after each function-call of {@code d}.
 *
 * @param K key type
 * @param D data type
 */
public class DebugDictionary<K, D> extends Dictionary<K, D> {
    /**
     * Dictionary that is being tested.
     */
    Dictionary<K, D> d;

    /**
     * Tests whether the dictionary is sane.
     * Calls d.sanity() and checks whether it returns a non-empty string;
     * that will happen if any of the data structure's invariants is violated.
     *
     * @return true if sane
     */
    boolean sane() {
        // sanity() returns "" when all invariants hold; any other text is printed and the check
        // fails.
        String t = d.sanity();
        if (!t.equals("")) {
            System.out.println(t);
            return false;
        }
        return true;
    }

    /**
     * Prints an error message.
     *
     * @param s the string to be printed
     */
    void error(String s) {
        System.out.println(s);
    }

    /**
     * Constructor: the testworthy dictionary is specified as an argument.
     * Initialization is tested too!
     *
     * @param d the wrapped dictionary
     */
    public DebugDictionary(Dictionary<K, D> d) {
        // Failed checks are only printed; the constructor never throws.
        this.d = d;
        if (!sane())
            error("Sanity test failed after creation of dictionary");
        if (d.size() != 0)
            error("Dictionary size() != 0 at beginning");
        if (!d.isempty())
            error("Dictionary !isempty() at beginning");
    }

    /**
     * Insert a (key,data) pair.
     * <p>
     * Sanity test done before and after.
     * <p>
     * {@code find()}, {@code iselement()} and {@code size()} are also applied.
     *
     * @param k the key value to be inserted
     * @param f the data to be inserted.
     */
    @Override
    public void insert(K k, D f) {
        int s, t;
        D r;
        if (!sane())
            error("Sanity test failed before insertion of (" + k + "," + f + ")");
        s = d.size();
        // The expected size grows by one only for a new key; reinserting an existing key must
        // leave the size unchanged.
        if (!d.iselement(k)) s++;
        d.insert(k, f);
        if (!sane())
            error("Sanity test failed after insertion of (" + k + "," + f + ")");
        // This runs sanity() again, so its message is printed a second time before the dictionary
        // is dumped.
        if (!sane())
            d.print();
        t = d.size();
        if (t != s)
            error("Size changed from " + s + " to " + t + "  after insertion of (" + k + "," + f + ")");
        if (!d.iselement(k))
            error("!iselement() after insertion of (" + k + "," + f + ")");
        // The stored data must equal f as returned by the wrapped find().
        r = d.find(k);
        if (r == null)
            error("find() returned null after insertion of (" + k + "," + f + ")");
        else if (!r.equals(f))
            error("find() returns wrond data after insertion of (" + k + "," + f + ")");

    }

    /**
     * Delete a (key,data) pair.
     * <p>
     * Sanity test done before and after.
     * <p>
     * {@code find()}, {@code iselement()} and {@code size()} are also applied.
     *
     * @param k the key value to be deleted.
     */
    @Override
    public void delete(K k) {
        int s, t;
        if (!sane())
            error("Sanity test failed before deletion of (" + k + ")");
        s = d.size();
        // Deleting an absent key must leave the size unchanged.
        if (d.iselement(k)) s--;
        d.delete(k);
        if (!sane())
            error("Sanity test failed after deletion of (" + k + ")");
        t = d.size();
        if (t != s)
            error("Size changed from " + s + " to " + t + " after deletion of (" + k + ")");
        if (d.iselement(k))
            error("iselement() after deletion of (" + k + ")");
        if (d.find(k) != null)
            error("find()!=null after deletion of (" + k + ")");
    }

    /**
     * Find the data associated with a key and return it.
     * Sanity test done before and after, as well as {@code iselement()}.
     *
     * @param k The key whose data is desired.
     * @return the data associated with {@code k}, {@code null} if no such data exists.
     */
    @Override
    public D find(K k) {
        int s, t;
        boolean ie;
        D f;

        if (!sane())
            error("Sanity test failed before find() of (" + k + ")");
        s = d.size();
        // iselement() runs before find() so that both results describe the same state and can be
        // compared.
        ie = d.iselement(k);
        f = d.find(k);
        if (!sane())
            error("Sanity test failed after find() of (" + k + ")");
        t = d.size();
        if (s != t)
            error("size() changed from " + s + " to " + t + "after find() of (" + k + ")");
        if (f == null && ie)
            error("find() returns null, iselement() true after find() of (" + k + ")");
        if (f != null && !ie)
            error("find() returns !null, iselement() false after find() of (" + k + ")");
        return f;
    }

    /**
     * Tests whether a key occurs in the dictionary.
     * Sanity test done before and after, and find() too.
     *
     * @param k the key that is being looked up.
     * @return true if found, false otherwise.
     */
    @Override
    public boolean iselement(K k) {
        int s, t;
        boolean ie;
        D f;
        if (!sane())
            error("Sanity test failed before iselement() of (" + k + ")");
        s = d.size();
        // The calls go straight to d and not to this wrapper, so the checks do not nest.
        f = d.find(k);
        if (!sane())
            error("Sanity test failed after iselement() of (" + k + ")");
        ie = d.iselement(k);
        t = d.size();
        if (s != t)
            error("size() changed from " + s + " to " + t + "after iselement() of (" + k + ")");
        if (f == null && ie)
            error("find() returns null, iselement() true after iselement() of (" + k + ")");
        if (f != null && !ie)
            error("find() returns !null, iselement() false after iselement() of (" + k + ")");
        return ie;
    }

    /**
     * Generates an iterator.
     * <p>
     * Sanity test done before and after.
     *
     * @return a newly generated iterator
     */
    @Override
    public Iterator<K, D> iterator() {
        if (!sane())
            error("Sanity test failed before iterator()");
        Iterator<K, D> i = d.iterator();
        if (!sane())
            error("Sanity test failed after iterator()");
        return i;
    }

    /**
     * Compute the size of the dictionary.
     * <p>
     * Sanity test done before and after.
     * <p>
     * If no error occurs,
     * the result is just {@code d.size()}.
     *
     * @return number of (key,data) pairs in dictionary.
     */
    @Override
    public int size() {
        if (!sane())
            error("Sanity test failed before size()");
        int s = d.size();
        if (!sane())
            error("Sanity test failed after size()");
        // d.isempty() is used instead of this.isempty(), because isempty() calls this size();
        // otherwise the two would recurse endlessly.
        if (((s == 0) != d.isempty()))
            error("isempty() conflict after size()");
        return s;
    }

    /**
     * Tests whether dictionary is empty.
     * <p>
     * Sanity test done before and after.
     * <p>
     * If no error occurs,
     * the result is just {@code d.isempty()}.
     *
     * @return true if dictionary is empty, false otherwise
     */
    @Override
    public boolean isempty() {
        if (!sane())
            error("Sanity test failed before isempty()");
        boolean empty = d.isempty();
        if (!sane())
            error("Sanity test failed after isempty()");
        // This calls the wrapper's size(), which runs its own sanity and isempty checks as well.
        if (((size() == 0) != empty))
            error("size() conflict after isempty()");
        return empty;
    }

    /**
     * Printing is passed through without any checks.
     */
    @Override
    public void print() {
        d.print();
    }
}
