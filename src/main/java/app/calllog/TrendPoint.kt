/*
 * A labeled numeric value at timestamp ts; withValue returns a copy with only the value replaced.
 */
package app.calllog

data class TrendPoint(
  val label: String,
  val value: Double,
  val ts: Long,
) {
  fun withValue(value: Double) = TrendPoint(
    label = label,
    value = value,
    ts = ts,
  )
}
