package app.ui.compose

import D.q0_2
import D.t0
import T.F1_2
import T.M4_2
import T.b2_2
import T.j0_2
import T.l2_2
import T.o5_2
import T.p5
import actions.ViewModelActionLambda
import android.content.Context
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.ui.screens.AuthViewModel
import auth.DatePickLambda
import auth.StateLabelLambda
import auth.VerifyEmailSingletons
import avatar.AvatarKit
import calls.CallRowState
import chips.ChipKit
import chips.TagChips
import com.seldeTia.app.domain.model.`RuleAction$ApplyTag`
import com.seldeTia.app.domain.model.`RuleAction$AutoBookmark`
import com.seldeTia.app.domain.model.`RuleAction$LeadScoreBoost`
import com.seldeTia.app.domain.model.`RuleAction$MarkFollowUp`
import com.seldeTia.app.domain.model.`RuleCondition$CallCountGreaterThan`
import com.seldeTia.app.domain.model.`RuleCondition$CallTypeIn`
import com.seldeTia.app.domain.model.`RuleCondition$CountryEquals`
import com.seldeTia.app.domain.model.`RuleCondition$DayOfWeekIn`
import com.seldeTia.app.domain.model.`RuleCondition$DurationCompare`
import com.seldeTia.app.domain.model.`RuleCondition$GeoContains`
import com.seldeTia.app.domain.model.`RuleCondition$IsInContacts`
import com.seldeTia.app.domain.model.`RuleCondition$PrefixMatches`
import com.seldeTia.app.domain.model.`RuleCondition$RegexMatches`
import com.seldeTia.app.domain.model.`RuleCondition$SimSlotEquals`
import com.seldeTia.app.domain.model.`RuleCondition$TagApplied`
import com.seldeTia.app.domain.model.`RuleCondition$TagNotApplied`
import com.seldeTia.app.domain.model.`RuleCondition$TimeOfDayBetween`
import com.callvault.app.R
import common.UiKit
import components.NeoComponents
import digest.DigestActionsLambda
import digest.DigestNavLambda
import editors.ActionEditor
import icons.IconKit
import lambdas.PairActionLambda
import menu.ScaffoldMenu
import model.RuleAction
import model.RuleCondition
import app.calllog.Tag
import nav.NavActionLambda
import nav.StateResetLambda
import routing.RouteLambda
import stats.StatsSingletons
import theme.NeoBorders
import theme.NeoColors
import theme.NeoPalette
import theme.NeoSpacing
import theme.NeoSurfaceStyle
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
     * Secondary constructor for the dialog body (case 0): it stores the actions slot in captured3
     * and the content in captured4, the reverse of the parameter order, and case 0 reads them back
     * in that swapped order. Swapping either side alone would cast the wrong slot.
     */
    constructor(
        modifier: X.q_2,
        titleSlot: L6.o_2,
        content: ComposableLambda,
        actionsSlot: L6.o_2,
    ) : this(modifier, titleSlot, actionsSlot, content, 0)

    /**
     * Renders one call-log row: avatar, a weighted column with a header (type icon and name), a
     * details line with an optional count badge, an optional tag row, then a bookmark toggle.
     * captured1 is the display name, captured2 the bookmark click handler, captured3 the
     * CallRowState and captured4 the list of detail strings.
     */
    private fun callRowContent(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The low two bits of the changed mask equal 2 only when no parameter changed; if the
        // composer can skip as well, the whole body is skipped and the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing calls are paired: every traceEventStart must be matched by a traceEventEnd
            // before returning, or trace sections will nest wrongly.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1362327157,
                    changed,
                    -1,
                    "com.seldeTia.app.ui.screen.calls.CallRowItem.<anonymous> (CallRow.kt:81)",
                )
            }
            val emptyModifier = X.n_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
            val horizontalPadding = 12f
            val verticalPadding = 8f
            // Row padding is 12 horizontally and 8 vertically; the same 12 is reused as the gap
            // after the avatar and the 8 as the gap before the badge and the bookmark.
            val rowModifier = androidx.compose.foundation.layout.a_2.i(fullWidth, horizontalPadding, verticalPadding)
            val centerVertically = X.b_2.G
            val startArrangement = D.m_2.a
            val rowPolicy = q0_2.b(startArrangement, centerVertically, composer, 48)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materialized = X.a_2.d(composer, rowModifier)
            val nodeConstructor = w0.j_2.b
            // A layout node can only be emitted when the composer has an applier; invalidApplier
            // fails early instead of building a broken tree.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Each startReusableNode here must be closed by exactly one composer.endNode further
            // down, in reverse order: row, column, header, details, optional tags, then bookmark
            // box. Dropping or reordering an endNode corrupts the slot table.
            composer.startReusableNode()
            // On first composition the node is created; on recomposition the existing node is
            // reused and only the changed properties below are applied.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.constructor_impl(composer)
            val setMeasurePolicy = w0.j_2.f
            Updater.set_impl_2(rowUpdater, rowPolicy, setMeasurePolicy)
            val setLocalMap = w0.j_2.e
            Updater.set_impl_2(rowUpdater, localMap, setLocalMap)
            val setKeyHash = w0.j_2.g
            // The composite key hash is written only on insert or when it differs from the stored
            // one, which avoids rewriting it every recomposition.
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != keyHash) {
                r6.b_2.l(keyHash, rowUpdater, keyHash, setKeyHash)
            }
            val setModifier = w0.j_2.d
            Updater.set_impl_2(rowUpdater, materialized, setModifier)
            val avatarSize = 36f
            val displayName = captured1 as String
            // The avatar is 36 units; the bookmark box below uses the same size so both ends of
            // the row line up.
            AvatarKit.initialsAvatar(displayName, null, avatarSize, null, composer, 384, 10)
            D.e_2.b(androidx.compose.foundation.layout.c_2.p(emptyModifier, horizontalPadding), composer, 6)
            // Weight 1 lets the text column take all width left between the avatar and the
            // bookmark box.
            val weighted = t0.a(1.0f)
            val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = X.a_2.d(composer, weighted)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = j0_2.d(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocalMap)
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                r6.b_2.l(columnKeyHash, columnUpdater, columnKeyHash, setKeyHash)
            }
            Updater.set_impl_2(columnUpdater, columnMaterialized, setModifier)
            val headerPolicy = q0_2.b(startArrangement, centerVertically, composer, 48)
            val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val headerLocalMap = composer.currentCompositionLocalMap
            val headerMaterialized = X.a_2.d(composer, emptyModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val headerUpdater = j0_2.e(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap)
            if (headerUpdater.inserting || headerUpdater.rememberedValue() != headerKeyHash) {
                r6.b_2.l(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash)
            }
            Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier)
            val row = captured3 as CallRowState
            // Icon vectors are built on first use and cached afterwards.
            val typeIcon: k0.e_2 = when (row.call.type.ordinal) {
                0, 6 -> UiKit.defaultCallIcon()
                1 -> {
                    // The vector is built once and kept in a static cache field, so later rows
                    // reuse the same instance.
                    var icon = IconKit.callMadeCache
                    if (icon == null) {
                        val builder = k0.d_2(
                            "AutoMirrored.Filled.CallMade", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true,
                            96,
                        )
                        val fillType = k0.F_2.a
                        val fill = e0.T_2(e0.v_2.b)
                        val path = L8.k_2(2, false)
                        path.m(9.0f, 5.0f)
                        path.r(2.0f)
                        path.j(6.59f)
                        path.k(4.0f, 18.59f)
                        path.k(5.41f, 20.0f)
                        path.k(17.0f, 8.41f)
                        path.q(15.0f)
                        path.j(2.0f)
                        path.q(5.0f)
                        path.f()
                        k0.d_2.a(builder, path.a, fill)
                        icon = builder.b()
                        IconKit.callMadeCache = icon
                    }
                    icon
                }
                2, 3, 4, 5 -> {
                    // Same build-once caching as the outgoing icon, held in a separate static
                    // field.
                    var icon = a.a_2.b
                    if (icon == null) {
                        val builder = k0.d_2(
                            "AutoMirrored.Filled.CallMissed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96,
                        )
                        val fillType = k0.F_2.a
                        val fill = e0.T_2(e0.v_2.b)
                        val path = L8.k_2(2, false)
                        path.m(19.59f, 7.0f)
                        path.k(12.0f, 14.59f)
                        path.k(6.41f, 9.0f)
                        path.i(11.0f)
                        path.q(7.0f)
                        path.i(3.0f)
                        path.r(8.0f)
                        path.j(2.0f)
                        path.r(-4.59f)
                        path.l(7.0f, 7.0f)
                        path.l(9.0f, -9.0f)
                        path.f()
                        k0.d_2.a(builder, path.a, fill)
                        icon = builder.b()
                        a.a_2.b = icon
                    }
                    icon
                }
                7 -> UiKit.defaultCallIcon()
                else -> throw NoWhenBranchMatchedException()
            }
            val call = row.call
            val typeName = call.type.name
            val ordinal = call.type.ordinal
            // Colour uses a different mapping than the icon: only 0 and 1 get their own colours, 2
            // and 4 share the missed colour, and every other type, including 3 and 5 that show the
            // missed icon, is neutral.
            val typeColor = when (ordinal) {
                0 -> NeoColors.incoming
                1 -> NeoColors.outgoing
                2, 4 -> NeoColors.missed
                else -> NeoColors.neutral
            }
            // The type name doubles as the icon's content description, so the enum constant name
            // is what accessibility services read.
            b2_2.b(typeIcon, typeName, androidx.compose.foundation.layout.c_2.l(emptyModifier, 14f), typeColor, composer, 384, 0)
            val smallGap = 6f
            D.e_2.b(androidx.compose.foundation.layout.c_2.p(emptyModifier, smallGap), composer, 6)
            val nameColor = NeoColors.textPrimary
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -942794935,
                    0,
                    -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                )
            }
            val typographyLocal = p5.a
            // Typography is read from the composition local on each body; doing so registers this
            // body to recompose when the theme changes.
            val typography = composer.consume(typographyLocal) as o5_2
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            val nameStyle = typography.h
            // Name text is limited to one line and uses the header style from the typography.
            M4_2.b(
                displayName, null, nameColor, 0L, null, K0.k_2.r, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                nameStyle, composer, 196992, 3072, 57306,
            )
            // Closes the header row.
            composer.endNode()
            D.e_2.b(androidx.compose.foundation.layout.c_2.d(emptyModifier, 2f), composer, 6)
            val detailsPolicy = q0_2.b(startArrangement, centerVertically, composer, 48)
            val detailsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val detailsLocalMap = composer.currentCompositionLocalMap
            val detailsMaterialized = X.a_2.d(composer, emptyModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val detailsUpdater = j0_2.e(composer, detailsPolicy, setMeasurePolicy, detailsLocalMap, setLocalMap)
            if (detailsUpdater.inserting || detailsUpdater.rememberedValue() != detailsKeyHash) {
                r6.b_2.l(detailsKeyHash, detailsUpdater, detailsKeyHash, setKeyHash)
            }
            Updater.set_impl_2(detailsUpdater, detailsMaterialized, setModifier)
            // Detail parts are joined with a middle dot separator; for example ["2m", "Mobile"]
            // becomes "2m · Mobile". An empty list yields an empty line.
            val details = (captured4 as ArrayList<*>).joinToString(" \u00b7 ")
            val detailsColor = NeoColors.textSecondary
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -942794935,
                    0,
                    -1,
                    "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                )
            }
            val detailsTypography = composer.consume(typographyLocal) as o5_2
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            M4_2.b(
                details, null, detailsColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                detailsTypography.l, composer, 384, 3072, 57338,
            )
            // The replace group isolates the conditional badge so its slots appear and disappear
            // without shifting later siblings.
            composer.startReplaceGroup(1537853)
            val callCount = call.callCount
            // The badge and its spacer show only for a positive call count; zero or negative shows
            // nothing.
            if (callCount > 0) {
                D.e_2.b(androidx.compose.foundation.layout.c_2.p(emptyModifier, verticalPadding), composer, 6)
                UiKit.countBadge(callCount, 0, null, composer, false)
            }
            composer.endReplaceGroup()
            // Closes the details row.
            composer.endNode()
            // This group wraps the optional tag row so its presence or absence does not shift the
            // slots of the bookmark box that follows.
            composer.startReplaceGroup(1278743703)
            val tags = row.tags
            val noTags = (tags as Collection<*>).isEmpty()
            val hiddenTagCount = row.overflowTagCount
            // The tag row is shown when there is at least one visible tag or some are hidden; with
            // no tags and a hidden count of 0 it is skipped entirely, spacer included.
            if (!noTags || hiddenTagCount > 0) {
                D.e_2.b(androidx.compose.foundation.layout.c_2.d(emptyModifier, smallGap), composer, 6)
                val tagsPolicy = q0_2.b(D.m_2.g(smallGap), X.b_2.D, composer, 6)
                val tagsKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val tagsLocalMap = composer.currentCompositionLocalMap
                val tagsMaterialized = X.a_2.d(composer, emptyModifier)
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val tagsUpdater = j0_2.e(composer, tagsPolicy, setMeasurePolicy, tagsLocalMap, setLocalMap)
                if (tagsUpdater.inserting || tagsUpdater.rememberedValue() != tagsKeyHash) {
                    r6.b_2.l(tagsKeyHash, tagsUpdater, tagsKeyHash, setKeyHash)
                }
                Updater.set_impl_2(tagsUpdater, tagsMaterialized, setModifier)
                composer.startReplaceGroup(1551633)
                // Tags are emitted in list order without keys, so reordering tags recomposes chips
                // by position.
                for (tag in tags as List<Tag>) {
                    TagChips.tagChip(tag, composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1553521)
                // The overflow chip shows how many tags were left out of the visible list.
                if (hiddenTagCount > 0) {
                    TagChips.overflowChip(hiddenTagCount, composer, 0)
                }
                composer.endReplaceGroup()
                // Closes the tag row; it is inside the if so it pairs only with a tag row that was
                // opened.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the text column started before the header.
            composer.endNode()
            D.e_2.b(androidx.compose.foundation.layout.c_2.p(emptyModifier, verticalPadding), composer, 6)
            // The bookmark box is clickable; its click runs the handler in captured2, sized to the
            // avatar's 36 units.
            val bookmarkModifier = androidx.compose.foundation.a_2.g(
                androidx.compose.foundation.layout.c_2.l(emptyModifier, avatarSize),
                null,
                captured2 as () -> Unit,
                63,
            )
            val boxPolicy = D.r_2.e(X.b_2.r, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = X.a_2.d(composer, bookmarkModifier)
            val boxConstructor = w0.j_2.b
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater.constructor_impl(composer)
            Updater.set_impl_2(boxUpdater, boxPolicy, w0.j_2.f)
            Updater.set_impl_2(boxUpdater, boxLocalMap, w0.j_2.e)
            val boxSetKeyHash = w0.j_2.g
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                r6.b_2.l(boxKeyHash, boxUpdater, boxKeyHash, boxSetKeyHash)
            }
            Updater.set_impl_2(boxUpdater, boxMaterialized, w0.j_2.d)
            val bookmarked = call.bookmarked
            val bookmarkIcon: k0.e_2
            // Bookmarked rows show the filled star; others the outlined star, built once and
            // cached in a static field.
            if (bookmarked) {
                bookmarkIcon = IconKit.starIcon()
            } else {
                var icon = Y1.G_2.d
                if (icon == null) {
                    val builder = k0.d_2("Filled.StarBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = k0.F_2.a
                    val fill = e0.T_2(e0.v_2.b)
                    val path = L8.k_2(2, false)
                    path.m(22.0f, 9.24f)
                    path.l(-7.19f, -0.62f)
                    path.k(12.0f, 2.0f)
                    path.k(9.19f, 8.63f)
                    path.k(2.0f, 9.24f)
                    path.l(5.46f, 4.73f)
                    path.k(5.82f, 21.0f)
                    path.k(12.0f, 17.27f)
                    path.k(18.18f, 21.0f)
                    path.l(-1.63f, -7.03f)
                    path.k(22.0f, 9.24f)
                    path.f()
                    path.m(12.0f, 15.4f)
                    path.l(-3.76f, 2.27f)
                    path.l(1.0f, -4.28f)
                    path.l(-3.32f, -2.88f)
                    path.l(4.38f, -0.38f)
                    path.k(12.0f, 6.1f)
                    path.l(1.71f, 4.04f)
                    path.l(4.38f, 0.38f)
                    path.l(-3.32f, 2.88f)
                    path.l(1.0f, 4.28f)
                    path.k(12.0f, 15.4f)
                    path.f()
                    k0.d_2.a(builder, path.a, fill)
                    icon = builder.b()
                    Y1.G_2.d = icon
                }
                bookmarkIcon = icon
            }
            // Description and tint follow the bookmark state, so the spoken label names the action
            // a tap will perform.
            b2_2.b(
                bookmarkIcon,
                if (bookmarked) "Remove bookmark" else "Bookmark",
                null,
                if (bookmarked) NeoPalette.bookmarkOn else NeoPalette.bookmarkOff,
                composer,
                0,
                4,
            )
            // These two endNode calls close the bookmark box and then the outer row.
            composer.endNode()
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }

    /**
     * Dispatches on caseId; every branch casts p1 to Composer and p2 to the changed mask, and any
     * caseId above 8 falls through to the end-date confirm body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val emptyModifier = X.n_2.a
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -874519032,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.components.neo.NeoDialog.<anonymous> (NeoDialog.kt:48)",
                        )
                    }
                    // Dialog surface shape with 20 rounding, shared by the border and the surface
                    // so both outlines match.
                    val shape = K.e_2.a(20)
                    val dialogWidth = NeoSpacing.dialogWidth
                    // The caller's modifier from captured1 is first given the dialog width, then
                    // fills the available width.
                    val sizedModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.q(captured1 as X.q_2, dialogWidth),
                        1.0f,
                    )
                    val outline = NeoPalette.outline
                    val borderedModifier = a7.s_2.o(sizedModifier, 1f, NeoBorders.color(), shape)
                    val surfaceStyle = NeoSurfaceStyle.Flat
                    val titleSlot = captured2 as L6.o_2
                    // Content is read from captured4 and actions from captured3, matching the
                    // swapped order set by the secondary constructor.
                    val content = captured4 as ComposableLambda
                    val actionsSlot = captured3 as L6.o_2
                    // The inner body is remembered under a fixed key so recompositions reuse the
                    // same lambda instead of allocating a new one.
                    NeoComponents.neoSurface(
                        borderedModifier,
                        surfaceStyle,
                        shape,
                        0L,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1575287870,
                            true,
                            NeoDialogContentLambda(titleSlot, content, actionsSlot),
                            composer,
                            54,
                        ),
                        composer,
                        24624,
                        8,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Menu entries for the scaffold: captured1 is the route, captured2 a nav controller
            // used for route navigation, captured3 the root nav controller and captured4 the menu
            // state.
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1791042519,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScaffold.kt:303)",
                        )
                    }
                    // Each remembered callback sits in its own replace group with its own key, so
                    // the remembered slots stay aligned even though they are read in the same
                    // order every time.
                    composer.startReplaceGroup(766908303)
                    val route = captured1 as String
                    val routeChanged = composer.changed(route)
                    val navController = captured2 as H1.H_2
                    // The navigator is rebuilt when either the route or the controller instance
                    // changes, so it never captures a stale one.
                    val navigateInvalid = routeChanged or composer.changedInstance(navController)
                    var navigate = composer.rememberedValue()
                    if (navigateInvalid || navigate === Composer.Empty) {
                        navigate = RouteLambda(2, route, navController)
                        composer.updateRememberedValue(navigate)
                    }
                    val navigateTo = navigate as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(766924359)
                    // Callbacks built on navigateTo are keyed on it, so a new navigator also
                    // rebuilds them.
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
                    val rootNavController = captured3 as H1.H_2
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
                    // Dismiss resets the menu state; it is rebuilt only when the state object
                    // changes.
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
                    // Argument order is positional: the three route actions and two root actions
                    // must stay in the slots the menu expects.
                    ScaffoldMenu.menu(
                        navigateFirst,
                        navigateSecond,
                        rootNavigateFirst,
                        rootNavigateSecond,
                        dismissMenu,
                        navigateThird,
                        null,
                        null,
                        composer,
                        0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Verify-email buttons: captured1 is the view model, captured2 the email, captured3
            // the back handler and captured4 the sending state.
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1641110251,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.auth.VerifyEmailScreen.<anonymous>.<anonymous> (VerifyEmailScreen.kt:58)",
                        )
                    }
                    val sending = captured4 as State<*>
                    // Resend is disabled while a send is in progress; the state is read here so
                    // this body recomposes when it flips.
                    val resendEnabled = !(sending.value as Boolean)
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    composer.startReplaceGroup(1688212325)
                    val viewModel = captured1 as AuthViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var resendAction = composer.rememberedValue()
                    // The resend callback depends only on the view model instance, so it is reused
                    // across recompositions.
                    if (viewModelChanged || resendAction === Composer.Empty) {
                        resendAction = ViewModelActionLambda(viewModel, 3)
                        composer.updateRememberedValue(resendAction)
                    }
                    val onResend = resendAction as () -> Unit
                    composer.endReplaceGroup()
                    // The button label is a remembered lambda over the sending state, so the label
                    // can change without rebuilding the button.
                    l2_2.b(
                        onResend,
                        fullWidth,
                        resendEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -912871173,
                            true,
                            StateLabelLambda(sending, 0),
                            composer,
                            54,
                        ),
                        composer,
                        805306416,
                        504,
                    )
                    // Read again rather than reused so each button observes the state itself; both
                    // stay disabled while sending.
                    val checkEnabled = !(sending.value as Boolean)
                    val fullWidth2 = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    composer.startReplaceGroup(1688222547)
                    val viewModelChanged2 = composer.changedInstance(viewModel)
                    val email = captured2 as String
                    // The check callback captures both the view model and the email; a change to
                    // either rebuilds it.
                    val checkInvalid = viewModelChanged2 or composer.changed(email)
                    var checkAction = composer.rememberedValue()
                    if (checkInvalid || checkAction === Composer.Empty) {
                        checkAction = PairActionLambda(4, viewModel, email)
                        composer.updateRememberedValue(checkAction)
                    }
                    val onCheck = checkAction as () -> Unit
                    composer.endReplaceGroup()
                    l2_2.h(
                        onCheck,
                        fullWidth2,
                        checkEnabled,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        VerifyEmailSingletons.checkButtonContent,
                        composer,
                        805306416,
                        504,
                    )
                    val fullWidth3 = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val backContent = VerifyEmailSingletons.backButtonContent
                    // This button is passed false as its third argument.
                    l2_2.h(
                        captured3 as () -> Unit,
                        fullWidth3,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        backContent,
                        composer,
                        805306416,
                        508,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Editable action card: captured1 is the RuleAction, captured2 and captured3 go to the
            // field editor, and captured4 removes the action.
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2054272174,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.autotagrules.components.ActionRow.<anonymous> (ActionRow.kt:41)",
                        )
                    }
                    // Full width with 12 padding on all sides.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f),
                        12f,
                    )
                    val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X.a_2.d(composer, paddedModifier)
                    val nodeConstructor = w0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    val setMeasurePolicy = w0.j_2.f
                    Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
                    val setLocalMap = w0.j_2.e
                    Updater.set_impl_2(columnUpdater, localMap, setLocalMap)
                    val setKeyHash = w0.j_2.g
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, columnUpdater, keyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    Updater.set_impl_2(columnUpdater, materialized, setModifier)
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val centerVertically = X.b_2.G
                    val rowPolicy = q0_2.b(D.m_2.a, centerVertically, composer, 48)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = X.a_2.d(composer, headerModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = j0_2.e(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        r6.b_2.l(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier)
                    val action = captured1 as RuleAction
                    // Each action subtype maps to a fixed title; a subtype not listed here throws,
                    // so a new action kind needs a title added.
                    val title = when (action) {
                        is `RuleAction$ApplyTag` -> "Apply tag"
                        is `RuleAction$LeadScoreBoost` -> "Adjust lead score"
                        is `RuleAction$AutoBookmark` -> "Auto-bookmark"
                        is `RuleAction$MarkFollowUp` -> "Schedule follow-up"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val titleColor = NeoColors.textPrimary
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                        )
                    }
                    val typography = composer.consume(p5.a) as o5_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val titleStyle = typography.m
                    // Weight 1 makes the title fill the row, which pushes the remove button to the
                    // end.
                    M4_2.b(
                        title, t0.a(1.0f), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 384, 0, 65528,
                    )
                    IconKit.iconButton(
                        ChipKit.removeIcon(),
                        captured4 as () -> Unit,
                        "Remove action",
                        null,
                        32f,
                        false,
                        composer,
                        24960,
                        40,
                    )
                    // Closes the header row; the editor below belongs to the outer column.
                    composer.endNode()
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(emptyModifier, 8f), composer, 6)
                    // The editor receives the options list and the change callback as given,
                    // unchanged.
                    ActionEditor.actionFields(action, captured2 as List<*>, captured3 as Function1<*, *>, composer, 0)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Editable condition card, laid out the same way as the action card but with a
            // condition editor.
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1508258851,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.autotagrules.components.ConditionRow.<anonymous> (ConditionRow.kt:61)",
                        )
                    }
                    val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f),
                        12f,
                    )
                    val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X.a_2.d(composer, paddedModifier)
                    val nodeConstructor = w0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    val setMeasurePolicy = w0.j_2.f
                    Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
                    val setLocalMap = w0.j_2.e
                    Updater.set_impl_2(columnUpdater, localMap, setLocalMap)
                    val setKeyHash = w0.j_2.g
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, columnUpdater, keyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    Updater.set_impl_2(columnUpdater, materialized, setModifier)
                    val headerModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val centerVertically = X.b_2.G
                    val rowPolicy = q0_2.b(D.m_2.a, centerVertically, composer, 48)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = X.a_2.d(composer, headerModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = j0_2.e(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        r6.b_2.l(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier)
                    val condition = captured1 as RuleCondition
                    // Each condition subtype maps to a fixed title; a subtype not listed here
                    // throws, so a new condition kind needs a title added.
                    val title = when (condition) {
                        is `RuleCondition$PrefixMatches` -> "Number starts with"
                        is `RuleCondition$RegexMatches` -> "Number matches regex"
                        is `RuleCondition$CountryEquals` -> "Country code"
                        is `RuleCondition$IsInContacts` -> "In contacts"
                        is `RuleCondition$CallTypeIn` -> "Call type"
                        is `RuleCondition$DurationCompare` -> "Duration"
                        is `RuleCondition$TimeOfDayBetween` -> "Time of day"
                        is `RuleCondition$DayOfWeekIn` -> "Day of week"
                        is `RuleCondition$SimSlotEquals` -> "SIM slot"
                        is `RuleCondition$TagApplied` -> "Has tag"
                        is `RuleCondition$TagNotApplied` -> "Missing tag"
                        is `RuleCondition$GeoContains` -> "Location contains"
                        is `RuleCondition$CallCountGreaterThan` -> "Total calls greater than"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val titleColor = NeoColors.textPrimary
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                        )
                    }
                    val typography = composer.consume(p5.a) as o5_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val titleStyle = typography.m
                    M4_2.b(
                        title, t0.a(1.0f), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 384, 0, 65528,
                    )
                    IconKit.iconButton(
                        ChipKit.removeIcon(),
                        captured4 as () -> Unit,
                        "Remove condition",
                        null,
                        32f,
                        false,
                        composer,
                        24960,
                        40,
                    )
                    composer.endNode()
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(emptyModifier, 8f), composer, 6)
                    // Closing the column after the editor pairs with the column opened at the top
                    // of this case.
                    NeoComponents.conditionEditor(condition, captured2 as List<*>, captured3 as Function1<*, *>, composer, 0)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Dropdown entry for one tag: captured1 is the tag list, captured2 the selection
            // state, captured3 the tag and captured4 the label.
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            906542563,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.autotagrules.components.TagDropdown.<anonymous>.<anonymous> (ConditionRow.kt:256)",
                        )
                    }
                    composer.startReplaceGroup(1397479513)
                    val tags = captured1 as List<*>
                    // The select callback is keyed only on the tag list instance; the selection
                    // state is captured when it is first built and is not part of the key.
                    val tagsChanged = composer.changedInstance(tags)
                    var selectAction = composer.rememberedValue()
                    if (tagsChanged || selectAction === Composer.Empty) {
                        val selectedState = captured2 as MutableState<*>
                        selectAction = PairActionLambda(7, tags, selectedState)
                        composer.updateRememberedValue(selectAction)
                    }
                    val onSelect = selectAction as () -> Unit
                    composer.endReplaceGroup()
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val label = captured4 as String
                    val tag = captured3 as Tag
                    // The item content is a remembered lambda over the tag and its label.
                    l2_2.j(
                        onSelect,
                        fullWidth,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1664124090,
                            true,
                            TagLabelLambda(1, tag, label),
                            composer,
                            54,
                        ),
                        composer,
                        805306416,
                        508,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // The call row is long enough to live in its own method; it returns directly rather
            // than falling through to the Unit at the end.
            6 -> return callRowContent(p1, p2)
            // Weekly digest top bar: captured1 is the back handler, and captured2 to captured4
            // feed the actions slot.
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -602905503,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.digest.WeeklyDigestScreen.<anonymous> (WeeklyDigestScreen.kt:51)",
                        )
                    }
                    val title = WeeklyDigestSingletons.titleContent
                    val onBack = captured1 as () -> Unit
                    // Navigation and actions are remembered under fixed keys so recomposition
                    // reuses them.
                    val navigationIcon = ComposableLambdaKt.rememberComposableLambda(
                        -1679647833,
                        true,
                        DigestNavLambda(7, onBack),
                        composer,
                        54,
                    )
                    val digestState = captured2 as State<*>
                    val context = captured3 as Context
                    val digestText = captured4 as String
                    T.C_2.b(
                        title,
                        null,
                        navigationIcon,
                        ComposableLambdaKt.rememberComposableLambda(
                            -352498032,
                            true,
                            DigestActionsLambda(digestState, context, digestText, 8),
                            composer,
                            54,
                        ),
                        0.0f,
                        null,
                        null,
                        composer,
                        3462,
                        242,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Quick actions card: a title and one row of four chips for calls, stats, backup and
            // quick export, wired in that order to captured1 to captured4.
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Same skip test as the other cases, with the operands swapped.
                if ((3 and changed) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1539893334,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.home.QuickActionsCard.<anonymous> (HomeScreen.kt:292)",
                        )
                    }
                    val columnPolicy = D.y_2.a(D.m_2.c, X.b_2.I, composer, 0)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X.a_2.d(composer, emptyModifier)
                    val nodeConstructor = w0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    val setMeasurePolicy = w0.j_2.f
                    Updater.set_impl_2(columnUpdater, columnPolicy, setMeasurePolicy)
                    val setLocalMap = w0.j_2.e
                    Updater.set_impl_2(columnUpdater, localMap, setLocalMap)
                    val setKeyHash = w0.j_2.g
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != keyHash) {
                        r6.b_2.l(keyHash, columnUpdater, keyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    Updater.set_impl_2(columnUpdater, materialized, setModifier)
                    val title = UiKit.stringRes(composer, R.string.cv_home_card_quick_actions)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -942794935,
                            0,
                            -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)",
                        )
                    }
                    val typography = composer.consume(p5.a) as o5_2
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    val titleStyle = typography.h
                    M4_2.b(
                        title, null, NeoColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 384, 0, 65530,
                    )
                    // Medium spacing separates the title from the chip row.
                    D.e_2.b(androidx.compose.foundation.layout.c_2.d(emptyModifier, NeoSpacing.medium), composer, 6)
                    val chipSpacing = D.m_2.g(NeoSpacing.small)
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f)
                    val rowPolicy = q0_2.b(chipSpacing, X.b_2.D, composer, 6)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = X.a_2.d(composer, fullWidth)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = j0_2.e(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap)
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        r6.b_2.l(rowKeyHash, rowUpdater, rowKeyHash, setKeyHash)
                    }
                    Updater.set_impl_2(rowUpdater, rowMaterialized, setModifier)
                    // Each label is an emoji prefix joined with a localized string, so the text
                    // changes with the locale but the prefix does not.
                    ChipKit.quickActionChip(
                        r6.b_2.h("\ud83d\udcde ", UiKit.stringRes(composer, R.string.cv_home_action_calls)),
                        false,
                        captured1 as () -> Unit,
                        null,
                        composer,
                        48,
                    )
                    ChipKit.quickActionChip(
                        r6.b_2.h("\ud83d\udcca ", UiKit.stringRes(composer, R.string.cv_home_action_stats)),
                        false,
                        captured2 as () -> Unit,
                        null,
                        composer,
                        48,
                    )
                    ChipKit.quickActionChip(
                        r6.b_2.h("\ud83d\udcbe ", UiKit.stringRes(composer, R.string.cv_home_action_backup)),
                        false,
                        captured3 as () -> Unit,
                        null,
                        composer,
                        48,
                    )
                    ChipKit.quickActionChip(
                        r6.b_2.h("\ud83d\udce5 ", UiKit.stringRes(composer, R.string.cv_home_action_quick_export)),
                        false,
                        captured4 as () -> Unit,
                        null,
                        composer,
                        48,
                    )
                    // These two endNode calls close the chip row and then the column.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            // Start-date confirm button of the date range sheet: captured1 is the picker state,
            // captured2 the sheet state, captured3 and captured4 the start and end dates.
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1063222929,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.stats.DateRangeSheet.<anonymous> (StatsScreen.kt:423)",
                        )
                    }
                    composer.startReplaceGroup(-1660887834)
                    val pickerState = captured1 as F1_2
                    // The confirm action is keyed only on the picker state; the sheet and date
                    // states are captured when it is first built.
                    val pickerChanged = composer.changed(pickerState)
                    var confirmAction = composer.rememberedValue()
                    if (pickerChanged || confirmAction === Composer.Empty) {
                        val startDate = captured3 as MutableState<*>
                        val endDate = captured4 as MutableState<*>
                        val sheetState = captured2 as MutableState<*>
                        confirmAction = DatePickLambda(pickerState, sheetState, startDate, endDate, 4)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.endReplaceGroup()
                    l2_2.j(
                        onConfirm,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        StatsSingletons.confirmStartContent,
                        composer,
                        805306368,
                        510,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1484440616,
                            changed,
                            -1,
                            "com.seldeTia.app.ui.screen.stats.DateRangeSheet.<anonymous> (StatsScreen.kt:436)",
                        )
                    }
                    // End-date confirm: this callback also depends on the range callback in
                    // captured2, so a change to either that or the picker state rebuilds it.
                    composer.startReplaceGroup(-1660873275)
                    val pickerState = captured1 as F1_2
                    val pickerChanged = composer.changed(pickerState)
                    val onRangeSelected = captured2 as Function2<*, *, *>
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
                    l2_2.j(
                        onConfirm,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        StatsSingletons.confirmEndContent,
                        composer,
                        805306368,
                        510,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
            }
        }
        // Every composable case returns Unit once its body has been emitted or skipped.
        return Unit
    }
}
