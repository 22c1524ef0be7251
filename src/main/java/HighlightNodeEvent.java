/*
 * Graph event carrying a node and the color to highlight it with, typed HighlightNode.
 */
import java.awt.Color;

class HighlightNodeEvent implements GraphEvent {
  
  public final Node n;
  public final Color c;
  HighlightNodeEvent (Node n, Color c) { this.n = n; this.c = c; }
  @Override
  public GraphEventType getType() { return GraphEventType.HighlightNode; }

}
