/*
 * Merges four settings values into one RealTimeSettingsState: invoke takes floating bubble,
 * post-call popup, timeout seconds and unsaved-only in that order plus a continuation, and the
 * body builds the state without suspending.
 */
package app.settings2;

public final class RealTimeSettingsCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public boolean floatingBubble;
    public boolean postCallPopup;
    public boolean unsavedOnly;
    public int timeoutSec;

    public RealTimeSettingsCombiner(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5) {
        boolean booleanValue = ((Boolean) object).booleanValue();
        boolean booleanValue2 = ((Boolean) object2).booleanValue();
        // The timeout arrives as any Number and is cut to an int with intValue, so 30.9 would
        // become 30.
        int intValue = ((Number) object3).intValue();
        boolean booleanValue3 = ((Boolean) object4).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object5;
        // A new instance per call keeps each combination's values apart from those of other calls.
        RealTimeSettingsCombiner realTimeSettingsCombiner = new RealTimeSettingsCombiner(5, continuation);
        realTimeSettingsCombiner.floatingBubble = booleanValue;
        realTimeSettingsCombiner.postCallPopup = booleanValue2;
        realTimeSettingsCombiner.timeoutSec = intValue;
        realTimeSettingsCombiner.unsavedOnly = booleanValue3;
        return realTimeSettingsCombiner.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // Note the reordering: timeoutSec is the state's first constructor argument, so
        // invoke(true, false, 30, true) yields RealTimeSettingsState(30, true, false, true).
        return new RealTimeSettingsState(this.timeoutSec, this.floatingBubble, this.postCallPopup, this.unsavedOnly);
    }
}
