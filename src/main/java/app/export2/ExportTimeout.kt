package app.export2

import app.calllog.DateRange

/** Call-date window of one export run; the no-argument form covers all time. */
data class ExportTimeout(val window: DateRange = DateRange.empty())
