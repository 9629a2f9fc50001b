/*
 * A Marker subtype that declares no members of its own.
 */
package app.collections.holder;

public interface BaseMarker extends Marker {
}
