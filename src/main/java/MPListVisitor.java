/**
 * Prints MetaPost source that draws a circular doubly linked list, starting at the given head
 * node, as a row of boxes with successor arrows above and predecessor arrows below. metapost walks
 * the ring twice via succ: the first pass numbers each node from 1, places it and defines its box
 * and anchors, recording the number in a Map; the second pass looks those numbers up to draw each
 * box, its label and both arrows.
 */
public class MPListVisitor implements MPAble {
    private final Listnode<?,?> head;

    public MPListVisitor(Listnode<?,?> _head) {
        head = _head;
    }

    /**
     * Box i is a w-by-h rectangle centred on z[i]; succ[i] sits right of centre and a quarter
     * height up, and pred[i] mirrors it to the left and down.
     */
    private void mpnode(Listnode<?,?> n, int i) {
        System.out.println("box[" + i + "]=unitsquare shifted -(0.5,0.5) ");
        System.out.println("           xscaled w yscaled h shifted z[" + i + "];");
        System.out.println("succ[" + i + "] = z[" + i + "]+(w/2-d/2,h/4);");

        System.out.println("pred[" + i + "] = z[" + i + "]-(w/2-d/2,h/4);");
    }
    public void metapost() {
        Map<Listnode<?,?>, Integer> h = new Hashtable<Listnode<?,?>, Integer>();
        System.out.println("path box[]; pair pred[], succ[];");
        int i=1;
        Listnode<?,?> n = head;
        do {
            // Each node lies 1.7w right of the previous one, so node 3 is 5.1w right of z[0].
            System.out.println("z[" + i + "]=z[" + (i-1) + "]+1.7w*right;");
            mpnode(n,i);
            h.insert(n,i);
            i++;
            n=n.succ;
        } while(n!=head);
        // The first loop ends with n back at head, so this pass starts from the same node and
        // reuses the numbering.
        do {
            i = h.find(n);
            int j= h.find(n.succ);
            System.out.println("draw box[" + i + "];");
            System.out.println("draw ((0,0.5)--(0,-0.5)) scaled h ");
            System.out.println("     shifted (z[" + i + "]+0.25w*left);");
            System.out.println("draw ((0,0.5)--(0,-0.5)) scaled h ");
            System.out.println("     shifted (z[" + i + "]+0.25w*right);");
            System.out.println("label(btex " + (n.data!=null?n.data:"--") + " etex, z[" + i + "]);");
            System.out.println("drawarrow succ[" + i + "]{right}..");
            // When the successor is not to the right (the wraparound to the first node, or a node
            // linking to itself), the arrow detours above the row before ending at succ[j].
            System.out.println("if x[" + i + "]>=x[" + j + "]:");
            System.out.println("(succ[" + i + "]+0.5w*right){right}..");
            System.out.println("(succ[" + i + "]+0.5w*right+0.5h*up){left}..");
            System.out.println("(pred[" + j + "]+1.0h*up+0.5w*left){left}..");
            System.out.println("(pred[" + j + "]+0.5h*up+0.5w*left){right}..fi");
            System.out.println("succ[" + j + "]{right} ");
            System.out.println("cutafter box[" + j + "];");

            j=h.find(n.pred);
            System.out.println("drawarrow pred[" + i + "]{left}..");
            System.out.println("if x[" + i + "]<=x[" + j + "]:");
            System.out.println("(pred[" + i + "]+0.5w*left){left}..");
            System.out.println("(pred[" + i + "]+0.5w*left+0.5h*down){right}..");
            System.out.println("(succ[" + j + "]+1.0h*down+0.5w*right){right}..");
            System.out.println("(succ[" + j + "]+0.5h*down+0.5w*right){left}..fi");
            System.out.println("pred[" + j + "]{left} ");
            System.out.println("cutafter box[" + j + "];");

            n=n.succ;
        } while(n!=head);
    }

}
