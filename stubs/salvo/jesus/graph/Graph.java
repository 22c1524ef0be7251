// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

import java.util.Set;

/**
 * The vertex and edge sets are the graph's own, in insertion order; VisualGraph adds and removes
 * through them.
 */
public interface Graph {
	public GraphFactory getGraphFactory();
	public void addEdge(Edge e);
	public Set<Vertex> getVertexSet();
	public Set<Edge> getEdgeSet();
}
