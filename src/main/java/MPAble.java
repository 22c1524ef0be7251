/**
 * Implemented by objects that can draw themselves as MetaPost.
 */
public interface MPAble
{
  public void metapost();
//            => out: metapost code written to standard output
}
