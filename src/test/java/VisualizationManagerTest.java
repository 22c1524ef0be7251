import static org.junit.jupiter.api.Assertions.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The canvas of the Array and tree screens, joined as GraphVisualizer.newType joins it.
 */
class VisualizationManagerTest {

    @AfterEach
    void watchNothing() {
        // Nodes report to the watched tree; a visualizer left for other tests would animate.
        SearchTreeVisualizer.watchedTree = new Searchtree<Integer, Integer>();
    }

    /** The labels of the nodes on the array level (y 420), by x. */
    private static String arrayRow(VisualizationManager vis) {
        TreeMap<Double,String> row = new TreeMap<>();
        for (VNode v : vis.nodes.values()) {
            if (v.p.y == 420) row.put(v.p.x, v.n.name);
        }
        return row.toString();
    }

    private static BufferedImage paint(VisualizationManager vis) {
        BufferedImage img = new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB);
        vis.canvas.setSize(1000, 700);
        Graphics g = img.createGraphics();
        vis.canvas.paint(g);
        g.dispose();
        return img;
    }

    /** A black pixel at (x, y±1). */
    private static boolean inked(BufferedImage img, int x, int y) {
        for (int dy = -1; dy <= 1; dy++) {
            if ((img.getRGB(x, y + dy) & 0xffffff) == 0) return true;
        }
        return false;
    }

    @Test
    void arrayScreenLayoutAndQuicksort() throws Exception {
        VisualizationManager vis = new VisualizationManager();
        OArray<Integer> a = new OArray<>();
        new ArrayVisualizer<>(a, vis);
        for (int v : new int[] {3, 1, 2}) {
            a.set(a.size(), v);
            a.updateGUI();
        }
        assertEquals("{20.0=3, 50.0=1, 80.0=2}", arrayRow(vis));
        assertEquals(3, vis.nodes.size());

        a.quicksort();

        assertEquals("{20.0=1, 50.0=2, 80.0=3}", arrayRow(vis));
        // the left/right markers, their edges and the sorted lines are gone
        assertEquals(3, vis.nodes.size());
        assertTrue(vis.edges.isEmpty());
        assertTrue(vis.lines.isEmpty());
    }

    @Test
    void paintNeverSeesAListHalfChanged() throws Exception {
        VisualizationManager vis = new VisualizationManager();
        GeoGraph g = new GeoGraph();
        Node[] ns = new Node[20];
        for (int i = 0; i < ns.length; i++) {
            ns[i] = g.addnode();
            g.setpoint(ns[i], new Point(20 + 40 * i, 100));
        }
        vis.newGraph(g);
        AtomicReference<Throwable> err = new AtomicReference<>();
        Thread painter = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    paint(vis);
                } catch (Throwable t) {
                    err.set(t);
                }
            }
        });
        painter.start();
        // the worker thread changes nodes, edges and lines while Swing paints
        for (int k = 0; k < 20000 && err.get() == null; k++) {
            Node n = ns[k % ns.length];
            vis.stateChanged(EventCreator.deleteNode(n));
            vis.stateChanged(EventCreator.newNode(n));
            vis.stateChanged(EventCreator.newEdge(new Edge(n, ns[0])));
            vis.stateChanged(EventCreator.newLine(new Point(0, 0), new Point(k % 900, 200)));
            if (k % ns.length == 0) {
                vis.stateChanged(EventCreator.deleteEdge(null));
                vis.stateChanged(EventCreator.dropLines());
            }
        }
        painter.interrupt();
        painter.join();
        assertNull(err.get());
    }

    @Test
    void treeEdgeBeforeItsNodeIsDrawn() {
        VisualizationManager vis = new VisualizationManager();
        Searchtree<Integer,Integer> t = new Searchtree<>();
        SearchTreeVisualizer.watchedTree = t;
        t.insert(2, 0);
        t.insert(1, 0);
        // addNode sends the edge 2-1 before the node event of 2
        new SearchTreeVisualizer<>(t, vis);
        assertEquals(2, vis.nodes.size());
        assertTrue(inked(paint(vis), 375, 40)); // midway between (500,20) and (250,60)

        // an insert glides the new node from (200,400) to its place and unhighlights it
        t.insert(3, 0);
        VNode v3 = null;
        for (VNode v : vis.nodes.values()) {
            if (v.n.name.equals("3")) v3 = v;
        }
        assertEquals(750.0, v3.p.x);
        assertEquals(60.0, v3.p.y);
        assertEquals(VNode.NodeDefaultColor, v3.c);
        BufferedImage img = paint(vis);
        assertTrue(inked(img, 375, 40));
        assertTrue(inked(img, 625, 40));
    }
}
