/*
 * Entry composable of the inquiries route: passes its callbacks and modifier straight to
 * InquiriesBody, together with a view model.
 */
@file:JvmName("InquiryCard")
@file:JvmMultifileClass

package app.collections.holder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.inquiries.InquiriesBody
import app.ui.inquiries.InquiriesViewModel

/** `inquiries` route: the inquiries screen with a back arrow; [openDetail] gets the number. */
@Composable
fun Render(onBack: () -> Unit, openDetail: (String) -> Unit, modifier: Modifier?, viewModel: InquiriesViewModel?) {
    // A view model passed in is used as is; with null, hiltViewModel supplies one from the current
    // ViewModelStoreOwner.
    InquiriesBody(onBack, openDetail, modifier, viewModel ?: hiltViewModel<InquiriesViewModel>())
}
