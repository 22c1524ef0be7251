/**
 * Static entry points that wrap a structure in its matching MetaPost visitor and print the
 * drawing, passing a list's head node.
 */
public abstract class MPUtil {
    public static <K extends Comparable<K>, D> void metapost(Skiplist<K,D> sl) {
        new MPSkiplistVisitor<K, D>(sl).metapost();
    }
    public static void metapost(List<?,?> l) {
        new MPListVisitor(l.head).metapost();
    }
    public static void metapost(Hashtable<?,?> ht) {
        new MPHashtableVisitor(ht).metapost();
    }
    public static void metapost(OArray<?> array) {
        new MPHeapVisitor(array).metapost();
    }
}
