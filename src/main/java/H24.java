public class H24 {

  static Map<Integer,Integer> dist;
  static Map<Integer,Integer> parent;
  static Queue<Integer> active;
  
  static void insert(Integer n, Integer m) {
    // Negative values are skipped, and so are those already reached, keeping each first, shortest
    // distance.
    if (m>= 0 && ! dist.iselement(m)) {
      dist.insert(m,dist.find(n)+1);
      active.enqueue( m);
      parent.insert( m,n);
    }
  }
  /**
   * Finden Sie 10000. Startpunkt: 1.
   * Operationen: Verdreifachung,
   * Verdoppelung und Subtraktion 323, plus 27, minus 13.
   * @param args
   */
  public static void main(String[] args) {
    dist = new Hashtable<Integer,Integer>();
    parent = new Hashtable<Integer,Integer>();
    active = new Queue<Integer>();
    dist.insert( 1,0); // Startinitialisierung.
    active.enqueue( 1);
//    Main Loop:
    while (! active.isempty()) {
      Integer n = active.dequeue();
      insert(n,3*n);
      insert(n,2*n-323);
      insert(n,n+27);
      insert(n,n-13);
      // Breadth first order means the first time 10000 is dequeued, it is reached in the fewest
      // steps.
      if (n == 10000) {
    	  // Prints the path backwards from the target; the start 1 is not printed.
    	  while (n!=1) {
    		  System.out.println(n);    		  
    		  n = parent.find(n);
    	  }
    	  return;
      }
    }
  }

}
