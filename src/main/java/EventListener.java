/**
 * Callback that receives each GraphEvent when the observed state changes.
 */
interface EventListener {
    public void stateChanged(GraphEvent ev);
}
