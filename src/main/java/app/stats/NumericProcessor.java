/*
 * Declares a boolean check on an int and a double-array computation at a given index.
 */
package app.stats;

public interface NumericProcessor {
    boolean isInRange(int value);

    double computeWeighted(double[] values, int index);
}
