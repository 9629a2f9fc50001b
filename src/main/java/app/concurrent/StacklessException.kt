package app.concurrent

internal class StacklessException(message: String, val kind: Int) : Throwable(message) {

    constructor(message: String) : this(message, 2)

    // Kinds 0 and 1 skip capturing the stack trace
    override fun fillInStackTrace(): Throwable = when (kind) {
        // Returns itself without a stack, making construction cheaper; the one-argument
        // constructor uses kind 2, which keeps the stack.
        0, 1 -> synchronized(this) { this }
        else -> super.fillInStackTrace()
    }
}
