/**
 * Directed edge between two nodes with a weight and a creation id f. Hashing and equality use only
 * f, so two edges with the same endpoints still differ.
 */
class Edge implements Comparable<Edge> {

    Node s,t;
    double weight;
    /**
     * Shared counter; each constructor takes its next value as f.
     */
    static int uniq = 0;
    int f;

    public Edge(Node from,Node to) {
	f = uniq++;
	s = from;
	t = to;
	weight = 0;
    }

    public Edge(Node from,Node to,double w) {
	s = from;
	t = to;
	weight= w;
	f = uniq++;
    }

    public double weight() {
	return weight;
    }

    public void setweight(double d) {
	weight = d;
    }

    public int hashCode() {
	return f;
    }
    public boolean equals(Object o) {
	return (f==((Edge)o).f);
    }

    
    /**
     * Equal weights are ordered by id, so distinct edges never tie.
     */
    public int compareTo(Edge e) {
	if (weight==e.weight)
	    return f -e.f;   //breaking ties
	else if (weight<e.weight)
	    return -1;
	else
	    return 1;
    }

}
