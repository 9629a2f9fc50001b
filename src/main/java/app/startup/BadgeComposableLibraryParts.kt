// Library internals that were mixed into app/startup/BadgeComposable.kt, moved here unchanged.
// They can't compile: they use library-private or internal classes (TextCache of the text
// MinLinesConstrainer, the Room DBRefHolder/RefHolder, ChangeBuilder/ChangeConfig), kotlin-reflect's
// internal `desc` and MemberScope.Empty (no Kotlin metadata in the shaded jar) and foundation's
// experimental lazy-layout API; the build keeps this file out.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.startup

import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.findIndexByKey
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * Builds a JVM-style descriptor, e.g. int foo(String) becomes foo(Ljava/lang/String;)I.
 */
fun methodSignature(method: Method): String =
	"${method.name}${method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")") { it.desc }}${method.returnType.desc}"

/**
 * Returns a cache that matches all four inputs. It checks the given cache first, then
 * TextCache.last, and only then builds a new one. A change of font scale alone still reuses a
 * cache, because only density.density is compared.
 */
fun getOrCreateTextCache(
	textCache: TextCache?,
	layoutDirection: LayoutDirection,
	style: TextStyle,
	density: Density,
	fontFamily: FontFamily.Resolver
): TextCache {
	// Reuse needs the same direction, equal style, the same density value and the very same
	// resolver instance (===).
	if (textCache != null && layoutDirection == textCache.layoutDirection && style == textCache.style && density.density == textCache.density.density && fontFamily === textCache.fontFamily) {
		return textCache
	}
	// Fall back to the most recently created cache before building a new one.
	val last = TextCache.last
	if (last != null && layoutDirection == last.layoutDirection && style == last.style && density.density == last.density.density && fontFamily === last.fontFamily) {
		return last
	}
	// The new cache stores the style with defaults resolved and a fresh Density. It also becomes
	// TextCache.last for the next lookup.
	return TextCache(layoutDirection, resolveDefaults(style, layoutDirection), Density(density.density, density.fontScale), fontFamily)
		.also { TextCache.last = it }
}

/**
 * Returns pinned items first, then the beyond-bounds range. Both empty returns a shared empty
 * list.
 */
fun computeVisibleIndices(
	itemProvider: LazyLayoutItemProvider,
	pinnedItemList: LazyLayoutPinnedItemList,
	beyondBoundsInfo: LazyLayoutBeyondBoundsInfo
): List<Int> {
	// When nothing is pinned and there is no beyond-bounds interval, the function returns at once
	// without allocating.
	if (!beyondBoundsInfo.hasIntervals() && pinnedItemList.isEmpty()) return emptyList()
	val visibleItems = ArrayList<Int>()
	// Example: start 8 and end 12 with 10 items gives 8..9. A start past the last index gives an
	// empty range.
	val beyondBoundsRange = if (beyondBoundsInfo.hasIntervals()) {
		// Clamped to the last item so a stale interval cannot run past itemCount.
		beyondBoundsInfo.start..minOf(beyondBoundsInfo.end, itemProvider.itemCount - 1)
	} else {
		IntRange.EMPTY
	}
	// Pinned items are added first, in pinned-list order, so the result may be out of index order.
	for (cursor in 0 until pinnedItemList.size) {
		val item = pinnedItemList[cursor]
		// Pinned items are found by key, since their index may have moved. Indices already in the
		// range are skipped to avoid duplicates, and indices outside 0 until itemCount are
		// dropped.
		val index = itemProvider.findIndexByKey(item.key, item.index)
		if (index !in beyondBoundsRange && index >= 0 && index < itemProvider.itemCount) {
			visibleItems.add(index)
		}
	}
	// Example: range 8..9 and pinned keys now at indices 3 and 9 give [3, 8, 9]. Index 9 is added
	// once, by this loop.
	for (index in beyondBoundsRange) {
		visibleItems.add(index)
	}
	return visibleItems
}

/**
 * The block changes a fresh builder in place, and ChangeConfig is built from that builder only
 * after the block returns.
 */
fun buildChangeConfig(changeOptions: (ChangeBuilder) -> Unit): ChangeConfig {
	val builder = ChangeBuilder()
	changeOptions(builder)
	// Set after the caller's options run, so the result is always enabled.
	builder.enabled = true
	return ChangeConfig(builder)
}

fun createLazyItem(
	measureScope: LazyLayoutMeasureScope,
	index: Int,
	childConstraints: Constraints,
	itemProvider: PagerLazyLayoutItemProvider,
	visualPageOffset: IntOffset,
	orientation: Orientation,
	horizontalAlignment: Alignment.Horizontal?,
	verticalAlignment: Alignment.Vertical?,
	layoutDirection: LayoutDirection,
	reverseLayout: Boolean,
	pageAvailableSize: Int
): MeasuredPage {
	// The key and the placeables both come from the same index, so the returned page pairs the
	// item's content with its key.
	val key = itemProvider.getKey(index)
	val placeables = measureScope.measure(index, childConstraints)
	// The arguments are positional, so their order must match MeasuredPage's constructor: index,
	// size, placeables, offset, key, orientation, both alignments, direction, reverse.
	return MeasuredPage(
		index,
		pageAvailableSize,
		placeables,
		visualPageOffset,
		key,
		orientation,
		horizontalAlignment,
		verticalAlignment,
		layoutDirection,
		reverseLayout
	)
}

/**
 * Copies the non-null, non-empty scopes into a SmartList in input order and leaves the input list
 * unchanged. For example, [a, null, Empty, b] gives [a, b].
 */
fun filterValid(values: ArrayList<MemberScope?>): SmartList<MemberScope> {
	val result = SmartList<MemberScope>()
	for (value in values) {
		// Empty scopes are dropped by identity against the MemberScope.Empty instance.
		if (value != null && value !== MemberScope.Empty) {
			result.add(value)
		}
	}
	return result
}

/**
 * Returns the holder's cached wrapper when its database equals sqLiteDatabase by equals. Otherwise
 * it creates a new wrapper and stores it in the holder, so later calls with the same database
 * reuse it.
 */
fun getOrCreateDbRef(refHolder: RefHolder, sqLiteDatabase: SQLiteDatabase): RefHolderDb {
	val currentRef = refHolder.db
	// The cached ref is replaced whenever it points at a different database.
	if (currentRef == null || currentRef.database != sqLiteDatabase) {
		val newRef = RefHolderDb(sqLiteDatabase)
		// The new wrapper is stored before returning, so the next call for this database finds it.
		refHolder.db = newRef
		return newRef
	}
	return currentRef
}
