package search

import com.seldeTia.app.data.local.entity.SearchHistoryEntity

/** Save a search query into history; failures are ignored. */
suspend fun saveSearchQuery(viewModel: SearchViewModel, query: String) {
        // A failed insert is swallowed, so the query is just not saved and the caller goes on.
        runCatching {
            viewModel.historyDao.insert(SearchHistoryEntity(query = query))
        }
}
