import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;

/**
 * Searchtree and Treap, through the tree screens' visualizer, DebugDictionary and the rules they
 * rest on. The JUnit annotation is written out, since the project has its own class Test.
 */
class SearchtreeTest {

    @AfterEach
    void watchNothing() {
        // Nodes report to the watched tree; a visualizer left for other tests would animate.
        SearchTreeVisualizer.watchedTree = new Searchtree<Integer, Integer>();
    }

    /** The tree as "key(left,right)", "." for an empty subtree. */
    static String shape(Searchtreenode<?, ?> n) {
        if (n == null) return ".";
        if (n.left == null && n.right == null) return "" + n.key;
        return n.key + "(" + shape(n.left) + "," + shape(n.right) + ")";
    }

    /** What SearchTreeVisualizer should show for the subtree n: label@x,y per node, a-b per edge. */
    static void expected(Searchtreenode<?, ?> n, int h, int x, int diff, ArrayList<String> out) {
        if (n == null) return;
        String l = label(n);
        out.add(l + "@" + x + "," + h);
        if (n.left != null) out.add(l + "-" + label(n.left));
        if (n.right != null) out.add(l + "-" + label(n.right));
        expected(n.left, h + 40, x - diff, diff / 2, out);
        expected(n.right, h + 40, x + diff, diff / 2, out);
    }

    static String label(Searchtreenode<?, ?> n) {
        return n.key + (n instanceof Treapnode ? " / " + ((Treapnode<?, ?>) n).weight : "");
    }

    /** What the manager shows; a node still highlighted is marked with *. */
    static String drawn(VisualizationManager vis) {
        ArrayList<String> out = new ArrayList<>();
        for (VNode v : vis.nodes.values())
            out.add(v.n.name + "@" + (int) v.p.x + "," + (int) v.p.y
                    + (v.c.equals(VNode.NodeDefaultColor) ? "" : "*"));
        for (Edge e : vis.edges)
            out.add(e.s.name + "-" + e.t.name);
        Collections.sort(out);
        return out.toString();
    }

    @org.junit.jupiter.api.Test
    void treeScreensDrawTheTreeAfterInsertsAndDeletes() {
        ArrayList<Searchtree<Integer, Integer>> trees = new ArrayList<>();
        trees.add(new AVLtree<Integer, Integer>());
        trees.add(new Searchtree<Integer, Integer>());
        trees.add(new Splaytree<Integer, Integer>());
        trees.add(new Treap<Integer, Integer>(1));
        for (Searchtree<Integer, Integer> tree : trees) {
            // as GraphVisualizer.newType joins them
            VisualizationManager vis = new VisualizationManager();
            Map<Integer, Integer> map = tree;
            new SearchTreeVisualizer<Integer, Integer>(tree, vis);
            // each step animates for a second or more, so they are few: 1, 2, 3 rotate in the
            // AVL tree, the splay tree and the treap; 1 goes as a root without a left child from
            // the search tree and the splay tree
            map.insert(1, 0);
            map.insert(2, 0);
            map.insert(3, 0);
            map.delete(1);
            ArrayList<String> want = new ArrayList<>();
            expected(tree.root, 20, 500, 250, want);
            Collections.sort(want);
            assertEquals(2, tree.size());
            assertEquals(want.toString(), drawn(vis), tree.getClass().getName());
        }
    }

    @org.junit.jupiter.api.Test
    void debugDictionaryFindsNoErrorInAnyTree() throws Exception {
        assertEquals("", ProgramsTest.run("", () -> {
            Test.dictionarytest(new Searchtree<>());
            Test.dictionarytest(new Treap<>());
            Test.dictionarytest(new Splaytree<>());
            Test.dictionarytest(new AVLtree<>());
        }));
    }

    @org.junit.jupiter.api.Test
    void deleteAtTheRootAndAtALeaf() {
        Searchtree<Integer, Integer> t = new Searchtree<>();
        for (int k : new int[] {5, 8, 7, 9})
            t.insert(k, k);
        t.delete(5); // root without a left child
        assertEquals("8(7,9)", shape(t.root));
        assertEquals("", t.sanity());
        t.delete(9); // leaf
        t.insert(6, 6);
        assertEquals("8(7(6,.),.)", shape(t.root));
        t.delete(8); // root with a left child: takes its predecessor
        assertEquals("7(6,.)", shape(t.root));
        assertEquals("", t.sanity());
        t.delete(7);
        t.delete(6);
        assertNull(t.root);
    }

    @org.junit.jupiter.api.Test
    void treapKeepsHeapOrder() {
        Treap<Integer, Integer> t = new Treap<>(2);
        for (int i = 1; i <= 12; i++)
            t.insert(i, i);
        t.delete(11);
        t.delete(t.root.key); // the root sinks to a leaf
        assertEquals("", t.sanity());
        assertEquals(10, t.size());
        t.insert(11, 0, 3000);
        assertEquals(3000, t.getpriority(11));
        t.insert(11, 7, 1); // present: new data, same weight
        assertEquals(3000, t.getpriority(11));
        assertEquals(7, t.find(11));
        t.insert(20, 20, -1); // lightest: rotates up to the root
        assertEquals(20, t.root.key);
        assertEquals("", t.sanity());
    }

    @org.junit.jupiter.api.Test
    void optSearchtreeHasTheOptimalShape() {
        // the textbook example (Cormen et al.): optimal cost 2.75 with root k2
        double[] p = {0, .15, .10, .05, .10, .20};
        double[] q = {.05, .10, .05, .05, .05, .10};
        Array<Integer> keys = new Array<>();
        Array<Double> pa = new Array<>(), qa = new Array<>();
        for (int i = 0; i <= 5; i++) {
            keys.set(i, i);
            pa.set(i, p[i]);
            qa.set(i, q[i]);
        }
        Searchtree<Integer, Integer> t = new Searchtree<>();
        t.opt_searchtree(5, keys, pa, qa);
        assertEquals("2(1,5(4(3,.),.))", shape(t.root));
    }
}
