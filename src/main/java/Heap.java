/**
 * Min-heap in an array; elements are the keys of pos, so two equal elements would share one index
 * entry.
 */
public class Heap<D extends Comparable<D>> 
                        extends OArray<D>
{ Map<D,Integer> pos = new Hashtable<D,Integer>();
  // pos maps each element to its index in the array

  public Heap(Array<D> a)
  { for(int i=0; i<a.size(); i++) { set(i,a.get(i)); pos.insert(a.get(i),i); }
    // Sifting up each element in turn builds the heap.
    for(int i=1; i<size(); i++) bubble_up(i);
  }

  public boolean iselement(D d)
  { return pos.iselement(d);
  }

  /**
   * Moves the minimum to the end of a shrinking heap; afterwards the array is in descending order
   * and no longer a heap. [1,2,3] becomes [3,2,1].
   */
  public void reverse_sort()
  { int s = size();
    for(int i=s-1; i>0; i--)
    { swap(0,i);
      resize(size()-1); bubble_down(0);
    }
    resize(s);
  }

  public Heap()
  { }

  void swap(int i, int j)
  { D temp = get(i);
    set(i,get(j));
    set(j,temp);
    pos.insert(get(i),i);
    pos.insert(get(j),j);
  }

  /**
   * Equal keys also move up, since only a strictly smaller parent stops the loop.
   */
  int bubble_up(int i) // in: (i-1)/2 is parent
  { while(i>0 && !less((i-1)/2,i))
    { swap((i-1)/2,i);
      i = (i-1)/2;
    }
    return i; // out: returns index of moved elem
  }

  @Override
  int bubble_down(int i) // in: 2i+1 is child
  { while(true)
    { int j;
      // Take the right child only when it is strictly smaller than the left.
      if(2*i+2 < size() && !less(2*i+1,2*i+2))
        j = 2*i+2;   // out: returns child index
      else j = 2*i+1;
      if(j >= size() || less(i,j)) return i;
      swap(i,j);
      i = j;
    }
  }

  @Override
  public D extract_min() // (removes smallest item)
  { D min = get(0);
    swap(0,size()-1);
    resize(size()-1);
    pos.delete(min); // swap pos inserts must be
                     //  here after deletion
    bubble_down(0);
    return min;
  }

  /**
   * Only moves d upwards, so d's key may only have decreased.
   */
  public void decrease_key(D d)
  { bubble_up(pos.find(d));
  }

  @Override
  public void insert(D d)
  { resize(size()+1);
    set(size()-1,d);
    pos.insert(d,size()-1); // swap pos inserts must be
                            //  here before bubble_up(... )
    bubble_up(size()-1);
  }

  public MPGraph mpgraph()
  { MPGraph G = new MPGraph();
    Node[] nd = new Node[size()];
    for(int i=0; i<size(); i++)
    { nd[i] = G.addnode();
      G.setpos(nd[i],"z["+i+"]");
      G.setlabel(nd[i],get(i).toString());
    }
    for(int i=0; i<size(); i++)
    { if(2*i+1 < size()) G.addedge(nd[i],nd[2*i+1]); 
      if(2*i+2 < size()) G.addedge(nd[i],nd[2*i+2]); 
    }
    return G;
  }

}
