/**
 * Prints MetaPost source drawing a skiplist as a row of boxes along its bottom level, each box as
 * tall as the node's level count, with one arrow per level to that level's successor. metapost
 * numbers the nodes head first along level 0, then places and labels them, and finally draws every
 * arrow.
 */
public class MPSkiplistVisitor<K extends Comparable<K>, D> implements MPAble {
    private final Skiplist<K, D> sl;

    public MPSkiplistVisitor(Skiplist<K,D> skiplist) {
        sl = skiplist;
    }
    void metanode(Skiplist<K, D>.Node n, int i) {
        int s=n.succ.size();
        // Each node is placed w left of the next; with z0=origin, node i lands i·w right of the
        // origin.
        System.out.println("z[" + i + "] = z[" + (i+1) + "] + w*left;");
        System.out.print("box[" + i + "]=(unitsquare yscaled " + s + "shifted ");
        System.out.println("-(0.5,0.5)) scaled d shifted z["+i+"];");
        System.out.println("draw box[" + i + "];");
        String name = ""+n.data;
        if(n==sl.head) name="head";
        if(n==sl.tail) name="tail";
        System.out.println("label.bot(btex " + name + " etex, z["+i+"]+d*down);");
    }
    void metaconnect(Skiplist<K, D>.Node n, Map<Skiplist<K, D>.Node, Integer> znum) {
        int k = znum.find(n);
        for(int i=0;i<n.succ.size();i++) {
            // The arrow for level i is raised i·d and ends at the edge of the successor's box.
            System.out.print("drawarrow(z[" + k + "]--z[" + znum.find(n.succ.get(i)));
            System.out.print("]) shifted (" + i + "*d*up) ");
            System.out.println("cutafter box[" + znum.find(n.succ.get(i)) + "];");
        }
    }
    public void metapost() {
        Map<Skiplist<K, D>.Node, Integer> znum =
            new Hashtable<Skiplist<K, D>.Node, Integer>();

        Skiplist<K, D>.Node n = sl.head;

        sl.tail.succ.set(sl.head.succ.size()-1, sl.tail);
        int i=0;
        System.out.println("z0=origin; path box[];");
        do {
            znum.insert(n,i++);
            n=n.succ.get(0);
        } while(n!=sl.tail);
        for(n=sl.head; n!=sl.tail; n=n.succ.get(0)) metanode(n, znum.find(n));
        // The level-0 walk stops before tail, so tail is numbered and drawn last.
        znum.insert(sl.tail, i);
        metanode(sl.tail, i);
        for(n=sl.head; n!=sl.tail; n=n.succ.get(0)) metaconnect(n, znum);
    }

}
