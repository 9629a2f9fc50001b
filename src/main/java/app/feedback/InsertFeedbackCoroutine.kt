/*
 * Wraps one feedback insert as a suspend function of a coroutine scope, saving the given text as
 * the article id together with the helpful flag.
 */
package app.feedback

import com.seldeTia.app.data.local.entity.DocFeedbackEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one feedback entry; failures are swallowed.
 */
class InsertFeedbackCoroutine(
    val viewModel: DocFeedbackViewModel,
    val text: String,
    val helpful: Boolean
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        scope.runCatching {
            viewModel.feedback.insert(
                DocFeedbackEntity(
                    articleId = text,
                    isHelpful = helpful
                )
            )
        }
        // Returns Unit whether or not the insert succeeded.
        return Unit
    }
}
