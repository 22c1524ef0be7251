public class SearchtreeVisualizer<K extends Comparable<K>,D> {
	private final Searchtree<K,D> tree;
	
	public SearchtreeVisualizer(Searchtree<K,D> tree) {
		this.tree = tree;
	}
	
	/** die Anzahl der Knoten des Teilbaums.
	 * t == null oder ein Knoten ohne Schlüssel zählt als leer.
	 */
	
	private static int width(Searchtreenode<?,?> t) {
		// A node with a null key counts as empty.
		if(t==null || t.key==null) return 0;
		int w=1;
		w += width(t.left);
		w += width(t.right);
		return w;
	}
	
	
	/** Zeichnet einen Baum in ein Fenster.
	* (rx,ry) ist die Koordinate der Wurzel.
	* w ist Breite des Fensters.
	* p ist der Node-Index des Parents bzw. -1
	* wenn es keinen gibt.
	*/
	
	private void filldisplay(Display d,
	int rx, int ry,
	int w, int p,
	Searchtreenode<?,?> t
	) {
		if(t==null) return ;
	
		System.out.println(rx + " " + ry + " " + w);
		// d.n is the next node slot and d.m the next edge slot. The arrays hold tree.size()
		// entries, which is enough for n nodes and n-1 edges.
		d.x[d.n]=rx;
		d.y[d.n]=ry;
		d.label[d.n]=t.key.toString();
		if(p>=0) {
			d.edge_s[d.m]=p;
			d.edge_t[d.m++]=d.n;
		}
		p=d.n++;
		System.out.println(d.n);
		int wl=width(t.left);
		int wr=width(t.right);
		// The width splits in proportion to subtree size. With wl=2, wr=1 and w=700, ww=7: the
		// left child sits at rx-150 with width 400, the right child at rx+250 with width 200.
		int ww=2*wl+2*wr+1;
		int rxl = rx-w/2 + wl*w/ww;
		int rxr = rx+w/2 - wr*w/ww;
	
		if(wl>0) filldisplay(d,rxl,ry+d.dy,2*wl*w/ww,p,t.left);
		if(wr>0) filldisplay(d,rxr,ry+d.dy,2*wr*w/ww,p,t.right);
	}
	
	private Display makedisplay(int x, int y,int w,int h) {
		Display d=new Display(w,h);
		int n=this.tree.size();
		d.m=0;
		d.n=0;
		d.r=12;
		if (this.tree.root != null) {
			// One level per unit of height, so all levels fit into h.
			d.dy=h/(this.tree.root.height());
		} else  {
			d.dy = h;
		}
	
		d.x=new double[n];
		d.y=new double[n];
		d.label=new String[n];
		d.edge_s=new int[n];
		d.edge_t=new int[n];
	
		filldisplay(d,x,y,w,-1, tree.root);
		return d;
	}
	
	public Display painttree(int w, int h) {
		return makedisplay(w/2,10, w, h);
	}
	
	/**
	 * Fügt einen Teilbaum von searchtree in den Graphen G ein
	 * @return die Position der Wurzel des Teilbaums
	 */
	Point addtograph(GeoGraph G,Point p,
	double r,
	Searchtreenode<K,D> t,
	double w,
	double dh,
	Map<K,Node> kmap,
	boolean extended,
	final Searchtreenode<K,D> parent
	) {
		// Only the extended graph draws empty subtrees, as leaf nodes linked to their parent.
		if (!extended && t == null) {
			return p;
		}
		Node v = G.addnode();
		if (t == null) {
			G.setpoint(v,p);
			if (parent != null) {
				// The parent key was put into kmap before its children were visited.
				G.addedge(kmap.find(parent.key), v);
			}
			return p;
		}
		
		kmap.insert(t.key, v);
		double lw=width(t.left);
		double rw=width(t.right);
	//rel. Breiten der linken und rechten subtrees
		if(lw==0 && rw==0) {
			rw=1;
			lw=1;
		}
	//Koordinaten...
		
		if (t.parent != null) {
			G.addedge(kmap.find(t.parent.key),v);
		}
		
		// The children are placed dh below p on a width of w-r, split by subtree size. The parent
		// is then centred between them at p's height.
		Point p1=addtograph(G,p.add(new Point(-w/2+(w-r)/2*lw/(lw+rw),-dh)),
		r, t.left,(w-r)*lw/(lw+rw),dh,kmap,extended,t);
		Point p2=addtograph(G,p.add(new Point(w/2-(w-r)/2*rw/(lw+rw),-dh)),
		r,t.right,(w-r)*rw/(lw+rw),dh,kmap,extended,t);
		p=p1.add(p2).mul(0.5).add(new Point(0.0,dh));

		G.setpoint(v,p);
		
		
		
		return p;
	}
	
	public MPGraph graph(double w,
	double dh,
	double r,
	Map<K,Node> kmap
	) {
		MPGraph G = new MPGraph();
		// An empty tree gives an empty graph. extended_graph does not check this.
		if (this.tree.root == null) {
			return G;
		}
		addtograph(G,new Point(0.0,0.0),r, this.tree.root,w,dh,kmap,false,null);
		return G;
	}
	
	/**
	 * Zeichnet einen Graphen und die Subtrees, die daruter hängen (auch die Leerknoten)
	 * @param w
	 * @param dh
	 * @param r
	 * @param kmap
	 * @return
	 */
	public MPGraph extended_graph(double w,
			double dh,
			double r,
			Map<K,Node> kmap 
			) 
	{
		MPGraph G = new MPGraph();
		addtograph(G,new Point(0.0,0.0),r, this.tree.root,w,dh,kmap,true,null);
		return G;
	}
	
	/**
	 * Gibt MetaPost-Befehle für den Pfeil einer Rechtsrotation am Knoten
	 * mit dem angegebenen Schlüssel key aus
	 * @param key
	 */
	public void mp_rightrotate(K key, MPGraph G, Map<K,Node> kmap 
	) {
		// The key must be in the tree and its node must have both children.
		K l = tree.root.findsubtree(key).left.key;
		K r = tree.root.findsubtree(key).right.key;	
		String posb = G.pos.find(kmap.find(key));
		String borda = G.border.find(kmap.find(l));
		String posa = G.pos.find(kmap.find(l));
		String posc = G.pos.find(kmap.find(r));
		String bordc = G.border.find(kmap.find(r));
		// Draws a dashed arrow from the left child, curving above the node, to the right child. It
		// is cut at both node borders.
		System.out.println("drawarrow "+posa+".."+"("+posb+" shifted"
                         +" (r*up))"+".."+posc); 
		System.out.println("cutbefore "+borda+" shifted "+posa);
		System.out.println("cutafter  "
                         +bordc+" shifted "+posc+" dashed evenly;");
	}
	
	public void mp_leftrotate(K key, MPGraph G, Map<K,Node> kmap 
	) {
		K l = tree.root.findsubtree(key).left.key;
		K r = tree.root.findsubtree(key).right.key;	
		String posb = G.pos.find(kmap.find(key));
		// This is the mirror of mp_rightrotate, with the arrow running from the right child to the
		// left.
		String borda = G.border.find(kmap.find(r));
		String posa = G.pos.find(kmap.find(r));
		String posc = G.pos.find(kmap.find(l));
		String bordc = G.border.find(kmap.find(l));
		System.out.println("drawarrow "+posa+".."+"("+posb+" shifted"
                      		 +" (r*up))"+".."+posc); 
		System.out.println("cutbefore "+borda+" shifted "+posa);
		System.out.println("cutafter  "
                       		 +bordc+" shifted "+posc+" dashed evenly;");
	}
}
