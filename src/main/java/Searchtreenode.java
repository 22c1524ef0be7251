/**
 * @hidden
 */
class Searchtreenode<K extends Comparable<K>, D> {

	K key;
	D data;
	Searchtreenode<K, D> left, right, parent = null;
	
	/**
	 * Erzeugt einen neuen Knoten
	 * @param k Schlüssel
	 * @param d Datenwert
	 */
	public Searchtreenode(K k, D d) {
		right = null;
		left = null;
		key = k;
		data = d;
		// Every new node reports NewTreeNode to the watched tree.
		SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.newNode(this));
	}

	/**
	 * Kopiert den Schlüssel und den Wert von n in den aktuellen Knoten
	 * @param n
	 */
	public void copy(Searchtreenode<K, D> n) {
		// Only key and data change; the links stay as they are.
		key = n.key;
		data = n.data;
		SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.copy(this, n));
	}

	/**
	 * Lösche einen Knoten; durch Anpassen des Elternzeigers
	 */
	void delete() {
		// The parent must be non-null, so a root with at most one child cannot be deleted this
		// way.
		if (left == null && right == null) {
			if (parent.left == this) {
				parent.left = null;
			} else {
				parent.right = null;
			}
			SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.deleteNode(this));
			return;
		}
		if (left == null) {
			if (parent.left == this) {
				parent.left = right;
			} else {
				parent.right = right;
			}
			right.parent = parent;

			SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.deleteNode(this));
			return;
		} 
		Searchtreenode<K, D> max; 

		// With a left subtree, the node takes over its predecessor's key and data and the
		// predecessor is deleted instead. The predecessor has no right child, so the recursion
		// ends in one of the cases above.
		for (max = left; max.right != null; max = max.right) {
		} 

		copy(max);
		max.delete();
	}

	/**
	 * baut einen Knoten n wie einen Blatteinsatz ein
	 * @param n
	 */
	public void insert(Searchtreenode<K, D> n) {
		int c = n.key.compareTo(key);		
		if (c < 0) {
			if (left != null) {
				left.insert(n);
			} else {
				left = n;
				left.parent = this;
			}
			return;
		} else if (c > 0) {
			if (right != null) {
				right.insert(n);
			} else {
				right = n;	
				right.parent = this;
			}
			return;
		}
		// For a duplicate key, the existing node takes over n's data. n is never linked, and its
		// deletion is reported.
		copy(n);
		SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.deleteNode(n));
	}

	/**
	 * gibt die Größe des Baums zurück
	 */
	public int size() {
		int s = 1;
		if (left != null) {
			s += left.size();
		}
		if (right != null) {
			s += right.size();
		}
		return s;
	}

	
	/**
	 * Sucht im Teilbaum nach dem passenden Knoten
	 * @param k
	 * @return
	 */
	Searchtreenode<K, D> findsubtree(K k) {
		// Returns null when the key is absent.
		int c = k.compareTo(key);
		if (c > 0) {
			return (right == null) ? null : right.findsubtree(k);
		} else if (c < 0) {
			return (left == null) ? null : left.findsubtree(k);
		} else {
			return this;
		}
	}

	/**
	 * Schreibt den Baum mit Einrückung in die Konsole. Die Einrückung erzeugt einen
	 * besseren Überblick über den Baum als der normale Rückgabewert der
	 * toString-Methode.
	 */
	void printindent(int indent) {
		// In-order output, indented two spaces per level.
		if (left != null) {
			left.printindent(indent + 2);
		}

		for (int i = 0; i < indent; i++) {
			System.out.print(" ");
		}
		System.out.println(key + "(" + data + ")");

		if (right != null) {
			right.printindent(indent + 2);
		}
	}

	/**
	 * Hilfsfunktion zum rotieren
	 */
	void rotateright() {
		Searchtreenode<K, D> p = parent;
		// The left child a moves up into this node's place, and a's right subtree c becomes this
		// node's left subtree. The left child must exist.
		Searchtreenode<K, D> a = this.left;
		Searchtreenode<K, D> d = this.right;
		Searchtreenode<K, D> b = a.left;
		Searchtreenode<K, D> c = a.right;
		if (p != null) {
			if (p.left == this) {
				p.left = a;
			} else {
				p.right = a;
			}
		}
		a.right = this;
		a.parent = p;
		this.left = c;
		this.parent = a;
		if (c != null) {
			c.parent = this;
		}
		// Called after relinking because this node may have been the root.
		SearchTreeVisualizer.watchedTree.repair_root();
		SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.rotate(this, a));
	}

	/**
	 * Hilfsfunktion zum rotieren
	 */
	void rotateleft() {
		Searchtreenode<K, D> p = parent;
		// This is the mirror of rotateright; the right child must exist.
		Searchtreenode<K, D> a = this.right;
		Searchtreenode<K, D> d = this.left;
		Searchtreenode<K, D> b = a.right;
		Searchtreenode<K, D> c = a.left;
		if (p != null) {
			if (p.right == this) {
				p.right = a;
			} else {
				p.left = a;
			}
		}
		a.left = this;
		a.parent = p;
		this.right = c;
		this.parent = a;
		if (c != null) {
			c.parent = this;
		}
		SearchTreeVisualizer.watchedTree.repair_root();
		SearchTreeVisualizer.watchedTree.informListener(TreeEventCreator.rotate(this, a));
	}

	/**
	 * Ermittelt die Höhe des Baums
	 * 
	 * @return
	 */
	public int height() {
		int hl = 0, hr = 0;

		// A null key counts as height 0, and a leaf has height 1.
		if (this.key == null) {
			return 0;
		}

		if (this.left != null) {
			hl = this.left.height();
		}

		if (this.right != null) {
			hr = this.right.height();
		}

		return (hl > hr ? hl + 1 : hr + 1);
	}
}
