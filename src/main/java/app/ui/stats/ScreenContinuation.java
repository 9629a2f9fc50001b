/*
 * Keeps StatsViewModel.loadStats's state across suspensions (resume value, step label, saved view
 * model) and re-enters loadStats on resume.
 */
package app.ui.stats;

// Suspend state for StatsViewModel.loadStats.
public final class ScreenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public StatsViewModel savedViewModel;
    public final StatsViewModel viewModel;

    public ScreenContinuation(StatsViewModel statsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationChild) {
        super(continuationChild);
        this.viewModel = statsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadStats is static, so the view model is passed alongside this continuation after
        // label's sign bit is set.
        return StatsViewModel.loadStats(this.viewModel, this);
    }
}
