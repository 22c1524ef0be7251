/**
 * Doubly linked circular list with a sentinel head, whose key and data are null.
 * New keys are appended at the end, so iteration gives insertion order.
 */
public class List<K, D> extends Dictionary<K, D> {
    protected Listnode<K, D> head;

    public List() {
        head = new Listnode<K, D>(null, null);
        head.succ = head;
        head.pred = head;
    }

    /**
     * Every search goes through here, so subclasses can count or reorder.
     *
     * @return the node with key k, null if there is none.
     */
    protected Listnode<K, D> findnode(K k) {
        for (Listnode<K, D> n = head.succ; n != head; n = n.succ)
            if (n.key.equals(k))
                return n;
        return null;
    }

    @Override
    public D find(K k) {
        Listnode<K, D> n = findnode(k);
        if (n == null) return null;
        return n.data;
    }

    @Override
    public boolean iselement(K k) {
        return findnode(k) != null;
    }

    /**
     * A present key gets the new data; a new key is appended at the end.
     */
    @Override
    public void insert(K k, D d) {
        Listnode<K, D> n = findnode(k);
        if (n != null)
            n.data = d;
        else
            head.pred.append(new Listnode<K, D>(k, d));
    }

    @Override
    public void delete(K k) {
        Listnode<K, D> n = findnode(k);
        if (n != null) n.delete();
    }

    /**
     * Puts a new node right after head, without looking for k.
     */
    public void prepend(K k, D d) {
        head.append(new Listnode<K, D>(k, d));
    }

    public Listnode<K, D> firstnode() {
        return head.succ;
    }

    public Listnode<K, D> lastnode() {
        return head.pred;
    }

    @Override
    public Iterator<K, D> iterator() {
        return new Iterator<K, D>() {
            Listnode<K, D> n = head.succ;

            public void step() { n = n.succ; }

            public boolean more() { return n != head; }

            public K key() { return n.key; }

            public D data() { return n.data; }
        };
    }
}
