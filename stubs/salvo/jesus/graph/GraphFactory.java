// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

/**
 * Makes the vertices the editor adds.
 */
public class GraphFactory {
	public Vertex createVertex() {
		return new VertexImpl();
	}

	private static class VertexImpl implements Vertex {
		String label = "";

		public void setLabel(String label) {
			this.label = label;
		}
		public String getLabel() {
			return label;
		}
	}
}
