/*
 * Copies a drawn VisualGraph into the program's own Graph and reflects that graph's algorithm
 * events back onto the drawing. visualize creates one Node per vertex and one Edge per visual
 * edge, records the matching visual objects, resets their colours and chooses a start node. It
 * then registers a GraphVisualizer2 as listener on the new Graph. graphEvent looks up the visual
 * counterpart of each highlighted or labelled node or edge and repaints.
 */
import java.awt.Color;

import salvo.jesus.graph.Vertex;
import salvo.jesus.graph.WeightedEdge;
import salvo.jesus.graph.visual.VisualEdge;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualVertex;

public class GraphVisualizer2 {
	VisualGraph vg;
	Map<Node,VisualVertex> nodeMap;
	Map<Edge,VisualEdge> edgeMap;
	private void labelNode(Node n, String label) {
		VisualVertex v = nodeMap.find(n);
		v.setLabel( label);
        v.rescale();  
        vg.repaint();
	}
	private void highlight(Edge e, Color c)  {
		VisualEdge ve= edgeMap.find(e);
		ve.setOutlinecolor( c);
		ve.setFillcolor(c);
		vg.repaint();
	}
	private void highlight(Node n, Color c) {
		nodeMap.find(n).setFillcolor(c);
		vg.repaint();
	}
	static final Color StdColor = Color.WHITE;
	public void graphEvent(GraphEvent e) {
		switch (e.getType()) {
		case HighlightNode:
			Node n = ((HighlightNodeEvent) e).n;
			highlight( n, ((HighlightNodeEvent)e).c);
			break;
		case LabelNode:
			n =  ((LabelEvent)e).n;
			labelNode( n, ((LabelEvent)e).s); 
			break;
		case HighlightEdge:
			Edge edge = ((HighlightEdgeEvent) e).e;
			highlight(edge, ((HighlightEdgeEvent)e).c);
		default:
		}
	}
	
	public GraphVisualizer2( Map<Node,VisualVertex> nm,  Map<Edge,VisualEdge> em, VisualGraph vg, Graph g) {
		nodeMap = nm;
		edgeMap = em;
		this.vg = vg;
		vg.repaint();
		g.addListener(this);
	}
	public static Pair<Graph,Node> visualize(VisualGraph vg, salvo.jesus.graph.visual.VisualVertex startnode) {
 
		Graph g = new Graph();
		// A DoubleMap is used so reverseLookup can turn an edge's visual endpoints back into
		// Nodes; this is why all nodes are created before any edge.
		DoubleMap<Node, VisualVertex> nodeMap = new DoubleMapImpl<Node, salvo.jesus.graph.visual.VisualVertex>();
		Map<Edge, VisualEdge> edgeMap = new DoubleMapImpl<Edge, salvo.jesus.graph.visual.VisualEdge>();
		Node startNode = null;
		// Erzeuge Knoten
		for( Object obj : vg.getGraph().getVertexSet()) {
			Vertex v = (Vertex) obj;
			VisualVertex vv = vg.getVisualVertex( v);
			vv.setFillcolor(StdColor);
			Node n = g.addnode();
			n.name = vv.getLabel();
			nodeMap.insert(n, vv);
			if (vv == startnode) {
				startNode = n;
			}
		}
		// If no vertex matches startnode, the iterator's first key becomes the start; an empty
		// graph leaves it null, and callers check for that.
		if (startNode == null) {
			if (! nodeMap.isempty()) {
				startNode = nodeMap.simpleiterator().key();
			}
		}
		for( Object obj : vg.getGraph().getEdgeSet()) {
			salvo.jesus.graph.Edge e = (salvo.jesus.graph.Edge) obj;
			VisualEdge ve = vg.getVisualEdge(e);
			ve.setFillcolor( Color.BLACK);
			VisualVertex vstart = ve.getVisualVertexA();
			VisualVertex vdest = ve.getVisualVertexB();
			Node start = nodeMap.reverseLookup(vstart);
			Node dest = nodeMap.reverseLookup(vdest);
			Edge edge = new Edge(start,dest);
			// Weighted edges copy their weight and get a light grey outline; other edges keep
			// Edge's own weight and get a black outline.
			if (ve.getEdge() instanceof WeightedEdge) {
				ve.setOutlinecolor( java.awt.Color.LIGHT_GRAY);
				edge.weight = ((WeightedEdge)ve.getEdge()).getWeight();
			}
			else {
				ve.setOutlinecolor( java.awt.Color.BLACK);				
			}
			g.addedge( edge);
			edgeMap.insert( edge, ve);
		}
		new GraphVisualizer2( nodeMap, edgeMap, vg,g);
		return new Pair<Graph,Node>(g, startNode);
	}
}
