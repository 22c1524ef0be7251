/**
 * Node of a doubly linked list.
 */
public class Listnode<K, D> {
    public K key;
    public D data;
    public Listnode<K, D> succ, pred;

    public Listnode(K k, D d) {
        key = k;
        data = d;
    }

    /**
     * Links n right after this node.
     */
    public void append(Listnode<K, D> n) {
        n.pred = this;
        n.succ = succ;
        succ.pred = n;
        succ = n;
    }

    /**
     * Unlinks this node from its list.
     */
    public void delete() {
        pred.succ = succ;
        succ.pred = pred;
    }
}
