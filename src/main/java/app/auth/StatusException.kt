/*
 * Exception whose Status constructor builds the message as code, colon, message; a null status
 * message leaves "7: " for code 7.
 */
package app.auth

import com.google.android.gms.common.api.Status

class StatusException : Exception {
    constructor(status: Status) : super("${status.statusCode}: ${status.statusMessage ?: ""}")
    constructor() : super()
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
