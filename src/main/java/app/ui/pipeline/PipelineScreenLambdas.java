/*
 * Supplies fixed pieces of the pipeline screen's UI, such as icons, titles and dialog texts, as
 * one Function2 class whose $id picks the content. Compose invokes a shared instance with a
 * Composer and its changed flags. Every case first checks whether it may skip, wraps its work in
 * optional trace events, then emits one Icon or Text, or nothing in case 6. Three icons are drawn
 * from path data on first use and kept in static fields, so later compositions reuse the same
 * ImageVector. The result is Unit in every case.
 */
package app.ui.pipeline;

import app.db.util.TextKt;
import app.db.util.IconKt;
import app.db.util.ImageVectors;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode.Close;
import theme.NeoColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.callvault.app.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Instances hold nothing but $id. The constants below cover ids 0 to 8, and each one is wrapped as
 * a ComposableLambda in PipelineScreenSingletons.
 */
public final class PipelineScreenLambdas implements Function2 {
    /**
     * Ids map to switch cases: 0 is the close icon, 1 the overdue dialog title, 2 the overdue
     * dialog message, 3 the chat icon, 4 the screen title, 5 the back arrow, 6 empty and 7 the
     * clock icon. Id 8 falls to the default case and draws the checklist icon.
     */
    public static final PipelineScreenLambdas CLEAR_SELECTION_LAMBDA = new PipelineScreenLambdas(0);
    public static final PipelineScreenLambdas OVERDUE_TITLE_LAMBDA = new PipelineScreenLambdas(1);
    public static final PipelineScreenLambdas OVERDUE_MESSAGE_LAMBDA = new PipelineScreenLambdas(2);
    public static final PipelineScreenLambdas BULK_SEND_ICON_LAMBDA = new PipelineScreenLambdas(3);

    public static final PipelineScreenLambdas SCREEN_TITLE_LAMBDA = new PipelineScreenLambdas(4);
    public static final PipelineScreenLambdas BACK_LAMBDA = new PipelineScreenLambdas(5);

    public static final PipelineScreenLambdas SPACER_LAMBDA = new PipelineScreenLambdas(6);
    public static final PipelineScreenLambdas OVERDUE_TO_LOST_LAMBDA = new PipelineScreenLambdas(7);

    public static final PipelineScreenLambdas BULK_SEND_CHECK_LAMBDA = new PipelineScreenLambdas(8);

    /**
     * Any id outside 0 to 7 runs the default branch, so a new id needs its own case placed before
     * default.
     */
    public final int $id;

    /** Icons built on first use (the Material icon getters' lazy caches, inlined here). */
    private static ImageVector chatIcon;
    /**
     * Each cache starts null and is filled by the branch that first draws that icon. The null
     * check before building keeps later compositions from rebuilding it.
     */
    private static ImageVector accessTimeIcon;
    private static ImageVector playlistAddCheckIcon;

    public PipelineScreenLambdas(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int i;
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                // When the low two bits of the flags are exactly 2 and the composer says it may
                // skip, the group is skipped whole and nothing is emitted. For example, flags 2 or
                // 6 can skip, while 0, 1 or 3 run the body.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Tracing is optional. The key 758374971 matches the one PipelineScreenSingletons
                // uses for lambdaClearSelection.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(758374971, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-1.<anonymous> (PipelineScreen.kt:115)");
                }
                // Draws the Material close icon, with the string resource as its content
                // description.
                IconKt.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.pipeline_clear_selection_cd, composer, 0), null, 0L, composer, 0, 12);
                // The trace is ended only if one is in progress. Both this break and the one after
                // it leave the switch, so the start and end checks must stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            case 1:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1518698543, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-11.<anonymous> (PipelineScreen.kt:281)");
                }
                // Renders the overdue dialog title. Only the string and the composer carry values
                // here; the other arguments are nulls and zeros.
                TextKt.Text(StringResources_androidKt.stringResource(R.string.pipeline_overdue_dialog_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            case 2:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1891532946, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-12.<anonymous> (PipelineScreen.kt:282)");
                }
                // Same shape as case 1, but with the overdue dialog message string.
                TextKt.Text(StringResources_androidKt.stringResource(R.string.pipeline_overdue_dialog_message, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            case 3:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1217058230, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-2.<anonymous> (PipelineScreen.kt:126)");
                }
                // Built once, then cached
                ImageVector chatIcon = PipelineScreenLambdas.chatIcon;
                if (chatIcon == null) {
                    // Sets a 24 by 24 size and viewport. Unlike the clock and checklist icons,
                    // this one passes true, alongside its AutoMirrored name.
                    ImageVector.Builder builder = ImageVectors.builder("AutoMirrored.Filled.Chat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    SolidColor fill = ImageVectors.solidColor(NeoColors.defaultColor);
                    PathBuilder path = new PathBuilder();
                    // Outer bubble: from (20,2) left to (4,2), a corner down to (2,4), straight
                    // down to (2,22), the tail up to (6,18), right 14 to (20,18), then corners
                    // back up to (20,2).
                    path.moveTo(20.0f, 2.0f);
                    path.lineTo(4.0f, 2.0f);
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    path.lineTo(2.0f, 22.0f);
                    path.lineToRelative(4.0f, -4.0f);
                    path.horizontalLineToRelative(14.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.lineTo(22.0f, 4.0f);
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.close();
                    // Three bars inside the bubble, x 6 to 18 at y 9 to 11, x 6 to 14 at y 12 to
                    // 14, and x 6 to 18 at y 6 to 8, each closed before the next moveTo.
                    path.moveTo(6.0f, 9.0f);
                    path.horizontalLineToRelative(12.0f);
                    path.verticalLineToRelative(2.0f);
                    path.lineTo(6.0f, 11.0f);
                    path.lineTo(6.0f, 9.0f);
                    path.close();
                    path.moveTo(14.0f, 14.0f);
                    path.lineTo(6.0f, 14.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineToRelative(8.0f);
                    path.verticalLineToRelative(2.0f);
                    path.close();
                    path.moveTo(18.0f, 8.0f);
                    path.lineTo(6.0f, 8.0f);
                    path.lineTo(6.0f, 6.0f);
                    path.horizontalLineToRelative(12.0f);
                    path.verticalLineToRelative(2.0f);
                    path.close();
                    // All four subpaths share one fill, so they are added as a single path.
                    ImageVectors.addPath(builder, path.getNodes(), fill);
                    chatIcon = builder.build();
                    // The cache is stored only after build returns, so a failure while building
                    // leaves it null and the next call tries again.
                    PipelineScreenLambdas.chatIcon = chatIcon;
                }
                // The chat icon's content description is the bulk send string, which case 8 also
                // uses.
                IconKt.Icon(chatIcon, StringResources_androidKt.stringResource(R.string.pipeline_bulk_send_cd, composer, 0), null, 0L, composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            case 4:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-954750989, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-3.<anonymous> (PipelineScreen.kt:135)");
                }
                // Screen title text, built like cases 1 and 2.
                TextKt.Text(StringResources_androidKt.stringResource(R.string.pipeline_screen_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            case 5:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1639653651, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-4.<anonymous> (PipelineScreen.kt:138)");
                }
                // Back arrow from the AutoMirrored Material set, described by the back string.
                IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.pipeline_back_cd, composer, 0), null, 0L, composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            case 6:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-865746151, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-5.<anonymous> (PipelineScreen.kt:143)");
                }
                // Case 6 emits no UI; it only runs the skip check and the optional trace start and
                // end.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            case 7:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(709986721, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-6.<anonymous> (PipelineScreen.kt:146)");
                }
                // Cached like the chat icon, but built from two paths.
                ImageVector accessTimeIcon = PipelineScreenLambdas.accessTimeIcon;
                if (accessTimeIcon == null) {
                    ImageVector.Builder builder = ImageVectors.builder("Filled.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    long color = NeoColors.defaultColor;
                    SolidColor fill = ImageVectors.solidColor(color);
                    PathBuilder path = new PathBuilder();
                    // The face: an outer circle of radius about 10 and an inner circle of radius
                    // 8, both centred on (12,12) in one path and drawn with curves and reflected
                    // curves.
                    path.moveTo(11.99f, 2.0f);
                    path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                    path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                    path.close();
                    path.moveTo(12.0f, 20.0f);
                    path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                    path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                    path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                    path.close();
                    ImageVectors.addPath(builder, path.getNodes(), fill);
                    // The hands are added as raw path nodes: from (12.5,7) left to 11, down 6 to
                    // (11,13), then relative lines to (16.25,16.15), (17,14.92) and (12.5,12.25)
                    // before closing.
                    SolidColor handFill = ImageVectors.solidColor(color);
                    ArrayList handNodes = new ArrayList<>(32);
                    handNodes.add(new MoveTo(12.5f, 7.0f));
                    handNodes.add(new HorizontalTo(11.0f));
                    handNodes.add(new RelativeVerticalTo(6.0f));
                    handNodes.add(new RelativeLineTo(5.25f, 3.15f));
                    handNodes.add(new RelativeLineTo(0.75f, -1.23f));
                    handNodes.add(new RelativeLineTo(-4.5f, -2.67f));
                    handNodes.add(Close.INSTANCE);
                    ImageVectors.addPath(builder, handNodes, handFill);
                    accessTimeIcon = PipelineScreenLambdas.accessTimeIcon = builder.build();
                }
                // Clock icon, described by the overdue-to-lost string.
                IconKt.Icon(accessTimeIcon, StringResources_androidKt.stringResource(R.string.pipeline_overdue_to_lost_cd, composer, 0), null, 0L, composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
            // Reached by id 8 and by any id not listed above.
            default:
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(350257674, i, -1, "com.seldeTia.app.ui.screen.pipeline.ComposableSingletons$PipelineScreenKt.lambda-7.<anonymous> (PipelineScreen.kt:155)");
                }
                ImageVector playlistAddCheckIcon = PipelineScreenLambdas.playlistAddCheckIcon;
                if (playlistAddCheckIcon == null) {
                    // Same size and viewport as the clock icon, with false for the flag the chat
                    // icon sets to true.
                    ImageVector.Builder builder = ImageVectors.builder("Filled.PlaylistAddCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorKt.getDefaultFillType();
                    long color = NeoColors.defaultColor;
                    SolidColor fill = ImageVectors.solidColor(color);
                    // Four separately filled paths. The first three are bars spanning x 3 to 14 at
                    // y 10 to 12, x 3 to 14 at y 6 to 8, and x 3 to 10 at y 14 to 16.
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new MoveTo(3.0f, 10.0f));
                    nodes.add(new RelativeHorizontalTo(11.0f));
                    nodes.add(new RelativeVerticalTo(2.0f));
                    nodes.add(new RelativeHorizontalTo(-11.0f));
                    // One Close node is shared by all four node lists.
                    Close close = Close.INSTANCE;
                    nodes.add(close);
                    ImageVectors.addPath(builder, nodes, fill);
                    SolidColor fill1 = ImageVectors.solidColor(color);
                    ArrayList nodes1 = new ArrayList<>(32);
                    nodes1.add(new MoveTo(3.0f, 6.0f));
                    nodes1.add(new RelativeHorizontalTo(11.0f));
                    nodes1.add(new RelativeVerticalTo(2.0f));
                    nodes1.add(new RelativeHorizontalTo(-11.0f));
                    nodes1.add(close);
                    ImageVectors.addPath(builder, nodes1, fill1);
                    SolidColor fill2 = ImageVectors.solidColor(color);
                    ArrayList nodes2 = new ArrayList<>(32);
                    nodes2.add(new MoveTo(3.0f, 14.0f));
                    nodes2.add(new RelativeHorizontalTo(7.0f));
                    nodes2.add(new RelativeVerticalTo(2.0f));
                    nodes2.add(new RelativeHorizontalTo(-7.0f));
                    nodes2.add(close);
                    ImageVectors.addPath(builder, nodes2, fill2);
                    SolidColor fill3 = ImageVectors.solidColor(color);
                    ArrayList nodes3 = new ArrayList<>(32);
                    // The check mark runs from (20.59,11.93) through (16.34,16.17), (14.22,14.05),
                    // (12.81,15.46) and (16.34,19) to (22,13.34), then closes.
                    nodes3.add(new MoveTo(20.59f, 11.93f));
                    nodes3.add(new RelativeLineTo(-4.25f, 4.24f));
                    nodes3.add(new RelativeLineTo(-2.12f, -2.12f));
                    nodes3.add(new RelativeLineTo(-1.41f, 1.41f));
                    nodes3.add(new RelativeLineTo(3.53f, 3.54f));
                    nodes3.add(new RelativeLineTo(5.66f, -5.66f));
                    nodes3.add(close);
                    ImageVectors.addPath(builder, nodes3, fill3);
                    playlistAddCheckIcon = builder.build();
                    PipelineScreenLambdas.playlistAddCheckIcon = playlistAddCheckIcon;
                }
                // Uses the same bulk send description as the chat icon in case 3.
                IconKt.Icon(playlistAddCheckIcon, StringResources_androidKt.stringResource(R.string.pipeline_bulk_send_cd, composer, 0), null, 0L, composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    break;
                }
                break;
        }
        // Every case returns Unit, including a skipped one.
        return unit;
    }
}
