/*
 * Picks a theme colour from the insight's severity and passes it with the insight to
 * ScreenItemContent, drawn inside a full-width card.
 */
package app.export

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calllog.Insight
import app.calllog.Severity
import app.ui.ScreenItemContent

/** One stats insight as a card; the accent bar's color follows the insight's severity. */
@Composable
fun InsightCard(insight: Insight) {
    // The when expression is exhaustive over Severity, so a new severity needs a colour here.
    val accent = when (insight.severity) {
        Severity.Info -> MaterialTheme.colorScheme.primary
        Severity.Warn -> MaterialTheme.colorScheme.tertiary
        Severity.Critical -> MaterialTheme.colorScheme.error
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        ScreenItemContent(2, accent, insight)()
    }
}
