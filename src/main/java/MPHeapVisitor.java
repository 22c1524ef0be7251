/**
 * Draws an array as a binary heap in MetaPost. It builds a graph with one node per element at
 * z[i], labelled with toString, and edges from i to 2i+1 and 2i+2 where those indices exist, and
 * draws it undirected.
 */
public class MPHeapVisitor implements MPAble {

	private final OArray<?> array;
	
	private MPGraph mpgraph() {
	  MPGraph G = new MPGraph();
	  final int size = array.size();
	  Node[] nd = new Node[size];
	  for (int i = 0; i < size; i++) {
	    nd[i] = G.addnode();
	    G.setpos(nd[i], "z[" + i + "]");
	    G.setlabel(nd[i], array.get(i).toString());
	  }
	  for (int i = 0; i < size; i++) {
	    if (2 * i + 1 < size)
	      G.addedge(nd[i], nd[2 * i + 1]);
	    if (2 * i + 2 < size)
	      G.addedge(nd[i], nd[2 * i + 2]);
	  }
	  return G;
	}
	
	
	public MPHeapVisitor(OArray<?> array) {
		this.array = array;
	}
	
	@Override
	public void metapost() {
		this.mpgraph().metapost(false);
	}
	
}
