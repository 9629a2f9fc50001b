package app.call.tags

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement

/**
 * One callable stands in for many configuration lambdas, chosen by index; each branch casts its
 * argument, so a wrong argument type throws ClassCastException.
 */
class ConfigLambda(private val index: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (index) {
        // Doubles quotes and appends a prefix wildcard for a full-text match.
        0 -> (p1 as String).replace("\u0022", "\u0022\u0022") + "*"
        1 -> { (p1 as JsonBuilder).c = true; Unit }
        2 -> { p1 as ClassSerialDescriptorBuilder; Unit }
        3 -> { (p1 as Configuration).json(); Unit }
        // Element descriptors of the JSON element hierarchy.
        4 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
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
        11 -> Unit
        12 -> { p1 as Boolean; Unit }
        13 -> {
            with(p1 as DrawScope) {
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
        14 -> {
            (p1 as NavArgumentBuilder).apply {
                type = NavType.LongType
                // -1 is the value the argument takes when the route omits it.
                defaultValue = -1L
            }
            Unit
        }
        15 -> { (p1 as NavArgumentBuilder).type = NavType.i; Unit }
        16 -> { (p1 as NavArgumentBuilder).type = NavType.i; Unit }
        // Index 17 pairs with 18 as its pop-up options; each popUpTo branch builds the instance
        // for its inclusive rule.
        17 -> { (p1 as NavOptionsBuilder).popUpTo(0, ConfigLambda(18) as PopUpToBuilder.() -> Unit); Unit }
        18 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        19 -> { (p1 as NavOptionsBuilder).popUpTo("splash", ConfigLambda(20) as PopUpToBuilder.() -> Unit); Unit }
        20 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        21 -> { (p1 as NavOptionsBuilder).popUpTo("onboarding", ConfigLambda(22) as PopUpToBuilder.() -> Unit); Unit }
        22 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        // Index 23 uses 26 and 24 uses 25; both set inclusive, so either pairing clears the
        // rationale screen as well.
        23 -> { (p1 as NavOptionsBuilder).popUpTo("permission_rationale", ConfigLambda(26) as PopUpToBuilder.() -> Unit); Unit }
        24 -> { (p1 as NavOptionsBuilder).popUpTo("permission_rationale", ConfigLambda(25) as PopUpToBuilder.() -> Unit); Unit }
        25 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        26 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        27 -> { (p1 as NavOptionsBuilder).popUpTo(0, ConfigLambda(28) as PopUpToBuilder.() -> Unit); Unit }
        28 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        else -> { (p1 as NavOptionsBuilder).popUpTo(0, PopUpToLambda(0) as PopUpToBuilder.() -> Unit); Unit }
    }
}
