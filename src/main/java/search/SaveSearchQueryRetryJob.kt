package search

import com.seldeTia.app.data.local.entity.SearchHistoryEntity

/** Save a search query into history; failures are ignored. */
suspend fun saveSearchQueryRetry(viewModel: SearchViewModel, query: String) {
        // This does the same single insert as saveSearchQuery and swallows failures too; nothing
        // here retries.
        runCatching { viewModel.historyDao.insert(SearchHistoryEntity(query = query)) }
}
