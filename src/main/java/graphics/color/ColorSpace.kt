package graphics.color

import androidx.compose.ui.graphics.colorspace.ColorModel

/**
 * Base class of a named color space with an id and a color model.
 */
abstract class ColorSpace(
    val name: String,
    /**
     * The id of this color space, between -1 and 63.
     */
    val colorSpaceId: Int,
    /**
     * The color model of this color space.
     */
    @Suppress("AutoBoxing")
    val model: ColorModel
) {

    init {
        // An empty name is rejected at construction.
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // -1 is accepted alongside 0..63; an id of 64 or -2 throws.
        require(colorSpaceId in -1..63) { "The id must be between -1 and 63" }
    }

    /**
     * Whether this color space is wide-gamut; false unless a subclass says otherwise.
     */
    open val isWideGamut: Boolean get() = false

    /**
     * Returns the minimum valid value for the specified component of this color space.
     *
     * @param component The index of the component
     *
     * @return The minimum valid value for the specified component
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the maximum valid value for the specified component of this color space.
     *
     * @param component The index of the component
     *
     * @return The maximum valid value for the specified component
     */
    abstract fun getMaxValue(component: Int): Float

    abstract fun d(r: Float, g: Float, b: Float): Long

    abstract fun e(r: Float, g: Float, b: Float): Float

    abstract fun f(r: Float, g: Float, b: Float, a: Float, color: ColorSpace): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match: a subclass instance never equals a parent-class instance, even with
        // equal fields.
        if (other == null || this::class != other::class) return false
        other as ColorSpace

        if (colorSpaceId != other.colorSpaceId) return false
        if (name != other.name) return false
        if (model != other.model) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal spaces hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + colorSpaceId
        return result
    }

    override fun toString(): String {
        return "$name (id=$colorSpaceId, model=$model)"
    }
}
