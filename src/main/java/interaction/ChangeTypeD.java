/*
 * Event that carries the ChangeUpdated whose tracked entry it ends.
 */
package interaction;

public final class ChangeTypeD implements PressEvent {
    public final ChangeUpdated interaction;

    public ChangeTypeD(ChangeUpdated changeUpdated) {
        this.interaction = changeUpdated;
    }
}
