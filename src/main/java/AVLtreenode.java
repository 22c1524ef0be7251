/**
 * Search tree node that caches the height of its subtree in h, which AVL rebalancing uses.
 */
class AVLtreenode<K extends Comparable<K>, D> extends Searchtreenode<K, D> {

    // h = height of subtree rooted at this node.
    // Must be computed or set after rebalancing the tree
    int h;

    public AVLtreenode(K k, D d) {
        super(k, d);
    }


    /**
     * An empty subtree has height 0, so a leaf has h = 1.
     */
    static int height(Searchtreenode<?, ?> n) {
        return (n == null) ? 0 : ((AVLtreenode<?, ?>) n).h;
    }


    /**
     * Rotates left, then computes the height of this node
     * and of its new parent node.
     *
     * @see Searchtreenode#rotateleft
     */
    @Override
    void rotateleft() {
        super.rotateleft();
        // This node is now a child of its former child, so its own height must be computed before
        // the new parent's height, which depends on it.
        computeheight();
        ((AVLtreenode<K, D>) parent).computeheight();
    }

    /**
     * Rotates right, then computes the height of this node
     * and of its new parent node.
     *
     * @see Searchtreenode#rotateright
     */
    @Override
    void rotateright() {
        super.rotateright();
        computeheight();
        ((AVLtreenode<K, D>) parent).computeheight();
    }

    /**
     * Sets the height of this node to 1 plus the height of the taller subtree.
     */
    void computeheight() {
        // Example: left child with h = 2 and no right child give a = 3 and b = 1, so h = 3.
        h = 1;
        int a = height(this.left) + 1;
        int b = height(this.right) + 1;
        if (a > h) h = a;
        if (b > h) h = b;
    }

    /**
     * Rebalances the subtree rooted at this node,
     * deferring to {@code parent}'s rebalance if one exists.<br>
     * Compute the height of this node.
     * If left subtree is higher by two or more,
     * rotate this node to the right to correct.
     * Otherwise if right subtree is higher by two or more,
     * rotate this node to the left to correct.
     *
     * @see Searchtree#insert
     */
    void rebalance() {
        computeheight();
        if (height(left) > height(right) + 1) {
            // Left-right case: a single right rotation would leave the tree unbalanced, so the
            // left child is first rotated left, which makes this a double rotation.
            if (height(left.left) < height(left.right)) {
                left.rotateleft();
            }
            this.rotateright();
        } else if (height(right) > height(left) + 1) {
            // Right-left case, the mirror image of the case above.
            if (height(right.right) < height(right.left)) {
                right.rotateright();
            }
            this.rotateleft();
        }
        // Heights of all ancestors can change after an insert or delete, so rebalancing continues
        // up to the root.
        if (parent != null) {
            ((AVLtreenode<K, D>) parent).rebalance();
        }
    }

    /**
     * Deletes node where the subtree is rooted from the tree and rebalances.
     *
     * @see Searchtreenode#delete
     * @see Searchtreenode#copy
     */
    @Override
    void delete() {
        if (this.left == null && this.right == null) {
            // This node is a leaf with a parent, because AVLtree.delete() handles a childless root
            // itself.
            if (parent.left == this) {
                parent.left = null;
            } else {
                parent.right = null;
            }
            SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.deleteNode(this));
            ((AVLtreenode<K, D>) parent).rebalance();
        } else if (this.left == null) {
            // Only a right child exists, and in a balanced tree it is then a leaf; its contents
            // are copied here and this node takes over its children.
            copy(this.right);
            // Kept so the removed node can be reported after the links have been changed.
            Searchtreenode<K, D> oldRight = this.right;
            if (this.right.left != null) this.right.left.parent = this;
            if (this.right.right != null) this.right.right.parent = this;
            this.left = this.right.left;
            this.right = this.right.right;

            SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.deleteNode(oldRight));

            this.rebalance();
        } else {
            // The largest key in the left subtree; max has no right child, so its delete() ends in
            // the leaf case or in its own smaller left subtree.
            Searchtreenode<K, D> max = this.left;
            while (max.right != null)
                max = max.right;
            this.copy(max);
            max.delete();
        }
    }

    /**
     * Check whether the subtrees differ in height by more than one.
     *
     * @return boolean
     */
    boolean check_balance() {
        int l = height(left);
        int r = height(right);
        // AVL condition: the two subtree heights differ by at most one.
        if (l < r - 1 || r < l - 1)
            return false;
        return ((left == null) || ((AVLtreenode<K, D>) left).check_balance()) && ((right == null)
                || ((AVLtreenode<K, D>) right).check_balance());
    }

    /**
     * Check whether the heights are correctly computed.
     *
     * @return boolean
     */
    boolean check_heights() {
        // Children are checked first, so a wrong height anywhere in the subtree is found.
        if (left != null && !((AVLtreenode<K, D>) left).check_heights())
            return false;
        if (right != null && !((AVLtreenode<K, D>) right).check_heights())
            return false;
        int h = 1 + Math.max(height(left), height(right));
        return this.h == h;
    }

}
