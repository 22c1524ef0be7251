// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

/**
 * An edge from vertex A to vertex B with a label.
 */
public interface Edge {
	public Vertex getVertexA();
	public Vertex getVertexB();
	public void setLabel(String label);
	public String getLabel();
	public void setFollowVertexLabel(boolean follow);
}
