/*
 * These tests call library classes directly, each on a small input built inside the test, and
 * check the results. No state is shared between tests. The list covers union-find, segment
 * intersection, a search tree laid out and relaxed by Display, a heap built from an Array, BFS,
 * Bellman-Ford, Prim and DoubleMap's reverse lookup.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/**
 * The library calls that no program runs: union-find, segment intersection, the tree display,
 * the heap built from an array, breadth-first search, Bellman-Ford, Prim and the reverse lookup.
 */
class LibraryTest {

    @Test
    void partitionJoinsUnitedElementsUnderOneRoot() {
        Partition p = new Partition(6);
        p.union(0, 1);
        p.union(2, 3);
        // Joining 1 and 3 merges the sets {0,1} and {2,3}, while 4 and 5 are never united and stay
        // separate.
        p.union(1, 3);
        assertEquals(p.find(0), p.find(2));
        assertEquals(p.find(1), p.find(3));
        assertNotEquals(p.find(0), p.find(4));
        assertNotEquals(p.find(4), p.find(5));
    }

    @Test
    void intersectionOfCrossingAndMissingSegments() {
        // The diagonals of the square from (0,0) to (2,2) cross at its centre, (1,1).
        Point x = GeoGraph.intersection(new Segment(new Point(0, 0), new Point(2, 2)),
                new Segment(new Point(0, 2), new Point(2, 0)));
        assertEquals(1.0, x.x, 1e-9);
        assertEquals(1.0, x.y, 1e-9);
        // The lines meet at (2.25, 2.25), beyond the end of the first segment.
        assertNull(GeoGraph.intersection(new Segment(new Point(0, 0), new Point(1, 1)),
                new Segment(new Point(0, 3), new Point(3, 2))));
        // A vertical first segment, then two on one line.
        x = GeoGraph.intersection(new Segment(new Point(0, 0), new Point(0, 2)),
                new Segment(new Point(-1, 1), new Point(1, 1)));
        assertEquals(0.0, x.x, 1e-9);
        assertEquals(1.0, x.y, 1e-9);
        // Both segments lie on y = x but do not overlap, so no point is returned.
        assertNull(GeoGraph.intersection(new Segment(new Point(0, 0), new Point(1, 1)),
                new Segment(new Point(2, 2), new Point(3, 3))));
    }

    @Test
    void painttreeFillsTheDisplayAndRubberstepKeepsItInside() {
        Searchtree<Integer, Integer> t = new Searchtree<>();
        for (int k : new int[] { 4, 2, 6, 1, 3, 7 })
            t.insert(k, k);
        // Six keys give six nodes, and a tree with n nodes has n - 1 = 5 edges.
        Display d = new SearchtreeVisualizer<>(t).painttree(400, 300);
        assertEquals(6, d.n);
        assertEquals(5, d.m);
        java.util.Set<String> labels = new java.util.HashSet<>(java.util.Arrays.asList(d.label));
        assertEquals(java.util.Set.of("1", "2", "3", "4", "6", "7"), labels);
        // edge_s holds the parent and edge_t the child: the child is looked up in the tree and its
        // parent key must equal the source label.
        for (int i = 0; i < d.m; i++)
            assertTrue(t.root.findsubtree(Integer.valueOf(d.label[d.edge_t[i]])).parent.key
                    .toString().equals(d.label[d.edge_s[i]]));
        for (int step = 0; step < 50; step++)
            d.rubberstep();
        // The root stays at the top centre, where painttree put it.
        assertEquals(200.0, d.x[0]);
        // 200 is half of the width 400 passed to painttree.
        assertEquals(10.0, d.y[0]);
        for (int i = 1; i < d.n; i++) {
            assertTrue(d.x[i] >= d.r && d.x[i] <= d.width - d.r, "x " + d.x[i]);
            assertTrue(d.y[i] >= d.r && d.y[i] <= d.height - d.r, "y " + d.y[i]);
        }
        // Drawing onto an off-screen image only checks that paint completes without throwing.
        d.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    @Test
    void heapFromArrayReverseSortsAndDrawsAsTree() {
        Array<Integer> a = new Array<>();
        int[] values = { 5, 3, 8, 1, 9, 2 };
        for (int i = 0; i < values.length; i++)
            a.set(i, values[i]);
        Heap<Integer> h = new Heap<>(a);
        assertEquals(1, (int) h.get(0));
        for (int v : values)
            assertTrue(h.iselement(v), "" + v); // 9 is never swapped
        // The six heap entries are drawn as a tree with 5 edges.
        MPGraph g = h.mpgraph();
        assertEquals(5, g.m);
        h.reverse_sort();
        int[] expected = { 9, 8, 5, 3, 2, 1 };
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], (int) h.get(i));
    }

    @Test
    void bfsCountsHopsAndLeavesUnreachedNodesAt1e10() {
        Graph g = new Graph();
        Node a = g.addnode(), b = g.addnode(), c = g.addnode(), d = g.addnode();
        g.addedge(a, b);
        g.addedge(b, c);
        g.addedge(a, c);
        g.addedge(d, a);
        Map<Node, Node> p = new Hashtable<>();
        // Each weight is the hop count from a, so c gets 1 through the direct edge a->c, not 2. d
        // has only an outgoing edge to a, so it is never reached.
        g.BFS(a, p);
        assertEquals(0, a.weight);
        assertEquals(1, b.weight);
        assertEquals(1, c.weight);
        assertEquals(1e10, d.weight);
        // p maps each reached node to the node it was discovered from.
        assertEquals(a, p.find(c));
        assertFalse(p.iselement(d));
    }

    @Test
    void bellmanFordFindsOnlyANegativeCycleThatItReaches() {
        Graph g = new Graph();
        Node a = g.addnode(), b = g.addnode(), c = g.addnode(), d = g.addnode();
        g.addedge(a, b, 2.0);
        g.addedge(c, d, -3.0);
        g.addedge(d, c, 1.0);
        Map<Node, Node> p = new Hashtable<>();
        assertTrue(g.bellman_ford(a, p)); // c and d stay at 1e10
        assertEquals(2.0, b.weight);
        assertEquals(1e10, d.weight);
        // The edge b->c makes the cycle c->d->c, with weight -3 + 1 = -2, reachable from a, so
        // bellman_ford returns false.
        g.addedge(b, c, 1.0);
        assertFalse(g.bellman_ford(a, new Hashtable<>()));
    }

    @Test
    void primFindsTheLightestSpanningTree() {
        Graph g = new Graph();
        Node a = g.addnode(), b = g.addnode(), c = g.addnode(), d = g.addnode();
        g.adddoubleedge(a, b, 1.0);
        g.adddoubleedge(b, c, 2.0);
        g.adddoubleedge(a, c, 5.0);
        g.adddoubleedge(c, d, 4.0);
        g.adddoubleedge(a, d, 7.0);
        Map<Node, Node> p = new Hashtable<>();
        // The lightest tree is a-b 1, b-c 2 and c-d 4, total 7. p has one entry per non-root node.
        g.prim(p);
        assertEquals(3, p.size());
        // Each node's weight is the weight of its tree edge, the root's is 0.
        assertEquals(7.0, a.weight + b.weight + c.weight + d.weight);
        Iterator<Node, Node> it = p.iterator();
        for (; it.more(); it.step())
            assertTrue(g.isadjacent(it.data(), it.key()));
    }

    @Test
    void doubleMapLooksUpKeysByData() {
        DoubleMap<String, Integer> m = new DoubleMapImpl<>();
        m.insert("a", 1);
        m.insert("b", 2);
        assertEquals("b", m.reverseLookup(2));
        m.delete("b");
        assertNull(m.reverseLookup(2));
        assertEquals("a", m.reverseLookup(1));
        // Inserting "a" again replaces its data, so 1 no longer maps back to "a".
        m.insert("a", 3);
        assertNull(m.reverseLookup(1));
        assertEquals("a", m.reverseLookup(3));
    }
}
