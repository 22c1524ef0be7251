// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

public class DirectedWeightedEdgeImpl extends DirectedEdgeImpl implements WeightedEdge {
	private final double weight;

	public DirectedWeightedEdgeImpl(Vertex from, Vertex to, double weight) {
		super(from, to);
		this.weight = weight;
	}
	public double getWeight() {
		return weight;
	}
}
