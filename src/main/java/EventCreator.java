/*
 * Static factories build each kind of GraphEvent that Graph sends to its listeners, picking the
 * event class, its type tag and its flags. Skiplist events carry a node and a level, with -1 where
 * no level applies. Node events use add true for a new node, false for a deletion and null for a
 * data update. Unhighlighting sends an ordinary highlight in the default node color.
 */
import java.awt.Color;

class EventCreator {

    /**
     * A null node with level -1 names no node, only the unselection type.
     */
    public static GraphEvent unselectSkiplistNodes() {
	return new SkiplistSelectionEvent(null, -1,
					  GraphEventType.SkipListUnselection);
    }

    @SuppressWarnings("unchecked") // event type checking purposes
    public static <K extends Comparable<K>> GraphEvent selectSkiplistNode(Skiplist<K,?>.Node node) {
	return new SkiplistSelectionEvent(node, -1,
					  GraphEventType.SkipListNodeSelection);
    }

    @SuppressWarnings("unchecked") // event type checking purposes
    public static <K extends Comparable<K>> GraphEvent selectSkiplistCompareNode(Skiplist<K,?>.Node node, int level) {
	return new SkiplistSelectionEvent(node, level,
					  GraphEventType.SkipListCompareSelection);
    }

    @SuppressWarnings("unchecked") // event type checking purposes
    public static <K extends Comparable<K>> GraphEvent deleteSkiplistNode(Skiplist<K,?>.Node node) {
	return new SkiplistDeleteNodeEvent(node);
    }

    public static GraphEvent newNode(Node n) {
	return new GraphNodeEvent(n, true);
    }

    public static GraphEvent deleteNode(Node n) {
	return new GraphNodeEvent(n, false);
    }

    public static GraphEvent newLine(Point p, Point q) {
	return new GraphLineEvent(p, q);
    }

    public static GraphEvent dropLines() {
	return new StatelessEvent(GraphEventType.DropLines);
    }

    /**
     * The null flag marks a data change rather than an add or a delete.
     */
    public static GraphEvent updateData(Node n) {
	return new GraphNodeEvent(n, null);
    }

    public static GraphEvent newEdge(Edge e) {
	return new EdgeEvent(e, true);
    }

    public static GraphEvent deleteEdge(Edge e) {
	return new EdgeEvent(e, false);
    }

    public static GraphEvent unhighlight(Node n) {
	return new HighlightNodeEvent(n, VNode.NodeDefaultColor);
    }

    public static GraphEvent highlight(Node n, Color c) {
	return new HighlightNodeEvent(n, c);
    }

    public static GraphEvent highlight(Edge e, Color c) {
	return new HighlightEdgeEvent(e, c);
    }

    public static GraphEvent labelNode(Node n, String s) {
	return new LabelEvent(n, s);
    }

    public static GraphEvent move() {
	return new StatelessEvent(GraphEventType.Move);
    }
}
