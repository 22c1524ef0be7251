// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

/**
 * Holds its edges as DirectedGraphImpl does; the weights are in the edges.
 */
public class WeightedGraphImpl extends DirectedGraphImpl implements WeightedGraph {
}
