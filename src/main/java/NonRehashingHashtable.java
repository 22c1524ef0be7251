/**
 * Hashtable built with size s whose rehash override does nothing.
 */
public class NonRehashingHashtable<K,D> extends Hashtable<K,D> {
    public NonRehashingHashtable(int s) { super(s); }
    public void rehash() { }
};
