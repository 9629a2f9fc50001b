/*
 * Coroutine body that shows the current UI state's error message as a short Android Toast, then
 * writes null into the view model's getSelection$seldeTia state. create copies the three captured
 * values into a new instance for each launch. invoke runs that instance's body at once and returns
 * Unit.
 */
package app.tags;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.State;

public final class ToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final TagViewModel $viewModel;
    public final State $uiState$delegate;

    public ToastEffect(Context context, TagViewModel tagViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$viewModel = tagViewModel;
        this.$uiState$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToastEffect(this.$context, this.$viewModel, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToastEffect toastEffect = (ToastEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is ignored and Unit is returned.
        toastEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The State delegate is read once per run, so the toast shows the message current when the
        // effect runs.
        String str = ((TagsManagerUiState) this.$uiState$delegate.getValue()).getErrorMessage();
        // With no message there is nothing to show, and the selection is left unchanged.
        if (str == null) {
            return Unit.INSTANCE;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.$context, str, 0).show();
        // The message has been shown, so clear it
        this.$viewModel.getSelection$seldeTia().setValue(null);
        return Unit.INSTANCE;
    }
}
