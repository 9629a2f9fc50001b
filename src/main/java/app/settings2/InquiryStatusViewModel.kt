package app.settings2

import androidx.lifecycle.ViewModel
import app.call.score.InquiryUseCase
import app.data.InquiryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * App-update status over the update repository and its two use cases (view-model provider 27).
 * No code in the tree calls a member of it, so it holds only what it is built from.
 */
@HiltViewModel
class InquiryStatusViewModel @Inject constructor(
    val repository: InquiryRepository,
    val firstUseCase: InquiryUseCase,
    val secondUseCase: InquiryUseCase,
) : ViewModel()
