package graphics.color

/**
 * Wraps one of the owner's unclamped transfer functions with a clamp to the owner's range:
 * kind 0 clamps the input, any other kind clamps the output.
 */
internal class RangeMapper(
    private val owner: RgbColorSpace,
    private val functionType: Int
) : (Double) -> Double {

    /**
     * Kind 0 clamps before the transfer, so out-of-range input never reaches it; other kinds clamp
     * the result instead.
     */
    override fun invoke(value: Double): Double = when(functionType) {
        0 -> {
            val t = value.coerceIn(owner.minValue.toDouble(), owner.maxValue.toDouble())
            owner.unclampedTransfer.map(t)
        }
        else -> {
            val t = owner.unclampedInverseTransfer.map(value)
            t.coerceIn(owner.minValue.toDouble(), owner.maxValue.toDouble())
        }
    }
}
