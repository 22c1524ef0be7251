/**
 * Keeps recently reached keys near the top of a binary search tree by splaying after each search.
 * iselement descends as a plain search tree would, then splays either the matching node or the
 * last node on the path. insert, find and delete all call it first, so each acts with that node at
 * root.
 */
public class Splaytree<K extends Comparable<K>, D> extends Searchtree<K, D> {
    public void insert(K k, D d) {
        super.insert(k, d);
        // Splays the key just inserted to the root.
        iselement(k);
    }

    public boolean iselement(K k) {
        if (root == null) return false;

        Searchtreenode<K, D> n = root;
        Searchtreenode<K, D> last = root;

        while (n != null) {
            last = n;
            int c = k.compareTo(n.key);
            if (c < 0) n = n.left;
            else if (c > 0) n = n.right;
            else {
                splay(n);
                return true;
            }
        }
        // On a miss the last node on the search path is splayed, so even a failed lookup reshapes
        // the tree.
        splay(last);
        return false;
    }

    public D find(K k) {
        iselement(k);
        // After the splay the key is present only if it now sits at root; an empty tree or a miss
        // gives null.
        if (root != null && root.key.equals(k))
            return root.data;
        return null;
    }

    public void delete(K k) {
        if (!iselement(k)) return;
        // root is now k
        if (root.left != null) {
            // find maximum in left subtree
            Searchtreenode<K, D> max = root.left;
            while (max.right != null)
                max = max.right;
            // Splaying the left subtree's maximum makes that predecessor the root, and k is left
            // with no left child, because no key lies between the two.
            splay(max);
        }
        super.delete(k);
    }

    private void splay(Searchtreenode<K, D> t) {
        // Loops until t has no parent. Zig-zig rotates the grandparent before the parent. Zig-zag
        // rotates the parent first, so its second call acts on whatever node sits above t after
        // that rotation.
        while (t.parent != null) {
            if (t.parent.parent == null) {
                // zig !
                if (t == t.parent.left)
                    t.parent.rotateright();
                else
                    t.parent.rotateleft();
            } else {
                // zig zig & zig zag
                if (t == t.parent.left && t.parent == t.parent.parent.left) {
                    t.parent.parent.rotateright();
                    t.parent.rotateright();
                } else if (t == t.parent.left && t.parent == t.parent.parent.right) {
                    t.parent.rotateright();
                    t.parent.rotateleft();
                } else if (t == t.parent.right && t.parent == t.parent.parent.right) {
                    t.parent.parent.rotateleft();
                    t.parent.rotateleft();
                } else if (t == t.parent.right && t.parent == t.parent.parent.left) {
                    t.parent.rotateleft();
                    t.parent.rotateright();
                }
            }
        }
        // root is assigned only here, once t has no parent.
        root = t;
    }
}
