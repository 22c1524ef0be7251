/**
 * Iterator that can also delete the current entry and append or prepend key/data pairs.
 */
public interface Listiterator<K,D> extends Iterator<K,D> {
  public void delete();
  public void append(K k, D d);
  public void prepend(K k, D d);
}
