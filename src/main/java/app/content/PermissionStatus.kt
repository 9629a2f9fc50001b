/*
 * Three grant states; PermissionManager derives PermanentlyDenied from its stored rationale marks.
 */
package app.content

/** Grant state of one permission as the permission screens show it. */
enum class PermissionStatus {
    Granted,
    Denied,

    /** Refused with "don't ask again": the system no longer shows the request dialog. */
    PermanentlyDenied,
}
