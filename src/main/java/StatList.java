/**
 * A list that counts every node its lookups examine.
 */
public class StatList<K, D> extends List<K, D> {
    int count = 0;

    protected Listnode<K, D> findnode(K k) {
        // Putting k in the sentinel head stops the scan; ending at head means not found.
        head.key = k;
        count++;
        Listnode<K, D> n = head.succ;
        while (! n.key.equals(k)) {
            n = n.succ;
            count++;
        }
        head.key = null;
        if (n == head) return null; else return n;
    }
    
    public int number_of_visits() {
        return count;
    }
}
