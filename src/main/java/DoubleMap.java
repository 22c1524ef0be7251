/**
 * Map that can also look up a key from a stored value.
 */
public interface DoubleMap<K, D> extends Map<K, D> {

    public K reverseLookup(D value);
}
