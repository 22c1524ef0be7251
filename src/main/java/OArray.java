/**
 * Array of ordered elements: min-heap operations on slots 0..size-1 (the children of slot i are
 * 2i+1 and 2i+2), quicksort and heapsort. The sorts report their steps to the listeners.
 */
public class OArray<D extends Comparable<D>> extends Array<D>
{ private Array<EventListener> listener = new Array<EventListener>();

  public void addListener(EventListener l)
  { listener.set(listener.size(),l);
  }

  private void informListener(GraphEvent e)
  { SimpleIterator<EventListener> i = listener.iterator();
    while(i.more())
    { i.key().stateChanged(e);
      i.step();
    }
  }

  /**
   * Tells the listeners to redraw the whole array (after set or permute_randomly).
   */
  public void updateGUI()
  { informListener(ArrayEventCreator.update());
  }

  boolean less(int i, int j)
  { return get(i).compareTo(get(j)) < 0;
  }

  /**
   * The listeners hear of the exchange after it is done.
   */
  void swap(int i, int j)
  { D temp = get(i);
    set(i,get(j));
    set(j,temp);
    informListener(ArrayEventCreator.swap(i,j));
  }

  int bubble_up(int i) // in: (i-1)/2 is parent
  { while(i>0 && less(i,(i-1)/2))
    { swap((i-1)/2,i);
      i = (i-1)/2;
    }
    return i;
  }

  int bubble_down(int i) // in: 2i+1 is child
  { while(2*i+1 < size())
    { int j = 2*i+1;
      if(j+1 < size() && less(j+1,j)) j++;
      if(!less(j,i)) break;
      swap(i,j);
      i = j;
    }
    return i; // out: where the element stopped
  }

  public void insert(D d)
  { set(size(),d);
    bubble_up(size()-1);
  }

  public D extract_min() // (removes smallest item)
  { D min = get(0);
    set(0,get(size()-1));
    resize(size()-1);
    bubble_down(0);
    return min;
  }

  public void quicksort()
  { quicksort(0,size()-1);
    informListener(ArrayEventCreator.done());
  }

  /**
   * Sorts slots l..r around the pivot in slot r: i runs up over the smaller elements, j down
   * over the others, and both stay within l..r.
   */
  private void quicksort(int l, int r)
  { if(l > r) return;
    if(l == r)
    { informListener(ArrayEventCreator.sorted(l));
      return;
    }
    informListener(ArrayEventCreator.pivot(r));
    int i = l, j = r-1;
    informListener(ArrayEventCreator.left(i));
    informListener(ArrayEventCreator.right(j));
    while(true)
    { while(less(i,r)) // stops at r at the latest
      { i++;
        informListener(ArrayEventCreator.left(i));
      }
      while(j > i && !less(j,r))
      { j--;
        informListener(ArrayEventCreator.right(j));
      }
      if(i >= j) break;
      swap(i,j);
    }
    if(i < r) swap(i,r);
    informListener(ArrayEventCreator.sorted(i));
    quicksort(l,i-1);
    quicksort(i+1,r);
  }

  /**
   * Builds a max-heap by letting it grow over the array slot by slot, then moves the maximum
   * behind the shrinking heap.
   */
  public void heapsort()
  { int n = size();
    for(int k=1; k<=n; k++)
    { informListener(ArrayEventCreator.heapSize(k));
      for(int i=k-1; i>0 && less((i-1)/2,i); i=(i-1)/2) swap((i-1)/2,i);
    }
    for(int k=n-1; k>0; k--)
    { swap(0,k);
      informListener(ArrayEventCreator.heapSize(k));
      for(int i=0; 2*i+1 < k; )
      { int j = 2*i+1;
        if(j+1 < k && less(j,j+1)) j++;
        if(!less(i,j)) break;
        swap(i,j);
        i = j;
      }
    }
    informListener(ArrayEventCreator.heapSize(0));
  }
}
