/*
 * Renders one of eleven composable bodies, chosen by caseId, as a (Composer, Int) function that
 * composition can call directly: a dialog frame, a navigation menu, email-verification buttons,
 * rule action and condition cards, a tag list entry, a call-log row, a digest top bar, a
 * quick-actions card and two date-range confirm buttons. The four captured fields hold each body's
 * inputs and are cast to the types that body expects, so a caller must pair caseId with values of
 * matching types or a ClassCastException follows. Each body first checks the skip flags and
 * brackets its work with optional trace events. Bodies that lay out rows or columns emit nodes by
 * hand: open the node, set its policy, locals, key hash and modifier, emit children, then close it
 * with endNode. Callbacks are remembered in keyed replace groups, and leaf widgets run through the
 * render and compute helpers at the bottom.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)

package app.ui.compose

import app.compose.util.asComposable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import actions.ViewModelActionLambda
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.screens.AuthViewModel
import auth.DatePickLambda
import auth.StateLabelLambda
import auth.VerifyEmailSingletons
import avatar.AvatarKit
import app.calls.CallRow as CallRowState
import chips.TagChips




import app.calllog.CallCountGreaterThan
import app.calllog.CallTypeIn
import app.calllog.CountryEquals
import app.calllog.DayOfWeekIn
import app.calllog.DurationCompare
import app.calllog.GeoContains
import app.calllog.IsInContacts
import app.calllog.PrefixMatches
import app.calllog.RegexMatches
import app.calllog.SimSlotEquals
import app.calllog.TagApplied
import app.calllog.TagNotApplied
import app.calllog.TimeOfDayBetween
import com.callvault.app.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import app.ui.components.neo.NeoIconButton
import app.ui.components.neo.NeoBadge
import app.ui.components.neo.NeoChip
import app.ui.components.neo.NeoSurface
import digest.DigestActionsLambda
import digest.DigestNavLambda
import editors.ActionEditor
import icons.IconKit
import lambdas.PairActionLambda
import menu.ScaffoldMenu
import app.calllog.RuleAction
import app.calllog.RuleCondition
import app.calllog.Tag
import nav.NavActionLambda
import nav.StateResetLambda
import routing.RouteLambda
import stats.StatsSingletons
import theme.NeoBorders
import theme.NeoColors
import theme.NeoColors as NeoPalette
import theme.NeoSpacing
import theme.NeoDepth as NeoSurfaceStyle
import weekly.WeeklyDigestSingletons

/** Several composable bodies sharing one class; [caseId] picks the one [invoke] renders. */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda2(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val caseId: Int,
) : (Any?, Any?) -> Any {

    /**
     * Builds the dialog body, caseId 0. The arguments are stored with actionsSlot in captured3 and
     * content in captured4, the reverse of their parameter order, because case 0 reads captured3
     * as the actions slot and captured4 as the content lambda. Changing either side alone would
     * feed the wrong lambda to each slot.
     */
    constructor(
        modifier: Modifier,
        titleSlot: Function3<Any?, Any?, Any?, Any?>,
        content: ComposableLambda,
        actionsSlot: Function3<Any?, Any?, Any?, Any?>,
    ) : this(modifier, titleSlot, actionsSlot, content, 0)

    /**
     * Body for caseId 6, one call-log row. captured1 is the display name, captured2 the bookmark
     * click handler, captured3 the CallRow and captured4 the list of detail strings. Nesting,
     * closed by endNode in reverse order: outer row, then avatar, spacer, weighted column (header
     * row, spacer, details row, optional tags row), spacer, bookmark box. Returns Unit whether it
     * skipped or composed.
     */
    private fun callRowContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Low two bits of changed equal to 2 mean no argument changed. Together with
        // composer.skipping, the whole group is skipped and the nodes emitted last time stay as
        // they are. Any other bit pattern recomposes the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is recording. This start is matched by
            // the traceEventEnd just before return, so the two checks must stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    1362327157,
                    changed,
                    -1,
                    "com.seldeTia.app.ui.screen.calls.CallRowItem.<anonymous> (CallRow.kt:81)",
                )
            }
            // The Modifier companion is the empty modifier. It is the base for every child
            // modifier in this body, so no modifier from a caller reaches the row.
            val emptyModifier = Modifier
            val fullWidth = emptyModifier.fillMaxWidth(1.0f)
            // Each value has two uses. 12 is the row's horizontal padding and also the width of
            // the spacer after the avatar. 8 is the vertical padding and also the width of the
            // spacers before the badge and before the bookmark box.
            val horizontalPadding = 12f
            val verticalPadding = 8f
            val rowModifier = fullWidth.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            val centerVertically = Alignment.CenterVertically
            val startArrangement = Arrangement.Start
            // rowMeasurePolicy is itself composable, so it is called through compute with this
            // composer. The result, Start arrangement with vertical centering, becomes the row
            // node's measure policy below.
            val rowPolicy = composer.compute { rowMeasurePolicy(startArrangement, centerVertically) }
            // Key hash and composition-local map are read before the node starts, so they describe
            // the row's own position and locals, not those of its children.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // materialize resolves composed modifier elements against this composer, giving the
            // plain modifier value that the node stores.
            val materialized = composer.materialize(rowModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // A node can only be emitted through an applier, so this check runs before anything is
            // emitted.
            if (composer.applier == null) {
                invalidApplier()
            }
            // Opens the row node, which stays open until the final endNode; every child emitted in
            // between becomes its child. On first composition (inserting) a new ComposeUiNode is
            // created from the constructor. On recomposition the existing node at this position is
            // reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = composer
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes a value only on insert or when it differs from the stored one, so
            // recompositions with an unchanged policy or local map leave the node alone.
            Updater<ComposeUiNode>(rowUpdater).set(rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(rowUpdater).set(localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash follows the same compare-then-write rule: it is written on insert or
            // when it differs from the remembered value, and the remembered value is updated first
            // so the next pass compares against it.
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != keyHash) {
                run { rowUpdater.updateRememberedValue(keyHash); rowUpdater.apply(keyHash, setKeyHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(rowUpdater).set(materialized, setModifier)
            // 36 dp sizes both the initials avatar and the bookmark click box, so both ends of the
            // row are the same square size.
            val avatarSize = 36f
            // captured1 must be a String. It is used twice: as the avatar input and as the bold
            // name text in the header row.
            val displayName = captured1 as String
            composer.render { AvatarKit.initialsAvatar(displayName, null, avatarSize.dp, null) }
            composer.render { Spacer(emptyModifier.width(horizontalPadding.dp)) }
            // weight needs a RowScope receiver. RowScopeInstance supplies it, and it takes effect
            // because the column is emitted as a child of the outer row. Weight 1 gives the column
            // all the width left after the avatar, spacers and bookmark box are measured.
            val weighted = with(RowScopeInstance) { Modifier.weight(1.0f) }
            // Column node for the name, details and tags lines, with the default top arrangement
            // and start alignment. It follows the same open, set, key-hash and modifier sequence
            // as the outer row.
            val columnPolicy = composer.compute { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(weighted)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            // The also block sets the measure policy and locals in one step, using the same
            // compare-then-write rule as the row above.
            val columnUpdater = composer.also { Updater<ComposeUiNode>(it).set(columnPolicy, setMeasurePolicy); Updater<ComposeUiNode>(it).set(columnLocalMap, setLocalMap) }
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                run { columnUpdater.updateRememberedValue(columnKeyHash); columnUpdater.apply(columnKeyHash, setKeyHash) }
            }
            Updater<ComposeUiNode>(columnUpdater).set(columnMaterialized, setModifier)
            // Header row inside the column: type icon, small gap, name. It has only the empty
            // modifier, so it wraps its content instead of filling the column.
            val headerPolicy = composer.compute { rowMeasurePolicy(startArrangement, centerVertically) }
            val headerKeyHash = composer.compoundKeyHash
            val headerLocalMap = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materialize(emptyModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val headerUpdater = composer.also { Updater<ComposeUiNode>(it).set(headerPolicy, setMeasurePolicy); Updater<ComposeUiNode>(it).set(headerLocalMap, setLocalMap) }
            if (headerUpdater.inserting || headerUpdater.rememberedValue() != headerKeyHash) {
                run { headerUpdater.updateRememberedValue(headerKeyHash); headerUpdater.apply(headerKeyHash, setKeyHash) }
            }
            Updater<ComposeUiNode>(headerUpdater).set(headerMaterialized, setModifier)
            // captured3 must be a CallRow. Its call supplies the type and bookmark state, and the
            // row itself supplies the tags and overflow count.
            val row = captured3 as CallRowState
            // Icon vectors are built on first use and cached afterwards.
            val typeIcon: ImageVector = when (row.call.type.ordinal) {
                // Icon is chosen by enum ordinal. 0, 6 and 7 use the library's received icon, 1
                // the cached made icon, and 2 through 5 the cached missed icon. Any other ordinal
                // throws NoWhenBranchMatchedException, so a new enum constant needs a branch here.
                0, 6 -> Icons.AutoMirrored.Filled.CallReceived
                1 -> {
                    // IconKit.callMadeCache is a shared static slot. The first row that needs this
                    // icon builds and stores it, and later rows and recompositions reuse the same
                    // ImageVector.
                    var icon = IconKit.callMadeCache
                    if (icon == null) {
                        // 24 by 24 viewport at a 24 dp default size. autoMirror true makes the
                        // arrow flip in right-to-left layouts.
                        val builder = ImageVector.Builder(name = "AutoMirrored.Filled.CallMade", defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true)
                        val fillType = PathFillType.NonZero
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(9.0f, 5.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(6.59f)
                        path.lineTo(4.0f, 18.59f)
                        path.lineTo(5.41f, 20.0f)
                        path.lineTo(17.0f, 8.41f)
                        path.verticalLineTo(15.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(5.0f)
                        path.close()
                        // addPath gets only the path nodes and a black fill. The visible color
                        // comes from the tint passed to Icon, so the fill color here does not
                        // reach the screen.
                        builder.addPath(path.nodes, fill = fill)
                        icon = builder.build()
                        IconKit.callMadeCache = icon
                    }
                    icon
                }
                2, 3, 4, 5 -> {
                    // Same build-once-and-store rule as the made icon, using
                    // IconKit.callMissedCache. Four ordinals share this one vector.
                    var icon = IconKit.callMissedCache
                    if (icon == null) {
                        val builder = ImageVector.Builder(name = "AutoMirrored.Filled.CallMissed", defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = true)
                        val fillType = PathFillType.NonZero
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder()
                        path.moveTo(19.59f, 7.0f)
                        path.lineTo(12.0f, 14.59f)
                        path.lineTo(6.41f, 9.0f)
                        path.horizontalLineTo(11.0f)
                        path.verticalLineTo(7.0f)
                        path.horizontalLineTo(3.0f)
                        path.verticalLineToRelative(8.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-4.59f)
                        path.lineToRelative(7.0f, 7.0f)
                        path.lineToRelative(9.0f, -9.0f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        icon = builder.build()
                        IconKit.callMissedCache = icon
                    }
                    icon
                }
                7 -> Icons.AutoMirrored.Filled.CallReceived
                else -> throw NoWhenBranchMatchedException()
            }
            val call = row.call
            val typeName = call.type.name
            val ordinal = call.type.ordinal
            // Color uses its own ordinal mapping, separate from the icon's: 0 incoming, 1
            // outgoing, 2 and 4 missed, all others neutral. For example, ordinal 3 draws the
            // missed icon in the neutral color, and ordinal 6 draws the received icon in neutral.
            val typeColor = when (ordinal) {
                0 -> NeoColors.incoming
                1 -> NeoColors.outgoing
                2, 4 -> NeoColors.missed
                else -> NeoColors.neutral
            }
            // The enum constant's name serves as the icon's content description, so accessibility
            // services get the raw constant name. The icon is 14 dp.
            composer.render { Icon(imageVector = typeIcon, contentDescription = typeName, modifier = emptyModifier.size(14.dp), tint = typeColor) }
            val smallGap = 6f
            composer.render { Spacer(emptyModifier.width(smallGap.dp)) }
            val nameColor = NeoColors.textPrimary
            // This is MaterialTheme.typography read inline. consume looks up LocalTypography in
            // the current composition, and the read gets its own nested trace pair that must stay
            // balanced.
            if (isTraceInProgress()) {
                traceEventStart(
                    -942794935,
                    0,
                    -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                )
            }
            val typographyLocal = LocalTypography
            val typography = composer.consume(typographyLocal) as Typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val nameStyle = typography.titleMedium
            // The name is single-line and semibold in titleMedium, so a long name cannot make the
            // header taller.
            composer.render { Text(text = displayName, color = nameColor, fontWeight = FontWeight.SemiBold, maxLines = 1, style = nameStyle) }
            // Closes the header row; the next children go back into the column.
            composer.endNode()
            // 2 dp vertical gap between the name line and the details line.
            composer.render { Spacer(emptyModifier.height(2.dp)) }
            // Details row with the empty modifier and vertical centering. It holds the joined
            // details text and the badge slot.
            val detailsPolicy = composer.compute { rowMeasurePolicy(startArrangement, centerVertically) }
            val detailsKeyHash = composer.compoundKeyHash
            val detailsLocalMap = composer.currentCompositionLocalMap
            val detailsMaterialized = composer.materialize(emptyModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val detailsUpdater = composer.also { Updater<ComposeUiNode>(it).set(detailsPolicy, setMeasurePolicy); Updater<ComposeUiNode>(it).set(detailsLocalMap, setLocalMap) }
            if (detailsUpdater.inserting || detailsUpdater.rememberedValue() != detailsKeyHash) {
                run { detailsUpdater.updateRememberedValue(detailsKeyHash); detailsUpdater.apply(detailsKeyHash, setKeyHash) }
            }
            Updater<ComposeUiNode>(detailsUpdater).set(detailsMaterialized, setModifier)
            // captured4 must be an ArrayList. joinToString puts the separator only between
            // elements, so a one-item list prints that item alone and an empty list yields an
            // empty Text.
            val details = (captured4 as ArrayList<*>).joinToString(" \u00b7 ")
            val detailsColor = NeoColors.textSecondary
            if (isTraceInProgress()) {
                traceEventStart(
                    -942794935,
                    0,
                    -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                )
            }
            val detailsTypography = composer.consume(typographyLocal) as Typography
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.render { Text(text = details, color = detailsColor, maxLines = 1, style = detailsTypography.bodySmall) }
            // Replace group around the optional badge. It lets the composer tell a present badge
            // from an absent one across recompositions without shifting the slots that follow.
            composer.startReplaceGroup(1537853)
            // Neither Call nor CallRow carries a per-row call count (the grouped lists count in
            // LoadContactsCoroutine), so the badge has nothing to show for a call row.
            val callCount = 0
            if (callCount > 0) {
                composer.render { Spacer(emptyModifier.width(verticalPadding.dp)) }
                composer.render { NeoBadge(callCount) }
            }
            composer.endReplaceGroup()
            // Closes the details row.
            composer.endNode()
            // Outer replace group for the whole tags section, which is emitted only when the
            // condition below holds.
            composer.startReplaceGroup(1278743703)
            val tags = row.tags
            // tags is checked as a Collection here but iterated as List<Tag> below, so at run time
            // it must be a List.
            val noTags = (tags as Collection<*>).isEmpty()
            val hiddenTagCount = row.tagOverflowCount
            // The section shows when there is at least one visible tag or at least one hidden one.
            // Two tags with overflow 0 give two chips. No tags with overflow 3 give only the
            // overflow chip. No tags with overflow 0 emit nothing, not even the spacer.
            if (!noTags || hiddenTagCount > 0) {
                composer.render { Spacer(emptyModifier.height(smallGap.dp)) }
                // Chips are spaced 6 dp apart by spacedBy and aligned to the top of the row.
                val tagsPolicy = composer.compute { rowMeasurePolicy(Arrangement.spacedBy(smallGap.dp), Alignment.Top) }
                val tagsKeyHash = composer.compoundKeyHash
                val tagsLocalMap = composer.currentCompositionLocalMap
                val tagsMaterialized = composer.materialize(emptyModifier)
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val tagsUpdater = composer.also { Updater<ComposeUiNode>(it).set(tagsPolicy, setMeasurePolicy); Updater<ComposeUiNode>(it).set(tagsLocalMap, setLocalMap) }
                if (tagsUpdater.inserting || tagsUpdater.rememberedValue() != tagsKeyHash) {
                    run { tagsUpdater.updateRememberedValue(tagsKeyHash); tagsUpdater.apply(tagsKeyHash, setKeyHash) }
                }
                Updater<ComposeUiNode>(tagsUpdater).set(tagsMaterialized, setModifier)
                // Group around the chip loop, so a change in the number of tags is handled inside
                // this group only.
                composer.startReplaceGroup(1551633)
                for (tag in tags as List<Tag>) {
                    composer.render { TagChips.tagChip(tag) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1553521)
                // The overflow chip comes after the visible chips and receives the hidden count as
                // is.
                if (hiddenTagCount > 0) {
                    composer.render { TagChips.overflowChip(hiddenTagCount) }
                }
                composer.endReplaceGroup()
                // Closes the tags row.
                composer.endNode()
            }
            // Closes the tags group. It comes after the tags row's endNode because the group was
            // opened before that node, keeping groups and nodes nested.
            composer.endReplaceGroup()
            // Closes the weighted column; the spacer and bookmark box that follow belong to the
            // outer row.
            composer.endNode()
            composer.render { Spacer(emptyModifier.width(verticalPadding.dp)) }
            // captured2 must be a () -> Unit. The whole 36 dp box is the click target, not only
            // the icon inside it.
            val bookmarkModifier = emptyModifier.size(avatarSize.dp).clickable(onClick = captured2 as () -> Unit)
            // The box policy centers its child. The false argument means the box's minimum
            // constraints are not passed on to that child.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(bookmarkModifier)
            val boxConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = composer
            Updater<ComposeUiNode>(boxUpdater).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(boxUpdater).set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val boxSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                run { boxUpdater.updateRememberedValue(boxKeyHash); boxUpdater.apply(boxKeyHash, boxSetKeyHash) }
            }
            Updater<ComposeUiNode>(boxUpdater).set(boxMaterialized, ComposeUiNode.SetModifier)
            // Bookmark state picks the icon, and below it the description and tint. Bookmarked
            // shows the library's filled star; otherwise the outlined star is built once into
            // IconKit.starBorderCache.
            val bookmarked = call.isBookmarked
            val bookmarkIcon: ImageVector
            if (bookmarked) {
                bookmarkIcon = Icons.Filled.Star
            } else {
                var icon = IconKit.starBorderCache
                if (icon == null) {
                    // autoMirror is false here, unlike the call arrows, so the star is never
                    // flipped in right-to-left layouts.
                    val builder = ImageVector.Builder(name = "Filled.StarBorder", defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false)
                    val fillType = PathFillType.NonZero
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    path.moveTo(22.0f, 9.24f)
                    path.lineToRelative(-7.19f, -0.62f)
                    path.lineTo(12.0f, 2.0f)
                    path.lineTo(9.19f, 8.63f)
                    path.lineTo(2.0f, 9.24f)
                    path.lineToRelative(5.46f, 4.73f)
                    path.lineTo(5.82f, 21.0f)
                    path.lineTo(12.0f, 17.27f)
                    path.lineTo(18.18f, 21.0f)
                    path.lineToRelative(-1.63f, -7.03f)
                    path.lineTo(22.0f, 9.24f)
                    path.close()
                    path.moveTo(12.0f, 15.4f)
                    path.lineToRelative(-3.76f, 2.27f)
                    path.lineToRelative(1.0f, -4.28f)
                    path.lineToRelative(-3.32f, -2.88f)
                    path.lineToRelative(4.38f, -0.38f)
                    path.lineTo(12.0f, 6.1f)
                    path.lineToRelative(1.71f, 4.04f)
                    path.lineToRelative(4.38f, 0.38f)
                    path.lineToRelative(-3.32f, 2.88f)
                    path.lineToRelative(1.0f, 4.28f)
                    path.lineTo(12.0f, 15.4f)
                    path.close()
                    builder.addPath(path.nodes, fill = fill)
                    icon = builder.build()
                    IconKit.starBorderCache = icon
                }
                bookmarkIcon = icon
            }
            // Description and tint both change with bookmarked. The description names the action a
            // click will take: remove when bookmarked, add when not.
            composer.render { Icon(imageVector = bookmarkIcon, contentDescription = if (bookmarked) "Remove bookmark" else "Bookmark", tint = if (bookmarked) NeoPalette.bookmarkOn else NeoPalette.bookmarkOff) }
            // The first endNode closes the bookmark box and the second closes the outer row opened
            // at the top. Removing or reordering either leaves the node stack unbalanced.
            composer.endNode()
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Always Unit. The body's effect is the nodes it emits, not its return value.
        return Unit
    }

    /**
     * Dispatches on caseId. Ids 0 through 9 have their own bodies, and every other id, negative
     * ones included, falls to the last body. p1 must be the Composer and p2 a Number holding the
     * changed flags, or the casts throw. Returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Shared empty modifier, the base for bodies that build their own modifiers.
        val emptyModifier = Modifier
        when (caseId) {
            // Dialog frame. captured1 is the caller's modifier, captured2 the title slot,
            // captured3 the actions slot and captured4 the body content, as arranged by the
            // secondary constructor.
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -874519032,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.components.neo.NeoDialog.<anonymous> (NeoDialog.kt:48)",
                        )
                    }
                    // The Int overload of RoundedCornerShape takes a percentage, so the corners
                    // are 20 percent of the shape's smaller side. The same shape is passed to both
                    // the border and NeoSurface, so the outline follows the surface edge.
                    val shape = RoundedCornerShape(20)
                    val dialogWidth = NeoSpacing.dialogWidth
                    // widthIn caps the width before fillMaxWidth fills it. The dialog therefore
                    // fills the available width up to NeoSpacing.dialogWidth and no further, and
                    // on a narrower screen it takes the full width.
                    val sizedModifier = (captured1 as Modifier).widthIn(max = dialogWidth).fillMaxWidth(1.0f)
                    val outline = NeoPalette.outline
                    // 1 dp border in NeoBorders.color(), drawn on the caller's modifier after the
                    // width limits are applied.
                    val borderedModifier = sizedModifier.border(1.dp, NeoBorders.color(), shape)
                    val surfaceStyle = NeoSurfaceStyle.Flat
                    val titleSlot = captured2 as Function3<Any?, Any?, Any?, Any?>
                    val content = captured4 as ComposableLambda
                    val actionsSlot = captured3 as Function3<Any?, Any?, Any?, Any?>
                    // The surface content is a remembered composable lambda with a fixed key and
                    // change tracking on. It wraps the title, content and actions slots in
                    // NeoDialogContentLambda, which lays them out inside the surface.
                    composer.render { NeoSurface(modifier = borderedModifier, elevation = surfaceStyle, shape = shape, content = (rememberComposableLambda(-1575287870, true, NeoDialogContentLambda(titleSlot, content, actionsSlot))) as @Composable () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Menu body. captured1 is the route string, captured2 the NavHostController paired
            // with it, captured3 a second controller held as rootNavController, and captured4 the
            // MutableState that the dismiss callback resets. Each callback is remembered in its
            // own replace group and rebuilt only when its inputs change, so ScaffoldMenu gets the
            // same lambda instances across recompositions.
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1791042519,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScaffold.kt:303)",
                        )
                    }
                    // Each replace-group key is a fixed integer, paired with endReplaceGroup, so
                    // each remembered callback keeps a fixed slot position from one composition to
                    // the next.
                    composer.startReplaceGroup(766908303)
                    val route = captured1 as String
                    // route is compared by equality (changed) and navController by identity
                    // (changedInstance); either change rebuilds the navigate function. Both calls
                    // run before the non-short-circuit or, so each records its slot on every pass.
                    val routeChanged = composer.changed(route)
                    val navController = captured2 as NavHostController
                    val navigateInvalid = routeChanged or composer.changedInstance(navController)
                    var navigate = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written, which is what every
                    // remembered slot holds on first composition.
                    if (navigateInvalid || navigate === Composer.Empty) {
                        navigate = RouteLambda(2, route, navController)
                        composer.updateRememberedValue(navigate)
                    }
                    val navigateTo = navigate as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(766924359)
                    // The three RouteActionLambda callbacks differ only in their integer argument
                    // and all wrap navigateTo. Because navigateTo is the remembered instance, they
                    // are rebuilt only when route or navController changed above.
                    val firstChanged = composer.changed(navigateTo)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === Composer.Empty) {
                        firstAction = RouteActionLambda(1, navigateTo)
                        composer.updateRememberedValue(firstAction)
                    }
                    val navigateFirst = firstAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(766927275)
                    val secondChanged = composer.changed(navigateTo)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === Composer.Empty) {
                        secondAction = RouteActionLambda(2, navigateTo)
                        composer.updateRememberedValue(secondAction)
                    }
                    val navigateSecond = secondAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(766930263)
                    // The root callbacks depend only on the identity of rootNavController. Two
                    // separate groups hold the two NavActionLambda variants, so each keeps its own
                    // slot.
                    val rootNavController = captured3 as NavHostController
                    val rootChanged = composer.changedInstance(rootNavController)
                    var rootFirstAction = composer.rememberedValue()
                    if (rootChanged || rootFirstAction === Composer.Empty) {
                        rootFirstAction = NavActionLambda(rootNavController, 5)
                        composer.updateRememberedValue(rootFirstAction)
                    }
                    val rootNavigateFirst = rootFirstAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(766935637)
                    val rootChanged2 = composer.changedInstance(rootNavController)
                    var rootSecondAction = composer.rememberedValue()
                    if (rootChanged2 || rootSecondAction === Composer.Empty) {
                        rootSecondAction = NavActionLambda(rootNavController, 6)
                        composer.updateRememberedValue(rootSecondAction)
                    }
                    val rootNavigateSecond = rootSecondAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(766941078)
                    // menuState is checked with changed, not changedInstance, so the reset
                    // callback is rebuilt whenever the state object compares unequal to the one
                    // seen last time.
                    val menuState = captured4 as MutableState<*>
                    val stateChanged = composer.changed(menuState)
                    var resetAction = composer.rememberedValue()
                    if (stateChanged || resetAction === Composer.Empty) {
                        resetAction = StateResetLambda(1, menuState)
                        composer.updateRememberedValue(resetAction)
                    }
                    val dismissMenu = resetAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(766945507)
                    val thirdChanged = composer.changed(navigateTo)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === Composer.Empty) {
                        thirdAction = RouteActionLambda(3, navigateTo)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val navigateThird = thirdAction as () -> Unit
                    composer.endReplaceGroup()
                    // The six callbacks are passed by position, followed by two nulls, so their
                    // order must match ScaffoldMenu.menu's parameters.
                    composer.render { ScaffoldMenu.menu(navigateFirst, navigateSecond, rootNavigateFirst, rootNavigateSecond, dismissMenu, navigateThird, null, null) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Email verification buttons. captured1 is the AuthViewModel, captured2 the email
            // string, captured3 the back callback, and captured4 a State holding a Boolean named
            // sending; the resend and check buttons are disabled while it is true.
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1641110251,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.auth.VerifyEmailScreen.<anonymous>.<anonymous> (VerifyEmailScreen.kt:58)",
                        )
                    }
                    val sending = captured4 as State<*>
                    // sending.value is read during composition, so a change to it recomposes this
                    // body and updates both enabled flags. A non-Boolean value throws
                    // ClassCastException.
                    val resendEnabled = !(sending.value as Boolean)
                    val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(1688212325)
                    val viewModel = captured1 as AuthViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var resendAction = composer.rememberedValue()
                    // The resend callback is rebuilt only when a different view-model instance
                    // arrives.
                    if (viewModelChanged || resendAction === Composer.Empty) {
                        resendAction = ViewModelActionLambda(viewModel, 3)
                        composer.updateRememberedValue(resendAction)
                    }
                    val onResend = resendAction as () -> Unit
                    composer.endReplaceGroup()
                    // The resend button spans the full width, and its label lambda receives the
                    // same sending state.
                    composer.render { Button(onClick = onResend, modifier = fullWidth, enabled = resendEnabled, content = (rememberComposableLambda(-912871173, true, StateLabelLambda(sending, 0))).asComposable<@Composable RowScope.() -> Unit>()) }
                    val checkEnabled = !(sending.value as Boolean)
                    val fullWidth2 = emptyModifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(1688222547)
                    val viewModelChanged2 = composer.changedInstance(viewModel)
                    val email = captured2 as String
                    // The check callback depends on both the view-model's identity and the email's
                    // value. The or runs both slot checks every time, and a new email produces a
                    // callback carrying that email.
                    val checkInvalid = viewModelChanged2 or composer.changed(email)
                    var checkAction = composer.rememberedValue()
                    if (checkInvalid || checkAction === Composer.Empty) {
                        checkAction = PairActionLambda(4, viewModel, email)
                        composer.updateRememberedValue(checkAction)
                    }
                    val onCheck = checkAction as () -> Unit
                    composer.endReplaceGroup()
                    composer.render { OutlinedButton(onClick = onCheck, modifier = fullWidth2, enabled = checkEnabled, content = VerifyEmailSingletons.checkButtonContent.asComposable<@Composable RowScope.() -> Unit>()) }
                    val fullWidth3 = emptyModifier.fillMaxWidth(1.0f)
                    val backContent = VerifyEmailSingletons.backButtonContent
                    // The back button has no enabled flag, so it stays enabled. Its callback is
                    // cast straight from captured3 without being remembered.
                    composer.render { OutlinedButton(onClick = captured3 as () -> Unit, modifier = fullWidth3, content = backContent.asComposable<@Composable RowScope.() -> Unit>()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Rule action card. captured1 is the RuleAction, captured2 a list and captured3 a
            // one-argument function (both passed to ActionEditor.actionFields), and captured4 the
            // remove callback. Layout: padded column, then header row (title and close button), 8
            // dp spacer, and the editor fields.
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2054272174,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.autotagrules.components.ActionRow.<anonymous> (ActionRow.kt:41)",
                        )
                    }
                    // fillMaxWidth comes before padding, so the 12 dp padding lies inside the
                    // full-width bounds rather than adding to them.
                    val paddedModifier = emptyModifier.fillMaxWidth(1.0f).padding(12.dp)
                    val columnPolicy = composer.compute { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = composer
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(columnUpdater).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(columnUpdater).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                        run { columnUpdater.updateRememberedValue(keyHash); columnUpdater.apply(keyHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(columnUpdater).set(materialized, setModifier)
                    val headerModifier = emptyModifier.fillMaxWidth(1.0f)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = composer.compute { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(headerModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = composer.also { Updater<ComposeUiNode>(it).set(rowPolicy, setMeasurePolicy); Updater<ComposeUiNode>(it).set(rowLocalMap, setLocalMap) }
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        run { rowUpdater.updateRememberedValue(rowKeyHash); rowUpdater.apply(rowKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(rowUpdater).set(rowMaterialized, setModifier)
                    val action = captured1 as RuleAction
                    // Title per subtype. A RuleAction subtype not listed here throws
                    // NoWhenBranchMatchedException during composition, so every new subtype needs
                    // a label.
                    val title = when (action) {
                        is RuleAction.ApplyTag -> "Apply tag"
                        is RuleAction.LeadScoreBoost -> "Adjust lead score"
                        is RuleAction.AutoBookmark -> "Auto-bookmark"
                        is RuleAction.MarkFollowUp -> "Schedule follow-up"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val titleColor = NeoColors.textPrimary
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                        )
                    }
                    val typography = composer.consume(LocalTypography) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.labelLarge
                    // Weight 1 gives the title all the header width left after the 32 dp close
                    // button, which pushes the button to the end of the row.
                    composer.render { Text(text = title, modifier = with(RowScopeInstance) { Modifier.weight(1.0f) }, color = titleColor, style = titleStyle) }
                    composer.render { NeoIconButton(Icons.Filled.Close, captured4 as () -> Unit, "Remove action", size = 32.dp) }
                    // Closes the header row. The spacer and editor go into the column, which the
                    // following endNode closes.
                    composer.endNode()
                    composer.render { Spacer(emptyModifier.height(8.dp)) }
                    composer.render { ActionEditor.actionFields(action, captured2 as List<*>, captured3 as Function1<*, *>) }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Rule condition card, with the same layout and capture order as the action card, and
            // a condition editor in place of the action fields.
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1508258851,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.autotagrules.components.ConditionRow.<anonymous> (ConditionRow.kt:61)",
                        )
                    }
                    val paddedModifier = emptyModifier.fillMaxWidth(1.0f).padding(12.dp)
                    val columnPolicy = composer.compute { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = composer
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(columnUpdater).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(columnUpdater).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                        run { columnUpdater.updateRememberedValue(keyHash); columnUpdater.apply(keyHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(columnUpdater).set(materialized, setModifier)
                    val headerModifier = emptyModifier.fillMaxWidth(1.0f)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = composer.compute { rowMeasurePolicy(Arrangement.Start, centerVertically) }
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(headerModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = composer.also { Updater<ComposeUiNode>(it).set(rowPolicy, setMeasurePolicy); Updater<ComposeUiNode>(it).set(rowLocalMap, setLocalMap) }
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        run { rowUpdater.updateRememberedValue(rowKeyHash); rowUpdater.apply(rowKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(rowUpdater).set(rowMaterialized, setModifier)
                    val condition = captured1 as RuleCondition
                    // Thirteen condition types have labels; any other RuleCondition subtype throws
                    // NoWhenBranchMatchedException.
                    val title = when (condition) {
                        is PrefixMatches -> "Number starts with"
                        is RegexMatches -> "Number matches regex"
                        is CountryEquals -> "Country code"
                        is IsInContacts -> "In contacts"
                        is CallTypeIn -> "Call type"
                        is DurationCompare -> "Duration"
                        is TimeOfDayBetween -> "Time of day"
                        is DayOfWeekIn -> "Day of week"
                        is SimSlotEquals -> "SIM slot"
                        is TagApplied -> "Has tag"
                        is TagNotApplied -> "Missing tag"
                        is GeoContains -> "Location contains"
                        is CallCountGreaterThan -> "Total calls greater than"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val titleColor = NeoColors.textPrimary
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                        )
                    }
                    val typography = composer.consume(LocalTypography) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.labelLarge
                    composer.render { Text(text = title, modifier = with(RowScopeInstance) { Modifier.weight(1.0f) }, color = titleColor, style = titleStyle) }
                    composer.render { NeoIconButton(Icons.Filled.Close, captured4 as () -> Unit, "Remove condition", size = 32.dp) }
                    composer.endNode()
                    composer.render { Spacer(emptyModifier.height(8.dp)) }
                    // The editor receives the condition itself plus captured2 and captured3, cast
                    // only to List and Function1 with no element types checked.
                    composer.render { ActionEditor.conditionEditor(condition, captured2 as List<*>, captured3 as Function1<*, *>) }
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Tag list entry. captured1 is the tag list, captured2 a MutableState, captured3 the
            // Tag this entry shows, and captured4 its label.
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            906542563,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.autotagrules.components.TagDropdown.<anonymous>.<anonymous> (ConditionRow.kt:256)",
                        )
                    }
                    composer.startReplaceGroup(1397479513)
                    val tags = captured1 as List<*>
                    // The select callback is keyed only on the identity of the tag list. captured2
                    // is read only when the callback is rebuilt, so the callback keeps whichever
                    // state object it was built with until the list instance changes.
                    val tagsChanged = composer.changedInstance(tags)
                    var selectAction = composer.rememberedValue()
                    if (tagsChanged || selectAction === Composer.Empty) {
                        val selectedState = captured2 as MutableState<*>
                        selectAction = PairActionLambda(7, tags, selectedState)
                        composer.updateRememberedValue(selectAction)
                    }
                    val onSelect = selectAction as () -> Unit
                    composer.endReplaceGroup()
                    val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                    val label = captured4 as String
                    val tag = captured3 as Tag
                    // The full-width button's label lambda gets the tag and label text.
                    composer.render { TextButton(onClick = onSelect, modifier = fullWidth, content = (rememberComposableLambda(-1664124090, true, TagLabelLambda(1, tag, label))).asComposable<@Composable RowScope.() -> Unit>()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // The call row body lives in callRowContent, and its return value is passed straight
            // through.
            6 -> return callRowContent(p1, p2)
            // Digest top bar. captured1 is the back callback, captured2 a State, captured3 an
            // Android Context and captured4 the digest text; the last three go to the actions
            // lambda.
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -602905503,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.digest.WeeklyDigestScreen.<anonymous> (WeeklyDigestScreen.kt:51)",
                        )
                    }
                    val title = WeeklyDigestSingletons.titleContent
                    val onBack = captured1 as () -> Unit
                    // rememberComposableLambda is itself composable, so compute runs it with this
                    // composer. The navigation icon wraps onBack in DigestNavLambda.
                    val navigationIcon = composer.compute { rememberComposableLambda(-1679647833, true, DigestNavLambda(7, onBack)) }
                    val digestState = captured2 as State<*>
                    val context = captured3 as Context
                    val digestText = captured4 as String
                    // The title comes from a shared singleton lambda. The actions lambda is
                    // created inside render, so it is remembered at that call position.
                    composer.render { TopAppBar(title = title as @Composable () -> Unit, navigationIcon = navigationIcon as @Composable () -> Unit, actions = (rememberComposableLambda(-352498032, true, DigestActionsLambda(digestState, context, digestText, 8))).asComposable<@Composable RowScope.() -> Unit>()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Quick actions card: a title, a medium spacer, and one row of four chips whose clicks
            // are captured1 through captured4 in order. (3 and changed) is the same skip test as
            // in the other bodies.
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1539893334,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.home.QuickActionsCard.<anonymous> (HomeScreen.kt:292)",
                        )
                    }
                    val columnPolicy = composer.compute { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // The column has only the empty modifier, so it wraps its children; any wider
                    // sizing comes from the caller's layout.
                    val materialized = composer.materialize(emptyModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = composer
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(columnUpdater).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(columnUpdater).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                        run { columnUpdater.updateRememberedValue(keyHash); columnUpdater.apply(keyHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(columnUpdater).set(materialized, setModifier)
                    // The localized title goes through compute because stringResource is
                    // composable.
                    val title = composer.compute { stringResource(R.string.cv_home_card_quick_actions) }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                        )
                    }
                    val typography = composer.consume(LocalTypography) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val titleStyle = typography.titleMedium
                    composer.render { Text(text = title, color = NeoColors.textPrimary, style = titleStyle) }
                    composer.render { Spacer(emptyModifier.height(NeoSpacing.medium)) }
                    // The chip row fills the available width, with NeoSpacing.small between chips
                    // and top alignment.
                    val chipSpacing = Arrangement.spacedBy(NeoSpacing.small)
                    val fullWidth = emptyModifier.fillMaxWidth(1.0f)
                    val rowPolicy = composer.compute { rowMeasurePolicy(chipSpacing, Alignment.Top) }
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(fullWidth)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = composer.also { Updater<ComposeUiNode>(it).set(rowPolicy, setMeasurePolicy); Updater<ComposeUiNode>(it).set(rowLocalMap, setLocalMap) }
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        run { rowUpdater.updateRememberedValue(rowKeyHash); rowUpdater.apply(rowKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(rowUpdater).set(rowMaterialized, setModifier)
                    // Each label is a fixed prefix string joined to a localized string. Each chip
                    // is unselected (false), and clicking it calls the matching captured callback,
                    // so all four captures must be () -> Unit.
                    composer.render { NeoChip(("\ud83d\udcde " + stringResource(R.string.cv_home_action_calls)), false, captured1 as () -> Unit) }
                    composer.render { NeoChip(("\ud83d\udcca " + stringResource(R.string.cv_home_action_stats)), false, captured2 as () -> Unit) }
                    composer.render { NeoChip(("\ud83d\udcbe " + stringResource(R.string.cv_home_action_backup)), false, captured3 as () -> Unit) }
                    composer.render { NeoChip(("\ud83d\udce5 " + stringResource(R.string.cv_home_action_quick_export)), false, captured4 as () -> Unit) }
                    // The first endNode closes the chip row and the second closes the column.
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Start-date confirm button. captured1 is the DatePickerState, captured2 the
            // MutableState held as sheetState, and captured3 and captured4 the start and end date
            // states.
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1063222929,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.stats.DateRangeSheet.<anonymous> (StatsScreen.kt:423)",
                        )
                    }
                    composer.startReplaceGroup(-1660887834)
                    val pickerState = captured1 as DatePickerState
                    // Only pickerState can cause a rebuild. The three MutableStates are read
                    // inside the rebuild branch, so the callback holds the instances it was last
                    // built with.
                    val pickerChanged = composer.changed(pickerState)
                    var confirmAction = composer.rememberedValue()
                    if (pickerChanged || confirmAction === Composer.Empty) {
                        val startDate = captured3 as MutableState<*>
                        val endDate = captured4 as MutableState<*>
                        val sheetState = captured2 as MutableState<*>
                        // Five-argument DatePickLambda that includes the sheet state. The end-date
                        // body below uses a four-argument form with the range callback instead.
                        confirmAction = DatePickLambda(pickerState, sheetState, startDate, endDate, 4)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.endReplaceGroup()
                    // The button's label is the shared start-confirm content from StatsSingletons.
                    composer.render { TextButton(onClick = onConfirm, content = StatsSingletons.confirmStartContent.asComposable<@Composable RowScope.() -> Unit>()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // End-date confirm button, the fallback for every caseId not matched above.
                // captured1 is the DatePickerState, captured2 a two-argument range callback, and
                // captured3 and captured4 the start and end date states.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1484440616,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.stats.DateRangeSheet.<anonymous> (StatsScreen.kt:436)",
                        )
                    }
                    // Fixed group key, paired with the endReplaceGroup after the callback, so the
                    // remembered callback keeps its slot.
                    composer.startReplaceGroup(-1660873275)
                    val pickerState = captured1 as DatePickerState
                    val pickerChanged = composer.changed(pickerState)
                    val onRangeSelected = captured2 as Function2<*, *, *>
                    // The callback is rebuilt when the picker state or the range callback compares
                    // unequal. The or keeps both slot checks running on every pass.
                    val confirmInvalid = pickerChanged or composer.changed(onRangeSelected)
                    var confirmAction = composer.rememberedValue()
                    if (confirmInvalid || confirmAction === Composer.Empty) {
                        val endDate = captured4 as MutableState<*>
                        val startDate = captured3 as MutableState<*>
                        confirmAction = DatePickLambda(pickerState, onRangeSelected, startDate, endDate)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.endReplaceGroup()
                    // The button's label is the shared end-confirm content, and the button has the
                    // default enabled state.
                    composer.render { TextButton(onClick = onConfirm, content = StatsSingletons.confirmEndContent.asComposable<@Composable RowScope.() -> Unit>()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        // Every case except 6 reaches this return; skipped and composed paths both return Unit.
        return Unit
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // At run time a @Composable () -> Unit value is a function of (Composer, Int), so the cast
    // lets the bodies above call composables with their own composer. The changed argument is 1,
    // whose low two bits are not 2, so a callee using the same skip test as these bodies does not
    // skip on it.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** Runs a composable that returns a value from this class's own composer. */
private fun <T> Composer.compute(content: @Composable () -> T): T {
    // Same cast as render but keeps the return value. It is used for measure policies, localized
    // strings and remembered composable lambdas.
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T)(this, 1)
}
