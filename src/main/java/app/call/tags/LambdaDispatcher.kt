/*
 * Implements one function object whose body is picked by the integer kind, casting target and arg0
 * to the types that body expects, so a kind paired with the wrong values fails with
 * ClassCastException when invoked. Bodies either change state and return Unit, or build and return
 * a String or Boolean. The side-effecting bodies update view-model state, configure a request
 * builder, install a plugin, close or cancel a resource, launch a view-model job, or add lazy list
 * items.
 */
package app.call.tags

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.call.actions.Action
import app.call.compose.IndexedKey
import app.call.importer.ImportFileJob
import app.call.importer.ImportUiState
import app.call.importer.ImportViewModel
import app.call.importer.RowContent
import app.call.keys.ItemKeySelector
import app.call.lists.ItemContentType
import app.call.permissions.PermissionsController
import app.call.screens.ColorSwatch
import app.call.screens.ListScreenState
import app.call.selection.SelectedIdsJob
import app.call.selection.SelectionViewModel
import app.call.slider.SliderValueJob
import app.call.slider.SliderViewModel
import app.call.state.IndexedState
import app.call.text.TextFormatter
import com.seldeTia.app.data.local.entity.CallEntity
import f8.t0
import f8.u0_2
import java.util.LinkedHashMap
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * One-argument function whose body is chosen by [kind]; [target] is the value that body works on.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg0: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as IndexedStateHolder).state.value = IndexedState(arg0 as Int)
                Unit
            }
            1 -> {
                // Joins the i-th entry of g.f with the result of h() on the i-th entry of g.g; for
                // i = 2 the result is g.f[2] + ": " + g.g[2].h().
                val i = arg0 as Int
                val g = target as B8.g_2
                "${g.f[i]}: ${g.g[i].h()}"
            }
            2 -> {
                (arg0 as B8.a_2).b = emptyList()
                Unit
            }
            3 -> {
                val i = arg0 as Int
                val f = target as D8.f0_2
                "${f.e[i]}: ${f.d(i).h()}"
            }
            4 -> {
                val d = arg0 as B8.a_2
                val r = target as D8.r0_2
                // Declares three elements in fixed order, first, second and third, taking
                // descriptors from r.a, r.b and r.c respectively, each with an empty list and
                // false.
                d.a("first", r.a.descriptor, emptyList(), false)
                d.a("second", r.b.descriptor, emptyList(), false)
                d.a("third", r.c.descriptor, emptyList(), false)
                Unit
            }
            5 -> {
                val n = arg0 as E8.n_2
                val r = target as F8.B_2
                r.M(n, y6.s_2.B0(r.a) as String)
                Unit
            }
            6 -> {
                (target as kotlin.jvm.internal.A_2).a = arg0 as E8.n_2
                Unit
            }
            7 -> {
                val builder = arg0 as Z5.c_2
                val request = target as J5.a_2
                // Headers from request.d are copied before the Prefer header is set from request.f
                // with "," as separator.
                builder.b(request.e)
                androidx.fragment.app.u_2.r(builder, d6.d_2.a)
                val requestHeaders = request.d
                val headers = builder.c
                headers.E0(requestHeaders)
                headers.Q0("Prefer", y6.s_2.z0(request.f, ",", null, null, null, 62))
                val urlParameters = builder.a.j
                val params = request.b
                // A LinkedHashMap keeps the parameters in the order of request.b while each value
                // is passed through b3.w_2.x.
                val map: MutableMap<Any?, Any?> = LinkedHashMap(y6.I_2.G(params.size))
                for (entry in params.entries) {
                    map[entry.key] = b3.w_2.x(entry.value as String)
                }
                val parameters = d6.A_2(map, 0)
                b3.v_2.k(urlParameters.c as d6.o_2, parameters)
                builder.d = request.a
                val bodyClass = kotlin.jvm.internal.B_2.a.b(E8.n_2::class.java)
                var bodyType: S6.v_2? = null
                // Any Throwable from the type lookup is swallowed, leaving bodyType null, so
                // m6.a_2 then receives only the class with a null type.
                try {
                    bodyType = kotlin.jvm.internal.B_2.a(E8.n_2::class.java)
                } catch (e: Throwable) {
                }
                builder.a(m6.a_2(bodyClass, bodyType))
                val schema = request.c
                // The profile header is skipped when c8.p_2.v0 holds for schema; otherwise methods
                // equal to d6.u_2.b or d6.u_2.e get Accept-Profile and every other method gets
                // Content-Profile.
                if (!c8.p_2.v0(schema)) {
                    val method = builder.b
                    if (method != d6.u_2.b && method != d6.u_2.e) {
                        T8.l.O(builder, "Content-Profile", schema)
                    } else {
                        T8.l.O(builder, "Accept-Profile", schema)
                    }
                }
                Unit
            }
            8 -> {
                val scope = arg0 as M5.e_2
                val key = S5.E_2.a
                val registry = scope.C.a(key, E8.p_2(8)) as i6.d_2
                val configs = scope.G.b
                val plugin = target as S5.D_2
                // The !! throws NullPointerException when configs has no entry for plugin.key; the
                // prepared value is applied to the scope before it is stored in the registry under
                // that same key.
                val config = configs[plugin.key]!!
                val prepared = plugin.b(config as Function1<Any?, Unit>)
                plugin.c(prepared, scope)
                registry.e(plugin.key, prepared)
                Unit
            }
            9 -> {
                (target as Q5.f_2).close()
                Unit
            }
            10 -> {
                (target as L8.A_2?)?.close()
                Unit
            }
            11 -> {
                // The Float is truncated toward zero before launching the job, so 3.7 becomes 3
                // and -0.5 becomes 0.
                val value = (arg0 as Float).toInt()
                val viewModel = target as SliderViewModel
                f8.z_2.B(androidx.lifecycle.Z_2.j(viewModel), null, null, SliderValueJob(viewModel, value, null), 3)
                Unit
            }
            12 -> {
                val e = arg0 as Throwable?
                val logger = S5.P_2.a
                val job = target as u0_2
                // A non-null cause cancels the job with an "Engine failed" exception wrapping it;
                // null means normal completion and calls c0 instead.
                if (e != null) {
                    logger.f("Cancelling request because engine Job failed with error: $e")
                    job.cancel(f8.z_2.a("Engine failed", e))
                } else {
                    logger.f("Cancelling request because engine Job completed")
                    job.c0()
                }
                Unit
            }
            13 -> {
                (target as f8.M_2).dispose()
                Unit
            }
            14 -> {
                (target as t0).cancel(null)
                Unit
            }
            15 -> {
                val ids = arg0 as Set<*>
                val viewModel = target as SelectionViewModel
                f8.z_2.B(androidx.lifecycle.Z_2.j(viewModel), null, null, SelectedIdsJob(viewModel, ids, null), 3)
                Unit
            }
            16 -> {
                val uri = arg0 as Uri?
                if (uri != null) {
                    val viewModel = target as ImportViewModel
                    val state = viewModel.uiState
                    state.value = state.value.copy(fileUri = uri, error = null)
                    val scope = androidx.lifecycle.Z_2.j(viewModel)
                    val defaultDispatcher = f8.K_2.a
                    f8.z_2.B(scope, m8.d_2.i, null, ImportFileJob(viewModel, uri, null), 2)
                }
                Unit
            }
            17 -> {
                val scope = arg0 as E.i_2
                // Only the list y6.s_2.R0 returns for rows and 50 is shown, and its size is the
                // item count; no key is given, unlike kind 18.
                val list = y6.s_2.R0(((target as State<*>).value as ImportUiState).rows, 50)
                scope.e0(list.size, null, ItemContentType(list, 3),
                    ComposableLambdaKt.composableLambdaInstance(-632812321, true, RowContent(list, 0)))
                Unit
            }
            18 -> {
                val scope = arg0 as E.i_2
                val screenState = target as ListScreenState
                // Items get keys through IndexedKey built from ItemKeySelector(29), with content
                // type mode 4 and row content mode 1.
                val keySelector = ItemKeySelector(29)
                val items = screenState.items
                scope.e0(items.size, IndexedKey(12, keySelector, items), ItemContentType(items, 4),
                    ComposableLambdaKt.composableLambdaInstance(-632812321, true, RowContent(items, 1)))
                Unit
            }
            19 -> (target as c8.l).a(arg0 as Int)
            20 -> {
                val e = arg0 as Throwable?
                if (e != null) {
                    val channel = target as io.ktor.utils.io.k_2
                    // The error is passed to the channel only when it is non-null and j() is
                    // false.
                    if (!channel.j()) {
                        channel.a(e)
                    }
                }
                Unit
            }
            21 -> {
                (target as Action).invoke()
                Unit
            }
            22 -> {
                val controller = target as PermissionsController
                // The pending request is cleared before the status refresh runs.
                controller.pendingRequest.update(null)
                controller.refreshStatus()
                Unit
            }
            23 -> {
                val projection = arg0 as S6.y_2
                val variance = projection.a
                // A null variance renders as "*"; otherwise the type renders through H_2.c(true)
                // when it is an H_2, or toString for anything else.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.b
                    val typeString = (type as? kotlin.jvm.internal.H_2)?.c(true) ?: type.toString()
                    // Branch numbers come from the variance switch map.
                    when (kotlin.jvm.internal.G_2.`$SwitchMap$S6$z_2`[variance.ordinal]) {
                        1 -> typeString
                        2 -> "in $typeString"
                        3 -> "out $typeString"
                        else -> throw A7.L_2()
                    }
                }
            }
            24 -> (target as TextFormatter).format(arg0 as String)
            25 -> {
                val entity = arg0 as CallEntity
                val types = target as Set<*>?
                types == null || types.contains(entity.type)
            }
            26 -> {
                g0.d_2.B(arg0 as g0.d_2, e0.L_2.d((target as ColorSwatch).color), 0f, 0L, null, 0, 126)
                Unit
            }
            // An element identical to the collection itself prints as "(this Collection)" instead
            // of calling its toString.
            27 -> if (arg0 === (target as y6.a_2)) "(this Collection)" else arg0.toString()
            28 -> {
                val entry = arg0 as Map.Entry<*, *>
                val map = target as y6.h_2
                val key = entry.key
                val value = entry.value
                // Key and value are each compared by identity with the map, and a self-reference
                // prints "(this Map)" in place of toString.
                StringBuilder()
                    .append(if (key === map) "(this Map)" else key.toString())
                    .append('=')
                    .append(if (value !== map) value.toString() else "(this Map)")
                    .toString()
            }
            else -> {
                val d = arg0 as B8.a_2
                // Declares a "type" element from D8.q0_2.b and a "value" element whose descriptor
                // name is built from a.t() of the z8.c_2 target, then sets d.b to an empty list.
                d.a("type", D8.q0_2.b, emptyList(), false)
                d.a("value",
                    T8.d_2.C("kotlinx.serialization.Polymorphic<" + (target as z8.c_2).a.t() + ">", B8.j_2.h,
                        arrayOf<SerialDescriptor>()), emptyList(), false)
                d.b = emptyList()
                Unit
            }
        }
    }
}
