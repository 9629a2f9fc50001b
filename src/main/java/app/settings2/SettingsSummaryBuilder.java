/*
 * Merges a Quad of form values with four strings into an AutoSaveSettingsUiState inside a suspend
 * lambda that never suspends. invoke copies the five values into a fresh instance bound to the
 * given Continuation and runs invokeSuspend immediately.
 */
package app.settings2;

import formatting.ComparisonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class SettingsSummaryBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public Quad form;
    public String label;
    public String title;
    public String subtitle;
    public String footer;

    public SettingsSummaryBuilder(Continuation completion) {
        super(6, completion);
    }

    @Override  // kotlin.jvm.functions.Function6
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        Quad form = (Quad) arg1;
        String label = (String) arg2;
        String title = (String) arg3;
        String subtitle = (String) arg4;
        String footer = (String) arg5;
        // Arity 6 counts the five values plus the Continuation.
        SettingsSummaryBuilder builder = new SettingsSummaryBuilder((Continuation) arg6);
        builder.form = form;
        builder.label = label;
        builder.title = title;
        builder.subtitle = subtitle;
        builder.footer = footer;
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Quad form = this.form;
        String label = this.label;
        String title = this.title;
        String subtitle = this.subtitle;
        String footer = this.footer;
        String apiKey;
        Boolean keySet;
        String hint;
        // The casts expect Boolean, String, Boolean, String, the order in which
        // SettingsFormFactory builds its Quad; any mismatch throws ClassCastException. Java
        // evaluates arguments left to right, so apiKey, keySet and hint are assigned before
        // formatPreview reads them. formatPreview also receives 0 and a fixed string literal.
        return new AutoSaveSettingsUiState((Boolean) form.getA(), apiKey = (String) form.getB(), keySet = (Boolean) form.getC(), hint = (String) form.getD(), label, title, subtitle, footer, ComparisonUtils.formatPreview(apiKey, keySet, 0, hint, "+919876543210"));
    }
}
