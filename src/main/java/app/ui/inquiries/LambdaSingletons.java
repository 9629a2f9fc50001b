/*
 * Implements four composable bodies in one class, with the constructor index choosing which one
 * invoke runs, and InquiryLambdas wraps each singleton in a composable lambda. Every body checks
 * the Composer flags first and skips its whole group when nothing changed, otherwise it draws
 * between optional trace events. Indexes 0 and 2 draw an empty-state view titled Inquiries, index
 * 1 builds the screen scaffold from the title bar and dialog lambdas, and any other index builds a
 * preview scaffold around a one-contact sample list.
 */
package app.ui.inquiries;

import L6.n_2;

import app.calls.ContentLambda;

import app.kotlin.builtins.AppHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.calllog.ContactMeta;

import widgets.EmptyStateView;

import app.export.w_2;

import java.util.List;

import x6.B_2;

// Composable lambda bodies of the inquiries screen, chosen by index.
public final class LambdaSingletons implements n_2 {
    public static final LambdaSingletons titleBar = new LambdaSingletons(0);
    public static final LambdaSingletons scaffold = new LambdaSingletons(1);
    public static final LambdaSingletons titleBarPreview = new LambdaSingletons(2);
    public static final LambdaSingletons inquiryListPreview = new LambdaSingletons(3);

    /**
     * Selects the switch case in invoke; every value other than 0, 1 and 2 falls to the default
     * preview body.
     */
    public final int index;

    public LambdaSingletons(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body is skipped only when the low two flag bits equal 2 and the composer is
                // skipping; for example flags 2 while skipping jump to the group end, and flags 3
                // always draw.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace events are emitted only while a trace is running, and every start is
                    // paired with the traceEventEnd below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1168274976, intValue, -1, "com.seldeTia.app.ui.screen.inquiries.ComposableSingletons$InquiriesScreenKt.lambda-4.<anonymous> (InquiriesScreen.kt:321)");
                    }
                    // Only the title is given, with null or false in the other slots so that the
                    // view's defaults fill them.
                    EmptyStateView.render("Inquiries", null, null, false, null, null, null, composer, 6, 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping must still advance past this body's group so that the composer's
                    // group structure stays aligned.
                    composer.skipToGroupEnd();
                }
                return B_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(713713534, intValue, -1, "com.seldeTia.app.ui.screen.inquiries.ComposableSingletons$InquiriesScreenKt.lambda-6.<anonymous> (InquiriesScreen.kt:321)");
                    }
                    // The title bar lambda goes in the second slot and the dialog lambda in the
                    // fifth, and the other slots are left null or zero.
                    AppHelpers.screenScaffold(null, InquiryLambdas.titleBarLambda, null, 0L, InquiryLambdas.dialogLambda, composer, 24624, 13);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return B_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(195920205, intValue, -1, "com.seldeTia.app.ui.screen.inquiries.ComposableSingletons$InquiriesScreenKt.lambda-7.<anonymous> (InquiriesScreen.kt:359)");
                    }
                    // Same drawing as body 0, under its own trace key, for use inside the preview
                    // scaffold.
                    EmptyStateView.render("Inquiries", null, null, false, null, null, null, composer, 6, 126);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return B_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1851888555, intValue, -1, "com.seldeTia.app.ui.screen.inquiries.ComposableSingletons$InquiriesScreenKt.lambda-8.<anonymous> (InquiriesScreen.kt:336)");
                    }
                    // A single millisecond timestamp is taken here and reused for every time slot
                    // of the sample contact, so all of its times are equal.
                    p8.e_2.Companion.getClass();
                    p8.e_2 now = p8.d_2.a(System.currentTimeMillis());
                    // Builds a one-element list through w_2.x from a fixed sample ContactMeta.
                    List inquiries = w_2.x(new ContactMeta("+910000000001", "seldeTia-s1 +910000000001", true, null, 42L, true, now, "seldeTia|sim=true|", now, now, 4, 230, 3, 1, 0, 60, null, now));
                    // The content lambda is remembered under its key, so the same ContentLambda
                    // over the sample list is reused across recompositions, and the title bar
                    // comes from previewListLambda.
                    AppHelpers.screenScaffold(null, InquiryLambdas.previewListLambda, null, 0L, ComposableLambdaKt.rememberComposableLambda(2037645383, true, new ContentLambda(inquiries, 1), composer, 54), composer, 24624, 13);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return B_2.a;
            }
        }
    }
}
