// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

public class DirectedEdgeImpl implements Edge {
	private final Vertex from, to;
	private String label = "";

	public DirectedEdgeImpl(Vertex from, Vertex to) {
		this.from = from;
		this.to = to;
	}
	public Vertex getVertexA() {
		return from;
	}
	public Vertex getVertexB() {
		return to;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getLabel() {
		return label;
	}
	/**
	 * Here an edge always shows its own label.
	 */
	public void setFollowVertexLabel(boolean follow) {
	}
}
