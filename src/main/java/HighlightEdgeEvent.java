/*
 * Graph event carrying an edge and the color to highlight it with, typed HighlightEdge.
 */
import java.awt.Color;

class HighlightEdgeEvent implements GraphEvent {
  
  public final Edge e;
  public final Color c;
  HighlightEdgeEvent (Edge e, Color c) { this.e = e; this.c = c; }
  @Override
  public GraphEventType getType() { return GraphEventType.HighlightEdge; }

}
