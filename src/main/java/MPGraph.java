/*
 * Writes a graph as MetaPost drawing commands to standard output. Each node has a position
 * expression, a border path and an optional label, kept in maps; edges can carry labels too.
 * addnode gives every new node a default scaled-circle border. The drawing methods look these
 * strings up, so positions must be set through setpos, mppoints or createplanar before metapost,
 * mpnode or an edge method runs. mppoints also emits the z[i] equations that those position names
 * refer to.
 */
import java.util.Random;

public class MPGraph extends GeoGraph
{
  /**
   * MetaPost point expressions per node, such as z[3], pasted verbatim into the emitted code.
   */
  Map<Node,String> pos;
  Map<Node,String> border;
  Map<Node,String> label;
  Map<Edge,String> elabel;
  /**
   * When non-null, mpnode fills each node's border with this color before drawing the outline.
   */
  String nodebackground = null;

  public MPGraph()
  { pos = new Hashtable<Node,String>();
    border = new Hashtable<Node,String>();
    label = new Hashtable<Node,String>();
    elabel = new Hashtable<Edge,String>();
  }

  @Override
  public Node addnode()
  { Node n = super.addnode();
    setborder(n,"fullcircle scaled r");
    return n;
  }

  public void setpos(Node u,String s)
  { pos.insert(u,s);
  }

  public void setborder(Node u,String s)
  { border.insert(u,s);
  }

  public void setlabel(Edge e,String s)
  { elabel.insert(e,s);
  }

  public void setlabel(Node u,String s)
  { label.insert(u,s);
  }

  public void setnodebackground(String color) 
  { nodebackground = color;
  }

  /**
   * Builds a straight path between the two positions, trimmed at each end by that node's border
   * shifted to its position, so the line stops at the outlines.
   */
  public String mpedgepath(Node u, Node v)
  { return "(("+pos.find(u)+")--("+pos.find(v)+")"
      + " cutbefore("+border.find(u)+")shifted ("+pos.find(u)+")"
      + " cutafter("+border.find(v)+")shifted ("+pos.find(v)+"))";
  }

  public void mpedge(Node u, Node v, String s)
  { System.out.println("draw "+mpedgepath(u,v)+" "+s+";");
  }

  public void mpnode(Node v, String l) {
    if(nodebackground != null) {
      System.out.println("fill "+border.find(v)+
                         " shifted ("+pos.find(v)+") withcolor "+nodebackground+";");
    }
    System.out.println("draw "+border.find(v)+" shifted ("+pos.find(v)+");");
    System.out.println("label(btex "+l+" etex, "+ pos.find(v)+");");
  }

  /**
   * Replaces the border with a makeborder call on the node's label text; the label must already be
   * set.
   */
  public void autoborder(Node v)
  { border.insert(v,"makeborder(btex "+label.find(v)+" etex)");
  }

  public void mppoints()
  { // writes z[i] from each node's point and uses it as the node's position
    int i=0;
    SimpleIterator<Node> iv=nodeiterator();
    while(iv.more())
    { Node v = iv.key();
      // Coordinates whose square is below 1e-9 (absolute value under about 3.2e-5) are set to 0 in
      // the stored point itself.
      if(point(v).x*point(v).x < 1e-9) point(v).x = 0;
      if(point(v).y*point(v).y < 1e-9) point(v).y = 0;
      // Numbering follows node iterator order, and each node's position becomes the same z[i]
      // name, so later drawing refers to this equation.
      System.out.println("z[" + i + "]=u*(" 
                         + point(v).x + "," + point(v).y + ");");
      setpos(v,"z[" + i + "]");
      i++;
      iv.step();
    }
  }

  public void drawedgeweights(boolean directed, String color)
  { Graph.EdgeIterator ie=edgeiterator();
    while(ie.more())
    { Edge e=ie.key();
      // Undirected graphs get one badge per node pair, taken from the edge whose source compares
      // lower or equal; directed graphs get one per edge.
      if(e.s.compareTo(e.t) <= 0 || directed)
      { System.out.print("fill fullcircle xscaled 10pt yscaled 8pt shifted ");
        // The badge sits 30% of the way from source to target, so the two opposite edges of a
        // directed pair get separate spots.
        System.out.print("0.3["+pos.find(e.s)+","+pos.find(e.t)+"] ");
        System.out.print(" withcolor "+color+";");
        System.out.print("draw fullcircle xscaled 10pt yscaled 8pt shifted ");
        System.out.print("0.3["+pos.find(e.s)+","+pos.find(e.t)+"];");
        System.out.print("addto currentpicture also ");
        // The weight is rounded to the nearest whole number.
        System.out.print("thelabel(btex \\footnotesize "+ Math.round(e.weight())
                         + " etex,");
        System.out.print("0.3["+pos.find(e.s)+","+pos.find(e.t)+"])");
        System.out.print("withcolor black;");
      }
      ie.step();
    }
  }

  public void metapost(Boolean directed)
  {
    SimpleIterator<Node> iv=nodeiterator();
    while(iv.more())
    { Node v = iv.key();
      String l = v.name;
      // A label set with setlabel overrides the node's name.
      if(label.iselement(v)) l = label.find(v);
      mpnode(v,l);
      iv.step();
    }
    Graph.EdgeIterator ie=edgeiterator();
    while(ie.more())
    { Edge e=ie.key();
      System.out.print(directed?"drawarrow":"draw");
      System.out.println("("+pos.find(e.s)+")--("+pos.find(e.t)+")"
         + " cutbefore " + border.find(e.s)
         + " shifted ("+pos.find(e.s)+")"
         + " cutafter " + border.find(e.t)
         + " shifted ("+pos.find(e.t)+");");
      // Edge labels go left of the edge midpoint, at half size.
      if(elabel.iselement(e))
        System.out.println("label.lft(btex "+elabel.find(e)
           + " etex scaled 0.5, 1/2["+pos.find(e.s)+","
           + pos.find(e.t)+"]);");
      ie.step();
    }
  }

  /**
   * Adds one node per (x, y) pair in the list, then an edge for every ordered pair of distinct
   * nodes, then walks over every pair of distinct edges testing their segments for intersection.
   */
  public void createplanar(List<Double,Double> nodelist, String u)
  { Map<Node,Double> x = new Hashtable<Node,Double>();
    Map<Node,Double> y = new Hashtable<Node,Double>();
    Iterator<Double,Double> li=nodelist.iterator();
    while(li.more())
    { Node v = addnode();
      Double xx = li.key(), yy = li.data();
      // For example, u = "1cm" and the pair (2.0, 0.5) give ((1cm)*(2.0,0.5)).
      setpos(v,"((" + u + ")*(" + xx + "," + yy + "))");
      x.insert(v,xx);
      y.insert(v,yy);
      li.step();
    }
    Array<Node> V=nodes.array();
    Array<Node> U=nodes.array();
    Random rand = new Random();
    // Both node arrays are shuffled with one Random; the edge loops visit nodes in V's shuffled
    // order.
    V.permute_randomly(rand);
    U.permute_randomly(rand);
    for(int i=0; i<n; i++)
      for(int j=0; j<n; j++)
        if(!(V.get(i).equals(V.get(j))))
          addedge(V.get(i),V.get(j));
    Graph.EdgeIterator ei=edgeiterator();
    while(ei.more())
    { Edge e=ei.key();
      Segment s = new Segment(point(e.s),point(e.t));
      Graph.EdgeIterator fi=edgeiterator();
      while(fi.more())
      { Edge f=fi.key();
        if(!(f.equals(e)))
        { Segment r = new Segment(point(f.s),point(f.t));
          if(intersection(s,r)!=null)
          {
          }
        }
        fi.step();
      }
    ei.step();
    }
  }
}
