import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.swing.JPanel;

/**
 * Draws the GeoGraph of the array, tree and skip list visualizers on {@code canvas} and follows
 * their events. Events come from a worker thread while Swing paints, so every change and every
 * paint holds this object's lock.
 */
public class VisualizationManager implements EventListener {

    /**
     * Steps and pause of a move: 10 steps of 30 ms.
     */
    private static final int Steps = 10;
    private static final int StepMs = 30;

    private GeoGraph graph;

    /**
     * Shown nodes, edges (drawn once both ends are shown) and lines.
     */
    final LinkedHashMap<Node,VNode> nodes = new LinkedHashMap<Node,VNode>();
    final ArrayList<Edge> edges = new ArrayList<Edge>();
    final ArrayList<Segment> lines = new ArrayList<Segment>();

    final JPanel canvas = new JPanel() {
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            paintGraph(g);
        }
    };

    public VisualizationManager() {
        canvas.setBackground(Color.WHITE);
    }

    /**
     * Forgets everything shown and shows the nodes already in g at their points.
     */
    public void newGraph(GeoGraph g) {
        synchronized (this) {
            graph = g;
            nodes.clear();
            edges.clear();
            lines.clear();
            SimpleIterator<Node> it = g.nodeiterator();
            while (it.more()) {
                Node n = it.key();
                nodes.put(n, new VNode(n, g.point(n)));
                it.step();
            }
        }
        canvas.repaint();
    }

    public void stateChanged(GraphEvent e) {
        if (e.getType() == GraphEventType.Move) {
            move();
            return;
        }
        synchronized (this) {
            change(e);
        }
        canvas.repaint();
    }

    /**
     * Other event types change nothing.
     */
    private void change(GraphEvent e) {
        switch (e.getType()) {
        case Node: {
            GraphNodeEvent ne = (GraphNodeEvent) e;
            // null only relabels; the label is read from n.name when painting.
            if (ne.add == null) break;
            if (ne.add) {
                nodes.put(ne.n, new VNode(ne.n, graph.point(ne.n)));
            } else {
                nodes.remove(ne.n);
            }
            break;
        }
        case Edge: {
            EdgeEvent ee = (EdgeEvent) e;
            if (ee.add) {
                edges.add(ee.e);
            } else if (ee.e == null) {
                edges.clear();
            } else {
                edges.remove(ee.e);
            }
            break;
        }
        case HighlightNode: {
            HighlightNodeEvent he = (HighlightNodeEvent) e;
            // A node may already be gone (a skip list column is removed while still selected).
            VNode v = nodes.get(he.n);
            if (v != null) v.c = he.c;
            break;
        }
        case Line: {
            Pair<Point,Point> l = ((GraphLineEvent) e).line;
            lines.add(new Segment(l.a, l.b));
            break;
        }
        case DropLines:
            lines.clear();
            break;
        default:
        }
    }

    /**
     * Glides every node from where it is shown to its point in the graph; the lock is released
     * between steps so that Swing can paint.
     */
    private void move() {
        ArrayList<VNode> vs;
        ArrayList<Point> from = new ArrayList<Point>(), to = new ArrayList<Point>();
        synchronized (this) {
            vs = new ArrayList<VNode>(nodes.values());
            for (VNode v : vs) {
                from.add(v.p);
                to.add(graph.point(v.n));
            }
        }
        for (int k = 1; k <= Steps; k++) {
            synchronized (this) {
                for (int i = 0; i < vs.size(); i++) {
                    Point p = from.get(i), q = to.get(i);
                    vs.get(i).p = k == Steps ? q : p.add(q.sub(p).mul(k / (double) Steps));
                }
            }
            canvas.repaint();
            try {
                Thread.sleep(StepMs);
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Lines first, then the edges whose ends are both shown, then the nodes on top.
     */
    private synchronized void paintGraph(Graphics g) {
        g.setColor(Color.BLACK);
        for (Segment s : lines) {
            g.drawLine((int) s.s.x, (int) s.s.y, (int) s.t.x, (int) s.t.y);
        }
        for (Edge e : edges) {
            VNode s = nodes.get(e.s), t = nodes.get(e.t);
            if (s != null && t != null) {
                g.drawLine((int) s.p.x, (int) s.p.y, (int) t.p.x, (int) t.p.y);
            }
        }
        for (VNode v : nodes.values()) {
            v.paint(g);
        }
    }
}
