/*
 * Writes one MetaPost program to standard output that draws figures of data structures and graph
 * algorithms. main prints a TeX and macro preamble, draws a few graphs of its own, calls the demo
 * methods in a fixed order and ends with end. Every figure sits between beginfig and endfig, and
 * beginfig numbers figures from the shared static counter n, so moving a call in main renumbers
 * every later figure. Each demo builds a structure (search tree, AVL tree, treap, splay tree,
 * heap, list, hash table, skip list or graph), changes it step by step, and after each step prints
 * drawing commands through MPGraph, SearchtreeVisualizer or MPUtil. Diagnostic numbers go to
 * standard error and never mix into the MetaPost text.
 */
import java.util.Random;

public class Script {

  /**
   * Figure counter shared by every demo. It is incremented before use, so the first figure is
   * number 1. A parameter or local variable named n in treapdemo, primdemo, optsearchtreedemo or
   * heapdemo shadows it inside that method, but beginfig always updates this field.
   */
  static int n = 0;

  /**
   * Starts a figure: bumps the counter, then prints a %FIGURENAME line that pairs the given name
   * with the new number, then the beginfig call itself. MetaPost reads a line starting with % as a
   * comment, so the name travels with the output without changing any drawing. Each call must be
   * matched by endfig before the next beginfig.
   */
  static void beginfig(String name) {
    n++;
    System.out.println("%FIGURENAME "+name+" "+n);
    System.out.println("beginfig("+n+");");
  }

  static void endfig() {
    System.out.println("endfig;");
  }

  /**
   * Builds the MetaPost name of grid point (i,j). For example, z(2,3) gives z[2][3], the name main
   * uses both as a node's position and in the equations that place it.
   */
  static String z(int i, int j) {
    return "z["+i+"]["+j+"]";
  }

  /**
   * Draws an OArray as a complete binary tree in its own figure. Slots use heap numbering, so slot
   * i has children 2i+1 and 2i+2. The layout has fs leaf slots, where fs is the least power of two
   * not below the array size, and never less than 2. Only the x and y equations are printed here;
   * the heap's own nodes and edges come from MPUtil.metapost once the root is pinned.
   */
  static void heapfig(OArray<?> h, String name) {
    beginfig(name);
    System.out.println("u:=2mm;");
    int fs;
    // The loop body is empty; the header does all the work. Size 6 steps fs through 2, 4 and 8 and
    // stops at 8, because 8<6 is false. Size 8 also stops at 8, and sizes 0 to 2 leave fs at 2.
    for (fs=2; fs<h.size(); fs*=2) ;
    // Centres each inner slot i, from 0 to fs-2, halfway between its two children and puts both
    // children 4u below it. With fs=8 this covers slots 0 to 6, whose children reach slot 14.
    for (int i=0; i < fs-1; i++) {
      System.out.println("x["+i+"] = 1/2[x["+(2*i+1)+"],x["+(2*i+2)+"]];");
      System.out.println("y["+(2*i+1)+"]=y["+(2*i+2)+"]=y["+i+"]-4u;");
    }
    // The leaf slots get no midpoint rule from below, so they are chained left to right 2u apart,
    // x[i+1]=x[i]+2u. With fs=8 this chains slots 7 through 15. Together with the midpoints, this
    // fixes every x relative to the others.
    for (int i=fs-1; i<2*fs-1; i++)
      System.out.println("x["+i+"]-x["+(i+1)+"]=-2u;");
    // Pins the root slot, which removes the one free shift left in both x and y.
    System.out.println("z[0]=origin;");
    MPUtil.metapost(h);
    endfig();
  }

  /**
   * Draws three List figures: an empty list, the same list after inserting keys 1 to 4 with their
   * digits as values, and a new list of five entries whose values are TeX labels. Each figure sets
   * z[1] at the origin and sizes w, h and d, with d a quarter of w. The save makes those names
   * local to the figure's group.
   */
  static void listdemo() {
    List<Integer,String> l = new List<>();
    beginfig("list1");
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    MPUtil.metapost(l);
    endfig();


    beginfig("list2");
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    l.insert(1,"1");
    l.insert(2,"2");
    l.insert(3,"3");
    l.insert(4,"4");
    MPUtil.metapost(l);
    endfig();

    // A fresh list replaces the first one, so list3 shows only these five entries and none of the
    // four from list2.
    l = new List<>();
    l.insert(1,"X");
    l.insert(2,"$m$");
    l.insert(3,"$n$");
    l.insert(4,"$m'$");
    l.insert(5,"Y");

    beginfig("list3");
    System.out.println("z[1]=origin; save w, h, d; w=1cm; h=5mm; d=w/4;");
    MPUtil.metapost(l);
    endfig();
  }

  /**
   * An MPGraph that takes over another graph's state and draws each node with its treap priority
   * as a second, smaller label below the key. Priorities are kept as text in their own map, filled
   * through setprio.
   */
  static class TreapMPGraph extends MPGraph {
    /**
     * Node to priority text; it starts empty for every new TreapMPGraph, so no priority carries
     * over from a previous figure.
     */
    Map<Node,String> priority = new Hashtable<>();
    void setprio(Node u, String s) { priority.insert(u, s); }
    /**
     * Takes over G's fields by plain assignment. For the object-valued fields, such as pos, border
     * and label, both graphs then refer to the same objects, so a change to those objects through
     * either graph is seen by both.
     */
    public TreapMPGraph(MPGraph G) {
      pos = G.pos;
      border = G.border;
      label = G.label;
      elabel = G.elabel;
      neighbors = G.neighbors;
      nodes = G.nodes;
      // This n is the field inherited from MPGraph, not Script's figure counter. Inside the nested
      // class, an inherited field takes precedence over the enclosing class's static field of the
      // same name.
      n = G.n;
      m = G.m;
      z = G.z;
    }
    @Override
    public void mpnode(Node v, String l) {
      // The fill is printed before the outline, so the outline is drawn over it and stays visible.
      if (nodebackground != null)
        System.out.println("fill "+border.find(v)+
                           " shifted ("+pos.find(v)+") withcolor "+
                           nodebackground+";");
      System.out.println("draw "+border.find(v)+
                         " shifted ("+pos.find(v)+");");
      System.out.println("label(btex \\footnotesize "+l+
                         " etex, "+
                         "("+pos.find(v)+")+0.2r*up);");
      System.out.println("label(btex \\tiny "+priority.find(v)+" etex, "+
                         "("+pos.find(v)+")+0.2r*down);");
    }
  }

  /**
   * Inserts keys 1 to n, each with itself as value, into a Treap built with the given seed. After
   * each insert it draws the treap as figure name1, name2 and so on, with nodes filled in color.
   * The parameter n shadows the static figure counter here; beginfig still increments the field.
   */
  static void treapdemo(String name, String color, int n, int seed) {
    Treap<Integer,Integer> t = new Treap<>(seed);
    SearchtreeVisualizer<Integer,Integer>
      vis = new SearchtreeVisualizer<>(t);
    for (int i=1; i<=n; i++) {
      t.insert(i, i);
      beginfig(name+i);
      // A new map for every figure, so it holds only the current treap's nodes. vis.graph fills it
      // with one node per key, and the loop below attaches to each node its priority, its key
      // label and an elliptical border 1.5r wide and r high.
      Map<Integer,Node> h = new Hashtable<>();
      // The width grows with the key count: 7.8 for i=1, 11.8 for i=6, and 47.0 for i=50.
      TreapMPGraph G = new TreapMPGraph(vis.graph(7.0+i*0.8,1.5,1.0,h));
      // u and r are set inside the figure before any node is printed, because the border and the
      // label offsets in mpnode are written in r.
      System.out.println("u:=5mm;");
      System.out.println("r:=u;");
      Iterator<Integer,Node> it = h.iterator();
      while (it.more()) {
        G.setprio(it.data(), ""+t.getpriority(it.key()));
        G.setlabel(it.data(), ""+it.key());
        G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
        it.step();
      }
      // The overridden mpnode reads nodebackground when it prints a node, so the colour is set
      // before metapost starts drawing.
      G.setnodebackground(color);
      G.mppoints();
      G.metapost(false);
      endfig();
    }
  }

  /**
   * Draws five NonRehashingHashtable figures with MPUtil. hash1 holds twenty keys in a table built
   * with 12. hash2 to hash5 put 50 or 25 keys into tables built with 50 or 25, so the ratio of
   * keys to that number is 1, 2, 0.5 and 1.
   */
  static void hashdemo() {
    // Kollisionsaufloesung
    Hashtable<Integer,String> t = new NonRehashingHashtable<>(12);
    // Keys are i*19 mod 97 for i=0 to 19. Since 97 is prime and 19 is not a multiple of it, all
    // twenty are distinct: 0, 19, 38, 57, 76, 95, then 17 (114-97). Each value is the key's own
    // decimal text.
    for (int i=0; i<20; i++)
      t.insert(i*19%97, ""+i*19%97);
    beginfig("hash1");
    // hash1 sets its sizes inside its figure, while hash2 to hash5 print theirs just before
    // beginfig.
    System.out.println("d:=6.5mm; dd:=5mm; w:=10mm;");
    MPUtil.metapost(t);
    endfig();

    // Laufzeit: 1 - Beta
    t = new NonRehashingHashtable<>(50);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    // i*17 mod 73 gives 50 distinct keys for i<50, because 73 is prime and larger than 50. The
    // first ones are 0, 17, 34, 51, 68 and 12 (85-73). The values are empty strings.
    for (int i=0; i<50; i++)
      t.insert(i*17%73,"");
    beginfig("hash2");
    MPUtil.metapost(t);
    endfig();

    // The same 50 keys in a table built with 25, so there are twice as many keys as that number.
    t = new NonRehashingHashtable<>(25);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    for (int i=0; i<50; i++)
      t.insert(i*17%73,"");
    beginfig("hash3");
    MPUtil.metapost(t);
    endfig();

    // Only the first 25 keys of the same sequence, in a table built with 50.
    t = new NonRehashingHashtable<>(50);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    for (int i=0; i<25; i++)
      t.insert(i*17%73,"");
    beginfig("hash4");
    MPUtil.metapost(t);
    endfig();

    // 25 keys in a table built with 25: the same ratio as hash2 at half the size.
    t = new NonRehashingHashtable<>(25);
    System.out.println("d:=1.6mm; dd:=1.3mm; w:=6mm;");
    for (int i=0; i<25; i++)
      t.insert(i*17%73,"");
    beginfig("hash5");
    MPUtil.metapost(t);
    endfig();
  }

  /**
   * Draws skip lists through MPUtil: a 30-key list, a list of scattered keys, a ten-key list
   * before and after one insert and one delete, and three larger lists. The last three differ in
   * size and in the second constructor argument. This method only sets the sizes w and d, builds
   * the lists and brackets each drawing in a figure.
   */
  static void skiplistdemo() {
    // Keys 1 to 30 in ascending order, each stored with itself as value.
    Skiplist<Integer,Integer> l = new Skiplist<>(1);
    for (int i=1; i<=30; i++)
      l.insert(i, i);
    beginfig("skiplist1");
    // Declares the path array box and sets w and d inside the first figure; T16 to skiplist4 print
    // no sizes of their own.
    System.out.println("path box[];w=8mm; d=3mm;");
    MPUtil.metapost(l);
    endfig();

    // * * Allgemeiner Aufbau
    l = new Skiplist<>(3);
    // (7i+4) mod 97 for i=1 to 30 gives 30 distinct keys out of order: 11, 18, 25 and so on up to
    // 95 at i=13, then 5 at i=14 (102-97). Each key is also its value.
    for (int i=1; i<=30; i++)
      l.insert((7*i+4)%97, (7*i+4)%97);
    beginfig("T16");
    MPUtil.metapost(l);
    endfig();

    // * * Prozedur {\tt search}
    l = new Skiplist<>(3);
    // Odd keys 1, 3, up to 19. The same list then receives key 6 and loses key 13, so skiplist2,
    // skiplist3 and skiplist4 show three successive states of one structure.
    for (int i=1; i<=10; i++)
      l.insert(2*i-1, 2*i-1);
    beginfig("skiplist2");
    MPUtil.metapost(l);
    endfig();

    // * * Prozedur {\tt insert}
    beginfig("skiplist3");
    l.insert(6,6);
    MPUtil.metapost(l);
    endfig();

    // * * Prozedur {\tt delete}
    beginfig("skiplist4");
    l.delete(13);
    MPUtil.metapost(l);
    endfig();

    // * * Optimale Wahl von $p$:
    // $p=1/4$, $n=50$
    l = new Skiplist<>(5,0.25);
    for (int i=1; i<=50; i++)
      l.insert(i,i);
    // Printed before beginfig and so outside skiplist5's group. skiplist6 prints no sizes and is
    // drawn with these same values.
    System.out.println("numeric w, d; w=5mm; d=2mm;");
    beginfig("skiplist5");
    MPUtil.metapost(l);
    endfig();

    // $p=3/4$, $n=50$
    l = new Skiplist<>(5,0.75);
    for (int i=1; i<=50; i++)
      l.insert(i,i);
    beginfig("skiplist6");
    MPUtil.metapost(l);
    endfig();

    // $p=1/2$, $n=120$
    Skiplist<Integer,String> ll =
      new Skiplist<>(7,0.5);
    // Smaller sizes for the 120-key list, whose values are all empty strings.
    System.out.println("numeric w, d; w=2.0mm; d=1.2mm;");

    for (int i=1; i<=120; i++)
      ll.insert(i,"");
    beginfig("skiplist7");
    // save keeps this new meaning of drawarrow local to the figure's group. Any drawarrow emitted
    // while drawing this list becomes a plain draw without an arrowhead, and the old macro is back
    // after endfig.
    System.out.println("save drawarrow; def drawarrow = draw enddef;");
    MPUtil.metapost(ll);
    endfig();
  }

  /**
   * Draws AVL trees. The first is built from 0 to 29 in a seeded random order and drawn before and
   * after deleting 23. The next is built from 1 to 10 in ascending order. A final series on one
   * tree grows and shrinks it by single inserts and deletes. Each figure builds a new MPGraph from
   * the current tree and labels the nodes listed in h with their keys.
   */
  static void avldemo() {
    AVLtree<Integer,Integer> t = new AVLtree<>();
    SearchtreeVisualizer<Integer,Integer> vis =
      new SearchtreeVisualizer<>(t);
    {
      // The braces limit a and r to this block; only the tree is needed afterwards.
      Array<Integer> a = new Array<>();
      for (int i=0; i<30; i++) a.set(i, i);
      // Seed 1 makes the shuffle of 0 to 29, and with it the insertion order, the same on every
      // run.
      Random r = new Random(1);
      a.permute_randomly(r);
      for (int i=0; i<30; i++) t.insert(a.get(i), 0);
    }
    // vis.graph fills this map with one node per key; iterating it then pairs each key with its
    // node for labelling.
    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = vis.graph(20.0,1.5,1.0,h);
    beginfig("avltree1");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avltree2");
    // Deletes 23 from the same tree, then rebuilds h and G, so avltree2 shows only the state after
    // the deletion.
    t.delete(23);
    h = new Hashtable<>();
    G = vis.graph(20.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avlex1");
    t = new AVLtree<>();
    // A visualizer stays bound to the tree given to its constructor. After t is replaced, a new
    // one is needed, or the figure would show the old tree.
    vis = new SearchtreeVisualizer<>(t);
    for (int i=1; i<=10; i++)  t.insert(i, 0);
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-t7-1");
    t = new AVLtree<>();
    vis = new SearchtreeVisualizer<>(t);
    // Interleaves two ranges, inserting 2, 12, 4, 14, 6, 16, 8, 18, 10 and 20 in that order, so
    // both halves of the key range grow together.
    for (int i=1; i<=5; i++)  {
      t.insert(2*i, 0);
      t.insert(2*i+10, 0);
    }
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-t7-2");
    // The next five figures each apply one step to this same tree and redraw it: insert 21, insert
    // 17, delete 12, delete 2, then insert 12 again.
    t.insert(21,0);
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-t7-3");
    t.insert(17,0);
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-t7-4");
    t.delete(12);
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-t7-5");
    t.delete(2);
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-t7-6");
    t.insert(12,0);
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * Draws a twelve-key treap, then the same treap after deleting key 11, then after reinserting 11
   * with a third argument of 3000. Every node shows its key and the priority that getpriority
   * reports for it.
   */
  static void t8() {
    // Eine Treap
    Treap<Integer,Integer> t = new Treap<>(2);
    SearchtreeVisualizer<Integer,Integer>
      vis = new SearchtreeVisualizer<>(t);
    for (int i=1; i<=12; i++) t.insert(i, i);
    beginfig("t8");
    Map<Integer,Node> h = new Hashtable<>();
    TreapMPGraph G = new TreapMPGraph(vis.graph(15.0,1.5,1.0,h));
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()) {
      G.setprio(it.data(), ""+t.getpriority(it.key()));
      G.setlabel(it.data(), ""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    // Loeschen des Elements 11
    beginfig("t8-1");
    t.delete(11);
    // A new map and a new TreapMPGraph for each figure, so the priority and label maps start empty
    // and carry nothing from the previous state.
    h = new Hashtable<>();
    G = new TreapMPGraph(vis.graph(15.0,1.5,1.0,h));
    it = h.iterator();
    while (it.more()) {
      G.setprio(it.data(), ""+t.getpriority(it.key()));
      G.setlabel(it.data(), ""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    // Einfuegen des Elements 11
    beginfig("t8-2");
    // The three-argument insert passes 3000. The priorities are read back with getpriority after
    // the insert, so the labels show whatever the treap now stores for key 11.
    t.insert(11, 0, 3000);
    h = new Hashtable<>();
    G = new TreapMPGraph(vis.graph(15.0,1.5,1.0,h));
    it = h.iterator();
    while (it.more()) {
      G.setprio(it.data(), ""+t.getpriority(it.key()));
      G.setlabel(it.data(), ""+it.key());
      G.setborder(it.data(), "fullcircle xscaled 1.5r yscaled r");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * Draws a Splaytree after each of six inserts and one delete, one figure per step, through
   * drawtree. Key 1 is inserted a second time at the fourth step, so t10-4 shows the tree after an
   * insert of an existing key.
   */
  static void t10() {
    Splaytree<Integer,Integer> t = new Splaytree<>();
    SearchtreeVisualizer<Integer,Integer>
      vis = new SearchtreeVisualizer<>(t);

    t.insert(1, 0);
    drawtree(vis, "t10-1");

    t.insert(2, 0);
    drawtree(vis, "t10-2");

    t.insert(7, 0);
    drawtree(vis, "t10-3");

    t.insert(1, 0);
    drawtree(vis, "t10-4");

    t.insert(4, 0);
    drawtree(vis, "t10-5");

    t.insert(3, 0);
    drawtree(vis, "t10-6");

    t.delete(7);
    drawtree(vis, "t10-7");
  }

  /**
   * Puts the tree that vis currently holds into its own figure: a new key-to-node map, width 6.0,
   * each node labelled with its key, then the points and the drawing. The visualizer reads the
   * tree at call time, so callers can change the tree between calls and get one figure per state.
   */
  static void drawtree(SearchtreeVisualizer<Integer,Integer> vis, String name) {
    beginfig(name);
    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = vis.graph(6.0,1.5,1.0,h);
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

  }

  /**
   * Builds a plain Searchtree by inserts, deletes key 9, then applies three rotations by hand and
   * draws the tree after each step. Rotations are called on nodes found with findsubtree. After
   * the rotation at the root, the root field is moved by hand to the node that rose above it.
   */
  static void h8() {
    Searchtree<Integer,Integer> t = new Searchtree<>();
    SearchtreeVisualizer<Integer,Integer>
      vis = new SearchtreeVisualizer<>(t);

    Map<Integer,Node> h = new Hashtable<>();

    beginfig("avl-h8-drei-rotationen");
    // 8 comes first and becomes the root, 5 and 10 become its children, and the later keys settle
    // below them. 9 lands as 10's left child, 11 as 12's left child and 12 as 10's right child.
    t.insert(8,0); t.insert(5,0); t.insert(10,0);
    t.insert(3,0); t.insert(6,0); t.insert(9,0);
    t.insert(12,0); t.insert(2,0); t.insert(4,0);
    t.insert(7,0); t.insert(11,0); t.insert(1,0);
    MPGraph G = vis.graph(12.0,1.5,1.0,h);
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-h8-loes1");
    // 9 is a leaf under 10, so its removal leaves 10 with only its right subtree rooted at 12.
    t.delete(9);
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-h8-loes2");
    // Right rotation at 12, whose left child is 11. 12 is not the root, so t.root needs no change.
    t.root.findsubtree(12).rotateright();
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-h8-loes3");
    // Left rotation at 10, whose right child is now 11 after the previous step.
    t.root.findsubtree(10).rotateleft();
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("avl-h8-loes4");
    // Rotating at the root moves the old root 8 under its left child. t.root would still name 8,
    // which is no longer on top, so it is moved to 8's new parent.
    t.root.rotateright();
    t.root = t.root.parent;
    G = vis.graph(12.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * Builds the graph of a search tree and prints a macro nodepic together with the node points. It
   * draws no nodes or edges and opens or closes no figure, so its output lands in whatever figure
   * or preamble is current when it runs.
   */
  static void mpsearchtreecompletely(SearchtreeVisualizer<Integer,Integer> t,
                                     double width) {
    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = t.graph(width, 1.5, 1.0, h);
    System.out.println("save bor; path bor;");
    // nodepic(i) draws the path bor at z[i] and defines three points from it. z.l[i] lies 0.5r
    // toward the lower left (direction -135 degrees), z.r[i] lies 0.5r toward the lower right (-45
    // degrees), and z.p[i] lies 0.75r straight up.
    System.out.println("def nodepic(suffix i) =");
    System.out.println("draw bor shifted z[i];");
    System.out.println("z.l[i] = z[i]+0.5r*dir(-135);");
    System.out.println("z.r[i] = z[i]+0.5r*dir(-45);");
    System.out.println("z.p[i] = z[i]+0.75r*up;");
    System.out.println("enddef;");
    // bor may be assigned after the macro is defined, because nodepic reads bor only when it is
    // expanded.
    System.out.println("bor = fullcircle scaled r;");
    G.mppoints();
  }


  /**
   * Draws a 13-key Searchtree of fixed-width strings over A, B and C. Each node is labelled with
   * its value instead of its key: a bullet for the keys given one, nothing for the rest.
   */
  static void triedemo() {
    Searchtree<String,String> t = new Searchtree<>();
    // Every key is padded with spaces to five characters. String comparison ranks a space below
    // any letter, so a key sorts before its own extensions: "AACA " precedes "AACAA" because their
    // fifth characters are a space and an A.
    t.insert("B    ", "");
    t.insert("AB   ", "");
    t.insert("AAB  ", "");
    t.insert("AACB ", "$\\bullet$");
    t.insert("AACA ", "");
    t.insert("AACAA", "$\\bullet$");
    t.insert("AACCB", "$\\bullet$");
    t.insert("ACB  ", "");
    t.insert("ACAB ", "$\\bullet$");
    t.insert("ACCB ", "$\\bullet$");
    t.insert("ACCAB", "$\\bullet$");
    t.insert("ACCCB", "");
    t.insert("ACCCA", "$\\bullet$");
    Map<String,Node> h = new Hashtable<>();
    MPGraph G = (new SearchtreeVisualizer<String,String>(t))
      .graph(24.0,1.4,1.0,h);
    beginfig("trie1");
    // Walks the tree's key-value pairs and uses h to find each key's node. Labels come from the
    // values, so the keys never appear in the picture.
    Iterator<String,String> it = t.iterator();
    while (it.more()) {
      G.setlabel(h.find(it.key()), it.data());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * Builds optimal search trees with opt_searchtree from key and weight arrays and draws each one.
   * keys and p are filled from index 1 to n, and q from 0 to n. q is zero in every example except
   * the one that puts 0.4 into q[5]. Nodes are labelled with their keys; in the first four
   * figures, autoborder is applied to each node after labels and points are set.
   */
  static void optsearchtreedemo() {
    {
      // {\tt H7} in der Originaldeutung
      Array<String> keys = new Array<>();
      Array<Double> p = new Array<>();
      Array<Double> q = new Array<>();
      int n=5;
      keys.set(1, "Apfel");  p.set(1, .5);
      keys.set(2, "Birne");  p.set(2, .3);
      keys.set(3, "Kirsche");  p.set(3, .1);
      keys.set(4, "Melone");  p.set(4, .1);
      keys.set(5, "Orange");  p.set(5, .1);
      // q gets n+1 entries, one more than there are keys, all zero here.
      for (int i=0; i<=n; i++)  q.set(i, 0.0);
      Searchtree<String,Integer> t = new Searchtree<>();
      SearchtreeVisualizer<String,Integer>
        vis = new SearchtreeVisualizer<>(t);
      // Builds the tree inside t. The visualizer already refers to t, so the graph below shows
      // this result.
      t.opt_searchtree(n, keys, p, q);
      Map<String,Node> h = new Hashtable<>();
      MPGraph G = vis.graph(20.0,1.5,1.0,h);
      beginfig("optsearchtree-1");
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(keys.get(i)), keys.get(i));
      G.mppoints();
      // Border sizes are left to autoborder, called for each graph node once all labels are in
      // place.
      SimpleIterator<Node> it = G.nodeiterator();
      while (it.more()) {
        G.autoborder(it.key());
        it.step();
      }
      G.metapost(false);
      endfig();

      // {\tt H7} in der Pseudodeutung
      n=4;
      // The arrays are reused with n=4, and entries 1 to 4 are overwritten. Entry 5 still holds
      // Orange, but only n is passed to opt_searchtree and only indices up to n are labelled.
      keys.set(1, "1");  p.set(1, 1./3);
      keys.set(2, "2");  p.set(2, 1./4);
      keys.set(3, "3");  p.set(3, 1./4);
      keys.set(4, "4");  p.set(4, 1./6);
      for (int i=0; i<=n; i++)  q.set(i, 0.0);
      t = new Searchtree<>();
      vis = new SearchtreeVisualizer<>(t);
      t.opt_searchtree(n, keys, p, q);
      h = new Hashtable<>();
      G = vis.graph(20.0,1.5,1.0,h);
      beginfig("optsearchtree-H7");
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(keys.get(i)), keys.get(i));
      G.mppoints();
      it = G.nodeiterator();
      while (it.more()) {
        G.autoborder(it.key());
        it.step();
      }
      G.metapost(false);
      endfig();
    }

    {
      // Durchschnittliche positive Erfolgswahrscheinlichkeiten
      Array<String> keys = new Array<>();
      Array<Double> p = new Array<>();
      Array<Double> q = new Array<>();
      // Thirteen Dutch words in alphabetical order, weighted by raw counts that are not scaled to
      // sum to one.
      int n=13;
      keys.set(1, "dat");    p.set(1, 1875.);
      keys.set(2, "de");     p.set(2, 4770.);
      keys.set(3, "die");    p.set(3, 1807.);
      keys.set(4, "een");    p.set(4, 1637.);
      keys.set(5, "en");     p.set(5, 2709.);
      keys.set(6, "het");    p.set(6, 2469.);
      keys.set(7, "hij");    p.set(7, 1328.);
      keys.set(8, "ik");     p.set(8, 1999.);
      keys.set(9, "in");     p.set(9, 1639.);
      keys.set(10, "niet");    p.set(10, 1162.);
      keys.set(11, "te");      p.set(11, 1935.);
      keys.set(12, "van");     p.set(12, 2259.);
      keys.set(13, "zijn");    p.set(13, 1049.);
      for (int i=0; i<=n; i++)  q.set(i, 0.0);
      Searchtree<String,Integer> t = new Searchtree<>();
      SearchtreeVisualizer<String,Integer>
        vis = new SearchtreeVisualizer<>(t);
      t.opt_searchtree(n, keys, p, q);
      Map<String,Node> h = new Hashtable<>();
      MPGraph G = vis.graph(20.0,1.5,1.0,h);
      beginfig("optsearchtree-2");
      // \rlap{\phantom{dg}} appends an invisible box of zero width with the height and depth of
      // the letters d and g. Labels with and without descenders, such as de and te, then measure
      // the same vertically.
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(keys.get(i)), keys.get(i)+"\\rlap{\\phantom{dg}}");
      G.mppoints();
      SimpleIterator<Node> it = G.nodeiterator();
      while (it.more()) {
        G.autoborder(it.key());
        it.step();
      }
      G.metapost(false);
      endfig();

      // und $p_i=1$
      for (int i=0; i<=n; i++)  p.set(i, 1.);
      // The loop just above set every p entry, 0 to n, to 1, so this tree depends only on the
      // number of keys and not on the counts.
      t = new Searchtree<>();
      vis = new SearchtreeVisualizer<>(t);
      t.opt_searchtree(n, keys, p, q);
      h = new Hashtable<>();
      G = vis.graph(20.0,1.5,1.0,h);
      beginfig("optsearchtree-3");
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(keys.get(i)), keys.get(i)+"\\rlap{\\phantom{dg}}");
      G.mppoints();
      it = G.nodeiterator();
      while (it.more()) {
        G.autoborder(it.key());
        it.step();
      }
      G.metapost(false);
      endfig();
    }

    {
      // Buchstabenhaeufigkeiten auf Deutsch
      Array<String> keys = new Array<>();
      Array<Double> p = new Array<>();
      Array<Double> q = new Array<>();
      int n=1;
      // keys.set reads n before p.set advances it with n++, so each key and its weight share one
      // index. After the last line, n is one past the final entry, which the n-- below corrects.
      keys.set(n, "A");  p.set(n++, 6.51);
      keys.set(n, "B");  p.set(n++, 1.89);
      keys.set(n, "C");  p.set(n++, 3.06);
      keys.set(n, "D");  p.set(n++, 5.08);
      keys.set(n, "E");  p.set(n++, 17.40);
      keys.set(n, "F");  p.set(n++, 1.66);
      keys.set(n, "G");  p.set(n++,  3.01);
      keys.set(n, "H");  p.set(n++, 4.76);
      keys.set(n, "I");  p.set(n++, 7.55);
      keys.set(n, "J");  p.set(n++, 0.27);
      keys.set(n, "K");  p.set(n++, 1.21);
      keys.set(n, "L");  p.set(n++, 3.44);
      keys.set(n, "M");  p.set(n++, 2.53);
      keys.set(n, "N");  p.set(n++, 9.78);
      keys.set(n, "O");  p.set(n++, 2.51);
      keys.set(n, "P");  p.set(n++, 0.79);
      keys.set(n, "Q");  p.set(n++, 0.02);
      keys.set(n, "R");  p.set(n++, 7.00);
      keys.set(n, "S");  p.set(n++, 7.27);
      keys.set(n, "\\ss");  p.set(n++, 0.31);
      keys.set(n, "T");  p.set(n++, 6.15);
      keys.set(n, "U");  p.set(n++,  4.35);
      keys.set(n, "V");  p.set(n++, 0.67);
      keys.set(n, "W");  p.set(n++, 1.89);
      keys.set(n, "X");  p.set(n++, 0.03);
      keys.set(n, "Y");  p.set(n++, 0.04);
      keys.set(n, "Z");  p.set(n++, 1.13);
      // 27 entries (A to S, the sharp s, then T to Z), so n becomes 27.
      n--;
      for (int i=0; i<=n; i++)  q.set(i, 0.0);
      Searchtree<String,Integer> t = new Searchtree<>();
      SearchtreeVisualizer<String,Integer>
        vis = new SearchtreeVisualizer<>(t);
      t.opt_searchtree(n, keys, p, q);
      Map<String,Node> h = new Hashtable<>();
      MPGraph G = vis.graph(20.0,1.5,1.0,h);
      beginfig("optsearchtree-4");
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(keys.get(i)), keys.get(i));
      G.mppoints();
      G.metapost(false);
      endfig();
    }

    {
      // Extreme Buchstabenhaeufigkeiten
      Array<String> keys = new Array<>();
      Array<Double> p = new Array<>();
      Array<Double> q = new Array<>();
      int n=1;
      // A and Z get 0.49 each, E gets 0.001/13 and every other letter 0.01/13, so nearly all the
      // weight sits on the two end keys.
      keys.set(n, "A");  p.set(n++, 0.49);
      keys.set(n, "B");  p.set(n++, 0.01/13);
      keys.set(n, "C");  p.set(n++, 0.01/13);
      keys.set(n, "D");  p.set(n++, 0.01/13);
      keys.set(n, "E");  p.set(n++, 0.001/13);
      keys.set(n, "F");  p.set(n++, 0.01/13);
      keys.set(n, "G");  p.set(n++, 0.01/13);
      keys.set(n, "H");  p.set(n++, 0.01/13);
      keys.set(n, "I");  p.set(n++, 0.01/13);
      keys.set(n, "J");  p.set(n++, 0.01/13);
      keys.set(n, "K");  p.set(n++, 0.01/13);
      keys.set(n, "L");  p.set(n++, 0.01/13);
      keys.set(n, "M");  p.set(n++, 0.01/13);
      keys.set(n, "N");  p.set(n++, 0.01/13);
      keys.set(n, "O");  p.set(n++, 0.01/13);
      keys.set(n, "P");  p.set(n++, 0.01/13);
      keys.set(n, "Q");  p.set(n++, 0.01/13);
      keys.set(n, "R");  p.set(n++, 0.01/13);
      keys.set(n, "S");  p.set(n++, 0.01/13);
      keys.set(n, "T");  p.set(n++, 0.01/13);
      keys.set(n, "U");  p.set(n++,  0.01/13);
      keys.set(n, "V");  p.set(n++, 0.01/13);
      keys.set(n, "W");  p.set(n++, 0.01/13);
      keys.set(n, "X");  p.set(n++, 0.01/13);
      keys.set(n, "Y");  p.set(n++, 0.01/13);
      keys.set(n, "Z");  p.set(n++, 0.49);
      // 26 letters, so n becomes 26.
      n--;
      for (int i=0; i<=n; i++)  q.set(i, 0.0);
      Searchtree<String,Integer> t = new Searchtree<>();
      SearchtreeVisualizer<String,Integer>
        vis = new SearchtreeVisualizer<>(t);
      t.opt_searchtree(n, keys, p, q);
      Map<String,Node> h = new Hashtable<>();
      MPGraph G = vis.graph(20.0,1.5,1.0,h);
      beginfig("optsearchtree-5");
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(keys.get(i)), keys.get(i));
      G.mppoints();
      G.metapost(false);
      endfig();
    }

    {
      Array<Integer> ikeys = new Array<>();
      Array<Double> p = new Array<>();
      Array<Double> q = new Array<>();
      int n;
      // The loop leaves n at 21, one past the last key, and the n-- below brings it to 20. Keys
      // are 1 to 20, all with weight 0.02.
      for (n=1; n<=20; n++) {
        ikeys.set(n, n);
        p.set(n, 0.02);
      }
      n--;
      for (int i=0; i<=n; i++) q.set(i, 0.0);
      // Only q[5] is raised, to 0.4, which equals the weight of all twenty keys together (20 times
      // 0.02).
      q.set(5, 0.4);
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      SearchtreeVisualizer<Integer,Integer>
        vis = new SearchtreeVisualizer<>(t);
      t.opt_searchtree(n, ikeys, p, q);
      Map<Integer,Node> h = new Hashtable<>();
      MPGraph G = vis.graph(20.0,1.5,1.0,h);
      beginfig("optsearchtree-6");
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(ikeys.get(i)), ikeys.get(i)+"");
      G.mppoints();
      G.metapost(false);
      endfig();
    }

    {
      // Kaskading-Aufgabe
      Array<String> keys = new Array<>();
      Array<Double> p = new Array<>();
      Array<Double> q = new Array<>();
      int n=1;
      // Five weights that sum to exactly one: 6/24 + 3/24 + 4/24 + 6/24 + 5/24 = 24/24.
      keys.set(n, "$k_1$");  p.set(n++, .25);
      keys.set(n, "$k_2$");  p.set(n++, .125);
      keys.set(n, "$k_3$");  p.set(n++, 1./6);
      keys.set(n, "$k_4$");  p.set(n++, .25);
      keys.set(n, "$k_5$");  p.set(n++, 5./24);
      n--;
      for (int i=0; i<=n; i++)  q.set(i, 0.0);
      Searchtree<String,Integer> t = new Searchtree<>();
      SearchtreeVisualizer<String,Integer>
        vis = new SearchtreeVisualizer<>(t);
      t.opt_searchtree(n, keys, p, q);
      Map<String,Node> h = new Hashtable<>();
      // Width 10 for five nodes, where the other figures of this method use 20.
      MPGraph G = vis.graph(10.0,1.5,1.0,h);
      beginfig("optsearchtree-7");
      for (int i=1; i<=n; i++)
        G.setlabel(h.find(keys.get(i)), keys.get(i));
      G.mppoints();
      G.metapost(false);
      endfig();
    }
  }

  /**
   * Draws plain search trees. These include two random trees, a plot of average height against
   * size, an empty and a three-node schematic tree, small trees before and after single deletes
   * and inserts, and four tutorial trees. Most figures rebuild tree, visualizer and map from
   * scratch. bintree-ex4a and bintree-ex4b reuse the graph of bintree-ex4 to overlay highlights.
   */
  static void searchtreedemo() {
    Searchtree<Integer,Integer> t = new Searchtree<>();
    SearchtreeVisualizer<Integer,Integer>
      vis = new SearchtreeVisualizer<>(t);
    Array<Integer> a = new Array<>();
    for (int i=0; i<20; i++) a.set(i, i);
    // One seeded generator serves the whole method. The 60-key tree and every trial of the height
    // plot draw from it after this first shuffle, so their shapes depend on all earlier uses of r.
    Random r = new Random(1);
    a.permute_randomly(r);
    for (int i=0; i<20; i++)  t.insert(a.get(i), 0);
    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = vis.graph(20.0,1.5,1.0,h);
    beginfig("searchtree1");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("searchtree2");
    {
      // Refills a with 0 to 59, past the 20 entries set before, and shuffles it with r's
      // continuing sequence.
      for (int i=0; i<60; i++) a.set(i, i);
      a.permute_randomly(r);
      t = new Searchtree<>();
      vis = new SearchtreeVisualizer<>(t);
      for (int i=0; i<60; i++)  t.insert(a.get(i), 0);
    }
    h = new Hashtable<>();
    // The second argument is 0.48 where most calls pass 1.5. Nodes become unlabelled circles 0.1u
    // across, which keeps 60 nodes readable.
    G = vis.graph(20.0,.48,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), "");
      G.setborder(it.data(), "fullcircle scaled 0.1u");
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    // A plot made with MetaPost's graph package. x is the number of keys on a logarithmic axis,
    // and y is the average height of 100 random trees of that size. The range covers up to 2100
    // keys and height 30.
    beginfig("searchtree-graph");
    System.out.println("picture tick;");
    System.out.println("draw begingraph(10cm,6cm);");
    System.out.println("setrange(0,0,2100,30);");
    System.out.println("setcoords(log,linear);");
    System.out.println("frame.llft;");
    // print, not println: the path begins with the point (1,1), and every line printed below
    // begins with .., so the pieces join into one gdraw statement. That statement ends only at the
    // plot line.
    System.out.print("gdraw (1,1)");
    {
      // Sizes 2, 4, up to 2048: eleven sizes, 100 trees each, 409,400 inserts in all (100 times
      // 4094).
      for (int i=2; i<=2048; i*=2) {
        int count=0;
        // Each trial builds a fresh array and tree, both shuffled with the shared generator.
        for (int j=0; j<100; j++) {
          a = new Array<>();
          for (int k=0; k<i; k++) a.set(k, k);
          a.permute_randomly(r);
          t = new Searchtree<>();
          for (int k=0; k<i; k++) t.insert(a.get(k), 0);
          // Sums the root's height over the 100 trials, so count/100 is the average.
          count += t.root.height();
        }
        // Standard error gets the average as a number, count*0.01. The MetaPost path gets the text
        // count/100 and leaves the division to MetaPost.
        System.err.println(""+i+" "+count*0.01);
        System.out.println("..("+i+","+count+"/100)");
      }
    }
    System.out.println(" plot btex $\\bullet$ etex withpen pencircle;");
    System.out.println("endgraph;");
    endfig();

    // extended_graph on an empty tree. Every node it returns is drawn as an empty square 0.7r
    // wide.
    beginfig("empty-bintree-pic");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    h = new Hashtable<>();
    G = vis.extended_graph(1.0,1.0,1.0,h);
    SimpleIterator<Node> vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    // Three keys form a root and two children. The children are relabelled as the pictures of the
    // left and right subtree and drawn as boxes 4r wide and 2r high, while the root keeps its
    // default border and shows I.
    beginfig("easy-bintree-pic");
    t = new Searchtree<Integer,Integer>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(0,0);  t.insert(-1,-1);  t.insert(1,1);
    h = new Hashtable<>();
    G = vis.graph(7.0,3.0,6.0,h);
    G.setlabel(h.find(0), "$I$");    G.setlabel(h.find(-1), "${\\it Pic}(B_l)$");
    G.setlabel(h.find(1), "${\\it Pic}(B_r$)");
    G.setborder(h.find(-1), "(unitsquare shifted (-0.5,-0.5)) xscaled 4r yscaled 2r");
    G.setborder(h.find(1), "(unitsquare shifted (-0.5,-0.5)) xscaled 4r yscaled 2r");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("bintree-ex1");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(5,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(6,0);
    t.insert(4,0);
    h = new Hashtable<>();
    G = vis.extended_graph(8.0,1.5,1.0,h);
    G.mppoints();
    // First every graph node gets a square border and an empty label. The next loop overwrites the
    // nodes that hold keys with circles and key labels, so only the nodes carrying no key stay
    // squares.
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    SimpleIterator<Integer> ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    // The tree of bintree-ex1 again, with a yellow node background.
    beginfig("bintree-ex1-slide");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(5,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(6,0);
    t.insert(4,0);
    h = new Hashtable<>();
    G = vis.extended_graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    // Key 3 goes in as 4's left child. This figure and the three after it rebuild the six-key
    // tree, and those three delete 6, 1 and 3 in turn, each a leaf here.
    beginfig("bintree-ex2-slide");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(5,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(6,0);
    t.insert(4,0);
    t.insert(3,0);
    h = new Hashtable<>();
    G = vis.extended_graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    beginfig("bintree-ex2-slide-minus6");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(5,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(6,0);
    t.insert(4,0);
    t.insert(3,0);
    t.delete(6);
    h = new Hashtable<>();
    G = vis.extended_graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    beginfig("bintree-ex2-slide-minus1");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(5,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(6,0);
    t.insert(4,0);
    t.insert(3,0);
    t.delete(1);
    h = new Hashtable<>();
    G = vis.extended_graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    beginfig("bintree-ex2-slide-minus3");
    t = new Searchtree<Integer,Integer>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(5,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(6,0);
    t.insert(4,0);
    t.insert(3,0);
    t.delete(3);
    h = new Hashtable<>();
    G = vis.extended_graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    // 8 becomes 6's right child with children 7 and 9, so deleting 6 next removes a node that has
    // one child. This figure uses graph instead of extended_graph.
    beginfig("bintree-ex3-slide");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(5,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(6,0);
    t.insert(4,0);
    t.insert(3,0);
    t.insert(8,0);
    t.insert(7,0);
    t.insert(9,0);
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    beginfig("bintree-ex3-slide-minus6");
    // Deletes 6 from the same tree without rebuilding it, then draws the new state.
    t.delete(6);
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    // 8 is the root. Its left subtree holds 2, 1, 7, 4, 5 and 3, with 7 the largest of them, and
    // its right subtree is 10 with children 9 and 11. 7 has the left child 4 and no right child.
    beginfig("bintree-ex4-slide");
    t = new Searchtree<>();
    vis = new SearchtreeVisualizer<>(t);
    t.insert(8,0);
    t.insert(2,0);
    t.insert(1,0);
    t.insert(7,0);
    t.insert(4,0);
    t.insert(5,0);
    t.insert(3,0);
    t.insert(10,0);
    t.insert(9,0);
    t.insert(11,0);
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    G.mppoints();
    G.setnodebackground("yellow");
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle scaled r");
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.metapost(false);
    endfig();

    // Reuses G and h from bintree-ex4. The two discs are printed before metapost, so they lie
    // beneath nodes 8 (red) and 7 (green). The dashed arrow from 7 to 8 is printed after it.
    // cutbefore and cutafter trim the arrow at the two borders, each shifted to its node's
    // position.
    beginfig("bintree-ex4a-slide");
    G.mppoints();
    System.out.println("fill fullcircle scaled 1.2r shifted "+
                       G.pos.find(h.find(8))+" withcolor red;");
    System.out.println("fill fullcircle scaled 1.2r shifted "+
                       G.pos.find(h.find(7))+" withcolor green;");
    G.metapost(false);
    System.out.println("drawarrow ("+G.pos.find(h.find(7))+
                       "--"+G.pos.find(h.find(8))+
                       ") cutbefore( "+G.border.find(h.find(7))+
                       " shifted "+G.pos.find(h.find(7))+
                       ") cutafter ("+G.border.find(h.find(8))+
                       " shifted "+G.pos.find(h.find(8))+
                       ") dashed evenly;");
    endfig();

    // Marks 7 in red and writes 7 into node 8's label through the label map, without touching the
    // tree. The picture shows 7 in 8's place while node 7 is still drawn.
    beginfig("bintree-ex4b-slide");
    G.mppoints();
    System.out.println("fill fullcircle scaled 1.2r shifted "+
                       G.pos.find(h.find(7))+" withcolor red;");
    G.label.insert(h.find(8),"7");
    G.metapost(false);
    endfig();

    // Now deletes 7 from the tree, rebuilds the graph and again labels node 8 as 7. The drawing
    // shows the tree in which 8 has been replaced by 7, the largest key of its left subtree.
    beginfig("bintree-ex4c-slide");
    t.delete(7);
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    ti = t.simpleiterator();
    while (ti.more()) {
      G.setlabel(h.find(ti.key()), ""+ti.key());
      ti.step();
    }
    G.setnodebackground("yellow");
    G.mppoints();
    G.label.insert(h.find(8),"7");
    G.metapost(false);
    endfig();

    {
      // Beispielbaum fuer Tutorien
      beginfig("bintree-tutor1");
      // Four tutorial figures on one tree: the tree itself, then after deleting 7, after inserting
      // 7 again, and after deleting 2. Each state rebuilds map and graph from the current tree.
      t = new Searchtree<>();
      vis = new SearchtreeVisualizer<>(t);
      t.insert(8,0); t.insert(7,0); t.insert(2,0);
      t.insert(5,0); t.insert(3,0); t.insert(6,0);
      t.insert(10,0); t.insert(9,0); t.insert(12,0);
      t.insert(11,0); t.insert(17,0);
      h = new Hashtable<>();
      G = vis.graph(8.0,1.5,1.0,h);
      G.mppoints();
      G.setnodebackground("white");
      ti = t.simpleiterator();
      while (ti.more()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();

      beginfig("bintree-tutor2");
      t.delete(7);
      h = new Hashtable<>();
      G = vis.graph(8.0,1.5,1.0,h);
      G.mppoints();
      G.setnodebackground("white");
      ti = t.simpleiterator();
      while (ti.more()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();

      beginfig("bintree-tutor3");
      t.insert(7,0);
      h = new Hashtable<>();
      G = vis.graph(8.0,1.5,1.0,h);
      G.mppoints();
      G.setnodebackground("white");
      ti = t.simpleiterator();
      while (ti.more()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();

      beginfig("bintree-tutor4");
      t.delete(2);
      h = new Hashtable<>();
      G = vis.graph(8.0,1.5,1.0,h);
      G.mppoints();
      G.setnodebackground("white");
      ti = t.simpleiterator();
      while (ti.more()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();
    }

  }

  /**
   * Draws one search tree for every insertion order of the keys 1 to k, for k=3, 5 and 4 in that
   * order: 6, 120 and 24 figures, named 6tree, 5tree and 4tree with a running number. Orders come
   * from a mixed-radix counter v in which digit v[j] ranges over 0 to j. Each pass decodes v into
   * a permutation of a, builds and draws the tree, then steps v down by one.
   */
  static void randsearchtrees() {
    // Both arrays are sized for the largest run of five keys; the smaller runs use only their
    // first three or four entries.
    int a[] = new int[5];
    int v[] = new int[5];
    // Every digit starts at its maximum, v[j]=j, and the counter counts down from there. v[0] is
    // set but never changes.
    for (int i=0; i<3; i++) v[i] = i;
    int count = 1;
    // Declared outside the loop because the do-while condition reads it after the body has ended.
    int i;
    do {
      beginfig("6tree"+count++);
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      // a is reset to 1..k on each pass, so each permutation is decoded from the sorted keys and
      // not from the previous pass's order.
      for (int j=0; j<3; j++) a[j]=j+1;
      // Decodes the counter v into a permutation of a. For j from the top down to 1, it swaps a[j]
      // with a[v[j]], where 0 ≤ v[j] ≤ j. Each setting of v gives a different order, so the six
      // settings give all 3! insertion orders. Example: v[1]=0, v[2]=1 turns 1,2,3 into 1,3,2 and
      // then into 3,1,2.
      for (int j=2; j>0; j--) {
        int temp = a[j];
        a[j] = a[v[j]];
        a[v[j]] = temp;
      }
      for (int j=0; j<3; ++j) {
        t.insert(a[j], 0);
      }
      Map<Integer,Node> h = new Hashtable<>();
      // Every tree is drawn with the same graph settings, so the figures differ only in shape.
      MPGraph G = (new SearchtreeVisualizer<Integer,Integer>(t)).graph(5.0,1.0,2.0,h);
      G.mppoints();
      SimpleIterator<Integer> ti = t.simpleiterator();
      while (ti.more()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled r");
        G.setlabel(h.find(ti.key()), ""+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();
      // Steps the counter down by one. The top digit is decremented; when it falls below 0, it is
      // reset to its maximum and the borrow moves to the next lower digit. With k=3, (v[1],v[2])
      // runs through (1,2), (1,1), (1,0), (0,2), (0,1) and (0,0). i reaches 0 only after the last
      // setting, when every digit wraps.
      i = 2;
      while (i>0) {
        v[i]--;
        if (v[i]>=0) break;
        v[i] = i;
        i--;
      }
    } while (i != 0);
    // Five keys: digits v[1] to v[4] give 2·3·4·5 = 120 orders. Nodes are drawn smaller, as
    // circles 0.5r across with footnote-size labels.
    for (int j=0; j<5; j++) v[j] = j;
    count = 1;

    do {
      beginfig("5tree"+count++);
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      for (int j=0; j<5; j++) a[j]=j+1;
      for (int j=4; j>0; j--) {
        int temp = a[j];
        a[j] = a[v[j]];
        a[v[j]] = temp;
      }
      for (int j=0; j<5; ++j) {
        t.insert(a[j], 0);
      }
      Map<Integer,Node> h = new Hashtable<>();
      MPGraph G = (new SearchtreeVisualizer<Integer,Integer>(t)).graph(4.0,0.5,1.0,h);
      G.mppoints();
      SimpleIterator<Integer> ti = t.simpleiterator();
      while (ti.more()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled 0.5r");
        G.setlabel(h.find(ti.key()), "\\footnotesize "+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();
      i = 4;
      while (i>0) {
        v[i]--;
        if (v[i]>=0) break;
        v[i] = i;
        i--;
      }
    } while (i != 0);
    // Four keys: 2·3·4 = 24 orders, drawn with the same settings as the five-key run.
    for (int j=0; j<4; j++) v[j] = j;
    count = 1;

    do {
      beginfig("4tree"+count++);
      Searchtree<Integer,Integer> t = new Searchtree<Integer,Integer>();
      for (int j=0; j<4; j++) a[j]=j+1;
      for (int j=3; j>0; j--) {
        int temp = a[j];
        a[j] = a[v[j]];
        a[v[j]] = temp;
      }
      for (int j=0; j<4; ++j) {
        t.insert(a[j], 0);
      }
      Map<Integer,Node> h = new Hashtable<>();
      MPGraph G = (new SearchtreeVisualizer<Integer,Integer>(t)).graph(4.0,0.5,1.0,h);
      G.mppoints();
      SimpleIterator<Integer> ti = t.simpleiterator();
      while (ti.more()) {
        G.setborder(h.find(ti.key()), "fullcircle scaled 0.5r");
        G.setlabel(h.find(ti.key()), "\\footnotesize "+ti.key());
        ti.step();
      }
      G.metapost(false);
      endfig();
      i = 3;
      while (i>0) {
        v[i]--;
        if (v[i]>=0) break;
        v[i] = i;
        i--;
      }
    } while (i != 0);
  }

  /**
   * Draws rotations in plain search trees. A ten-key tree is shown before and after a right
   * rotation at 9. Three small trees with triangle subtrees are each shown with the rotation
   * marked and after it. Last comes a double rotation, left at 20 and then right at 40. Labels are
   * the stored values, and the keys only fix the shape; after a rotation at the root, t.root is
   * moved up by hand.
   */
  static void rotatedemo() {
    Searchtree<Integer,String> t = new Searchtree<Integer,String>();
    SearchtreeVisualizer<Integer,String>
      vis = new SearchtreeVisualizer<Integer,String>(t);

    // Resulting shape: 5 at the root, with 2 on the left (children 1 and 4, and 3 under 4) and 9
    // on the right (children 6 and 10). 6's right child is 8, whose left child is 7.
    t.insert(5, "0");
    t.insert(9, "0");
    t.insert(6, "0");
    t.insert(2, "0");
    t.insert(1, "0");
    t.insert(4, "0");
    t.insert(3, "0");
    t.insert(10, "0");
    t.insert(8, "0");
    t.insert(7, "0");

    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = vis.graph(8.0,1.5,1.0,h);

    beginfig("rotate1");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    // The position and border expressions the graph stores for nodes 6, 9 and 10, to be spliced
    // into the arrow below.
    String n6 = G.pos.find(h.find(6));
    String b6 = G.border.find(h.find(6));
    String n9 = G.pos.find(h.find(9));
    String n10 = G.pos.find(h.find(10));
    String b10 = G.border.find(h.find(10));

    // One MetaPost statement over three printed lines: a curve from node 6 through a point r above
    // node 9 to node 10. It is trimmed at 6's border at the start and at 10's border at the end,
    // and dashed. Only the last line ends the statement with a semicolon.
    System.out.println("drawarrow "+n6+".."+
                       "("+n9+" shifted (r*up)).."+
                       ""+n10+"");
    System.out.println("cutbefore "+b6+" shifted "+n6);
    System.out.println("cutafter "+b10+" shifted "+n10+" dashed evenly;");
    endfig();

    beginfig("rotate2");
    // 9 is not the root, so t.root needs no change, unlike after the root rotations further down.
    t.root.findsubtree(9).rotateright();
    G = vis.graph(8.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), ""+it.key());
      it.step();
    }
    G.mppoints();
    G.metapost(false);
    endfig();

    // 0 is the root with 4 as its right child. 4 has children 2 and 5, and 2 has children 1 and 3.
    // Nodes 1, 3 and 5 get triangle borders and stand for whole subtrees.
    t = new Searchtree<Integer,String>();
    vis = new SearchtreeVisualizer<Integer,String>(t);
    t.insert(0, "P");
    t.insert(4, "T");
    t.insert(2, "A");
    t.insert(5, "D");
    t.insert(1, "B");
    t.insert(3, "C");
    h = new Hashtable<>();
    G = vis.graph(8.0,2.0,1.5,h);
    // These paths are declared and assigned before beginfig, outside any figure, and the later
    // figures of this method refer to them by name.
    System.out.println("path triangle, smalltriangle, bigtriangle;");
    System.out.println("triangle=((0,1)--(-1,-2)--(1,-2)..cycle) scaled r;");
    System.out.println("smalltriangle=((0,1)--(-1,-1)--(1,-1)--cycle) scaled r;");
    System.out.println("bigtriangle=((0,1)--(-1.5,-4)--(1.5,-4)--cycle) scaled r;");
    beginfig("rotate3");
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");  G.setnodebackground("yellow");
    G.metapost(false);
    // Called after metapost, so whatever the visualizer prints to mark the right rotation at key 4
    // is drawn over the finished tree.
    vis.mp_rightrotate(4,G,h);
    endfig();

    beginfig("rotate4");
    // 4 is the right child of the root 0, so the rotation leaves t.root unchanged.
    t.root.findsubtree(4).rotateright();
    h = new Hashtable<>();
    G = vis.graph(8.0,2.0,1.5,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "triangle");  G.setnodebackground("yellow");
    G.metapost(false);
    endfig();

    // 4 is the root with children 2 and 5, and 2 has children 1 and 3. rotate5 to rotate8 show the
    // same rotation twice, once with the big triangle on 1 and once on 3.
    t = new Searchtree<Integer,String>();
    vis = new SearchtreeVisualizer<Integer,String>(t);
    t.insert(4, "A");
    t.insert(2, "B");
    t.insert(5, "E");
    t.insert(1, "C");
    t.insert(3, "D");
    h = new Hashtable<>();
    G = vis.graph(8.0,2.0,1.0,h);
    beginfig("rotate5");
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(1), "bigtriangle");  G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");  G.setnodebackground("yellow");
    G.metapost(false);
    vis.mp_rightrotate(4,G,h);
    endfig();

    beginfig("rotate6");
    // 4 is the root this time, so t.root is moved to its new parent after the rotation.
    t.root.findsubtree(4).rotateright();
    t.root = t.root.parent;
    h = new Hashtable<>();
    G = vis.graph(8.0,2.0,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(1), "bigtriangle");
    G.setborder(h.find(3), "triangle");  G.setnodebackground("yellow");
    G.metapost(false);
    endfig();

    t = new Searchtree<Integer,String>();
    vis = new SearchtreeVisualizer<Integer,String>(t);
    t.insert(4, "A");
    t.insert(2, "B");
    t.insert(5, "E");
    t.insert(1, "C");
    t.insert(3, "D");
    h = new Hashtable<>();
    G = vis.graph(8.0,2.0,1.0,h);
    beginfig("rotate7");
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(3), "bigtriangle");  G.setborder(h.find(1), "triangle");
    G.setborder(h.find(5), "triangle");  G.setnodebackground("yellow");
    G.metapost(false);
    vis.mp_rightrotate(4,G,h);
    endfig();

    beginfig("rotate8");
    t.root.findsubtree(4).rotateright();
    t.root = t.root.parent;
    h = new Hashtable<>();
    G = vis.graph(8.0,2.0,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(1), "triangle");
    G.setborder(h.find(3), "bigtriangle");  G.setnodebackground("yellow");
    G.metapost(false);
    endfig();

    // Doppelrotation Rechts-Links
    t = new Searchtree<Integer,String>();
    vis = new SearchtreeVisualizer<Integer,String>(t);
    // 40 is the root with children 20 and 50. 20 has children 10 and 30, and 30 has children 29
    // and 31, which stand for two subtrees.
    t.insert(40, "A");
    t.insert(20, "B");
    t.insert(50, "E");
    t.insert(10, "C");
    t.insert(30, "D");
    // \vrule width 0pt height 13pt is an invisible strut that gives the two small labels the same
    // minimum height.
    t.insert(29, "\\footnotesize \\vrule width 0pt height 13pt D$_1$");
    t.insert(31, "\\footnotesize \\vrule width 0pt height 13pt D$_2$");
    h = new Hashtable<>();
    G = vis.graph(10.0,2.0,1.0,h);
    beginfig("rotate9");
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(29), "triangle");  G.setborder(h.find(31), "bigtriangle");
    G.setborder(h.find(10), "bigtriangle");  G.setborder(h.find(50), "bigtriangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    // Both rotations are marked on the tree before it changes: left at 20, then right at 40.
    vis.mp_leftrotate(20,G,h);
    vis.mp_rightrotate(40,G,h);
    endfig();

    beginfig("rotate10");
    // Performs the same two rotations in the same order. The second lifts a node above the root
    // 40, so t.root is moved up afterwards; the width grows to 11 for the new shape.
    t.root.findsubtree(20).rotateleft();
    t.root.findsubtree(40).rotateright();
    t.root = t.root.parent;
    h = new Hashtable<>();
    G = vis.graph(11.0,2.0,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.mppoints();
    G.setborder(h.find(29), "triangle");  G.setborder(h.find(31), "bigtriangle");
    G.setborder(h.find(10), "bigtriangle");  G.setborder(h.find(50), "bigtriangle");
    G.setnodebackground("yellow");
    G.metapost(false);
    endfig();
  }

  /**
   * Draws the three splay-step shapes zig, zig-zag and zig-zig, each before and after its
   * rotations. Nodes with triangle borders stand for subtrees. Labels are the values: x, y and z
   * for the nodes on the path, and A to D for the subtrees.
   */
  static void zigzag() {
    Searchtree<Integer,String> t = new Searchtree<Integer,String>();
    SearchtreeVisualizer<Integer,String>
      vis = new SearchtreeVisualizer<Integer,String>(t);

    // 4 is the root with left child 2 (children 1 and 3) and right child 5.
    t.insert(4, "y");  t.insert(2, "x");  t.insert(1, "A");
    t.insert(3, "B");  t.insert(5, "C");

    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = vis.graph(8.0,1.5,1.0,h);
    beginfig("zig");
    System.out.println("u:=5mm;");
    System.out.println("r:=u;");
    System.out.println("path triangle, smalltriangle, bigtriangle;");
    System.out.println("triangle=((0,1)--(-1,-2)--(1,-2)..cycle) scaled r;");
    Iterator<Integer,Node> it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");  G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");  G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigprime");
    h = new Hashtable<>();
    // Rotating at the root puts the old root under its left child, so t.root is reassigned to its
    // new parent.
    t.root.rotateright();
    t.root = t.root.parent;
    G = vis.graph(8.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");  G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");  G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzag");
    t = new Searchtree<Integer,String>();
    vis = new SearchtreeVisualizer<Integer,String>(t);
    // 2 is the root with left child 1 and right child 6. 6's left child is 4, with children 3 and
    // 5, and 6's right child is 7, so 4 is the left child of a right child.
    t.insert(2, "z");  t.insert(1, "D");  t.insert(6, "y");
    t.insert(4, "x");  t.insert(3, "A");  t.insert(5, "B");
    t.insert(7, "C");
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");  G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzagprime");
    // The right rotation at 6 lifts 4 into the root's right slot, and the left rotation at the
    // root then lifts 4 above 2. The root is reset to that new parent.
    t.root.right.rotateright();
    t.root.rotateleft();
    t.root = t.root.parent;
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");  G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzig");
    t = new Searchtree<Integer,String>();
    vis = new SearchtreeVisualizer<Integer,String>(t);
    // 6 is the root, 4 its left child and 2 the left child of 4. 2 has children 1 and 3, 4's right
    // child is 5 and 6's right child is 7.
    t.insert(6, "z");  t.insert(4, "y");  t.insert(7, "D");
    t.insert(2, "x");  t.insert(1, "A");  t.insert(3, "B");
    t.insert(5, "C");
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");  G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();

    beginfig("zigzigprime");
    // The first rotation lifts 4 above 6. t.root still names 6, so the second rotation is applied
    // to t.root.parent, which is 4, and lifts 2. repair_root then replaces the manual reassignment
    // used above.
    t.root.rotateright();
    t.root.parent.rotateright();
    t.repair_root();
    h = new Hashtable<>();
    G = vis.graph(8.0,1.5,1.0,h);
    it = h.iterator();
    while (it.more()) {
      G.setlabel(it.data(), t.find(it.key()));
      it.step();
    }
    G.setborder(h.find(1), "triangle");  G.setborder(h.find(3), "triangle");
    G.setborder(h.find(5), "triangle");  G.setborder(h.find(7), "triangle");
    G.setnodebackground("green");
    G.mppoints();
    G.metapost(false);
    endfig();
  }

  /**
   * Builds a nine-node directed graph G and its reverse Gr. A depth-first search over Gr is drawn
   * step by step as T25r-0 to T25r-18. A second search over G then takes its start nodes in order
   * of falling finish time from the first one, and is drawn as T25-0 to T25-18. This two-pass
   * order is the one Kosaraju's algorithm uses for strongly connected components.
   */
  static void T25() {
    MPGraph G = new MPGraph();
    MPGraph Gr = new MPGraph();
    Node V[] = new Node[9];
    Node Vr[] = new Node[9];
    for (int i=0; i<9; i++) V[i] = G.addnode();
    for (int i=0; i<9; i++) Vr[i] = Gr.addnode();
    for (int i=0; i<9; i++) G.setpos(V[i], "z["+i+"]");
    for (int i=0; i<9; i++) Gr.setpos(Vr[i], "z["+i+"]");
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i=0; i<9; i++) G.setborder(V[i], border);
    for (int i=0; i<9; i++) Gr.setborder(Vr[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[0], V[3]);
    G.addedge(V[1], V[0]);
    G.addedge(V[2], V[6]);
    G.addedge(V[2], V[7]);
    G.addedge(V[3], V[6]);
    G.addedge(V[4], V[5]);
    G.addedge(V[4], V[7]);
    G.addedge(V[4], V[6]);
    G.addedge(V[5], V[7]);
    G.addedge(V[5], V[4]);
    G.addedge(V[6], V[3]);
    G.addedge(V[6], V[4]);
    G.addedge(V[6], V[7]);
    G.addedge(V[7], V[3]);
    G.addedge(V[7], V[4]);
    G.addedge(V[7], V[6]);
    G.addedge(V[7], V[8]);
    G.addedge(V[8], V[6]);
    G.addedge(V[8], V[7]);
    G.addedge(V[8], V[4]);
    G.addedge(V[8], V[3]);
    // For every edge i→j of G, Gr gets the edge j→i; the double loop asks isadjacent for all 81
    // ordered pairs.
    for (int i=0; i<9; i++)
      for (int j=0; j<9; j++)
        if (G.isadjacent(V[i], V[j]))
          Gr.addedge(Vr[j], Vr[i]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    // Fills d with discovery times, f with finish times and p with DFS parents for the nodes of
    // Gr.
    Gr.DFS(d, f, p);
    // t runs from 0 to 18, twice the node count, to cover the discovery and finish stamps.
    // beginfig clears the x and y variables, so each frame restates the layout.
    for (int t=0; t<=18; t++) {
      beginfig("T25r-"+t);
      // ---- is a curve connector with tension 1.5.
      System.out.println("def ---- = ..tension 1.5.. enddef;");
      System.out.println("z0 = origin;");
      System.out.println("y0=y1; y2=y3=y4=y5; y6=y7;");
      System.out.println("y2-y0=y6-y2=y8-y6=16mm;");
      System.out.println("x0=x3=x6; x1=x4=x8; x5=x7;");
      System.out.println("x5-x4=x4-x3=x3-x2=25mm;");
      // A node's tree edge to its parent appears once the node is discovered (d ≤ t); roots have
      // no entry in p and get none. The white fills that follow cover the edges where the nodes
      // will sit.
      for (int i=0; i<9; i++) { // Kanten des DFS-Waldes
        if (p.iselement(Vr[i]) && d.find(Vr[i]).intValue() <= t)
          Gr.mpedge(Vr[i],p.find(Vr[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<9; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<9; i++) {
        int dd = d.find(Vr[i]).intValue();
        int ff = f.find(Vr[i]).intValue();
        // The label grows with time: empty before discovery, d/ once discovered, d/f once
        // finished. A node with d ≤ t < f is filled gray. For example, with d=3 and f=8, frames 0
        // to 2 show nothing, frames 3 to 7 show 3/ on gray, and from frame 8 the node is finished.
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        Gr.setlabel(Vr[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      // Draws the graph with these labels. Each finished node is then covered with a black fill
      // and its d/f label rewritten in white, since these commands come after the graph.
      Gr.metapost(true);
      for (int i=0; i<9; i++) {
        if (f.find(Vr[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(Vr[i])+"/"+f.find(Vr[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }

    // DFS im Original Graph ausfuehren
    Map<Node,Integer> color = new Hashtable<Node, Integer>();
    SimpleIterator<Node> it = G.nodeiterator();
    while (it.more()) {
      color.insert(it.key(),0);
      it.step();
    }
    int time = 0;
    int a[] = new int[9];
    for (int i=0; i<9; i++) a[i] = i;
    // Bubble sort of the indices by falling finish time in Gr; 8 passes over the 8 adjacent pairs
    // are enough for nine entries. For example, finish times 5, 18 and 9 for nodes 0, 1 and 2
    // order them 1, 2, 0.
    for (int i=0; i<8; i++)
      for (int j=0; j<8; j++)
        if (f.find(Vr[a[j]]).intValue() < f.find(Vr[a[j+1]]).intValue()) {
          int temp = a[j]; a[j] = a[j+1];  a[j+1]=temp;
        }
    // Prints the sorted finish times to standard error, one line per position.
    for (int i=0; i<8; i++)
      System.err.println(""+i+" "+f.find(Vr[a[i]]));
    d = new Hashtable<>();
    f = new Hashtable<>();
    p = new Hashtable<>();
    // Any node still coloured 0 at its turn starts a new tree. G.DFS returns the updated clock,
    // and the next call continues from it, so stamps keep rising across trees.
    for (int i=0; i<9; i++) {
      if (color.find(V[a[i]]).equals(0)) {
        time=G.DFS(V[a[i]],time,color,d,f,p);
      }
    }
    for (int t=0; t<=18; t++) {
      beginfig("T25-"+t);
      System.out.println("def ---- = ..tension 1.5.. enddef;");
      System.out.println("z0 = origin;");
      System.out.println("y0=y1; y2=y3=y4=y5; y6=y7;");
      System.out.println("y2-y0=y6-y2=y8-y6=16mm;");
      System.out.println("x0=x3=x6; x1=x4=x8; x5=x7;");
      System.out.println("x5-x4=x4-x3=x3-x2=25mm;");
      for (int i=0; i<9; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<9; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<9; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      // In the first frame only, the nodes carry letter names instead of empty labels.
      if (t == 0) {
        G.setlabel(V[0], "A");
        G.setlabel(V[1], "Q");
        G.setlabel(V[2], "V");
        G.setlabel(V[3], "J");
        G.setlabel(V[4], "O");
        G.setlabel(V[5], "H");
        G.setlabel(V[6], "P");
        G.setlabel(V[7], "S");
        G.setlabel(V[8], "D");
      }
      G.metapost(true);
      for (int i=0; i<9; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Builds an 11-node weighted graph whose edges all go both ways, then draws figures prim-0 to
   * prim-12. Each frame calls prim with a new parent map and the frame number, and draws each
   * node's edge to its parent thick. It then labels nodes with their weight, rounded, or infinity
   * above 1000.
   */
  static void primdemo() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[11];
    for (int i=0; i<11; i++)
      V[i] = G.addnode();
    for (int i=0; i<11; i++) G.setpos(V[i], "z["+i+"]");
    G.adddoubleedge(V[0], V[1],1.0);
    G.adddoubleedge(V[0], V[4],2.0);
    G.adddoubleedge(V[1], V[2],3.0);
    G.adddoubleedge(V[1], V[4],2.0);
    G.adddoubleedge(V[2], V[3],3.0);
    G.adddoubleedge(V[3], V[10],1.0);
    G.adddoubleedge(V[3], V[2],1.0);
    G.adddoubleedge(V[4], V[0],2.0);
    G.adddoubleedge(V[4], V[1],3.0);
    G.adddoubleedge(V[4], V[5],1.0);
    G.adddoubleedge(V[5], V[6],3.0);
    G.adddoubleedge(V[5], V[2],2.0);
    G.adddoubleedge(V[6], V[3],1.0);
    G.adddoubleedge(V[10], V[6],3.0);
    G.adddoubleedge(V[10], V[7],1.0);
    G.adddoubleedge(V[7], V[9],1.0);
    G.adddoubleedge(V[8], V[7],2.0);
    G.adddoubleedge(V[9], V[8],5.0);
    // Schritte 0 bis 12
    for (int n=0; n<13; n++) {
      // Here n is the loop variable, which shadows the figure counter inside the loop; beginfig
      // still increments the field.
      beginfig("prim-"+n);
      System.out.println("def ---- = ..tension 1.5.. enddef;");
      System.out.println("z0 = origin;");
      System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
      System.out.println("y1-y0=y0-y4=20mm;");
      System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
      System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=19mm;");

      Map<Node,Node> p = new Hashtable<>();
      // The frame number is passed to prim together with an empty parent map, so each frame is
      // computed afresh and not from the previous one.
      G.prim(p,n);
      SimpleIterator<Node> it = G.nodeiterator();
      while (it.more()) {
        // A node with a parent entry contributes the path of the edge to its parent, drawn with a
        // 1.5pt pen.
        Node u = it.key(), v = p.find(u);
        if (v != null)
          System.out.println("draw "+G.mpedgepath(u,v)+
                             "withpen pencircle scaled 1.5pt;");
        it.step();
      }
      it = G.nodeiterator();
      while (it.more()) {
        Node v = it.key();
        // Each later setlabel replaces the earlier one. The order is: rounded weight, then
        // infinity for weights above 1000, then an empty label for every node in frame 0.
        G.setlabel(v, Math.round(v.weight)+"");
        if (v.weight>1e+3)
          G.setlabel(v, "$\\infty$");
        if (n==0)
          G.setlabel(v, "");
        it.step();
      }
      G.metapost(false);
      // Edge weights are written after the nodes, in a light gray 0.2 of the way from white to
      // black.
      G.drawedgeweights(false, "0.2[white,black]");
      endfig();
    }
  }

  /**
   * Draws the same two-pass depth-first search as T25 on an 11-node graph: first over the reverse
   * Gr (sccr0 to sccr22), then over G in order of falling finish time (scc0 to scc22). The G
   * frames also shade the strongly connected components.
   */
  static void sccdemo() {
    MPGraph G = new MPGraph();
    MPGraph Gr = new MPGraph();
    Node V[] = new Node[11];
    Node Vr[] = new Node[11];
    for (int i=0; i<11; i++) V[i] = G.addnode();
    for (int i=0; i<11; i++) Vr[i] = Gr.addnode();
    for (int i=0; i<11; i++) G.setpos(V[i], "z["+i+"]");
    for (int i=0; i<11; i++) Gr.setpos(Vr[i], "z["+i+"]");
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i=0; i<11; i++) G.setborder(V[i], border);
    for (int i=0; i<11; i++) Gr.setborder(Vr[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[0], V[4]);
    G.addedge(V[1], V[2]);
    G.addedge(V[1], V[4]);
    G.addedge(V[2], V[3]);
    G.addedge(V[3], V[10]);
    G.addedge(V[3], V[2]);
    G.addedge(V[4], V[0]);
    G.addedge(V[4], V[1]);
    G.addedge(V[4], V[5]);
    G.addedge(V[5], V[6]);
    G.addedge(V[5], V[2]);
    G.addedge(V[6], V[3]);
    G.addedge(V[10], V[6]);
    G.addedge(V[10], V[7]);
    G.addedge(V[7], V[9]);
    G.addedge(V[8], V[7]);
    G.addedge(V[9], V[8]);
    // Gr holds each edge of G turned around, found by testing all 121 ordered pairs.
    for (int i=0; i<11; i++)
      for (int j=0; j<11; j++)
        if (G.isadjacent(V[i], V[j]))
          Gr.addedge(Vr[j], Vr[i]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    // Discovery, finish and parent maps for the search over Gr; t runs to 22, twice the node
    // count.
    Gr.DFS(d, f, p);
    for (int t=0; t<=22; t++) {
      beginfig("sccr"+t);
      System.out.println("def ---- = ..tension 1.5.. enddef;");
      System.out.println("z0 = origin;");
      System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
      System.out.println("y1-y0=y0-y4=10mm;");
      System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
      System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=14mm;");
      for (int i=0; i<11; i++) { // Kanten des DFS-Waldes
        if (p.iselement(Vr[i]) && d.find(Vr[i]).intValue() <= t)
          Gr.mpedge(Vr[i],p.find(Vr[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<11; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<11; i++) {
        int dd = d.find(Vr[i]).intValue();
        int ff = f.find(Vr[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        Gr.setlabel(Vr[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      Gr.metapost(true);
      for (int i=0; i<11; i++) {
        if (f.find(Vr[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(Vr[i])+"/"+f.find(Vr[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }

    // DFS mit f-sortierten G
    Map<Node,Integer> color = new Hashtable<>();
    SimpleIterator<Node> it = G.nodeiterator();
    while (it.more()) {
      color.insert(it.key(),0);
      it.step();
    }
    int time = 0;
    int a[] = new int[11];
    for (int i=0; i<11; i++) a[i] = i;
    // Bubble sort with 10 passes over 10 adjacent pairs, enough for eleven entries, placing the
    // largest finish time first.
    for (int i=0; i<10; i++)
      for (int j=0; j<10; j++)
        if (f.find(Vr[a[j]]).intValue() < f.find(Vr[a[j+1]]).intValue()) {
          int temp = a[j]; a[j] = a[j+1];  a[j+1]=temp;
        }
    for (int i=0; i<11; i++)
      System.err.println(""+i+" "+f.find(Vr[a[i]]));
    d = new Hashtable<>();
    f = new Hashtable<>();
    p = new Hashtable<>();
    for (int i=0; i<11; i++) {
      if (color.find(V[a[i]]).equals(0)) {
        time=G.DFS(V[a[i]],time,color,d,f,p);
      }
    }

    for (int t=0; t<=22; t++) {
      // Besides the layout, every frame shades the components by hand: {0,1,4}, {2,3,10,6},
      // {7,8,9} and {5}. Each region is filled with a wide round pen so it swells around its
      // nodes. These sets match the edges added above and must be edited by hand if those change.
      beginfig("scc"+t);
      System.out.println("def ---- = ..tension 1.5.. enddef;");
      System.out.println("z0 = origin;");
      System.out.println("y1=y2=y3=y8; y0=y10=y7; y4=y5=y6=y9;");
      System.out.println("y1-y0=y0-y4=10mm;");
      System.out.println("x1=x4; x2=x5; x3=x6; x8=x9;");
      System.out.println("x1-x0=x2-x1=x3-x2=x10-x3=x7-x10=x8-x7=14mm;");
      // Strong connected components
      System.out.println("fill z0----z1----z4----cycle withpen pencircle ");
      System.out.println("  scaled 10mm withcolor 0.2[white,red];");
      System.out.println("fill z2----z3----z10----z6----cycle withpen pencircle ");
      System.out.println("  scaled 10mm withcolor 0.2[white,blue];");
      System.out.println("fill z7----z8----z9----cycle withpen pencircle ");
      System.out.println("  scaled 10mm withcolor 0.2[white,red+green];");
      // A one-point path filled with a 15mm pen becomes a disc around node 5.
      System.out.println("fill z5--cycle withpen pencircle ");
      System.out.println("  scaled 15mm withcolor 0.2[white,green];");
      for (int i=0; i<11; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<11; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<11; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<11; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Depth-first search over a nine-node directed graph without cycles, laid out as a 3 by 3 grid
   * and drawn as tsort0 to tsort18 in the frame style of T25. Sorted by falling finish time, the
   * nodes give a topological order of this graph.
   */
  static void tsortdemo() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[9];
    for (int i=0; i<9; i++) V[i] = G.addnode();
    for (int i=0; i<9; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i=0; i<9; i++) G.setborder(V[i], border);
    G.addedge(V[1], V[0]);
    G.addedge(V[1], V[2]);
    G.addedge(V[1], V[5]);
    G.addedge(V[2], V[5]);
    G.addedge(V[3], V[0]);
    G.addedge(V[4], V[0]);
    G.addedge(V[4], V[1]);
    G.addedge(V[4], V[5]);
    G.addedge(V[5], V[7]);
    G.addedge(V[6], V[3]);
    G.addedge(V[6], V[4]);
    G.addedge(V[6], V[7]);
    G.addedge(V[7], V[3]);
    G.addedge(V[8], V[5]);
    G.addedge(V[8], V[7]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    G.DFS(d, f, p);
    for (int t=0; t<=18; t++) {
      beginfig("tsort"+t);
      System.out.println("z0 = origin;");
      // Node i sits in column i mod 3 and row i div 3; columns are 25mm apart and rows 25mm apart
      // going down.
      System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
      System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
      System.out.println("x1-x0=x2-x1=25mm;");
      System.out.println("y0-y3=y3-y6=25mm;");
      for (int i=0; i<9; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<9; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<9; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<9; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Same graph and search as tsortdemo, with rows 10mm apart instead of 25mm, drawn as smalltsort0
   * to smalltsort18.
   */
  static void tsortdemo2() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[9];
    for (int i=0; i<9; i++) V[i] = G.addnode();
    for (int i=0; i<9; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i=0; i<9; i++) G.setborder(V[i], border);
    G.addedge(V[1], V[0]);
    G.addedge(V[1], V[2]);
    G.addedge(V[1], V[5]);
    G.addedge(V[2], V[5]);
    G.addedge(V[3], V[0]);
    G.addedge(V[4], V[0]);
    G.addedge(V[4], V[1]);
    G.addedge(V[4], V[5]);
    G.addedge(V[5], V[7]);
    G.addedge(V[6], V[3]);
    G.addedge(V[6], V[4]);
    G.addedge(V[6], V[7]);
    G.addedge(V[7], V[3]);
    G.addedge(V[8], V[5]);
    G.addedge(V[8], V[7]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    G.DFS(d, f, p);
    for (int t=0; t<=18; t++) {
      beginfig("smalltsort"+t);
      System.out.println("z0 = origin;");
      System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
      System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
      System.out.println("x1-x0=x2-x1=25mm;");
      System.out.println("y0-y3=y3-y6=10mm;");
      for (int i=0; i<9; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<9; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<9; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<9; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Breadth-first search over a six-node directed graph, frames bfs0 to bfs12 in the T25 frame
   * style, with BFS's d and f maps giving the times.
   */
  static void bfsdemo() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[6];
    for (int i=0; i<6; i++) V[i] = G.addnode();
    for (int i=0; i<6; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i=0; i<6; i++) G.setborder(V[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[1], V[2]);
    G.addedge(V[2], V[5]);
    G.addedge(V[2], V[3]);
    G.addedge(V[3], V[0]);
    G.addedge(V[3], V[1]);
    G.addedge(V[4], V[2]);
    G.addedge(V[4], V[3]);
    G.addedge(V[4], V[5]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    // f starts at 0 for every node, and BFS is started only from nodes whose f is still 0. This
    // relies on BFS setting f for every node it reaches, so each node joins one search tree.
    for (int i=0; i<6; i++) f.insert(V[i], 0);
    for (int i=0; i<6; i++) {
      if (f.find(V[i]).intValue() == 0)
        G.BFS(V[i], p, d, f);
    }
    for (int t=0; t<=12; t++) {
      beginfig("bfs"+t);
      System.out.println("z0 = origin;");
      System.out.println("x1=x3; x2=x4;");
      System.out.println("y1=y2; y3=y4; y0=y5;");
      System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
      // Node 0 sits halfway between the rows of nodes 1 and 3. y3-y1=x1-x2 equals -15mm, which
      // puts row 3 15mm below row 1.
      System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
      for (int i=0; i<6; i++) { // Kanten des BFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<6; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<6; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<6; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Same graph and search as bfsdemo, with round borders. Labels show each node's weight, as left
   * by BFS, once it is discovered, and infinity before that.
   */
  static void bfsdemo2() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[6];
    for (int i=0; i<6; i++) V[i] = G.addnode();
    for (int i=0; i<6; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle scaled r";
    for (int i=0; i<6; i++) G.setborder(V[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[1], V[2]);
    G.addedge(V[2], V[5]);
    G.addedge(V[2], V[3]);
    G.addedge(V[3], V[0]);
    G.addedge(V[3], V[1]);
    G.addedge(V[4], V[2]);
    G.addedge(V[4], V[3]);
    G.addedge(V[4], V[5]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    for (int i=0; i<6; i++) f.insert(V[i], 0);
    for (int i=0; i<6; i++) {
      if (f.find(V[i]).intValue() == 0)
        G.BFS(V[i], p, d, f);
    }
    for (int t=0; t<=12; t++) {
      beginfig("dbfs"+t);
      System.out.println("z0 = origin;");
      System.out.println("x1=x3; x2=x4;");
      System.out.println("y1=y2; y3=y4; y0=y5;");
      System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
      System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
      for (int i=0; i<6; i++) { // Kanten des BFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<6; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<6; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        // Infinity is the default; a discovered node shows its weight rounded instead.
        String s="$\\infty$";
        if (dd<=t)
          s = ""+Math.round(V[i].weight);
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<6; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             Math.round(V[i].weight) + "$etex,z["+i+
                             "]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Breadth-first search over a ten-node directed graph, frames bigbfs0 to bigbfs20, labelled with
   * node weights as in bfsdemo2.
   */
  static void bfsdemo3() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[10];
    for (int i=0; i<10; i++) V[i] = G.addnode();
    for (int i=0; i<10; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle scaled 1.2r";
    for (int i=0; i<10; i++) G.setborder(V[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[0], V[2]);
    G.addedge(V[0], V[3]);
    G.addedge(V[2], V[3]);
    G.addedge(V[2], V[5]);
    G.addedge(V[3], V[1]);
    G.addedge(V[3], V[4]);
    G.addedge(V[3], V[6]);
    G.addedge(V[4], V[1]);
    G.addedge(V[5], V[3]);
    G.addedge(V[5], V[6]);
    G.addedge(V[6], V[2]);
    G.addedge(V[6], V[4]);
    G.addedge(V[6], V[9]);
    G.addedge(V[7], V[4]);
    G.addedge(V[7], V[6]);
    G.addedge(V[8], V[5]);
    G.addedge(V[8], V[6]);
    G.addedge(V[9], V[1]);
    G.addedge(V[9], V[5]);
    G.addedge(V[9], V[7]);
    G.addedge(V[9], V[8]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    for (int i=0; i<10; i++) f.insert(V[i], 0);
    for (int i=0; i<10; i++) {
      if (f.find(V[i]).intValue() == 0)
        G.BFS(V[i], p, d, f);
    }
    for (int t=0; t<=20; t++) {
      beginfig("bigbfs"+t);
      System.out.println("z0 = origin;");
      System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
      System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
      // Rows go downward 15mm apart, and node 0 is centred between columns 2 and 3.
      System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
      System.out.println("x1-x0=x3-x2=x4-x3=25mm;");
      System.out.println("x0=1/2[x2,x3];");
      for (int i=0; i<10; i++) { // Kanten des BFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<10; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<10; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="$\\infty$";
        if (dd<=t)
          s = ""+Math.round(V[i].weight);
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<10; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             Math.round(V[i].weight) + "$etex,z["+i+
                             "]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Depth-first search over the graph of bfsdemo, drawn with d/f labels.
   */
  static void dfsdemo() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[6];
    for (int i=0; i<6; i++) V[i] = G.addnode();
    for (int i=0; i<6; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i=0; i<6; i++) G.setborder(V[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[1], V[2]);
    G.addedge(V[2], V[5]);
    G.addedge(V[2], V[3]);
    G.addedge(V[3], V[0]);
    G.addedge(V[3], V[1]);
    G.addedge(V[4], V[2]);
    G.addedge(V[4], V[3]);
    G.addedge(V[4], V[5]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    G.DFS(d, f, p);
    // Frames start at t=1, so the figures run dfs1 to dfs12 with no empty frame 0.
    for (int t=1; t<=12; t++) {
      beginfig("dfs"+t);
      System.out.println("z0 = origin;");
      System.out.println("x1=x3; x2=x4;");
      System.out.println("y1=y2; y3=y4; y0=y5;");
      System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
      System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
      for (int i=0; i<6; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<6; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<6; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<6; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Depth-first search over the same six node pairs, each joined in both directions by
   * adddoubleedge, frames undfs1 to undfs12.
   */
  static void dfsdemo2() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[6];
    for (int i=0; i<6; i++) V[i] = G.addnode();
    for (int i=0; i<6; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle xscaled 2r yscaled r";
    for (int i=0; i<6; i++) G.setborder(V[i], border);
    G.adddoubleedge(V[1], V[2]);
    G.adddoubleedge(V[0], V[1]);
    G.adddoubleedge(V[2], V[5]);
    G.adddoubleedge(V[2], V[3]);
    G.adddoubleedge(V[3], V[0]);
    G.adddoubleedge(V[3], V[1]);
    G.adddoubleedge(V[4], V[2]);
    G.adddoubleedge(V[4], V[3]);
    G.adddoubleedge(V[4], V[5]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    G.DFS(d, f, p);
    for (int t=1; t<=12; t++) {
      beginfig("undfs"+t);
      System.out.println("z0 = origin;");
      System.out.println("x1=x3; x2=x4;");
      System.out.println("y1=y2; y3=y4; y0=y5;");
      System.out.println("x1-x0=x2-x1=x5-x2=15mm;");
      System.out.println("y0=1/2[y1,y3]; y3-y1=x1-x2;");
      for (int i=0; i<6; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<6; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<6; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      // Passes false, as the tree figures do, where the directed-graph frames pass true.
      G.metapost(false);
      for (int i=0; i<6; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Depth-first search over the ten-node graph of bfsdemo3, with wider elliptical borders, frames
   * bigdfs0 to bigdfs20.
   */
  static void dfsdemo3() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[10];
    for (int i=0; i<10; i++) V[i] = G.addnode();
    for (int i=0; i<10; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle xscaled 2.2r yscaled 1.1r";
    for (int i=0; i<10; i++) G.setborder(V[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[0], V[2]);
    G.addedge(V[0], V[3]);
    G.addedge(V[2], V[3]);
    G.addedge(V[2], V[5]);
    G.addedge(V[3], V[1]);
    G.addedge(V[3], V[4]);
    G.addedge(V[3], V[6]);
    G.addedge(V[4], V[1]);
    G.addedge(V[5], V[3]);
    G.addedge(V[5], V[6]);
    G.addedge(V[6], V[2]);
    G.addedge(V[6], V[4]);
    G.addedge(V[6], V[9]);
    G.addedge(V[7], V[4]);
    G.addedge(V[7], V[6]);
    G.addedge(V[8], V[5]);
    G.addedge(V[8], V[6]);
    G.addedge(V[9], V[1]);
    G.addedge(V[9], V[5]);
    G.addedge(V[9], V[7]);
    G.addedge(V[9], V[8]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    G.DFS(d, f, p);
    for (int t=0; t<=20; t++) {
      beginfig("bigdfs"+t);
      System.out.println("z0 = origin;");
      System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
      System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
      System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
      System.out.println("x1-x0=x3-x2=x4-x3=25mm;");
      System.out.println("x0=1/2[x2,x3];");
      for (int i=0; i<10; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<10; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<10; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<10; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Breadth-first search over another ten-node directed graph, with columns 36mm apart, frames
   * T26-0 to T26-20. Discovered nodes show their weight, and finished ones show it in bold white
   * on black.
   */
  static void T26() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[10];
    for (int i=0; i<10; i++) V[i] = G.addnode();
    for (int i=0; i<10; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle scaled 1.2r";
    for (int i=0; i<10; i++) G.setborder(V[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[1], V[3]);
    G.addedge(V[1], V[4]);
    G.addedge(V[2], V[1]);
    G.addedge(V[7], V[2]);
    G.addedge(V[3], V[0]);
    G.addedge(V[3], V[6]);
    G.addedge(V[5], V[0]);
    G.addedge(V[5], V[6]);
    G.addedge(V[6], V[8]);
    G.addedge(V[7], V[4]);
    G.addedge(V[7], V[9]);
    G.addedge(V[8], V[5]);
    G.addedge(V[9], V[4]);
    G.addedge(V[9], V[8]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    for (int i=0; i<10; i++) f.insert(V[i], 0);
    for (int i=0; i<10; i++) {
      if (f.find(V[i]).intValue() == 0)
        G.BFS(V[i], p, d, f);
    }
    for (int t=0; t<=20; t++) {
      beginfig("T26-"+t);
      System.out.println("z0 = origin;");
      System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
      System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
      System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
      System.out.println("x1-x0=x3-x2=x4-x3=36mm;");
      System.out.println("x0=1/2[x2,x3];");
      for (int i=0; i<10; i++) { // Kanten des BFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<10; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<10; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="$\\infty$";
        // Only in frame 0 is the infinity label replaced by an empty one; a discovered node's
        // weight overrides both.
        if (t==0) s="";
        if (dd<=t)
          s = ""+Math.round(V[i].weight);
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<10; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          // \bf sets the number in bold; unlike the other frames, no math mode is used here.
          System.out.println("addto currentpicture also thelabel(btex \\bf"+
                             Math.round(V[i].weight) + " etex,z["+i+
                             "]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Depth-first search over a ten-node directed graph laid out like T26's, frames H17-0 to H17-20,
   * with d/f labels.
   */
  static void H17() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[10];
    for (int i=0; i<10; i++) V[i] = G.addnode();
    for (int i=0; i<10; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle xscaled 2.2r yscaled 1.1r";
    for (int i=0; i<10; i++) G.setborder(V[i], border);
    G.addedge(V[0], V[1]);
    G.addedge(V[1], V[3]);
    G.addedge(V[2], V[1]);
    G.addedge(V[2], V[7]);
    G.addedge(V[3], V[0]);
    G.addedge(V[3], V[6]);
    G.addedge(V[5], V[0]);
    G.addedge(V[5], V[6]);
    G.addedge(V[6], V[8]);
    G.addedge(V[7], V[4]);
    G.addedge(V[7], V[9]);
    G.addedge(V[8], V[5]);
    G.addedge(V[9], V[4]);
    // Running times
    Map<Node,Integer> d = new Hashtable<>();
    Map<Node,Integer> f = new Hashtable<>();
    Map<Node,Node> p = new Hashtable<>();
    G.DFS(d, f, p);
    for (int t=0; t<=20; t++) {
      beginfig("H17-"+t);
      System.out.println("z0 = origin;");
      System.out.println("y0=y1; y2=y3=y4; y5=y6=y7; y8=y9;");
      System.out.println("x0=x8; x1=x9; x2=x5; x3=x6; x4=x7;");
      System.out.println("y2-y0=y5-y2=y8-y5=-15mm;");
      System.out.println("x1-x0=x3-x2=x4-x3=36mm;");
      System.out.println("x0=1/2[x2,x3];");
      for (int i=0; i<10; i++) { // Kanten des DFS-Waldes
        if (p.iselement(V[i]) && d.find(V[i]).intValue() <= t)
          G.mpedge(V[i],p.find(V[i]),"thick");
      }
      // bemalt alle Knoten mit weiss
      for (int i=0; i<10; i++)
        System.out.println("fill "+border+
                           " shifted z["+i+"] withcolor white;");
      // Knoten graufaerben (inaktiv) gem "Schonsatz"
      for (int i=0; i<10; i++) {
        int dd = d.find(V[i]).intValue();
        int ff = f.find(V[i]).intValue();
        String s="";
        if (dd<=t)
          s += dd+"/";
        if (ff<=t)
          s += ff;
        G.setlabel(V[i], s);
        if (dd<=t && ff>t)
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor gray;");
      }
      G.metapost(true);
      for (int i=0; i<10; i++) {
        if (f.find(V[i]).intValue() <= t) {
          System.out.println("fill "+border+
                             " shifted z["+i+"] withcolor black;");
          System.out.println("addto currentpicture also thelabel(btex$"+
                             d.find(V[i])+"/"+f.find(V[i])+
                             "$etex,z["+i+"]) withcolor white;");
        }
      }
      endfig();
    }
  }

  /**
   * Draws OArray heaps through heapfig. The series covers a six-value heap and the heap after each
   * of three extract_min calls, and a 60-value heap of random values. Heaps from ascending,
   * descending and interleaved inserts follow. Then come small heaps from the sequence 7i mod 53,
   * a root replacement followed by bubble_down, and all prefixes of that sequence.
   */
  static void heapdemo() {
    OArray<Integer> h = new OArray<>();
    h.insert(5);
    h.insert(9);
    h.insert(17);
    h.insert(22);
    h.insert(11);
    h.insert(25);
    heapfig(h, "heap1");

    // The three calls change the same heap, so heap2 to heap4 show it with one, two and three
    // minima removed.
    h.extract_min();
    heapfig(h, "heap2");

    h.extract_min();
    heapfig(h, "heap3");

    h.extract_min();
    heapfig(h, "heap4");

    h = new OArray<>();
    Random r = new Random(0);
    // Sixty values between 1 and 20 from a generator seeded 0, so duplicates occur and every run
    // gives the same heap.
    for (int i=0; i<60; i++) h.insert(r.nextInt(20)+1);
    heapfig(h, "bigheap");

    // Beispiel fuer {\tt makeheap}
    h = new OArray<>();
    for (int i=1; i<16; i++) h.insert(i);
    heapfig(h, "makeheap");

    // einige Beispiele
    h = new OArray<>();
    for (int i=1; i<16; i++) h.insert(16-i);
    heapfig(h, "heapverkehrt");

    h = new OArray<>();
    // Inserts 1, 15, 2, 14 and so on up to 7, 9, then 8: fifteen values alternating small and
    // large.
    for (int i=1; i<8; i++) { h.insert(i); h.insert(16-i); }
    h.insert(8);
    heapfig(h, "shuffleheap");

    // Simple Heaps
    h = new OArray<>();
    // 7i mod 53 for i=1 to 13 is 7, 14, 21, 28, 35, 42, 49, 3, 10, 17, 24, 31, 38. The lines below
    // also print this sequence as a MetaPost comment, since the line starts with %.
    for (int i=1; i<14; i++) h.insert((i*7)%53);
    System.out.print("%");
    for (int i=1; i<14; i++) System.out.print(" "+((i*7)%53));
    System.out.println("");
    heapfig(h, "sheap1");

    h = new OArray<>();
    for (int i=0; i<13; i++) h.insert(i);
    heapfig(h, "sheap2");

    h = new OArray<>();
    for (int i=1; i<14; i++) h.insert((i*7)%53);
    // set writes 10 at index 13, right after the 13 inserted values, while sheap4 adds 10 through
    // insert. The two figures show the two results side by side.
    h.set(13, 10);
    heapfig(h, "sheap3");

    h = new OArray<>();
    for (int i=1; i<14; i++) h.insert((i*7)%53);
    h.insert(10);
    heapfig(h, "sheap4");

    h = new OArray<>();
    for (int i=1; i<14; i++) h.insert((i*7)%53);
    // Drops the last entry and writes 38 at index 0, so sheap-ex1 shows twelve entries with 38 at
    // the root. bubble_down(0) then acts on that root, and sheap-ex2 shows the result.
    h.resize(h.size()-1);
    h.set(0,38);
    heapfig(h, "sheap-ex1");

    h.bubble_down(0);
    heapfig(h, "sheap-ex2");

    // Baeume fuer den Aufbau eines Heaps

    for (int n=1; n<14; n++) {
      // Thirteen figures, heapify1 to heapify13, each a fresh heap of the first n values of the
      // same sequence; n is the loop variable and shadows the figure counter here.
      h = new OArray<>();
      for (int i=1; i<=n; i++) h.insert((i*7)%53);
      heapfig(h, "heapify"+n);
    }
  }

  /**
   * Draws a comparison tree as an extended search tree. Keys 3, 1, 2, 4 and 5 only fix the shape:
   * 3 at the root, 1 on the left with right child 2, and 4 on the right with right child 5. Key
   * nodes show their stored comparison, such as 1:2, in ellipses, and every other node is an empty
   * square, all on yellow.
   */
  static void comptreedemo() {
    beginfig("comparisontree1");
    Searchtree<Integer,String> t = new Searchtree<Integer,String>();
    SearchtreeVisualizer<Integer,String>
      vis = new SearchtreeVisualizer<Integer,String>(t);
    t.insert(3, "1:2"); t.insert(1, "2:3"); t.insert(2, "1:3");
    t.insert(4, "1:3"); t.insert(5, "2:3");
    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = vis.extended_graph(10.0,1.5,1.2,h);
    G.mppoints();
    G.setnodebackground("yellow");
    SimpleIterator<Node> vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    Iterator<Integer,String> ti = t.iterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle xscaled 1.4r yscaled 1.1r");
      G.setlabel(h.find(ti.key()), ti.data());
      ti.step();
    }
    G.metapost(false);
    endfig();
  }

  static void comptreetutor() {
    beginfig("T17");
    Searchtree<Integer,String> t = new Searchtree<Integer,String>();
    SearchtreeVisualizer<Integer,String>
      vis = new SearchtreeVisualizer<Integer,String>(t);
    // Same shape as comptreedemo with the labels of keys 1 and 2 exchanged, and no background
    // colour, as figure T17.
    t.insert(3, "1:2"); t.insert(1, "1:3"); t.insert(2, "2:3");
    t.insert(5, "2:3"); t.insert(4, "1:3");
    Map<Integer,Node> h = new Hashtable<>();
    MPGraph G = vis.extended_graph(10.0,1.5,1.2,h);
    G.mppoints();
    SimpleIterator<Node> vi = G.nodeiterator();
    while (vi.more()) {
      G.setborder(vi.key(), "(unitsquare shifted (-0.5,-0.5)) scaled 0.7r");
      G.setlabel(vi.key(), "");
      vi.step();
    }
    Iterator<Integer,String> ti = t.iterator();
    while (ti.more()) {
      G.setborder(h.find(ti.key()), "fullcircle xscaled 1.4r yscaled 1.1r");
      G.setlabel(h.find(ti.key()), ti.data());
      ti.step();
    }
    G.metapost(false);
    endfig();
  }

  /**
   * Runs bellman_ford from node 6 on a nine-node directed graph laid out as a 3 by 3 grid, and
   * draws figure stconn1. Each node's edge to its parent is drawn thick, nodes are labelled with
   * their weight rounded or infinity above 1000, and edge weights are written over the edges.
   */
  static void shortestpathdemo() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[9];
    for (int i=0; i<9; i++) V[i] = G.addnode();
    for (int i=0; i<9; i++) G.setpos(V[i], "z["+i+"]");
    G.addedge(V[1], V[0],5.0);
    G.addedge(V[1], V[2],3.0);
    G.addedge(V[1], V[5],2.0);
    G.addedge(V[2], V[5],5.0);
    G.addedge(V[3], V[0],3.0);
    G.addedge(V[4], V[0],3.0);
    G.addedge(V[4], V[1],1.0);
    G.addedge(V[4], V[5],3.0);
    G.addedge(V[5], V[7],2.0);
    G.addedge(V[6], V[3],2.0);
    G.addedge(V[6], V[4],3.0);
    G.addedge(V[6], V[7],5.0);
    // The one negative weight, on the edge from 7 to 3.
    G.addedge(V[7], V[3],-4.0);
    G.addedge(V[8], V[5],3.0);
    G.addedge(V[8], V[7],4.0);

    beginfig("stconn1");
    System.out.println("z0 = origin;");
    System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
    System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
    System.out.println("x1-x0=x2-x1=25mm;");
    System.out.println("y0-y3=y3-y6=20mm;");
    Map<Node,Node> p = new Hashtable<>();

    G.bellman_ford(V[6],p);
    SimpleIterator<Node> it = G.nodeiterator();
    while (it.more()) {
      Node u = it.key(), v = p.find(u);
      if (v != null)
        System.out.println("draw "+G.mpedgepath(u,v)+
                           "withpen pencircle scaled 1.5pt;");
      it.step();
    }
    it = G.nodeiterator();
    while (it.more()) {
      Node v = it.key();
      G.setlabel(v,Math.round(v.weight)+"");
      // Every node except 8 can be reached from node 6; 8 has no incoming edge.
      if (v.weight>1000.0)
        G.setlabel(v,"$\\infty$");
      it.step();
    }
    G.metapost(true);
    G.drawedgeweights(true, "0.2[white,black]");
    endfig();
  }

  /**
   * Two figures on a nine-node graph like stconn1's, with every weight non-negative. T27-1 shows
   * the graph with blank labels and node 6 marked s. T27-2 shows the parent edges and node weights
   * after bellman_ford from node 6.
   */
  static void T27() {
    MPGraph G = new MPGraph();
    Node V[] = new Node[9];
    for (int i=0; i<9; i++) V[i] = G.addnode();
    for (int i=0; i<9; i++) G.setpos(V[i], "z["+i+"]");
    String border = "fullcircle scaled 1.2r";
    for (int i=0; i<9; i++) G.setborder(V[i], border);
    for (int i=0; i<9; i++) G.setlabel(V[i], "");
    G.addedge(V[1], V[0],5.0);
    G.addedge(V[1], V[2],2.0);
    G.addedge(V[1], V[5],2.0);
    G.addedge(V[2], V[5],5.0);
    G.addedge(V[3], V[0],3.0);
    G.addedge(V[4], V[0],3.0);
    G.addedge(V[4], V[1],1.0);
    G.addedge(V[4], V[5],3.0);
    G.addedge(V[5], V[7],1.0);
    G.addedge(V[6], V[3],2.0);
    G.addedge(V[6], V[4],3.0);
    G.addedge(V[6], V[7],5.0);
    G.addedge(V[7], V[3],8.0);
    G.addedge(V[8], V[5],3.0);
    G.addedge(V[8], V[7],4.0);

    beginfig("T27-1");
    System.out.println("z0 = origin;");
    System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
    System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
    System.out.println("x1-x0=x2-x1=35mm;");
    System.out.println("y0-y3=y3-y6=30mm;");
    // p is declared here but first filled in T27-2.
    Map<Node,Node> p = new Hashtable<>();

    G.setlabel(V[6], "$s$");
    G.metapost(true);
    G.drawedgeweights(true, "white");
    endfig();

    beginfig("T27-2");
    System.out.println("z0 = origin;");
    System.out.println("x0=x3=x6; x1=x4=x7; x2=x5=x8;");
    System.out.println("y0=y1=y2; y3=y4=y5; y6=y7=y8;");
    System.out.println("x1-x0=x2-x1=35mm;");
    System.out.println("y0-y3=y3-y6=30mm;");

    G.bellman_ford(V[6],p);
    SimpleIterator<Node> it = G.nodeiterator();
    while (it.more()) {
      Node u = it.key(), v = p.find(u);
      if (v != null)
        System.out.println("draw "+G.mpedgepath(u,v)+
                           "withpen pencircle scaled 1.5pt;");
      it.step();
    }
    it = G.nodeiterator();
    while (it.more()) {
      Node v = it.key();
      G.setlabel(v,Math.round(v.weight)+"");
      if (v.weight>1000.0)
        G.setlabel(v,"$\\infty$");
      it.step();
    }
    G.metapost(true);
    G.drawedgeweights(true, "white");
    endfig();
  }

  /**
   * Prints the MetaPost preamble and draws shortest paths on a 9 by 9 grid with random weights,
   * from corner (0,0) to corner (8,8), once after Bellman-Ford and once after Dijkstra. It then
   * draws a random planar graph and calls every demo method; the call order fixes each figure's
   * number.
   */
  public static void main(String[] args) {
    MPGraph G = new MPGraph();
    Node[][] nodes = new Node[9][9];

    // verbatimtex sets up LaTeX for all btex labels; inputenc with utf8 lets label text be read as
    // UTF-8.
    System.out.println("verbatimtex \\documentclass{article}");
    System.out.println("\\usepackage[utf8]{inputenc}");
    System.out.println("\\begin{document} etex;");
    // graph is MetaPost's plotting package, which supplies begingraph, setrange, gdraw and plot as
    // used in searchtreedemo.
    System.out.println("input jpicmacs;");
    System.out.println("input graph;");
    System.out.println("u=5mm;");
    // gray lies 70% of the way from black to white. thick is a drawing option with a 1.5pt round
    // pen, passed by name to the mpedge calls of the search frames.
    System.out.println("color gray; gray=0.7[black,white];");
    System.out.println("def thick = withpen pencircle scaled 1.5pt enddef;");

    // Seed 0 fixes the grid weights and the planar graph's points.
    Random r = new Random(0);

    for (int i=0; i<9; i++)
      for (int j=0; j<9; j++) {
        nodes[i][j] = G.addnode();
        G.setpos(nodes[i][j], z(i,j));
      }

    for (int i=0; i<9; i++)
      for (int j=0; j<9; j++) {
        // nextInt(10) gives 0 to 9, and adding 10 and then taking mod 10 leaves the value
        // unchanged, so a and b are weights from 0 to 9. a weights the link to (i+1,j), b the link
        // to (i,j+1).
        Double a = new Double((r.nextInt(10)+10)%10);
        Double b = new Double((r.nextInt(10)+10)%10);
        // Each neighbour pair gets one edge each way with the same weight; the guards skip links
        // beyond row 8 and column 8. Both random numbers are drawn on every pass, including the
        // passes where a guard skips the edge.
        if (i<8) G.addedge(nodes[i][j], nodes[i+1][j],a);
        if (j<8) G.addedge(nodes[i][j], nodes[i][j+1],b);
        if (i<8) G.addedge(nodes[i+1][j], nodes[i][j],a);
        if (j<8) G.addedge(nodes[i][j+1], nodes[i][j],b);
      }

    Map<Node,Node> p = new Hashtable<>();
    Node u,v;
    // The grid is connected in both directions, so every node is reachable from (0,0).
    G.bellman_ford(nodes[0][0],p);
    beginfig("bellman-ford");
    SimpleIterator<Node> iv = G.nodeiterator();
    while (iv.more()) {
      v = iv.key();
      G.setlabel(v,Math.round(v.weight)+"");
      iv.step();
    }
    // Edge labels show each edge's weight, an integer from 0 to 9.
    Graph.EdgeIterator ie = G.edgeiterator();
    while (ie.more()) {
      Edge e = ie.key();
      G.setlabel(e,Math.round(e.weight)+"");
      ie.step();
    }
    // Grid point (i,j) is placed at 2u times (i,j), 1cm apart with u=5mm from the preamble; this
    // figure also sets r to u.
    System.out.println("r=u;");
    for (int i=0; i<9; i++)
      for (int j=0; j<9; j++)
        System.out.println("z["+i+"]["+j+"]=2u"+
                           "*("+i+","+j+");");
    // Walks parent links from (8,8) back to (0,0), drawing each edge with a 1.5pt pen. The walk
    // stops only on reaching (0,0), so every node on the way must have a parent in p.
    for (u=nodes[8][8]; !u.equals(nodes[0][0]); u=v) {
      v = p.find(u);
      System.out.println("draw "+G.mpedgepath(u,v)+
                         "withpen pencircle scaled 1.5pt;");
    }
    G.metapost(false);
    endfig();

    beginfig("dijkstra");
    p = new Hashtable<>();
    // Dijkstra from the same corner into a fresh parent map on the same graph. With all weights
    // non-negative, its path lengths equal Bellman-Ford's, though ties may give a different path.
    G.dijkstra(nodes[0][0],p);
    for (int i=0; i<9; i++)
      for (int j=0; j<9; j++)
        System.out.println("z["+i+"]["+j+"]=2u"+
                           "*("+i+","+j+");");
    for (u=nodes[8][8]; !u.equals(nodes[0][0]); u=v) {
      v = p.find(u);
      System.out.println("draw "+G.mpedgepath(u,v)+
                         "withpen pencircle scaled 1.5pt;");
    }
    G.metapost(false);
    endfig();

    // G is replaced by a new graph built by createplanar from the coordinate list and the unit
    // name u.
    beginfig("planargraph");
    G = new MPGraph();
    List<Double,Double> coords = new List<>();
    // Thirty random points, each coordinate between 0.01 and 10.01.
    for (int i=0; i<30; i++)
      coords.insert(r.nextDouble()*10.0+0.01,
                    r.nextDouble()*10.0+0.01);
    G.createplanar(coords, "u");
    G.metapost(true);
    endfig();

    // From here each demo adds its figures in turn. Moving a call changes the numbers of all
    // figures after it, but not the names printed with %FIGURENAME.
    randsearchtrees();
    shortestpathdemo();

    triedemo();
    heapdemo();
    bfsdemo();
    bfsdemo2();
    bfsdemo3();
    dfsdemo();
    dfsdemo2();
    dfsdemo3();

    tsortdemo();
    tsortdemo2();
    sccdemo();
    H17();
    T26();
    T25();
    T27();

    rotatedemo();
    treapdemo("treap", "white", 50, 1);
    treapdemo("colortreap", "yellow", 20, 1);
    searchtreedemo();
    optsearchtreedemo();

    listdemo();
    avldemo();

    zigzag();
    t8();
    h8();
    t10();

    skiplistdemo();
    hashdemo();
    comptreedemo();
    comptreetutor();
    primdemo();
    // end. finishes the MetaPost run after the last figure.
    System.out.println("end.");

  }

}
