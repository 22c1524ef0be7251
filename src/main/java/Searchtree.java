/**
 * Binary search tree. Smaller keys lie in the left subtree, larger keys in the right one.
 * <p>
 * Listeners (see {@code SearchTreeVisualizer}) get the tree's events; the nodes send theirs to
 * {@code SearchTreeVisualizer.watchedTree}.
 *
 * @param K the key type,
 *          D data type
 */
public class Searchtree<K extends Comparable<K>, D> extends Dictionary<K, D> {
    /**
     * The root, {@code null} when the tree is empty.
     */
    Searchtreenode<K, D> root = null;
    private final Array<EventListener> listeners = new Array<>();

    public void addListener(EventListener l) {
        listeners.set(listeners.size(), l);
    }

    void informListener(GraphEvent e) {
        for (int i = 0; i < listeners.size(); i++)
            listeners.get(i).stateChanged(e);
    }

    /**
     * A rotation at the root leaves it below its new parent, so root climbs to the top.
     */
    void repair_root() {
        if (root != null)
            while (root.parent != null)
                root = root.parent;
    }

    /**
     * Inserts as a leaf; a present key gets the new data.
     */
    @Override
    public void insert(K k, D d) {
        if (root == null) {
            root = new Searchtreenode<>(k, d);
        } else {
            root.insert(new Searchtreenode<>(k, d));
        }
        informListener(TreeEventCreator.newNodeInserted(root.findsubtree(k)));
    }

    /**
     * Deletes the node of k, if there is one.
     */
    @Override
    public void delete(K k) {
        if (root == null) return;
        Searchtreenode<K, D> n = root.findsubtree(k);
        if (n == null) return;
        // Searchtreenode.delete() needs a parent when there is no left child, so such a root is
        // replaced by its right child here.
        if (n == root && n.left == null) {
            root = n.right;
            if (root != null)
                root.parent = null;
            informListener(TreeEventCreator.deleteNode(n));
        } else
            n.delete();
    }

    @Override
    public D find(K k) {
        Searchtreenode<K, D> n = (root == null) ? null : root.findsubtree(k);
        return (n == null) ? null : n.data;
    }

    @Override
    public boolean iselement(K k) {
        return root != null && root.findsubtree(k) != null;
    }

    /**
     * Iterates in key order.
     */
    @Override
    public Iterator<K, D> iterator() {
        return new SearchtreeIterator<>(root, 2);
    }

    /**
     * Dictionary's checks, then the search-tree order and the parent pointers.
     */
    @Override
    public String sanity() {
        String s = super.sanity();
        if (!s.equals(""))
            return s;
        if (root != null && root.parent != null)
            return "root has a parent";
        return check_invariant(root, null, null);
    }

    /**
     * Checks that all keys in n's subtree lie strictly between lo and hi ({@code null}: no bound)
     * and that every child's parent is its node.
     */
    private String check_invariant(Searchtreenode<K, D> n, K lo, K hi) {
        if (n == null)
            return "";
        if ((lo != null && n.key.compareTo(lo) <= 0) || (hi != null && n.key.compareTo(hi) >= 0))
            return "Key " + n.key + " out of order";
        if ((n.left != null && n.left.parent != n) || (n.right != null && n.right.parent != n))
            return "Wrong parent pointer below " + n.key;
        String s = check_invariant(n.left, lo, n.key);
        return s.equals("") ? check_invariant(n.right, n.key, hi) : s;
    }

    /**
     * Builds the optimal search tree for keys[1..n], where p[i] weighs keys[i] and q[i] the gap
     * between keys[i] and keys[i+1] (q[0] before the first key, q[n] after the last). The keys
     * must be sorted; their data is {@code null}.
     */
    public void opt_searchtree(int n, Array<K> keys, Array<Double> p, Array<Double> q) {
        // cost[i][j] and w[i][j] belong to the range keys[i..j]; j = i-1 is the empty range,
        // which holds only the gap q[i-1].
        double[][] cost = new double[n + 2][n + 1];
        double[][] w = new double[n + 2][n + 1];
        int[][] r = new int[n + 2][n + 1];
        for (int i = 1; i <= n + 1; i++) {
            cost[i][i - 1] = q.get(i - 1);
            w[i][i - 1] = q.get(i - 1);
        }
        for (int l = 1; l <= n; l++) {
            for (int i = 1; i + l - 1 <= n; i++) {
                int j = i + l - 1;
                w[i][j] = w[i][j - 1] + p.get(j) + q.get(j);
                cost[i][j] = Double.POSITIVE_INFINITY;
                // On equal costs the smallest root wins.
                for (int k = i; k <= j; k++) {
                    double c = cost[i][k - 1] + cost[k + 1][j] + w[i][j];
                    if (c < cost[i][j]) {
                        cost[i][j] = c;
                        r[i][j] = k;
                    }
                }
            }
        }
        opt_insert(1, n, keys, r);
    }

    /**
     * Inserts the root of keys[i..j] before its two subranges.
     */
    private void opt_insert(int i, int j, Array<K> keys, int[][] r) {
        if (i > j)
            return;
        insert(keys.get(r[i][j]), null);
        opt_insert(i, r[i][j] - 1, keys, r);
        opt_insert(r[i][j] + 1, j, keys, r);
    }
}
