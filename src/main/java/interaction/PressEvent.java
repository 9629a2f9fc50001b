package interaction;

/**
 * Marker type that adds nothing to ChangeEvent.
 */
public interface PressEvent extends ChangeEvent {
}
