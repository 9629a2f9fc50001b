/*
 * Shared DefaultsBase instance exposed through INSTANCE; it adds no members.
 */
package phonewindow;

public final class DefaultSingleton extends DefaultsBase {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
