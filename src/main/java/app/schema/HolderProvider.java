/*
 * Interface exposing the shared LazyHolder singleton as the constant holder.
 */
package app.schema;

public interface HolderProvider {
    LazyHolder holder = LazyHolder.INSTANCE;
}
