/**
 * Binary tree class to be used in construction of Huffman trees.
 *
 * @param I information type to be stored in leaves
 * @see Huffmaninsert
 * @see Huffmantree
 */
public class Bintree<I> {
    /**
     * Information field of non-empty nodes.
     */
    I info;
    /**
     * Left subtree; {@code null} if subtree is empty.
     */
    Bintree<I> left;
    /**
     * Right subtree; {@code null} if subtree is empty.
     */
    Bintree<I> right;
    /**
     * Shared empty tree instance, declared with the raw type.
     */
    static Bintree empty = new Bintree<>();

    /**
     * Constructs an empty bintree.
     */
    Bintree() {
        info = null;
        left = null;
        right = null;
    }

    /**
     * Constructs a bintree.
     *
     * @param i   the information field
     * @param b_l the left subtree
     * @param b_r the right subtree
     */
    public Bintree(I i, Bintree<I> b_l, Bintree<I> b_r) {
        // The subtrees are stored as given and not copied.
        info = i;
        left = b_l;
        right = b_r;
    }

    /**
     * Tests whether this bintree is empty.
     *
     * @return true if tree is empty, false otherwise
     */
    public boolean isempty() {
        // Emptiness depends on info alone, so a node with null info counts as empty even if it has
        // subtrees.
        return info == null;
    }

    /**
     * Returns my left subtree.
     *
     * @return my left subtree
     */
    public Bintree<I> left() {
        return left;
    }

    /**
     * Returns my right subtree.
     *
     * @return my right subtree
     */
    public Bintree<I> right() {
        return right;
    }
}
