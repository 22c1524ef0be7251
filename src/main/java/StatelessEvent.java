/**
 * A graph event that carries only the type fixed when it was built.
 */
class StatelessEvent implements GraphEvent {
    private final GraphEventType type;

    public StatelessEvent(GraphEventType type) {
        this.type = type;
    }

    public GraphEventType getType() {
        return type;
    }
}
