package search

import com.seldeTia.app.data.local.entity.SearchHistoryEntity

/** Grouped UI state for Search screen. */
data class SearchUiState(
    val query: String,
    val results: List<Any>,
    val recent: List<SearchHistoryEntity>
)
