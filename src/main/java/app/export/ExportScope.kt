/*
 * A single-entry enum: AllData is the only scope.
 */
package app.export

/** What a full export covers. */
enum class ExportScope {
    AllData,
}
