/*
 * These tests drive the GraphVisualizer screens by building a window, sending mouse events
 * straight to the GraphPanel inside internalGraphPanel, and reading the resulting VisualGraph
 * back. The helpers mouse, click and drag run on the Swing event thread, so each edit is finished
 * before the next line runs. open gives each test a fresh frame and visualizer, and close disposes
 * of them. One test builds a weighted graph, picks a start node through StartSelectionState and
 * runs Dijkstra on the graph GraphVisualizer2 returns. The other switches to the Graph screen with
 * its radio button, then runs DFS and SCC and reads the node labels.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import salvo.jesus.graph.visual.ChangeStateEvent;
import salvo.jesus.graph.visual.GraphPanel;
import salvo.jesus.graph.visual.GraphScrollPane;
import salvo.jesus.graph.visual.VisualGraph;

/**
 * The Graph and Weighted Graph screens of GraphVisualizer, edited with mouse events sent to their
 * GraphPanel, then run through GraphVisualizer2 as the buttons do.
 */
class GraphScreenTest {
    private JFrame frame;
    private GraphVisualizer gv;

    @BeforeEach
    void open() throws Exception {
        // The frame and the visualizer are built on the event thread, and invokeAndWait makes the
        // test wait until they exist.
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            gv = new GraphVisualizer(frame, false);
        });
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /**
     * Every event uses no modifiers, a click count of 1 and no popup trigger, so only the event
     * id, position and button vary.
     */
    private void mouse(int id, int x, int y, int button) throws Exception {
        GraphPanel p = gv.internalGraphPanel.getPanel();
        SwingUtilities.invokeAndWait(() -> p.dispatchEvent(
                new MouseEvent(p, id, System.currentTimeMillis(), 0, x, y, 1, false, button)));
    }

    private void click(int x, int y, int button) throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, x, y, button);
        mouse(MouseEvent.MOUSE_RELEASED, x, y, button);
        mouse(MouseEvent.MOUSE_CLICKED, x, y, button);
    }

    private void drag(int x1, int y1, int x2, int y2) throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, x1, y1, MouseEvent.BUTTON1);
        // Only one drag event is sent, at the midpoint: a drag from (100,100) to (300,100) moves
        // through (200,100).
        mouse(MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, MouseEvent.NOBUTTON);
        mouse(MouseEvent.MOUSE_RELEASED, x2, y2, MouseEvent.BUTTON1);
    }

    private VisualGraph vg() {
        return gv.internalGraphPanel.getPanel().getVisualGraph();
    }

    /**
     * Throws NullPointerException when no node sits at (x, y), because getNode's result is used
     * directly.
     */
    private String label(int x, int y) {
        return vg().getNode(x, y).getLabel();
    }

    /**
     * Searches the container tree depth-first and returns the first radio button with exactly this
     * text, or null when none matches.
     */
    private static JRadioButton radio(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof JRadioButton && ((JRadioButton) k).getText().equals(text)) return (JRadioButton) k;
            if (k instanceof Container) {
                JRadioButton b = radio((Container) k, text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    void weightedScreenEditStartNodeAndDijkstra() throws Exception {
        click(100, 100, MouseEvent.BUTTON1);              // A
        click(300, 100, MouseEvent.BUTTON1);              // B
        click(100, 300, MouseEvent.BUTTON1);              // C
        click(300, 300, MouseEvent.BUTTON1);              // D
        drag(100, 100, 300, 100);                         // A->B 5
        drag(100, 100, 300, 300);                         // A->D 5
        drag(300, 300, 300, 100);                         // D->B 5
        // The weight only applies to edges drawn after it is set; the trailing comments give the
        // weight each edge gets.
        gv.graphState.setWeight(2);
        drag(100, 100, 100, 300);                         // A->C 2
        drag(100, 300, 200, 300);                         // C moves to (200,300)
        gv.graphState.setWeight(1);
        drag(200, 300, 300, 100);                         // C->B 1
        // (300,200) is the midpoint of the vertical edge D->B between (300,300) and (300,100), so
        // the right click lands on the edge and not on a node.
        click(300, 200, MouseEvent.BUTTON3);              // deletes edge D->B
        click(300, 300, MouseEvent.BUTTON3);              // deletes D with A->D
        // A, B and the moved C are left, with the edges A->B, A->C and C->B.
        assertEquals(3, vg().getGraph().getVertexSet().size());
        assertEquals(3, vg().getGraph().getEdgeSet().size());
        // C was dragged to (200,300), so nothing remains at its first position.
        assertNull(vg().getNode(100, 300));

        // Start Node, then a click on A; the panel goes back to editing.
        gv.internalGraphPanel.processChangeStateEvent(
                new ChangeStateEvent(this, new StartSelectionState(gv.graphState, gv)));
        click(100, 100, MouseEvent.BUTTON1);
        assertSame(vg().getNode(100, 100), gv.startNode);

        // Expected distances from A: C is 2 by A->C, and B is min(5, 2 + 1) = 3 through C.
        Pair<Graph,Node> gs = GraphVisualizer2.visualize(vg(), gv.startNode);
        gs.a.dijkstra(gs.b, new Hashtable<Node,Node>());
        assertEquals("0.0", label(100, 100));
        assertEquals("2.0", label(200, 300));
        assertEquals("3.0", label(300, 100));
    }

    @Test
    void graphScreenDfsAndScc() throws Exception {
        GraphScrollPane old = gv.internalGraphPanel;
        JRadioButton graphButton = radio(frame.getContentPane(), "Graph");
        SwingUtilities.invokeAndWait(graphButton::doClick);
        // The button may replace the panel later, so this polls for up to 100 × 50 ms, about five
        // seconds.
        for (int i = 0; i < 100 && gv.internalGraphPanel == old; i++) Thread.sleep(50);
        assertNotSame(old, gv.internalGraphPanel);

        click(100, 100, MouseEvent.BUTTON1);              // A
        click(300, 100, MouseEvent.BUTTON1);              // B
        drag(100, 100, 300, 100);                         // A->B

        GraphVisualizer2.visualize(vg(), null).a.DFS(new Hashtable<Node,Integer>(),
                new Hashtable<Node,Integer>(), new Hashtable<Node,Node>());
        // A start at A gives A 1/4 and B 2/3. A start at B finishes B first (1/2), and A then
        // takes 3/4.
        String dfs = label(100, 100) + ", " + label(300, 100);
        // Which node the DFS starts from is up to the node order.
        assertTrue(dfs.equals("1 / 4, 2 / 3") || dfs.equals("3 / 4, 1 / 2"), dfs);

        // The second pass starts at B, finished last in the transpose.
        GraphVisualizer2.visualize(vg(), null).a.SCC();
        // The single edge A->B gives no cycle, so each node is its own component, and the labels
        // show B's tree came before A's.
        assertEquals("3 / 4", label(100, 100));
        assertEquals("1 / 2", label(300, 100));
    }
}
