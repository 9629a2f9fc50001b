package app.tags

// Estado de la UI del gestor de etiquetas: filas y un mensaje de error opcional.
data class TagsManagerUiState(
    val rows: List<TagRow>,
    val errorMessage: String? = null
)
