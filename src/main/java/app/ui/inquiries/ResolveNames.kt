package app.ui.inquiries

suspend fun ResolveNames(
    numbers: List<String>,
    viewModel: InquiriesViewModel
) {
    // Falls back to the number itself when no display name is known.
    numbers.forEach { n ->
        val displayName = viewModel.uiState.value.inquiries
            .find { it.normalizedNumber == n }?.displayName ?: n
        // The name comes from the currently filtered list, so a number hidden by the query falls
        // back to itself.
        viewModel.messaging.x(n, displayName)
    }
    // Runs after every number is handled; clears the selection and exits bulk mode.
    viewModel.refreshTrigger.value = emptySet()
    viewModel.bulkModeState.value = false
}
