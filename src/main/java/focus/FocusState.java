/*
 * Declares a focused flag that can be both read and written.
 */
package focus;

public interface FocusState {
    boolean getFocused();

    void setFocused(boolean z);
}
