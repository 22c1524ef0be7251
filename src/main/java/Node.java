/**
 * Graph node with a serial number from uniq, used for its ":n" name, hash and equality; nodes
 * order by weight, then by serial.
 */
class Node implements Comparable<Node> {
    String name;
    double weight;
    static int uniq=0;
    /**
     * Field initializers run before the constructor body increments uniq, so f equals the number
     * in name.
     */
    int f = uniq; /* hashCode */
    public Node() { name=":"+(uniq++); weight=0.0; }
    public Node(double w) { name=":"+(uniq++); weight=w; }
    public String name() { return name; }
    public String toString() { return name; }
    public int hashCode() { return f; }
    public boolean equals(Object o) { return f==((Node) o).f; }
    public int compareTo(Node n) {
        if(weight==n.weight) return f-n.f;
        return (weight < n.weight) ? -1 : 1;
    }
}
