/**
 * Keeps a two-way map by storing each pair twice: K to D in normal and D to K in reversed. Only
 * insert and delete touch reversed; every other query reads normal alone.
 */
public class DoubleMapImpl<K,D> implements DoubleMap<K,D> {

    Map<K,D> normal = new Hashtable<K,D>();
    Map<D,K> reversed = new Hashtable<D,K>();

    /**
     * Answers from reversed, so each value leads back to a single key.
     */
    public K reverseLookup(D d) {
	return reversed.find(d);
    }

    public Array<K> array() {
	return normal.array();
    }

    public void delete(K k) {
	if (normal.iselement(k)) {
	    D d = normal.find(k);
	    normal.delete(k);
	    // Without this, the removed value would still lead back to k.
	    reversed.delete(d);
	}
    }

    public D find(K k) {
	return normal.find(k);
    }

    public void insert(K k,D d) {
	// A new value for k replaces the old one, whose reverse entry goes with it.
	if (normal.iselement(k)) reversed.delete(normal.find(k));
	normal.insert(k,d);
	reversed.insert(d,k);
    }

    public boolean iselement(K k) {
	return normal.iselement(k);
    }

    public boolean isempty() {
	return normal.isempty();
    }

    public Iterator<K,D> iterator() {
	return normal.iterator();
    }

    public void print() {
	normal.print();
    }

    public String sanity() {
	return normal.sanity();
    }

    public SimpleIterator<K> simpleiterator() {
	return normal.simpleiterator();
    }

    public int size() {
	return normal.size();
    }
}
