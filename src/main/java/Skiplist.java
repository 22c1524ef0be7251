import java.util.Random;

/**
 * Skip list dictionary. Level 0 links all nodes in key order from {@code head} to {@code tail};
 * each higher level skips over the nodes that are too low for it. The height of a new node is 1
 * plus the number of successive random draws below {@code p}.
 * <p>
 * Listeners get the events of the search, the insertion and the deletion (see
 * {@code SkiplistVisualizer}).
 *
 * @param K the key type,
 *          D data type
 */
public class Skiplist<K extends Comparable<K>, D> extends Dictionary<K, D> {
    /**
     * A node; {@code succ.get(i)} is the next node on level i, {@code succ.size()} the height.
     */
    class Node {
        K key;
        D data;
        Array<Node> succ = new Array<>();

        Node(K k, D d) {
            key = k;
            data = d;
        }
    }

    /**
     * Head and tail carry no key. Head has a slot for every level, tail's succ starts empty.
     */
    Node head, tail;
    private final Random random;
    private final double p;
    private final Array<EventListener> listeners = new Array<>();

    public Skiplist() {
        this(new Random(), 0.5);
    }

    public Skiplist(int seed) {
        this(new Random(seed), 0.5);
    }

    public Skiplist(int seed, double p) {
        this(new Random(seed), p);
    }

    private Skiplist(Random r, double p) {
        random = r;
        this.p = p;
        tail = new Node(null, null);
        head = new Node(null, null);
        head.succ.set(0, tail);
    }

    public void addListener(EventListener l) {
        listeners.set(listeners.size(), l);
    }

    private void informListener(GraphEvent e) {
        for (int i = 0; i < listeners.size(); i++)
            listeners.get(i).stateChanged(e);
    }

    /**
     * Searches from the top level down. On each level the last node with a smaller key goes into
     * {@code update}; every pointer that is compared is reported first.
     *
     * @return the node with key k, {@code null} if there is none
     */
    private Node search(K k, Array<Node> update) {
        Node n = head;
        for (int i = head.succ.size() - 1; i >= 0; i--) {
            informListener(EventCreator.selectSkiplistCompareNode(n, i));
            // tail counts as larger than every key
            while (n.succ.get(i) != tail && n.succ.get(i).key.compareTo(k) < 0) {
                n = n.succ.get(i);
                informListener(EventCreator.selectSkiplistCompareNode(n, i));
            }
            update.set(i, n);
        }
        n = n.succ.get(0);
        if (n == tail || !n.key.equals(k))
            return null;
        informListener(EventCreator.selectSkiplistNode(n));
        return n;
    }

    /**
     * Insert a (key,data) pair; a present key gets the new data.
     */
    @Override
    public void insert(K k, D d) {
        Array<Node> update = new Array<>();
        Node n = search(k, update);
        if (n != null)
            n.data = d;
        else {
            n = new Node(k, d);
            int h = 1;
            while (random.nextDouble() < p)
                h++;
            // head grows to the new height, its new levels pointing to tail
            for (int i = head.succ.size(); i < h; i++) {
                head.succ.set(i, tail);
                update.set(i, head);
            }
            for (int i = 0; i < h; i++) {
                n.succ.set(i, update.get(i).succ.get(i));
                update.get(i).succ.set(i, n);
            }
            informListener(new StatelessEvent(GraphEventType.SkipListInsertion));
        }
        informListener(EventCreator.unselectSkiplistNodes());
    }

    /**
     * Delete a (key,data) pair; an absent key changes nothing. Head keeps its height.
     */
    @Override
    public void delete(K k) {
        Array<Node> update = new Array<>();
        Node n = search(k, update);
        if (n != null) {
            for (int i = 0; i < n.succ.size(); i++)
                update.get(i).succ.set(i, n.succ.get(i));
            informListener(EventCreator.deleteSkiplistNode(n));
        }
        informListener(EventCreator.unselectSkiplistNodes());
    }

    @Override
    public D find(K k) {
        Node n = search(k, new Array<>());
        informListener(EventCreator.unselectSkiplistNodes());
        return n == null ? null : n.data;
    }

    @Override
    public boolean iselement(K k) {
        Node n = search(k, new Array<>());
        informListener(EventCreator.unselectSkiplistNodes());
        return n != null;
    }

    /**
     * Walks level 0 from head to tail.
     */
    @Override
    public Iterator<K, D> iterator() {
        return new Iterator<K, D>() {
            Node n = head.succ.get(0);

            public void step() {
                n = n.succ.get(0);
            }

            public boolean more() {
                return n != tail;
            }

            public K key() {
                return n.key;
            }

            public D data() {
                return n.data;
            }
        };
    }
}
