/*
 * Holds the export screen's state in a single MutableStateFlow and exposes the exporter
 * dependencies that ExportRunner pulls from. The exporters are injected as Providers, so none is
 * resolved until ExportRunner calls get() for the selected format.
 */
package app.export

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.export2.ExportColumns
import javax.inject.Provider
import app.export2.SheetExporter
import app.export2.StatsCalculator
import app.export2.ArchiveExporter
import app.export2.ReportExporter
import app.export.ExportUiState
import app.export.ExportFormat
import app.export.ExportScope
import app.export.DateRangeType
import com.seldeTia.app.data.export.ExportSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
internal class ExportViewModel @Inject constructor(
    application: Application,
    val workbookExporter: Provider<StatsCalculator>,
    val sheetExporter: Provider<SheetExporter>,
    val archiveExporter: Provider<ArchiveExporter>,
    val fileExporter: Provider<ExportSession>,
    val reportExporter: Provider<ReportExporter>,
) : AndroidViewModel(application) {

    /**
     * Initial state is the Excel format, the default date range, all data and the Placeholder
     * target, with nothing generating and no error or result.
     */
    val uiState = MutableStateFlow(
        ExportUiState(
            0,
            format = ExportFormat.Excel,
            dateRange = DateRangeType.Default,
            scope = ExportScope.AllData,
            columns = ExportColumns(),
            destination = Placeholder,
            isGenerating = false,
            error = null,
            result = null,
        ),
    )

    /**
     * Read-only view of the same flow, so every write has to go through uiState.
     */
    val stateAdapter = uiState.asStateFlow()

    companion object
}
