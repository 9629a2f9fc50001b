package app.feedback;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Z_2;

import app.content.ArticleContent;

import app.async.BuildersKt;

import app.functions.ActionCallback;

import app.lang.Unit;

/**
 * Click handler for a yes/no feedback choice. Variant 0 records true and any other value records
 * false. The state is updated first, so the UI reflects the choice before the insert coroutine
 * runs.
 */
public final class FlagToggleAction implements ActionCallback {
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
                    String id = this.$scope.id;
                    DocFeedbackViewModel viewModel = this.$flag;
                    // The insert is launched in the view model's scope, so it is cancelled along
                    // with that scope and does not block the click.
                    BuildersKt.launch(Z_2.j(viewModel), null, null, new InsertFeedbackCoroutine(viewModel, id, true, null), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.$source.setValue(Boolean.FALSE);
                    String id = this.$scope.id;
                    DocFeedbackViewModel viewModel = this.$flag;
                    BuildersKt.launch(Z_2.j(viewModel), null, null, new InsertFeedbackCoroutine(viewModel, id, false, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
