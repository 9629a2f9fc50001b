/*
 * Packs four form values into a Quad inside a suspend lambda that never suspends. Each invoke
 * builds a fresh instance bound to the given Continuation, copies enabled, apiKey, keySet and hint
 * into its fields, and runs invokeSuspend at once, which returns the Quad directly as the result.
 */
package app.settings2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class SettingsFormFactory extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean enabled;
    public String apiKey;
    public boolean keySet;
    public String hint;

    public SettingsFormFactory(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override  // kotlin.jvm.functions.Function5
    public final Object invoke(Object object, Object object1, Object object2, Object object3, Object object4) {
        boolean enabled = ((Boolean) object).booleanValue();
        String apiKey = (String) object1;
        boolean keySet = ((Boolean) object2).booleanValue();
        String hint = (String) object3;
        // Arity 5 counts the four values plus the Continuation. The receiver serves only as a
        // factory, and its own fields are never written.
        SettingsFormFactory form = new SettingsFormFactory(5, (Continuation) object4);
        form.enabled = enabled;
        form.apiKey = apiKey;
        form.keySet = keySet;
        form.hint = hint;
        return form.invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit here, so throwOnFailure has no failure to rethrow on that
        // path.
        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        String apiKey = this.apiKey;
        boolean keySet = this.keySet;
        String hint = this.hint;
        return new Quad(Boolean.valueOf(enabled), apiKey, Boolean.valueOf(keySet), hint);
    }
}
