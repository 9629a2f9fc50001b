package app.lifecycle

/**
 * Holds [AutoCloseable] instances registered through [addCloseable].
 *
 * Responsibilities:
 * - **Registration**: Stores closeable resources in an internal [LinkedHashSet],
 *   guarded by a synchronized block.
 * - **Closed state**: While [isClosed] is set, [addCloseable] closes the resource
 *   immediately instead of storing it.
 * - **Thread safety**: All mutable state guarded by [lock]; the closed flag is
 *   `@Volatile` for lock-free reads.
 */
class CloseableRegistry {

    /**
     * A failing close is rethrown wrapped rather than swallowed, so this is not quiet despite its
     * name; null is a no-op.
     */
    companion object {
        /** Closes [closeable] if present, rethrowing any failure wrapped in a [RuntimeException]. */
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    private val lock = Any()
    /**
     * Keyed entries keep insertion order and a key replaces its earlier value.
     */
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    /**
     * A set, so registering the same instance twice stores it once.
     */
    private val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    private var isClosed = false

    /**
     * Adds [closeable] to the registry. If this registry is already closed, the
     * closeable is closed immediately.
     *
     * @param closeable The [AutoCloseable] to register.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // The flag is read outside the lock, so a close racing with this call can still let the
        // resource be stored after closing.
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }
}
