/**
 * Cursor over key/data pairs: check more before reading key or data, then step.
 */
public interface Iterator<K,D>
{
  public void step();
  public boolean more();
  public K key();
  public D data();
}
