/** Iterator für Searchtree.
 *
 * Die Klasse hängt von dem Rest der Treeclass ab. Änderungen für
 * die Visualisierungsschichten von Treeclass sind also zu
 * beachten.
 */

class SearchtreeIterator<K extends Comparable<K>,D>
  implements Iterator<K,D> {
    
    /**
     * Records what is done at the current node. UP means just arrived from the parent, LEFT means
     * the left subtree is done, RIGHT means both subtrees are done.
     */
    private static enum Direction {
	LEFT, ELEMENT, RIGHT, UP }
    
    private Searchtreenode<K,D> node;
    private Searchtreenode<K,D> prev;
    private Direction dir;
    private final Direction order; 
    
    public SearchtreeIterator(Searchtreenode<K,D> root, int order) {
	// Order 1 stops at UP (preorder), order 2 at LEFT (inorder), and any other value at RIGHT
	// (postorder).
	this.order = order == 1 ? Direction.UP : order == 2 ? Direction.LEFT
		    : Direction.RIGHT;
	prev=null;
	node=root;
	dir=Direction.UP;	   
	walkNext(this.order);
    }
    
    /**
     * Sorgt dafuer, dass node und dir richtig gesetzt sind.
     */
    private void walkNext(Direction stopAt) {
	while(node!=null && dir != stopAt) {
		// After the first pass the target is the real order again. step() passes null, so it
		// always leaves the current position before stopping at the next one.
		stopAt = order;
	    switch(dir) {
	    case UP:
		if(node.left==null) {
		    dir = Direction.LEFT;
		} else {
		    prev=node;
		    node=node.left;
		}
		break;
	    case LEFT:
		if(node.right==null) {
		    dir = Direction.RIGHT;
		} else {
		    prev=node;
		    node=node.right;
		    dir = Direction.UP;
		}
		break;
	    case RIGHT:
		prev=node;
		node=node.parent;
		if(node!=null) {
		    if(node.left==prev)  {
			dir = Direction.LEFT;
		    } else if(node.right==prev) {
			dir = Direction.RIGHT;
		    } else {
			// Reached only when the parent pointers do not match the child links.
			throw new RuntimeException("Internal error in " 
						 + "tree traversal");
		    }
		}
		break;
	    }
	}
    }
    
    /* Iterator Methoden */

    @Override
	public D data() {
	// Valid only while more() is true.
	return node.data;
    }
    
    @Override
	public K key() {
	return node.key;
    }
    
    @Override
	public boolean more() {
	return node!=null;
    }

    @Override
	public void step() {
	walkNext(null);
    }
}
