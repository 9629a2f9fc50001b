/*
 * Collects unrelated top-level helpers: Compose screens and widgets, text-selection anchor logic,
 * point-to-segment geometry, text range adjustment, collection merging, TLS name mapping and a
 * cached vector icon. The screens read view-model flows through collectAsState and pass callbacks
 * down to child composables, so the UI redraws whenever a flow emits. The selection helpers read
 * the handle offsets in SelectionLayout and SelectableInfo and turn offsets into anchors with
 * anchorForOffset. The top-level var cachedFilterListIcon is mutable shared state, filled on the
 * first getFilterListIcon call and reused after that.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.startup

import android.database.sqlite.SQLiteDatabase
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridSlotCache
import androidx.compose.foundation.lazy.grid.LazyGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.findIndexByKey
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.relocation.findBringIntoViewParent
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.snapToWordBoundary
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import java.lang.reflect.Method
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import okhttp3.TlsVersion
import com.callvault.app.R

import app.autotag.AutoTagRulesViewModel
import app.autotag.RuleRow
import app.calllog.Call
import app.backup.BackupViewModel.Companion.formatDuration
import app.startup.AuthNavigator
import app.ui.components.neo.ScreenScaffold
import app.ui.components.neo.NeoSurface
import app.ui.components.neo.neoBorder
import app.ui.screens.AuthViewModel
import theme.NeoColors
import theme.NeoDepth as NeoElevation
import theme.NeoTextColors as TextColors
import theme.neoBorderBrush
import app.util.DateFormats.formatDate as formatTimestamp

var cachedIcon1: ImageVector? = null
var cachedIcon2: ImageVector? = null
/**
 * Stays null until getFilterListIcon first runs, then keeps the built icon for every later call.
 */
var cachedFilterListIcon: ImageVector? = null
var cachedIcon3: ImageVector? = null
var cachedIcon4: ImageVector? = null

@Composable
fun AutoTagRulesScreen(
	onBack: () -> Unit,
	onOpenEditor: (Long) -> Unit,
	vm: AutoTagRulesViewModel = hiltViewModel()
) {
	// Delegated state, so each new uiState emission recomposes the scaffold content with the
	// latest value.
	val state by vm.uiState.collectAsState()

	ScreenScaffold(
		title = stringResource(R.string.cv_rules_title),
		description = stringResource(R.string.cv_rules_description),
		icon = "🪄",
		onBack = onBack
	) {
		// The view model is handed down as well, so the content can call into it directly rather
		// than through extra callbacks.
		AutoTagRulesContent(state = state, onOpenEditor = onOpenEditor, vm = vm)
	}
}

@Composable
fun HistoryTimeline(history: List<Call>, modifier: Modifier = Modifier) {

	Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
		Text(
			"History",
			color = TextColors.Secondary,
			fontWeight = FontWeight.SemiBold,
			style = MaterialTheme.typography.labelLarge
		)
		Column(
			modifier = Modifier.padding(top = 6.dp),
			verticalArrangement = Arrangement.spacedBy(4.dp)
		) {
			// A plain Column composes every call in the list at once and in list order, with no
			// lazy item recycling.
			for (c in history) {
				Row(
					modifier = Modifier.fillMaxWidth(),
					verticalAlignment = Alignment.CenterVertically
				) {
					Text(
						text = formatTimestamp(c.date),
						modifier = Modifier.weight(1f),
						color = TextColors.Primary,
						style = MaterialTheme.typography.bodyMedium
					)
					// Turns the type name into a label with only its first letter capitalised, so
					// INCOMING becomes Incoming.
					Text(
						text = c.type.name.lowercase().replaceFirstChar { it.uppercase() },
						color = TextColors.Secondary,
						style = MaterialTheme.typography.bodySmall
					)
					// The two leading spaces keep the duration apart from the type label, since
					// the row sets no spacing.
					Text(
						text = "  ${formatDuration(c.durationSec)}",
						color = TextColors.Secondary,
						style = MaterialTheme.typography.bodySmall
					)
				}
			}
		}
	}

}

@Composable
fun LazyVerticalGrid(
	columns: GridCells,
	modifier: Modifier,
	state: LazyGridState,
	contentPadding: PaddingValues = PaddingValues(0.dp),
	reverseLayout: Boolean = false,
	verticalArrangement: Arrangement.Vertical,
	horizontalArrangement: Arrangement.Horizontal,
	flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
	userScrollEnabled: Boolean = true,
	content: LazyGridScope.() -> Unit
) {
	// Column widths are recomputed only when the columns spec, arrangement or padding change.
	val slots = remember(columns, horizontalArrangement, contentPadding) {
		// The cache gets the incoming constraints and subtracts the start and end padding to get
		// the usable width, so maxWidth 1080 px with 16 px padding on each side leaves 1048 px for
		// the columns.
		GridSlotCache { constraints ->
			val gridWidth = constraints.maxWidth -
				contentPadding.calculateStartPadding(LayoutDirection.Ltr).roundToPx() -
				contentPadding.calculateEndPadding(LayoutDirection.Ltr).roundToPx()
			with(columns) {
				// The GridCells spec splits the usable width into per-column sizes, allowing for
				// the arrangement spacing in pixels; the arrangement then writes each column's x
				// offset into positions.
				val sizes = calculateCrossAxisCellSizes(gridWidth, horizontalArrangement.spacing.roundToPx()).toIntArray()
				val positions = IntArray(sizes.size)
				with(horizontalArrangement) { arrange(gridWidth, sizes, LayoutDirection.Ltr, positions) }
				LazyGridSlots(sizes, positions)
			}
		}
	}
	// The orientation is fixed to vertical, so the slots computed above describe column widths
	// across the cross axis.
	LazyGrid(
		modifier = modifier,
		state = state,
		slots = slots,
		contentPadding = contentPadding,
		reverseLayout = reverseLayout,
		isVertical = true,
		flingBehavior = flingBehavior,
		userScrollEnabled = userScrollEnabled,
		verticalArrangement = verticalArrangement,
		horizontalArrangement = horizontalArrangement,
		content = content
	)
}

@Composable
@JvmName("NeoBadge")
fun NeoBadge(
	count: Int,
	modifier: Modifier = Modifier,
	containerColor: Color = NeoColors.Accent
) {
	// Zero or negative counts draw no badge at all.
	if (count <= 0) return
	// Counts are capped for display: 7 shows as "7", 150 shows as "99+".
	val text = if (count > 99) "99+" else count.toString()
	// The 18 dp minimum keeps a single digit inside a circle; longer text widens it into a pill.
	Box(
		modifier = modifier
			.defaultMinSize(minWidth = 18.dp, minHeight = 18.dp)
			.clip(CircleShape)
			.background(containerColor)
			.padding(horizontal = 6.dp, vertical = 2.dp),
		contentAlignment = Alignment.Center
	) {
		Text(
			text = text,
			color = NeoColors.OnAccent,
			style = MaterialTheme.typography.labelSmall
		)
	}
}

@Composable
fun NeoSearchBar(
	query: String,
	onQueryChange: (String) -> Unit,
	modifier: Modifier,
	placeholder: String = "Search calls, names, numbers"
) {
	val shape = RoundedCornerShape(16.dp)
	// The inset elevation and 56 dp minimum height apply to the whole bar, and the border uses the
	// same rounded shape as the surface.
	NeoSurface(
		modifier = modifier.fillMaxWidth().heightIn(min = 56.dp).neoBorder(1.dp, neoBorderBrush(), shape),
		elevation = NeoElevation.Inset,
		shape = shape
	) {
		BasicTextField(
			value = query,
			onValueChange = onQueryChange,
			singleLine = true,
			modifier = Modifier.fillMaxSize().padding(16.dp),
			decorationBox = { innerTextField ->
				if (query.isEmpty()) Text(text = placeholder)
				innerTextField()
			}
		)
	}
}

@Composable
fun ResetPasswordScreen(navigator: AuthNavigator, viewModel: AuthViewModel = hiltViewModel()) {
	// rememberSaveable keeps both typed passwords when the activity is recreated, such as on
	// rotation.
	var password by rememberSaveable { mutableStateOf("") }
	var confirmPassword by rememberSaveable { mutableStateOf("") }
	val loading by viewModel.loadingFlow.collectAsState()
	val error by viewModel.uiState.collectAsState()
	val snackbarHostState = remember { SnackbarHostState() }
	// Keyed on Unit, so collection starts once when the screen enters composition and lasts until
	// it leaves; each event goes to the navigator together with the snackbar host.
	LaunchedEffect (Unit) {
		viewModel.eventFlow.collect { event -> navigator.handle(event, snackbarHostState) }
	}
	// Two empty fields never allow submission; "abc" and "abc" do, while "abc" and "abd" do not.
	val passwordsMatch = password.isNotEmpty() && password == confirmPassword
	Scaffold(
		snackbarHost = { SnackbarHost(snackbarHostState) },
		content = { padding ->
			ResetPasswordForm(
				password = password,
				onPasswordChange = { password = it },
				confirmPassword = confirmPassword,
				onConfirmPasswordChange = { confirmPassword = it },
				canSubmit = passwordsMatch,
				viewModel = viewModel,
				error = error,
				loading = loading,
				modifier = Modifier.padding(padding)
			)
		}
	)
}

@Composable
fun RuleListItem(
	rule: RuleRow,
	onEdit: () -> Unit,
	onToggle: (Boolean) -> Unit,
	onDelete: () -> Unit,
	onClone: () -> Unit,
	onOpen: () -> Unit
) {
	val cornerShape = RoundedCornerShape(16.dp)
	NeoSurface(
		modifier = Modifier.fillMaxWidth(),
		elevation = NeoElevation.Raised,
		shape = cornerShape
	) {
		// clickable comes before padding, so the padded area also counts as part of the tap target
		// for opening the rule.
		Row(
			modifier = Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(rule.rule.name, modifier = Modifier.weight(1f))
			// The switch shows the stored active flag and passes the requested new value to
			// onToggle without changing state itself.
			Switch(checked = rule.rule.isActive, onCheckedChange = onToggle)
			IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, contentDescription = null) }
			IconButton(onClick = onClone) { Icon(Icons.Filled.ContentCopy, contentDescription = null) }
			IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, contentDescription = null) }
		}
	}
}

/**
 * Both ends are resolved with the same crossed flag, and that flag is also carried into the
 * Selection.
 */
fun buildSelectionRange(layout: SelectionLayout, boundaryFunction: BoundaryFunction): Selection {
	val crossed = layout.crossStatus == CrossStatus.CROSSED
	val info = layout.currentInfo
	return Selection(
		resolveLineEdge(info, crossed, true, boundaryFunction),
		resolveLineEdge(info, crossed, false, boundaryFunction),
		crossed
	)
}

suspend fun bringIntoView(node: DelegatableNode, boundsProvider: () -> Rect?) {
	// A detached node has no layout coordinates to read, so the call returns without scrolling.
	if (!node.node.isAttached) return
	val layoutCoordinates = node.requireLayoutCoordinates()
	// If no ancestor can bring children into view, nothing is scrolled.
	val parent = node.findBringIntoViewParent() ?: return
	parent.bringChildIntoView(layoutCoordinates) {
		// When the caller gives no bounds, the node's full size from its own origin is used.
		boundsProvider() ?: layoutCoordinates.size.toSize().toRect()
	}
}

/**
 * Projects point onto the segment from start to end in dim dimensions. out needs at least dim + 1
 * slots: it first holds the direction vector, then the closest point, with the clamped parameter t
 * in out[dim]; the return value is the squared distance.
 */
fun solveLineProjection(
	start: DoubleArray,
	end: DoubleArray,
	point: DoubleArray,
	out: DoubleArray,
	dim: Int
): Double {
	for (i in 0 until dim) out[i] = end[i] - start[i]
	var norm2 = 0.0
	for (i in 0 until dim) norm2 += out[i] * out[i]
	// A zero-length segment gives t = 0, so the closest point is start.
	var t = if (norm2 != 0.0) {
		var acc = 0.0
		for (i in 0 until dim) acc += (point[i] - start[i]) * out[i]
		acc / norm2
	} else 0.0
	// Clamping keeps the result on the segment. For start (0,0), end (2,0) and point (3,1), t =
	// 6/4 = 1.5 clamps to 1, out becomes (2,0,1) and the result is 2.0.
	if (t < 0.0) t = 0.0
	else if (t > 1.0) t = 1.0
	for (i in 0 until dim) out[i] = start[i] + t * out[i]
	out[dim] = t
	var distSq = 0.0
	for (i in 0 until dim) {
		val diff = point[i] - out[i]
		distSq += diff * diff
	}
	return distSq
}

/**
 * Moves range a to where it ends up after the text in range b is deleted.
 */
fun subtractInterval(a: TextRange, b: TextRange): TextRange {
	var aStart = a.min
	var aEnd = a.max
	if (b.intersects(a)) {
		// b covers all of a, so a collapses to an empty range at b.min.
		if (b.contains(a)) {
			aStart = b.min
			aEnd = aStart
		} else if (a.contains(b)) {
			// b lies inside a, so only the end moves back by b's length: a (2,10) minus b (4,6)
			// gives (2,8).
			aEnd -= b.length
		} else if (b.contains(aStart)) {
			// b overlaps the start of a. For a (5,10) and b (3,7), the start moves to 3 and the
			// end to 10 - 4 = 6, giving (3,6).
			aStart = b.min
			aEnd -= b.length
		} else {
			// b overlaps the end of a, so a is cut off at b.min: a (2,6) and b (4,9) give (2,4).
			aEnd = b.min
		}
	} else if (aEnd > b.min) {
		// b lies wholly before a, so both ends move back: a (10,12) and b (2,5) give (7,9). A b at
		// or after a's end leaves a unchanged.
		aStart -= b.length
		aEnd -= b.length
	}
	return TextRange(aStart, aEnd)
}

fun resolveCursorPosition(
	layout: SelectionLayout,
	info: SelectableInfo,
	previousAnchor: Selection.AnchorInfo
): Selection.AnchorInfo {
	val isStartHandle = layout.isStartHandle
	val currentRawOffset = if (isStartHandle) info.rawStartHandleOffset else info.rawEndHandleOffset
	// Lazy without locking, so the line lookup and the word snapping only run on the branches that
	// need them.
	val currentRawLine by lazy(LazyThreadSafetyMode.NONE) {
		info.textLayoutResult.getLineForOffset(currentRawOffset)
	}
	val otherRawOffset = if (isStartHandle) info.rawEndHandleOffset else info.rawStartHandleOffset
	val anchorSnappedToWordBoundary by lazy(LazyThreadSafetyMode.NONE) {
		info.snapToWordBoundary(
			currentRawLine,
			currentRawOffset,
			otherRawOffset,
			isStartHandle,
			layout.crossStatus == CrossStatus.CROSSED
		)
	}
	// The only selectable here has id 1.
	if (previousAnchor.selectableId != 1L) return anchorSnappedToWordBoundary
	val previousRawOffset = info.rawPreviousHandleOffset
	// The handle has not moved, so the previous anchor is returned unchanged.
	if (currentRawOffset == previousRawOffset) return previousAnchor
	val textLayoutResult = info.textLayoutResult
	// A move onto another line always snaps to a word boundary.
	if (currentRawLine != textLayoutResult.getLineForOffset(previousRawOffset)) return anchorSnappedToWordBoundary
	val anchorOffset = previousAnchor.offset
	val anchorWord = textLayoutResult.getWordBoundary(anchorOffset)
	val rawCrossed = info.rawStartHandleOffset > info.rawEndHandleOffset
	// An offset of -1 means there is no previous handle position, which counts as expanding.
	// Otherwise the start handle expands by moving left unless the raw offsets are crossed; the
	// xor flips this. Example: start handle, not crossed, previous 10, current 8 means expanding.
	val isExpanding = previousRawOffset == -1 ||
		currentRawOffset != previousRawOffset &&
		if (isStartHandle xor rawCrossed) currentRawOffset < previousRawOffset else currentRawOffset > previousRawOffset
	// Shrinking a selection uses the exact character offset, with no word snapping.
	if (!isExpanding) return info.anchorForOffset(currentRawOffset)
	// While expanding, if the previous anchor sat inside a word and not on its edge, character
	// precision is kept; otherwise the anchor snaps to a word.
	return if (anchorOffset != anchorWord.start && anchorOffset != anchorWord.end) {
		info.anchorForOffset(currentRawOffset)
	} else {
		anchorSnappedToWordBoundary
	}
}

fun resolveLineEdge(
	info: SelectableInfo,
	crossed: Boolean,
	isStart: Boolean,
	boundaryFunction: BoundaryFunction
): Selection.AnchorInfo {
	// Finds the unit the boundary function gives around this handle's raw offset.
	val offset = if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset
	val range = with(boundaryFunction) { info.getBoundary(offset) }
	// Without crossing, the start handle takes range.start and the end handle takes range.end; a
	// crossed selection swaps them so the chosen edges still enclose the text.
	return info.anchorForOffset(if (crossed xor isStart) range.start else range.end)
}

fun offsetAtLine(anchor: Selection.AnchorInfo, info: SelectableInfo, offset: Int): Selection.AnchorInfo {
	// Only the selectable id is taken from the given anchor; its offset is dropped, and the
	// direction is the bidi run direction at the new offset.
	return Selection.AnchorInfo(info.textLayoutResult.getBidiRunDirection(offset), offset, anchor.selectableId)
}

fun mergeCollections(primary: Collection<Any>?, collection: Collection<Any>): Collection<Any>? {
	// An empty addition returns primary as is, even if it is null.
	if (collection.isEmpty()) return primary
	// With no primary, the given collection itself is returned, not a copy.
	if (primary == null) return collection
	// A LinkedHashSet primary is changed in place; any other collection is copied first. Order
	// follows first appearance and duplicates drop out, so list [a,b] plus [b,c] gives {a,b,c}.
	return if (primary is LinkedHashSet<Any>) primary.apply { addAll(collection) } else LinkedHashSet<Any>(primary).apply { addAll(collection) }
}

fun joinWithSeparator(separator: String, tokens: List<Any?>): String =
	tokens.joinTo(StringBuilder(), separator).toString()

fun flattenToSet(receiver: Iterable<MemberScope>): HashSet<Name>? {
	val result = HashSet<Name>()
	for (item in receiver) {
		// One scope with no classifier name set makes the whole result null, while an empty
		// receiver gives an empty set.
		val names = item.getClassifierNames() ?: return null
		result.addAll(names)
	}
	return result
}

fun toTlsVersion(javaName: String): TlsVersion {
	// Maps the Java protocol name strings to TlsVersion; any other string, including different
	// letter case, throws IllegalArgumentException.
	return when (javaName) {
		"TLSv1.3" -> TlsVersion.TLS_1_3
		"TLSv1.2" -> TlsVersion.TLS_1_2
		"TLSv1.1" -> TlsVersion.TLS_1_1
		"TLSv1" -> TlsVersion.TLS_1_0
		"SSLv3" -> TlsVersion.SSL_3_0
		else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
	}
}

fun getFilterListIcon(): ImageVector {
	// Built on first call and stored in cachedFilterListIcon. Later calls return that same instance.
	return cachedFilterListIcon?.let { return it }
		?: (materialIcon(name = "Filled.FilterList") {
		materialPath {
			moveTo(10.0f, 18.0f)
			horizontalLineToRelative(4.0f)
			verticalLineToRelative(-2.0f)
			horizontalLineToRelative(-4.0f)
			verticalLineToRelative(2.0f)
			close()
			moveTo(3.0f, 6.0f)
			verticalLineToRelative(2.0f)
			horizontalLineToRelative(18.0f)
			lineTo(21.0f, 6.0f)
			lineTo(3.0f, 6.0f)
			close()
			moveTo(6.0f, 13.0f)
			horizontalLineToRelative(12.0f)
			verticalLineToRelative(-2.0f)
			lineTo(6.0f, 11.0f)
			verticalLineToRelative(2.0f)
			close()
		}
	}.also { cachedFilterListIcon = it })
}

const val unsetValue = 0

const val unsetMode = 0
