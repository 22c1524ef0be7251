// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

/**
 * A vertex; its label is what its VisualVertex shows.
 */
public interface Vertex {
	public void setLabel(String label);
	public String getLabel();
}
