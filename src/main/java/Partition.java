public class Partition { // UNION-FIND
    /**
     * s[i] is i's parent. A root is its own parent.
     */
    int[] s;

    public Partition(int n) {
        s = new int[n];
        for(int i=0;i<n;i++) s[i]=i;
    }
    public int find(int i) {
        int p;
        for(p=i; s[p]!=p; p=s[p]);
        // path compression: point every node on the way directly to the root
        for(int t; i!=p; i=t) { t=s[i]; s[i]=p; }
        return p;
    }
    public void union(int i, int j) {
        // Links i's root under j's root, without ranks. Path compression in find keeps later
        // lookups short.
        s[find(i)] = find(j);
    }
}
