/**
 * Pair ordered lexicographically: by a, then by b when the a parts are equal; equality needs both
 * parts equal.
 */
public class OPair<A extends Comparable<A>, B extends Comparable<B>>
        extends Pair<A, B> implements Comparable<OPair<A, B>> {
    public OPair(A a, B b) { super(a,b); }
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        OPair<A, B> p = (OPair) o;
        return a.equals(p.a) &&
               b.equals(p.b);
    }
    public int compareTo(OPair<A, B> p) {
        if(a.equals(p.a))
            return b.compareTo(p.b);
        else
            return a.compareTo(p.a);
    }
    /**
     * Shifts a's hash left 8 bits and ORs in b's, e.g. hashes 1 and 2 give 258.
     */
    public int hashCode() {
        return (a.hashCode()<<8 | 
                b.hashCode());
    }
}
