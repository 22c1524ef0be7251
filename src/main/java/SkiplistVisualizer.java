/*
 * Draws a skip list as an animated graph. Each list node becomes a column: a label node plus one
 * node per level, and each level pointer becomes an edge. The skip list calls stateChanged for
 * each of its events. An insertion reruns layout, a deletion drops a column down and removes it,
 * and selection events colour nodes. layout creates any missing visual nodes at a start point,
 * gives them a target point, fires one move event and then rebuilds the edges through updateEdges.
 * The nodes map ties list nodes to their columns across calls, and the sleeps pace each step on
 * the thread that fired the event.
 */
import java.awt.Color;

public class SkiplistVisualizer<K extends Comparable<K>> implements EventListener {
    /**
     * Index 0 of each column holds the label node, and the node for level i sits at index i + 1.
     */
    private Map<
            Skiplist<K, ?>.Node,
            Array<Node>
            > nodes;
    private final GeoGraph graph;
    private final Skiplist<K, ?> list;
    private final VisualizationManager vis;
    /**
     * highlighted is the single yellow node of the last comparison, and highlightedArray is the
     * red column of the last selection; each is kept so it can be cleared before the next is
     * drawn.
     */
    private Node highlighted = null;
    private Array<Node> highlightedArray = null;
    private static final int DeleteH = 300; // Height for delete operation
    /**
     * New labels start at IntroLabelH and new level nodes start at IntroH - i * Hdiff before they
     * slide to their targets.
     */
    private static final int IntroH = 100;
    private static final int IntroLabelH = 150;
    /**
     * Level i sits at y = NodeH - i * Hdiff, so level 2 is at 460, and labels sit at LabelH.
     */
    private static final int NodeH = 500;
    private static final int LabelH = 550;
    private static final int Hdiff = 20;
    private static final int OffsetX = 30;
    private static final int LengthX = 900;

    /**
     * Counts nodes from head through tail inclusive along level 0, so head, a, b, tail gives 4;
     * tail must be reachable from head for the loop to end.
     */
    private int skipLength() {
        Skiplist<K, ?>.Node n = list.head;
        int res=1;
        while (n != list.tail) {
            n = n.succ.get(0);
            res++;
        }
        return res;
    }

    /**
     * Shifts every visual node of n down by DeleteH, then reruns layout so the other columns are
     * repositioned. It waits so the drop stays visible, then deletes the shifted nodes. A node
     * with no column returns at once.
     */
    private void delete(Skiplist<K, ?>.Node n) {
        Array<Node> vnodes = nodes.find(n);

        if (vnodes == null || vnodes.isempty()) return;
        Point p = new Point(0, DeleteH);
        for (int i = 0; i < vnodes.size(); i++) {
            Node vn = vnodes.get(i);
            Point pos = graph.point(vn);
            pos = pos.add(p);
            graph.setpoint(vn, pos);
        }
        layout();
        sleep(700);
        for (int i = 0; i < vnodes.size(); i++) {
            Node vn = vnodes.get(i);
            vis.stateChanged(EventCreator.deleteNode(vn));
        }
    }

    /**
     * Walks from head to just before tail and gives column nr its x position, creating any label
     * or level node that does not exist yet. Each new node is announced at a start point and then
     * given its target, so the single move event at the end animates new and existing nodes
     * together. Columns persist in nodes, so later calls only add new columns or new levels.
     */
    private void layout() {
        Skiplist<K, ?>.Node n = list.head;
        int length = skipLength();
        int nr = 0;
        while (n != list.tail) {
            boolean head = (n == list.head);
            // Spreads the columns evenly from OffsetX to OffsetX + LengthX. With length 4, columns
            // 0..2 land at 30, 330 and 630, and the tail is placed at OffsetX + LengthX by hand. length is at
            // least 2 here, because the loop only runs when head differs from tail.
            int x = OffsetX + LengthX * nr / (length - 1);
            Point point = new Point(x, LabelH);
            Array<? extends Skiplist<K, ?>.Node> skipNodes = n.succ;
            Array<Node> vnodes = nodes.find(n);
            if (vnodes == null) {
                vnodes = new Array<>();
                nodes.insert(n, vnodes);
            }
            int vnsize = vnodes.size();

            if (vnsize == 0) {
                Point startPoint = head ? point : new Point(x, IntroLabelH); // if head: begin and end point are equal
                Node vn = graph.addnode();
                // On the head's first pass the tail's label and column are also built at the right
                // edge, because the loop never visits tail itself.
                if (n == list.head) {
                    vn.name = "t";
                    graph.setpoint(vn, new Point(OffsetX + LengthX, LabelH)); // tail
                    Array<Node> tailNodes = new Array<>();
                    tailNodes.set(0, vn);
                    nodes.insert(list.tail, tailNodes);
                    vis.stateChanged(EventCreator.newNode(vn));

                    // The node just announced became the tail label, so a fresh node is made for
                    // the head label.
                    vn = graph.addnode();
                    vn.name = "h";
                } else if (n == list.tail) {
                    vn.name = "t";
                } else {
                    vn.name = n.key.toString();
                }
                graph.setpoint(vn, startPoint);
                vnodes.set(0, vn);
                vis.stateChanged(EventCreator.newNode(vn));

                // now move!
                graph.setpoint(vn, point);
            } else {
                // move
                graph.setpoint(vnodes.get(0), point);
            }

            for (int i = 0; i < skipNodes.size(); i++) {
                point = new Point(x, NodeH - i * Hdiff);
                // The column already has a node for level i when it holds at least i + 2 entries:
                // the label plus levels 0 through i.
                if (vnsize >= i + 2)
                    // move
                    graph.setpoint(vnodes.get(i + 1), point);
                else {
                    Point startPoint = head ? point : new Point(x, IntroH - i * Hdiff);
                    Node vn = graph.addnode();
                    vn.name = " ";
                    graph.setpoint(vn, startPoint);
                    vnodes.set(i + 1, vn);
                    vis.stateChanged(EventCreator.newNode(vn));
                    // now move!
                    graph.setpoint(vn, point);

                    // Each new head level also gets a tail node at the same height, which
                    // updateEdges uses as the target of the top pointers.
                    if (n == list.head) {
                        vn = graph.addnode();
                        vn.name = " ";
                        nodes.find(list.tail).set(i + 1, vn);
                        graph.setpoint(vn, new Point(OffsetX + LengthX, NodeH - i * Hdiff)); // tail
                        vis.stateChanged(EventCreator.newNode(vn));
                    }
                }
            }
            n = n.succ.get(0);
            nr++;
        }
        // One move event animates all the targets set above, and edges are rebuilt only after the
        // pause.
        vis.stateChanged(EventCreator.move());
        sleep(300);
        updateEdges();
    }

    private void updateEdges() {
        // Sends a deleteEdge event with no edge before every level pointer is redrawn.
        vis.stateChanged(EventCreator.deleteEdge(null));
        for (Skiplist<K, ?>.Node n = list.head; n != list.tail; ) {
            Array<Node> vnodes = nodes.find(n);
            Array<? extends Skiplist<K, ?>.Node> skipNodes = n.succ;

            for (int i = 0; i < skipNodes.size(); i++) {
                Skiplist<K, ?>.Node succn = skipNodes.get(i);
                // The pointer for level i runs from entry i + 1 of this column to the same entry
                // of the successor's column, so layout must have built both.
                Node src = vnodes.get(i + 1);
                Node dest = nodes.find(succn).get(i + 1);
                Edge e = new Edge(src, dest);
                vis.stateChanged(EventCreator.newEdge(e));
            }
            n = skipNodes.get(0);
        }
    }

    private void unhighlightCompared() {
        if (highlighted != null) {
            vis.stateChanged(EventCreator.unhighlight(highlighted));
            highlighted = null;
        }
    }

    private void highlightCompared(Skiplist<K, ?>.Node n, int level) {
        unhighlightCompared();

        Array<Node> vnodes = nodes.find(n);
        if (vnodes != null) {
            // level + 1 skips the label at index 0. A missing column or entry leaves nothing
            // highlighted.
            Node vn = vnodes.get(level + 1);
            if (vn != null) {
                vis.stateChanged(EventCreator.highlight(vn, Color.YELLOW));
                highlighted = vn;
            }
        }
    }

    private void unhighlightNode() {
        if (highlightedArray != null) {
            for (int i = 0; i < highlightedArray.size(); i++) {
                vis.stateChanged(EventCreator.unhighlight(highlightedArray.get(i)));
            }
            highlightedArray = null;
        }
    }

    private void highlightNode(Skiplist<K, ?>.Node n) {
        unhighlightNode();
        Array<Node> vnodes = nodes.find(n);
        if (vnodes != null) {
            for (int i = 0; i < vnodes.size(); i++) {
                // The label is included, so the whole column turns red.
                vis.stateChanged(EventCreator.highlight(vnodes.get(i), Color.RED));
            }
            highlightedArray = vnodes;
        }
    }

    public SkiplistVisualizer(Skiplist<K, ?> skiplist, VisualizationManager vis) {
        graph = new GeoGraph();
        nodes = new Hashtable<>();
        list = skiplist;
        this.vis = vis;
        vis.newGraph(graph);
        // The graph is registered and drawn before the listener is added, so events start arriving
        // only after the initial layout.
        layout();
        skiplist.addListener(this);
    }

    @Override
    public void stateChanged(GraphEvent e) {
        switch (e.getType()) {
            case SkipListInsertion:
                layout();
                break;
            case SkipListDeletion:
                SkiplistDeleteNodeEvent<K> deleteEvent = (SkiplistDeleteNodeEvent<K>) e;
                // delete already ends in layout and its own edge rebuild; the updateEdges that
                // follows runs after the removed nodes' delete events.
                delete(deleteEvent.node);
                updateEdges();
                break;
            case SkipListUnselection:
                unhighlightNode();
                unhighlightCompared();
                break;
            case SkipListCompareSelection:
                SkiplistSelectionEvent<K> compareEvent = (SkiplistSelectionEvent<K>) e;
                highlightCompared(compareEvent.node, compareEvent.level);
                // The pause keeps each comparison visible before the list operation continues.
                sleep(400);
                break;
            case SkipListNodeSelection:
                SkiplistSelectionEvent<K> selectEvent = (SkiplistSelectionEvent<K>) e;
                unhighlightCompared();
                highlightNode(selectEvent.node);
                sleep(400);
                break;
            default:
                // Events this class does not handle go straight to the manager.
                vis.stateChanged(e);
        }
    }

    /**
     * An interrupt ends the pause early and is otherwise ignored.
     */
    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
