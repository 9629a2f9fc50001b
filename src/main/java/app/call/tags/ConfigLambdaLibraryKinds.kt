/*
 * Runs one configuration step chosen by index, casting the single argument to the type that index
 * expects. Builder steps return Unit, indexes 5 and 6 return a String, and any unhandled index
 * returns null. Indexes 1, 7 and 8 set flags on a JsonBuilder, and 2 and 10 only check the
 * argument's type. Index 3 registers JSON content negotiation, 4 declares the JSON element
 * descriptors and 9 installs the client's default transformers. Index 13 draws a quarter arc.
 */
package app.call.tags

// Library kinds of the R8-merged ConfigLambda (kotlinx.serialization JSON descriptors and
// JsonBuilder flags, Ktor content negotiation and transformers, under R8 names), moved here
// verbatim from ConfigLambda.kt, with kind 13: its colour AppColors.Arc matches nothing in the
// tree, and nothing builds a ConfigLambda with index 13. Does not compile.

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement

@Suppress("UNCHECKED_CAST")
private fun configLambdaLibraryKinds(p1: Any?, index: Int): Any? = when (index) {
        1 -> { (p1 as JsonBuilder).c = true; Unit }
        // The cast alone is the whole step: an argument of the wrong type throws
        // ClassCastException.
        2 -> { p1 as ClassSerialDescriptorBuilder; Unit }
        3 -> { (p1 as Configuration).json(); Unit }
        // Element descriptors of the JSON element hierarchy.
        4 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // The five elements are declared in a fixed order, 0 to 4, matching the E8.p_2
            // arguments. The trailing false marks none of them as optional.
            builder.element("JsonPrimitive", E8.r_2(E8.p_2(0)), emptyList(), false)
            builder.element("JsonNull", E8.r_2(E8.p_2(1)), emptyList(), false)
            builder.element("JsonLiteral", E8.r_2(E8.p_2(2)), emptyList(), false)
            builder.element("JsonObject", E8.r_2(E8.p_2(3)), emptyList(), false)
            builder.element("JsonArray", E8.r_2(E8.p_2(4)), emptyList(), false)
            Unit
        }
        5 -> {
            val (key, value) = p1 as Map.Entry<String, JsonElement>
            val builder = StringBuilder()
            F8.T_2.a(builder, key)
            // Yields the quoted key, a colon, then the value's JSON text.
            builder.append(':').append(value).toString()
        }
        // Each byte becomes two lowercase hex digits; byte 10 gives "0a", byte -1 gives "ff".
        6 -> String.format("%02x", p1 as Byte)
        7 -> { (p1 as JsonBuilder).apply { c = true; g = true; a = true }; Unit }
        8 -> { (p1 as JsonBuilder).apply { c = true; a = true }; Unit }
        9 -> { (p1 as HttpClient).defaultTransformers(); Unit }
        10 -> { p1 as Q5.b_2; Unit }
        13 -> {
            with(p1 as DrawScope) {
                // The stroke width is 4 dp converted to pixels at the current density, and the
                // round caps extend a little past the 0 and 90 degree ends.
                drawArc(
                    color = AppColors.Arc,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round),
                )
            }
            Unit
        }
    else -> null
}
