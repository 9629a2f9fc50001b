/*
 * Abstract base whose single static DEFAULT DefaultHolder is created at class initialization.
 */
package phonewindow;

public abstract class DefaultsBase {
    public static final DefaultHolder DEFAULT = new DefaultHolder();
}
