// Small stand-in for the graph-editing library salvo.jesus.graph, written from this project's calls.
package salvo.jesus.graph;

public interface DirectedGraph extends Graph {
}
