import java.util.Random;

/**
 * Treap: a search tree by key that is at the same time a heap by the nodes' random weights; no
 * child is lighter than its parent.
 *
 * @param K the key type,
 *          D data type
 */
public class Treap<K extends Comparable<K>, D> extends Searchtree<K, D> {
    private final Random generator;

    public Treap() {
        generator = new Random();
    }

    public Treap(int seed) {
        generator = new Random(seed);
    }

    /**
     * Inserts as a leaf, then the new node rotates up until its parent is not heavier. A present
     * key only gets the new data.
     */
    @Override
    public void insert(K k, D d) {
        insert(new Treapnode<>(k, d, generator));
    }

    /**
     * Like insert(k, d), with the new node's weight set to priority.
     */
    public void insert(K k, D d, int priority) {
        Treapnode<K, D> n = new Treapnode<>(k, d, generator);
        n.weight = priority;
        SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.updateLabel(n));
        insert(n);
    }

    private void insert(Treapnode<K, D> n) {
        if (root == null) {
            root = n;
        } else {
            root.insert(n);
        }
        // For a present key this is the old node, which already satisfies the heap order.
        Treapnode<K, D> t = (Treapnode<K, D>) root.findsubtree(n.key);
        informListener(TreeEventCreator.newNodeInserted(t));
        while (t.parent != null && t.weight < ((Treapnode<K, D>) t.parent).weight) {
            if (t == t.parent.left)
                t.parent.rotateright();
            else
                t.parent.rotateleft();
        }
        // The rotations repair only the watched tree's root.
        repair_root();
    }

    public int getpriority(K k) {
        return ((Treapnode<K, D>) root.findsubtree(k)).weight;
    }

    /**
     * The node of k rotates down, lifting its lighter child each time, until it is a leaf; then
     * it is removed.
     */
    @Override
    public void delete(K k) {
        if (root == null) return;
        Searchtreenode<K, D> n = root.findsubtree(k);
        if (n == null) return;
        while (n.left != null || n.right != null) {
            if (n.right == null || (n.left != null
                    && ((Treapnode<K, D>) n.left).weight < ((Treapnode<K, D>) n.right).weight))
                n.rotateright();
            else
                n.rotateleft();
        }
        repair_root();
        super.delete(k);
    }

    /**
     * Searchtree's checks, then the heap order of the weights.
     */
    @Override
    public String sanity() {
        String s = super.sanity();
        if (!s.equals(""))
            return s;
        if (root != null && ((Treapnode<K, D>) root).notaheap())
            return "Not a heap";
        return "";
    }
}
