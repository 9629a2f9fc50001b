/*
 * Declares the three levels an insight's severity can take.
 */
package app.calllog

/** Severity of an [Insight]. */
public enum class Severity {
    Info,
    Warn,
    Critical,
}
