/*
 * Zero-argument action that records a yes or no feedback vote for one article. Variant 0 stores
 * true in the shared MutableState and starts an InsertFeedbackCoroutine with true. Any other
 * variant stores false and starts one with false. The state is written on the calling thread
 * before the coroutine is launched, so anything reading it sees the new value at once, while the
 * insert runs later in the view model's scope.
 */
package app.feedback;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.content.ArticleContent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FlagToggleAction implements Function0 {
    public final int variant;
    public final DocFeedbackViewModel $flag;
    public final ArticleContent $scope;
    public final MutableState $source;

    public FlagToggleAction(DocFeedbackViewModel viewModel, ArticleContent content, MutableState state, int variant) {
        this.variant = variant;
        this.$flag = viewModel;
        this.$scope = content;
        this.$source = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    this.$source.setValue(Boolean.TRUE);
                    // The article id is read each time the action runs, not when the action is
                    // built.
                    String id = this.$scope.getId();
                    DocFeedbackViewModel viewModel = this.$flag;
                    // EmptyCoroutineContext adds nothing to the scope's context, and
                    // CoroutineStart.DEFAULT schedules the insert at once. invoke returns without
                    // waiting for the insert to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new InsertFeedbackCoroutine(viewModel, id, true));
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.$source.setValue(Boolean.FALSE);
                    String id = this.$scope.getId();
                    DocFeedbackViewModel viewModel = this.$flag;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new InsertFeedbackCoroutine(viewModel, id, false));
                    return Unit.INSTANCE;
                }
        }
    }
}
