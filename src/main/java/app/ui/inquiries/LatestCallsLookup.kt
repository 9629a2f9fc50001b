package app.ui.inquiries

import app.mappers.TagMapper

suspend fun LatestCallsLookup(
    numbers: List<String>,
    viewModel: InquiriesViewModel
) {
    // Numbers without a stored call are dropped, so calls may be shorter than numbers.
    val calls = numbers.mapNotNull { normalized ->
        viewModel.callDao.latestForNumber(normalized)?.let { TagMapper.toCall(it) }
    }
    viewModel.analytics.K0(calls)
    // Clearing the selection and leaving bulk mode ends the bulk action.
    viewModel.refreshTrigger.value = emptySet()
    viewModel.bulkModeState.value = false
}
