/**
 * Key-to-data dictionary contract; the MetaPost visitors use Hashtable through it to map nodes to
 * drawing numbers.
 */
public interface Map<K,D> {
    public void insert(K key, D data);
    public void delete(K key);
    public D find(K key);
    public boolean iselement(K key);
    public int size();
    public boolean isempty();
    public Iterator<K,D> iterator();
    public SimpleIterator<K> simpleiterator();
    public Array<K> array();
    public void print();
    public String sanity();
}
