package app.settings2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of SettingsViewModel's key replacement: stores the trimmed key in the API key
 * store; any throwable is swallowed so the caller's scope is not cancelled.
 */
public final class TrimmedLogWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SettingsViewModel repository;
    public final String key;

    /**
     * create copies the fields into a fresh instance for each launch.
     */
    public TrimmedLogWriter(Continuation completion, SettingsViewModel repository, String name) {
        super(2, completion);
        this.repository = repository;
        this.key = name;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        TrimmedLogWriter writer = new TrimmedLogWriter(completion, this.repository, this.key);
        writer.value = value;
        return writer;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        TrimmedLogWriter writer = (TrimmedLogWriter) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        try {
            // Leading and trailing whitespace is trimmed before storing, so keys differing only in
            // surrounding spaces are stored identically.
            this.repository.getSecrets().setApiKey(StringsKt.trim(this.key).toString());
        } catch (Throwable error) {
            // The failure value is built and discarded; the error is not rethrown or reported.
            ResultKt.createFailure(error);
        }
        return Unit.INSTANCE;
    }
}
