// Small stand-in for the graph-editing library salvo.jesus.graph.visual, written from this project's calls.
package salvo.jesus.graph.visual;

import java.util.EventObject;

/**
 * Asks a GraphScrollPane to give its panel a new state.
 */
public class ChangeStateEvent extends EventObject {
	private final GraphPanelState state;

	public ChangeStateEvent(Object source, GraphPanelState state) {
		super(source);
		this.state = state;
	}
	public GraphPanelState getState() {
		return state;
	}
}
