package app.feedback

import kotlin.coroutines.CoroutineContext

// Library internals moved out of MappingFunction.kt (kinds 6, 7, 9-13, 23 and the last): a
// coroutine-context element of an R8-named class, builders (E8.i_2) and map entries (i6.*) of
// library types under R8 names that match no published class. It does not compile and stays out
// of the build.

internal fun mappingFunctionLibraryKinds(kind: Int, p1: Any?): Any? = when (kind) {
        6 -> (p1 as CoroutineContext.Element) as? f8.u_2
        7 -> {
            val builder = p1 as E8.i_2
            builder.a = true
            builder.d = true
            builder.n = true
            builder.o = true
            builder.e = false
            builder.p = false
            Unit
        }
        9 -> {
            val e = p1 as Map.Entry<*, *>
            i6.f_2((e.key as i6.c_2).a, e.value)
        }
        10 -> {
            val e = p1 as Map.Entry<*, *>
            i6.f_2(androidx.fragment.app.e_2.s(e.key as String), e.value)
        }
        11 -> (p1 as i6.c_2).a
        12 -> androidx.fragment.app.e_2.s(p1 as String)
        13 -> {
            val builder = p1 as E8.i_2
            builder.c = true
            Unit
        }
        23 -> {
            val builder = p1 as E8.i_2
            builder.c = true
            builder.a = true
            Unit
        }
        else -> {
            val builder = p1 as E8.i_2
            builder.a = true
            builder.c = true
            builder.e = false
            Unit
        }
}
