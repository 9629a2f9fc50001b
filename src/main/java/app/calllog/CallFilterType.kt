/*
 * Pairs each call type with its stored integer code. UNKNOWN uses 0, which no other listed type
 * shares.
 */
package app.calllog

/**
 * Type of a call; [code] is the android.provider.CallLog.Calls type constant stored for it.
 */
public enum class CallFilterType(public val code: Int) {
    INCOMING(1),
    OUTGOING(2),
    MISSED(3),
    VOICEMAIL(4),
    REJECTED(5),
    BLOCKED(6),
    EXTERNAL(7),

    /** Any code not listed above. */
    UNKNOWN(0),
}
