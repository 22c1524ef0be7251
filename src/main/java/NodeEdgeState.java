import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;

import salvo.jesus.graph.DirectedEdgeImpl;
import salvo.jesus.graph.DirectedWeightedEdgeImpl;
import salvo.jesus.graph.Vertex;
import salvo.jesus.graph.visual.GraphPanel;
import salvo.jesus.graph.visual.GraphPanelNormalState;
import salvo.jesus.graph.visual.GraphPanelState;
import salvo.jesus.graph.visual.VisualEdge;
import salvo.jesus.graph.visual.VisualGraph;
import salvo.jesus.graph.visual.VisualGraphComponent;
import salvo.jesus.graph.visual.VisualVertex;

/**
 * Panel state for editing:
 */
public class NodeEdgeState extends GraphPanelNormalState {

   private static final long serialVersionUID = -9111543326658042398L;
   VisualVertex sourcevertex;

   int sourcex, sourcey;

   boolean possibleClick;
   
   /**
    * Weight given to new edges. Null makes unweighted edges instead.
    */
   Integer edgeWeight = 5;

   public void setWeight(Integer weight) { edgeWeight = weight; }
   
   Line2D.Double probableedgeline;

   Cursor edgecursor;

   Cursor previouscursor;

   GraphPanel gpanel;

   VisualGraph vg;

   salvo.jesus.graph.Graph g;

   public NodeEdgeState(GraphPanel parent) {
      super(parent);

      gpanel = parent;

      vg = gpanel.getVisualGraph();

      g = vg.getGraph();

      edgecursor = new Cursor(Cursor.CROSSHAIR_CURSOR);
   }

   /*
    * GraphPanelState Implementation
    */

   public GraphPanelState mousePressed(MouseEvent e) {

      // Only the left button can start a click or drag. Other presses keep the previous source.
      if (e.getButton() != MouseEvent.BUTTON1)
         return this;

      // pick the node, if any, that the mouse went down on...
      sourcevertex = gpanel.getVisualGraph().getNode(e.getX(), e.getY()); // may
                                                            // be
                                                            // "null"...

      /*
       * tell the node of the mouse hit, even if it's null. We do this always
       * since if we don't this might be the only notification a node will get
       * on a mouse press outside of its graphic bounds. This is needed if the
       * node wants to get a MOUSE_EXITED event...
       */

      possibleClick = true;
      // The press position is kept so the release can tell a click from a drag.
      sourcex = e.getX();
      sourcey = e.getY();
      
      // Inform Visual Graph Elements.
      informTargetVisualGraphComponentOfMouseEvent(e);

      return this;
   }

   public GraphPanelState mouseClicked(MouseEvent e) {
      // On a right-click, an edge under the cursor is deleted in preference to a vertex.
      // Exceptions from removal are dropped.
      if (e.getButton() != MouseEvent.BUTTON3) {
         return this;
      } else {
         // Right Click.

         // First check if an edge is clicked.
         VisualEdge delete = vg.getVisualEdge(e.getX(), e.getY());

         if (delete != null) {
            try {
               vg.removeEdge(delete);
            } catch (Exception ex) {
            }
         } else {
            VisualVertex delet = vg.getNode(e.getX(), e.getY());

            if (delet != null) {
               try {
                  vg.remove(delet);
               } catch (Exception ex) {
               }
            }
         }
      }
      // Inform Visual Graph Elements.
      informTargetVisualGraphComponentOfMouseEvent(e);

      return this;
   }

   public GraphPanelState mouseReleased(MouseEvent e) {
      if (e.getButton() != MouseEvent.BUTTON1)
         return this; // only works with the left mouse button.

      // A click needs no drag event since the press and a release within 3 pixels on both axes.
      // For example, a press at (10,10) and release at (13,7) still counts.
      boolean click = false; // did the user "click" on an empty space to make
      // a node???

      if (possibleClick
            && Math.abs(sourcex - e.getX()) <= 3
            && Math.abs(sourcey - e.getY()) <= 3)
         click = true;

      // If no click... means that it was a mouse drag... physically move vertex
      // if existing.
      if (click) // this check if simple click...
      {
         // A click creates a new vertex even over an existing one. Clearing the source stops any
         // edge or move from following.
         sourcevertex = null;

         // a new node needs to be created at the x,y location
         Vertex newvertex = g.getGraphFactory().createVertex();
         newvertex.setLabel(" ");

         try {
            vg.add(newvertex);

            vg.getVisualVertex(newvertex)
                  .setFillcolor(Color.WHITE);
         } catch (Exception ex) {
            ex.printStackTrace();
         }

         // Inform Visual Graph Elements.
         informTargetVisualGraphComponentOfMouseEvent(e);

         vg.getVisualVertex(newvertex).setLocation(e.getX(), e
               .getY());

         return this; // done processing the mouse release for this case...
      }

      // ***********************************************
      // * *
      // * not just a simple "click", so process... *
      // * *
      // ***********************************************

      // here, we either slide a node around, or make a new edge!

      VisualVertex sinkvertex = null;

      // The ghost line is cleared before repaint so it does not stay on screen.
      probableedgeline = null; // since either we make a new edge, or slide a node, remove
      // "ghost" of might be edge...

      if (sourcevertex != null) // meaning a sliding node is present.

      {
         // is the mouse currently over a node?

         sinkvertex = gpanel.getVisualGraph()
               .getNode(e.getX(), e.getY());

         // A release over a vertex, the source included, adds an edge; otherwise the source vertex
         // moves to the release point.
         if (sinkvertex != null) {
            // new edge needs to be created... between sourcenode and sinknode
            // as indicated by the source & sink node vertices of the arrow...
            try {

               salvo.jesus.graph.Edge edge;

               if(edgeWeight!=null) {
                // The weight becomes a double, so the label reads for example "5.0" for 5.
                double w = edgeWeight.intValue();
                edge = new DirectedWeightedEdgeImpl(sourcevertex.getVertex(),
                     sinkvertex.getVertex(),w);
                edge.setFollowVertexLabel(false);
                edge.setLabel(""+w);
               } else {
                edge = new DirectedEdgeImpl(sourcevertex.getVertex(),
                     sinkvertex.getVertex());
                edge.setFollowVertexLabel(false);
                edge.setLabel("");
               }
               g.addEdge(edge);

               VisualEdge vedge = new VisualEdge(edge, vg);
               vedge.setFillcolor(Color.BLACK);
               vedge.setOutlinecolor(
                     edgeWeight==null?Color.BLACK:Color.LIGHT_GRAY);
               vedge.setFontcolor(Color.BLACK);

               vg.setVisualEdge(edge, vedge);

            } catch (Exception ex) {
               ex.printStackTrace();
            }
         } else
            sourcevertex.setLocation(e.getX(), e.getY());

         // Clearing the source ends this drag; a later release without a press on a vertex does
         // nothing to it.
         sourcevertex = null;
      }

      // Restores the cursor that mouseMoved replaced with the crosshair.
      if (previouscursor != null) {
         gpanel.setCursor(previouscursor); // set the cursor back to what it
         // previously was
         previouscursor = null;
      }

      gpanel.repaint();

      // Inform Visual Graph Elements.
      informTargetVisualGraphComponentOfMouseEvent(e);

      return this;
   }

   public GraphPanelState mouseDragged(MouseEvent e) {

      // Any drag event rules out a click for this press.
      possibleClick = false;

      if (sourcevertex != null) {

         // new, "ghost" edge needs to be drawn to reflect pending edge
         // between sourcenode and the current x,y location of the mouse

         if (probableedgeline == null)
            probableedgeline = new Line2D.Double();

         // The ghost line runs from the source vertex's center to the mouse.
         probableedgeline.setLine(sourcevertex.getBounds().getCenterX(),
               sourcevertex.getBounds().getCenterY(), e.getX(), e.getY());

         // repaint to show the ghost edge

         gpanel.repaint();
      }

      // Inform Visual Graph Elements.
      informTargetVisualGraphComponentOfMouseEvent(e);

      return this;
   }

   /**
    * Event handler for MouseMove events.
    * 
    * @param e
    *           MouseEvent object that describes the mouse being moved
    */
   public GraphPanelState mouseMoved(MouseEvent e) {

      VisualGraphComponent vVertex = gpanel.getVisualGraph().getNode(e.getX(),
            e.getY());

      if (vVertex != null) { // mouse is over a node!!!

         // The cursor is recorded only once, so that the original is restored rather than the
         // crosshair.
         if (previouscursor == null)
            previouscursor = gpanel.getCursor(); // record what's the current
         // cursor to viewer...
         gpanel.setCursor(edgecursor);
      } else if (previouscursor != null) {
         gpanel.setCursor(previouscursor); // set the cursor back to what it
         // previously was
         previouscursor = null;
      }

      // Inform Visual Graph Elements.
      informTargetVisualGraphComponentOfMouseEvent(e);

      return this;
   }

   public void paint(Graphics2D g2d) {
      // probableedgeline is null when no edge is pending.
      gpanel.getVisualGraph().paint(g2d, probableedgeline);
   }
}
