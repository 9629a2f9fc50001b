package contacts

import app.calllog.ContactMeta

/** My-contacts list: the saved contacts that match the search query. */
data class MyContactsUiState(
    val contacts: List<ContactMeta> = emptyList(),
)
