/*
 * Holds two Compose content lambdas for the CSV import screen, chosen by classId. Id 0 (TITLE)
 * shows the screen title text from a string resource, and any other id (ICON uses 1) shows the
 * auto-mirrored back arrow icon. Both follow the same steps: a skip check, an optional trace
 * start, the single UI call, and the matching trace end.
 */
package app.csvimport;

import app.db.util.IconKt;
import app.db.util.TextKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.callvault.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CsvImportLambda implements Function2 {
    public static final CsvImportLambda TITLE = new CsvImportLambda(0);
    public static final CsvImportLambda ICON = new CsvImportLambda(1);
    public final int classId;

    public CsvImportLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Number) p1).intValue();
                    // Skips recomposition when nothing changed
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Trace start and trace end are both guarded by isTraceInProgress, so a
                        // trace section is opened and closed only while tracing is on.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(598900572, changed, -1, "com.seldeTia.app.ui.screen.csvimport.ComposableSingletons$CsvImportScreenKt.lambda-1.<anonymous> (CsvImportScreen.kt:63)");
                        }
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.csv_import_screen_title, composer, 0), null, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // The default branch covers ICON and any classId other than 0, so an unexpected id
            // draws the icon rather than failing.
            default:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Number) p1).intValue();
                    // The skip rule matches the title branch: when the low two bits of changed
                    // equal 2 and the composer allows skipping, the icon call is skipped.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1135575931, changed, -1, "com.seldeTia.app.ui.screen.csvimport.ComposableSingletons$CsvImportScreenKt.lambda-2.<anonymous> (CsvImportScreen.kt:66)");
                        }
                        // The icon is drawn with a null content description.
                        IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
