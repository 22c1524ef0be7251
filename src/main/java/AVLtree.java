/**
 * AVL tree, implemented on top of the Searchtree classes.
 *
 * @param K key type; has to have a total order forming {@code compareTo}.
 * @param D data type
 */
public class AVLtree<K extends Comparable<K>, D> extends Searchtree<K, D> {
    /**
     * Note: this is similar to Searchtree's sanity, but uses check_heights()
     * and check_balance() instead of check_invariant().
     *
     * @see Searchtree
     */
    @Override
    public String sanity() {
        // The height and balance checks below run only once the search-tree checks in
        // super.sanity() have passed.
        String s = super.sanity();
        if (!s.equals(""))
            return s;
        if (root != null) {
            if (!((AVLtreenode<K, D>) root).check_heights())
                return "Heights in AVL-tree are wrong";
            if (!((AVLtreenode<K, D>) root).check_balance())
                return "Not an AVL tree";
        }
        return "";
    }

    /**
     * Note: this is similar to Searchtree's insert, but calls rebalance() after the insertion.
     *
     * @see Searchtree#insert
     */
    @Override
    public void insert(K k, D d) {
        if (root == null) {
            root = new AVLtreenode<>(k, d);
        } else {
            root.insert(new AVLtreenode<>(k, d));
        }

        // The listener hears about the new node before any rotation, so it is first shown where
        // plain search-tree insertion put it.
        informListener(TreeEventCreator.newNodeInserted(root.findsubtree(k)));

        ((AVLtreenode<K, D>) root.findsubtree(k)).rebalance();

        // Runs after rebalancing, because rotations can move the node that root refers to below a
        // new parent.
        repair_root();
    }

    /**
     * Deletes node associated with key k. Rebalances tree if necessary.
     * Note: if the node to be deleted is the root and has no children, this is different from Searchtree's delete.
     * Instead of setting both left and right to {@code null}, the root is set to {@code null}
     */
    @Override
    public void delete(K k) {
        if (root == null) return;
        AVLtreenode<K, D> n = (AVLtreenode<K, D>) root.findsubtree(k);
        if (n == null) return;
        // A lone root has no parent for AVLtreenode.delete() to unlink it from, so the tree is
        // emptied here instead.
        if (n == root && n.left == null && n.right == null) {
            Searchtreenode<K, D> oldroot = root;
            root = null;
            informListener(TreeEventCreator.deleteNode(oldroot));
        } else
            n.delete();
        repair_root();
    }

}
