/*
 * Immutable record of a node found for scroll capture, together with its depth, viewport bounds
 * and coordinates.
 */
package platform;

import D0.q_2;

import geometry.Bounds;

import w0.b0_2;

public final class ScrollCaptureCandidate {
    public final b0_2 coordinates;
    public final int depth;
    public final q_2 node;
    public final Bounds viewportBounds;

    public ScrollCaptureCandidate(q_2 node, int i, Bounds bounds, b0_2 coordinates) {
        this.node = node;
        this.depth = i;
        this.viewportBounds = bounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // Prints viewportBounds under the label viewportBoundsInWindow.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
