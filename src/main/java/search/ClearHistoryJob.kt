package search

/**
 * Clears all search history; failures are ignored.
 */
suspend fun clearHistory(viewModel: SearchViewModel) {
        // Any exception from clear is caught and dropped, so the caller never learns whether
        // history was removed.
        runCatching {
            viewModel.historyDao.clear()
        }
}
