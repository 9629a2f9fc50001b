/*
 * Converts packed colors from sourceSpace to targetSpace. transform reads the r, g, b and alpha
 * values, passes the three color values through the source transfer, and multiplies them by one
 * 3x3 matrix built at construction. It then passes the results through the target inverse
 * transfer. The matrix joins the source matrix with the target inverse matrix, and adds Bradford
 * adaptation to D50 on any side whose white point is not D50.
 */
package graphics.color

import java.util.Arrays

/**
 * Converts colors from one RGB color space into another through a single pre-computed matrix.
 */
class AdaptedRgbSpace(
    val sourceSpace: RgbColorSpace,
    val targetSpace: RgbColorSpace,
    adaptation: Int,
) : ColorConnector(targetSpace, sourceSpace, targetSpace, null) {
    /**
     * Pre-computed matrix used to convert from the source color space to the target color space.
     * When the white points differ, each side that does not use D50 is adapted to D50 first.
     */
    val transformMatrix: FloatArray = run {
        val sourceWhitePoint = (sourceSpace.whitePoint)
        val targetWhitePoint = (targetSpace.whitePoint)
        // Matching white points need no adaptation, so the result is just the target inverse
        // matrix times the source matrix.
        if (ColorMath.isWhiteEqualTo(sourceWhitePoint, targetWhitePoint)) {
            ColorMath.multiply(targetSpace.inverseMatrix, sourceSpace.matrix)
        } else {
            val srcXYZ = sourceWhitePoint.toXyz()
            val dstXYZ = targetWhitePoint.toXyz()

            val d50 = ColorMath.D50
            val d50Xyz = ColorMath.D50_XYZ
            val bradford = ChromaticAdaptation.BRADFORD.matrix

            // Copying D50_XYZ keeps the shared array from being handed to adapt directly.
            val sourceMatrix =
                if (ColorMath.isWhiteEqualTo(sourceWhitePoint, d50)) sourceSpace.matrix
                else ColorMath.multiply(
                    ColorMath.adapt(bradford, srcXYZ, Arrays.copyOf(d50Xyz, 3)),
                    sourceSpace.matrix
                )

            // The target side mirrors the source side: it is adapted to D50 the same way and then
            // inverted, so both sides meet at D50.
            val inverseTarget =
                if (ColorMath.isWhiteEqualTo(targetWhitePoint, d50)) targetSpace.inverseMatrix
                else ColorMath.invert(
                    ColorMath.multiply(
                        ColorMath.adapt(bradford, dstXYZ, Arrays.copyOf(d50Xyz, 3)),
                        targetSpace.matrix
                    )
                )

            // Adaptation 3 also scales by the ratio of the two white points.
            when (adaptation) {
                // For example, a source white X of 0.9642 over a target white X of 0.9505 gives a
                // first scale factor of about 1.0144.
                3 -> ColorMath.multiply(inverseTarget, ColorMath.scale(
                    floatArrayOf(srcXYZ[0] / dstXYZ[0], srcXYZ[1] / dstXYZ[1], srcXYZ[2] / dstXYZ[2]),
                    sourceMatrix
                ))
                else -> ColorMath.multiply(inverseTarget, sourceMatrix)
            }
        }
    }

    override fun transform(color: Long): Long {
        val r = e0.v_2.h(color)
        val g = e0.v_2.g(color)
        val b = e0.v_2.e(color)
        val alpha = e0.v_2.d(color)
        val transfer = sourceSpace.transfer
        val r0 = transfer.map(r.toDouble()).toFloat()
        val g0 = transfer.map(g.toDouble()).toFloat()
        val b0 = transfer.map(b.toDouble()).toFloat()

        val transformMatrix = transformMatrix
        // The matrix is column-major, so indices 0, 3 and 6 form the first row; an identity matrix
        // gives rT = r0.
        val rT = transformMatrix[0] * r0 + transformMatrix[3] * g0 + transformMatrix[6] * b0
        val gT = transformMatrix[1] * r0 + transformMatrix[4] * g0 + transformMatrix[7] * b0
        val bT = transformMatrix[2] * r0 + transformMatrix[5] * g0 + transformMatrix[8] * b0

        // Alpha skips both transfers and is passed on unchanged.
        val inverseTransfer = targetSpace.inverseTransfer
        return e0.L_2.b(
            inverseTransfer.map(rT.toDouble()).toFloat(),
            inverseTransfer.map(gT.toDouble()).toFloat(),
            inverseTransfer.map(bT.toDouble()).toFloat(),
            alpha,
            targetSpace,
        )
    }
}
