// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

import java.util.LinkedHashSet;
import java.util.Set;

public class DirectedGraphImpl implements DirectedGraph {
	private final Set<Vertex> vertices = new LinkedHashSet<Vertex>();
	private final Set<Edge> edges = new LinkedHashSet<Edge>();

	public GraphFactory getGraphFactory() {
		return new GraphFactory();
	}
	public void addEdge(Edge e) {
		edges.add(e);
	}
	public Set<Vertex> getVertexSet() {
		return vertices;
	}
	public Set<Edge> getEdgeSet() {
		return edges;
	}
}
