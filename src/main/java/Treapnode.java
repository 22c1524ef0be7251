/*
 * A search tree node with a random weight in 0..9999, checked by notaheap. Each construction and
 * each copy sends a label update through the static SearchTreeVisualizer.watchedTree. That field
 * must be set before any node is made, or a NullPointerException follows.
 */
import java.util.Random;

class Treapnode<K extends Comparable<K>, D> extends Searchtreenode<K, D> {
    int weight;

    public void copy(Treapnode<K, D> n) {
        super.copy(n);
        this.weight = n.weight;
        SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.updateLabel(this));
    }

    public Treapnode(K k, D d, Random generator) {
        super(k, d);
        weight = generator.nextInt(10000);
        SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.updateLabel(this));
    }

    void printindent(int indent) {
        if (key == null) return;
        if (left != null) left.printindent(indent + 2);
        for (int i = 0; i < indent; i++) System.out.print(" ");
        System.out.println(key + "(" + data + ")[" + weight + "]");
        if (right != null) right.printindent(indent + 2);
    }

	/**
	 * Returns true if any child anywhere below has a smaller weight than its parent, so a valid
	 * tree is a min-heap on weight.
	 */
	@SuppressWarnings("unchecked")
	boolean notaheap() {
        // local test (inductive step):
        if (left != null && ((Treapnode<K, D>) left).weight < weight) return true;
        if (right != null && ((Treapnode<K, D>) right).weight < weight) return true;
        if (left != null && ((Treapnode<K, D>) left).notaheap()) return true;
        if (right != null && ((Treapnode<K, D>) right).notaheap()) return true;
        return false;
    }
}
