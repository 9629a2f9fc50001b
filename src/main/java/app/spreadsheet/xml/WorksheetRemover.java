/*
 * Removes a cols or conditional-formatting entry from a worksheet at the index passed to accept.
 */
package app.spreadsheet.xml;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetRemover implements Consumer {
	public final int operation;
	public final CTWorksheetImpl target;

	public WorksheetRemover(CTWorksheetImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final void accept(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			this.target.removeCols(i);
			// The break keeps a cols removal from also removing a conditional formatting.
			break;
		default:
			this.target.removeConditionalFormatting(i);
		}
	}
}
