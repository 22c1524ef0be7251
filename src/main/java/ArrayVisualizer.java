import java.awt.Color;

/**
 * Visualize a Quicksort run.
 *
 * @param D data type; has to have a total order forming {@code compareTo}.
 */
public class ArrayVisualizer<D extends Comparable<D>> implements EventListener {

    /**
     * Graph for the array.
     */
    private GeoGraph graph;

    /**
     * All nodes of the array.
     */
    private Array<Node> nodes;

    /**
     * The array after which the <code>ArrayVisualizer</code> is modeled.
     */
    final private Array<D> array;

    /**
     * The left and right bounds of a quicksort run.
     */
    private Edge left, right;

    /**
     * The <code>VisualizationManager</code> that should be notified of events.
     */
    final private VisualizationManager vis;

    /**
     * Height of the first level of the heap.
     */
    private final static int StartH = 200;

    /**
     * Height of the array level.
     */
    private final static int BaseH = StartH+220;

    /**
     * Height difference between the first two levels of the heap;
     * halved for each further level.
     */
    private final static int Hdiff = 100;

    /**
     * x offset of the leftmost element.
     */
    private final static int StartX = 20;

    /**
     * Distance between two array elements.
     */
    private final static int Xdiff = 30;

    /**
     * Height offset of the "left" marker relative to the array level.
     */
    private final static int LeftHdiff = -60;

    /**
     * Height offset of the "right" marker relative to the array level.
     */
    private final static int RightHdiff = -30;


    /**
     * Constructs (and initializes) the array visualizer for an array.
     * The constructor is also responsible for installing the
     * array visualizer as listener of the {@code OArray}
     * (see {@code OArray.addListener()}).
     *
     * @param array The array to be visualized.
     * @param vis The visualization manager of the array visualizer.
     */
    public ArrayVisualizer(OArray<D> array, VisualizationManager vis) {
        this.array = array;
        this.vis = vis;
        // Nodes must exist before the listener is registered, because every array event indexes
        // into nodes.
        updateArray();
        array.addListener(this);
    }

    /**
     * Updates the nodes to perfectly mimic the array
     * Also informs VisualizationManager to update the visualization
     */
    private void updateArray() {
        // A fresh graph is created each time, and each node is labelled with toString() of its
        // element.
        graph = new GeoGraph();
        nodes = new Array<>(array.size());

        for (int i = 0; i < array.size(); i++) {
            nodes.set(i, graph.addnode());
            nodes.get(i).name = array.get(i).toString();
        }

        layout();
        vis.newGraph(graph);
    }

    /**
     * Lays out all elements on the array level, with an empty heap.
     */
    private void layout() {
        // With size 0, index 0 equals size at once, so every element is placed on the array level.
        layoutHeap(0,0, StartH, Hdiff);
    }


    /**
     * Lays out the first {@code size} elements as a heap
     * and the remaining elements on the array level.
     *
     * @param size The size of the heap.
     */
    private void layoutHeap(int size) {
        layoutHeap(0, size, StartH, Hdiff);
    }

    /**
     * Recursively places heap node {@code i} and its children;
     * once index {@code size} is reached, the remaining elements
     * are placed on the array level.
     *
     * @param i the index of the node to be placed
     * @param size the size of the heap
     * @param h the height of node {@code i}
     * @param diff the height difference to the children of node {@code i}
     */
    private void layoutHeap(int i, int size, int h, int diff) {
        // Heap children 2i+1 and 2i+2 go above and below their parent, with half the offset.
        // Example: root at 200, children at 100 and 300, grandchildren at 50, 150, 250 and 350. x
        // always follows the array index.
        if (i<size) {
            graph.setpoint(nodes.get(i), new Point(StartX +Xdiff *i, h));
            layoutHeap(2*i+1, size, h-diff, diff/2);
            layoutHeap(2*i+2, size, h+diff, diff/2);
        } else if (i == size) {
            for(;i<array.size(); i++) {
                graph.setpoint(nodes.get(i), new Point(StartX +Xdiff *i, BaseH));
            }
        }

    }


    /**
     * Determine the heap edges in the array visualization.
     *
     * @param size The size of the heap.
     */
    private void setHeapEdges(int size) {
        // clear the graph's edges
        vis.stateChanged(EventCreator.deleteEdge(null));

        // Each index from size-1 down to 1 gets an edge to its parent (i-1)/2. Example: size 4
        // gives edges 3-1, 2-0 and 1-0. Index 0 has no parent.
        size--;
        while(size>0) {
            int i = (size-1)/2;
            vis.stateChanged(EventCreator.newEdge(new Edge(nodes.get(i), nodes.get(size))));
            size--;
        }
    }

    /**
     * Event handler for array events.
     * Events that are not array events are passed on to the visualization manager.
     *
     * @param e The event received.
     * @see VisualizationManager
     */
    @Override
    public void stateChanged(GraphEvent e) {

        switch (e.getType()) {
            case ArraySwap: {
                ArraySwapEvent se = (ArraySwapEvent) e;

                int i = se.i, j = se.j;

                Node ni = nodes.get(i), nj = nodes.get(j);

                vis.stateChanged(EventCreator.highlight(ni, Color.RED));
                vis.stateChanged(EventCreator.highlight(nj, Color.YELLOW));
                // Each swap takes about one second. Before the labels change, the colors mark the
                // positions.
                sleep(500);

                // The labels are read from the array, which already holds the swapped values.
                ni.name = array.get(i).toString();
                nj.name = array.get(j).toString();
                vis.stateChanged(EventCreator.updateData(ni));
                vis.stateChanged(EventCreator.updateData(nj));

                // The colors are exchanged, so each color follows its value to its new place.
                vis.stateChanged(EventCreator.highlight(ni, Color.YELLOW));
                vis.stateChanged(EventCreator.highlight(nj, Color.RED));
                sleep(500);

                vis.stateChanged(EventCreator.unhighlight(ni));
                vis.stateChanged(EventCreator.unhighlight(nj));
            }
            break;
            case ArrayHeapsize: {
                int size = ((ArrayHeapSizeEvent) e).size;
                // Layout and edges are set first, so that move() animates the nodes to their new
                // positions.
                layoutHeap(size);
                setHeapEdges(size);
                vis.stateChanged(EventCreator.move());
                sleep(1000);

            }
            break;
            case QuicksortLeft: {
                int pos = ((ArraySelectionEvent) e).i;

                // create the marker node on first use, otherwise remove the old edge
                if (this.left == null) {
                    Node ln = this.graph.addnode();
                    ln.name = "left";
                    this.graph.setpoint(ln, new Point(StartX + pos * Xdiff, BaseH + LeftHdiff));
                    vis.stateChanged(EventCreator.newNode(ln));
                    // Self-edge used as a holder for the marker node; it is replaced just below.
                    left = new Edge(ln, ln);
                } else {
                    vis.stateChanged(EventCreator.deleteEdge(left));
                }

                // connect the marker to the selected element and move it there
                left = new Edge(left.s, nodes.get(pos));
                vis.stateChanged(EventCreator.newEdge(left));
                this.graph.setpoint(left.s, new Point(StartX + pos * Xdiff, BaseH + LeftHdiff));
                vis.stateChanged(EventCreator.move());
                sleep(500);
            }
            break;
            case QuicksortRight: {
                int pos = ((ArraySelectionEvent) e).i;


                if (this.right == null) {
                    Node rn = this.graph.addnode();
                    rn.name = "right";
                    this.graph.setpoint(rn, new Point(StartX + pos * Xdiff, BaseH + RightHdiff));
                    vis.stateChanged(EventCreator.newNode(rn));
                    right = new Edge(rn, rn);
                } else {
                    vis.stateChanged(EventCreator.deleteEdge(right));
                }

                this.right = new Edge(this.right.s, nodes.get(pos));
                vis.stateChanged(EventCreator.newEdge(this.right));
                graph.setpoint(this.right.s, new Point(StartX + pos * Xdiff, BaseH + RightHdiff));
                vis.stateChanged(EventCreator.move());
                sleep(500);
            }
            break;
            case QuicksortPivot: {
                int pos = ((ArraySelectionEvent) e).i;
                vis.stateChanged(EventCreator.highlight(nodes.get(pos), Color.CYAN));
                sleep(500);
            }
            break;
            case QuicksortPositionSorted: {
                int pos = ((ArraySelectionEvent) e).i;

                //Line should be undermost to not get confused with edges
                int h = BaseH+20;

                //Node coordinates are at their center
                int x1 = StartX + pos * Xdiff -Xdiff/2;
                // Example: pos 2 gives x1 = 65 and x2 = 95, a line as wide as one cell and
                // centered under node x = 80.
                int x2 = x1+Xdiff;

                vis.stateChanged(EventCreator.newLine(new Point(x1, h), new Point(x2, h)));
                sleep(500);
            }
            break;
            case QuicksortDone: {
                if (this.left != null) {
                    vis.stateChanged(EventCreator.deleteEdge(this.left));
                    vis.stateChanged(EventCreator.deleteNode(this.left.s));
                    vis.stateChanged(EventCreator.deleteEdge(this.right));
                    vis.stateChanged(EventCreator.deleteNode(this.right.s));
                }
                // Both markers are reset, so the next run creates new marker nodes.
                this.left = null;
                this.right = null;
                vis.stateChanged(EventCreator.dropLines());
            }
            break;
            // There is no break here, so the update event also falls through to default and is
            // passed on to vis.
            case ArrayUpdate: {
                updateArray();
            }
            default: {

                vis.stateChanged(e);
            }
        }
    }

    /**
     * Static helper method for sleeping.
     * Encapsulates the {@code Thread.sleep} exception handling.
     *
     * @param ms Milliseconds to sleep.
     */
    static public void sleep(int ms) {
        // An interrupt only ends the pause early; Thread.sleep clears the interrupted flag before
        // throwing.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
        }
    }

}
