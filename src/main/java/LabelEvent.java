/**
 * Graph event giving node n the label text s, typed LabelNode.
 */
class LabelEvent implements GraphEvent {
    
  public final Node n;
  public final String s;
    
  public LabelEvent(Node n, String s) { this.n = n; this.s = s; }
  @Override
  public GraphEventType getType() { return GraphEventType.LabelNode; }

}
