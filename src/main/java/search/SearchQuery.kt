package search

/** Sets the search text; the view model's flows debounce it and run the search. */
fun SearchViewModel.setQuery(query: String) {
    queryFlow.value = query
}
