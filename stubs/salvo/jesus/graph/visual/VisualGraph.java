// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import salvo.jesus.graph.Edge;
import salvo.jesus.graph.Graph;
import salvo.jesus.graph.Vertex;

/**
 * A graph with the drawn form of each vertex and edge; vertices are painted over edges, later
 * ones over earlier ones.
 */
public class VisualGraph {
	private final Graph graph;
	final Map<Vertex, VisualVertex> vertices = new LinkedHashMap<Vertex, VisualVertex>();
	private final Map<Edge, VisualEdge> edges = new LinkedHashMap<Edge, VisualEdge>();
	/** The panel showing this graph, set by the panel. */
	GraphPanel panel;

	public VisualGraph(Graph graph) {
		this.graph = graph;
	}
	public Graph getGraph() {
		return graph;
	}
	public VisualVertex getVisualVertex(Vertex v) {
		return vertices.get(v);
	}
	public VisualEdge getVisualEdge(Edge e) {
		return edges.get(e);
	}
	/**
	 * The topmost vertex at (x, y), or null.
	 */
	public VisualVertex getNode(int x, int y) {
		VisualVertex res = null;
		for (VisualVertex vv : vertices.values()) {
			if (vv.contains(x, y)) {
				res = vv;
			}
		}
		return res;
	}
	/**
	 * The topmost edge passing within 5 pixels of (x, y), or null.
	 */
	public VisualEdge getVisualEdge(int x, int y) {
		VisualEdge res = null;
		for (VisualEdge ve : edges.values()) {
			if (ve.contains(x, y)) {
				res = ve;
			}
		}
		return res;
	}
	/**
	 * Adds v to the graph and draws it.
	 */
	public void add(Vertex v) {
		graph.getVertexSet().add(v);
		vertices.put(v, new VisualVertex(v));
		repaint();
	}
	/**
	 * Removes the vertex and every edge at it from the graph and the drawing.
	 */
	public void remove(VisualVertex vv) {
		Vertex v = vv.getVertex();
		Iterator<Edge> it = graph.getEdgeSet().iterator();
		while (it.hasNext()) {
			Edge e = it.next();
			if (e.getVertexA() == v || e.getVertexB() == v) {
				it.remove();
				edges.remove(e);
			}
		}
		graph.getVertexSet().remove(v);
		vertices.remove(v);
		repaint();
	}
	public void removeEdge(VisualEdge ve) {
		graph.getEdgeSet().remove(ve.getEdge());
		edges.remove(ve.getEdge());
		repaint();
	}
	public void setVisualEdge(Edge e, VisualEdge ve) {
		edges.put(e, ve);
	}
	public void paint(Graphics2D g2d) {
		paint(g2d, null);
	}
	/**
	 * Also draws line, the edge being dragged, unless it is null.
	 */
	public void paint(Graphics2D g2d, Line2D line) {
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (VisualEdge ve : edges.values()) {
			ve.paint(g2d);
		}
		for (VisualVertex vv : vertices.values()) {
			vv.paint(g2d);
		}
		if (line != null) {
			g2d.setColor(Color.BLACK);
			g2d.draw(line);
		}
	}
	public void repaint() {
		if (panel != null) {
			panel.repaint();
		}
	}
}
