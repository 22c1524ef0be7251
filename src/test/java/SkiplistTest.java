/*
 * These tests check Skiplist's structure and behaviour. One checks what SkiplistVisualizer draws
 * on its screen, with one column per node, one box per level and one arrow per pointer. Another
 * checks the linking across levels and the MetaPost output. The rest cover the dictionary rules
 * and the events each operation sends. chain, the walk along level 0, is the reference the other
 * checks compare against.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.TreeSet;

class SkiplistTest {

    /** The nodes from head to tail along level 0. */
    static ArrayList<Skiplist<Integer, Integer>.Node> chain(Skiplist<Integer, Integer> l) {
        ArrayList<Skiplist<Integer, Integer>.Node> c = new ArrayList<>();
        // chain returns head, the elements in level-0 order, then tail, so its size is the element
        // count plus 2.
        for (Skiplist<Integer, Integer>.Node n = l.head; n != l.tail; n = n.succ.get(0)) c.add(n);
        c.add(l.tail);
        return c;
    }

    /** The Skiplist screen: SkiplistVisualizer over an empty list, then inserts and a delete. */
    @org.junit.jupiter.api.Test
    void screenShowsColumnsAndPointers() {
        // A one-element array lets the anonymous subclass store the GeoGraph that the visualizer
        // hands to newGraph.
        GeoGraph[] g = new GeoGraph[1];
        VisualizationManager vis = new VisualizationManager() {
            public void newGraph(GeoGraph gg) {
                g[0] = gg;
                super.newGraph(gg);
            }
        };
        Skiplist<Integer, Integer> l = new Skiplist<>(3);
        new SkiplistVisualizer<Integer>(l, vis);
        for (int k : new int[] {5, 2, 8})
            l.insert(k, 0);
        l.delete(2); // the tallest, 3 levels
        ArrayList<Skiplist<Integer, Integer>.Node> c = chain(l);
        // Head, 5 and 8 remain once tail is left out.
        assertEquals(3, c.size() - 1);
        // Head keeps all 3 levels after the tallest node is deleted.
        assertEquals(3, l.head.succ.size());

        // columns by x; in each, the label at y 550 and the box of level i at 500 - 20i
        TreeMap<Double, TreeMap<Double, Node>> cols = new TreeMap<>();
        for (Node n : vis.nodes.keySet())
            cols.computeIfAbsent(g[0].point(n).x, x -> new TreeMap<>()).put(g[0].point(n).y, n);
        ArrayList<TreeMap<Double, Node>> col = new ArrayList<>(cols.values());
        assertEquals(c.size(), col.size());
        for (int j = 0; j < c.size(); j++) {
            Skiplist<Integer, Integer>.Node n = c.get(j);
            // The tail column is drawn as tall as head.
            int h = n == l.tail ? l.head.succ.size() : n.succ.size();
            TreeSet<Double> ys = new TreeSet<>();
            ys.add(550.0);
            for (int i = 0; i < h; i++) ys.add(500.0 - 20 * i);
            assertEquals(ys, col.get(j).keySet());
            // The label row names head "h", tail "t" and each other node by its key.
            String name = j == 0 ? "h" : n == l.tail ? "t" : n.key.toString();
            assertEquals(name, col.get(j).get(550.0).name);
        }

        HashSet<String> want = new HashSet<>(), shown = new HashSet<>();
        for (int j = 0; j < c.size() - 1; j++)
            for (int i = 0; i < c.get(j).succ.size(); i++)
                want.add(j + "," + i + "->" + c.indexOf(c.get(j).succ.get(i)) + "," + i);
        for (Edge e : vis.edges) {
            Point s = g[0].point(e.s), t = g[0].point(e.t);
            assertTrue(vis.nodes.containsKey(e.s) && vis.nodes.containsKey(e.t));
            // The column is the number of columns to the left of x, and the level is (500 - y) /
            // 20, so a box at y 480 is level 1.
            shown.add(cols.headMap(s.x).size() + "," + (int) (500 - s.y) / 20 + "->"
                    + cols.headMap(t.x).size() + "," + (int) (500 - t.y) / 20);
        }
        // Equal counts as well as equal sets mean no pointer is drawn twice.
        assertEquals(want.size(), vis.edges.size());
        assertEquals(want, shown);
    }

    @org.junit.jupiter.api.Test
    void dictionaryRules() throws Exception {
        assertEquals("", ProgramsTest.run("", () -> Test.dictionarytest(new Skiplist<>())));
    }

    /** head grows for a tall node; every level holds exactly the nodes that tall, in order. */
    @org.junit.jupiter.api.Test
    void levelsAndHeadHeight() throws Exception {
        Skiplist<Integer, Integer> l = new Skiplist<>(1, 0.75);
        for (int i = 1; i <= 20; i++)
            l.insert(i * 7 % 20, i);
        l.delete(3);
        l.delete(14);
        // 99 was never inserted, so deleting it changes nothing.
        l.delete(99);
        ArrayList<Skiplist<Integer, Integer>.Node> c = chain(l);
        // The 18 remaining keys plus head and tail.
        assertEquals(20, c.size());
        int max = 1, boxes = 0;
        for (int j = 1; j < c.size() - 1; j++) {
            assertTrue(c.get(j - 1) == l.head || c.get(j - 1).key < c.get(j).key);
            max = Math.max(max, c.get(j).succ.size());
        }
        assertTrue(max > 2);
        assertEquals(max, l.head.succ.size());
        for (int i = 0; i < max; i++) {
            Skiplist<Integer, Integer>.Node n = l.head;
            for (Skiplist<Integer, Integer>.Node m : c.subList(1, c.size()))
                if (m == l.tail || m.succ.size() > i) {
                    assertSame(m, n.succ.get(i));
                    n = m;
                }
        }
        // Counts the pointers of head and of every element node, which is the number of arrows
        // expected.
        for (Skiplist<Integer, Integer>.Node n : c.subList(0, c.size() - 1)) boxes += n.succ.size();
        // MPSkiplistVisitor fills tail to head's height and draws one arrow per pointer
        String mp = ProgramsTest.run("", () -> MPUtil.metapost(l));
        assertTrue(mp.contains("box[19]=(unitsquare yscaled " + max + "shifted"));
        // With limit -1, split keeps trailing empty pieces, so the piece count minus 1 is exactly
        // the number of occurrences.
        assertEquals(boxes, mp.split("drawarrow", -1).length - 1);
    }

    /** Events of each operation, with the list as it stands when they arrive. */
    @org.junit.jupiter.api.Test
    void eventsAgainstLinking() {
        Skiplist<Integer, Integer> l = new Skiplist<>(3, 0.75);
        StringBuilder log = new StringBuilder();
        // Holds the level of the previous compare event, or -1 when an operation has just started.
        int[] last = new int[1];
        l.addListener(e -> {
            switch (e.getType()) {
            case SkipListCompareSelection:
                SkiplistSelectionEvent<?> s = (SkiplistSelectionEvent<?>) e;
                // the search starts at head's top level and goes down
                if (last[0] < 0)
                    assertTrue(s.node == l.head && s.level == l.head.succ.size() - 1);
                assertTrue(last[0] < 0 || s.level <= last[0]);
                // A compare event only names a level that exists in that node.
                assertTrue(s.level < s.node.succ.size());
                last[0] = s.level;
                return;
            case SkipListNodeSelection:
                log.append("sel" + ((SkiplistSelectionEvent<?>) e).node.key);
                break;
            case SkipListInsertion:
                log.append("ins");
                break;
            case SkipListDeletion:
                Skiplist<?, ?>.Node d = ((SkiplistDeleteNodeEvent<?>) e).node;
                // The deleted node must already be unlinked at every level when its event arrives.
                for (int i = 0; i < l.head.succ.size(); i++)
                    for (Skiplist<?, ?>.Node n = l.head; n != l.tail; n = n.succ.get(i))
                        assertNotSame(d, n);
                log.append("del" + d.key);
                break;
            case SkipListUnselection:
                last[0] = -1;
                log.append("end");
                break;
            default:
                fail();
            }
            ArrayList<Integer> keys = new ArrayList<>();
            // Head and tail have null keys and are skipped.
            for (Skiplist<Integer, Integer>.Node n : chain(l)) if (n.key != null) keys.add(n.key);
            log.append(keys + " ");
        });
        // Set before the first insert, so that its first compare is checked against head's top
        // level.
        last[0] = -1;
        l.insert(1, 1);
        l.insert(3, 3);
        l.insert(2, 2);
        l.insert(2, 5);
        l.delete(2);
        l.delete(7);
        assertEquals(3, l.find(3));
        assertFalse(l.iselement(2));
        // Inserting the existing key 2 logs a selection but no insertion, and deleting the absent
        // key 7 logs only an end event.
        assertEquals("ins[1] end[1] ins[1, 3] end[1, 3] ins[1, 2, 3] end[1, 2, 3] "
                + "sel2[1, 2, 3] end[1, 2, 3] sel2[1, 2, 3] del2[1, 3] end[1, 3] end[1, 3] "
                + "sel3[1, 3] end[1, 3] end[1, 3] ", log.toString());
    }
}
