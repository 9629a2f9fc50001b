/*
 * Phase pipeline for HTTP responses whose phase order depends on the variant. Variant 1 gives
 * Receive, Parse, Transform, State, After. Any other value gives Before, State, After. All
 * instances share the eight phase constants, and every instance reports itself reusable.
 */
package app.http.response;

import app.auth2.EncodedValue;

import app.pipeline.PhasePipeline;

public final class HttpPhaseSet extends PhasePipeline {
    public static final EncodedValue BEFORE = new EncodedValue("Before", 10, false);
    public static final EncodedValue STATE = new EncodedValue("State", 10, false);
    public static final EncodedValue AFTER = new EncodedValue("After", 10, false);
    public static final EncodedValue RECEIVE = new EncodedValue("Receive", 10, false);
    public static final EncodedValue PARSE = new EncodedValue("Parse", 10, false);
    public static final EncodedValue TRANSFORM = new EncodedValue("Transform", 10, false);
    /**
     * A separate object from STATE even though both are named "State". Only the variant 1 order
     * uses it.
     */
    public static final EncodedValue RECEIVE_STATE = new EncodedValue("State", 10, false);
    /**
     * Likewise a separate object from AFTER, used only in the receive order.
     */
    public static final EncodedValue RECEIVE_AFTER = new EncodedValue("After", 10, false);
    public final int variant;
    /**
     * Set to true in the constructor and never changed.
     */
    public final boolean reusable;

    public HttpPhaseSet(int variant) {
        // Variant 1 uses the five receive phases, every other variant the three basic ones.
        super(variant == 1
                ? new EncodedValue[]{RECEIVE, PARSE, TRANSFORM, RECEIVE_STATE, RECEIVE_AFTER}
                : new EncodedValue[]{BEFORE, STATE, AFTER});
        this.variant = variant;
        this.reusable = true;
    }

    @Override
    public final boolean isReusable() {
        boolean result;
        // Both branches return the same field, so the variant does not change the result, which is
        // always true.
        switch (this.variant) {
            case 0:
                result = this.reusable;
                break;
            default:
                result = this.reusable;
        }

        return result;
    }
}
