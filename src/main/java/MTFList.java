/**
 * Move-to-front list: a found node is unlinked and re-appended at head; a miss returns null.
 */
public class MTFList<K,D> extends StatList<K,D> {
    public D find(K k) {
        Listnode<K,D> n = findnode(k);
        if(n==null) return null;
        n.delete();
        head.append(n);
        return n.data;
    }
}
