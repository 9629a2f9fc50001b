/*
 * Replaces a cols or conditional-formatting entry at a given worksheet index, taking the index and
 * the replacement element as the two accept arguments.
 */
package app.spreadsheet.xml;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTConditionalFormatting;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSetter implements BiConsumer {
	public final int operation;
	public final CTWorksheetImpl target;

	public WorksheetSetter(CTWorksheetImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final void accept(Object t, Object u) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			// The replacement's type must match the operation; a conditional formatting passed
			// with operation 0 fails this cast.
			CTCols xCols = (CTCols) u;
			this.target.setColsArray(i, xCols);
			break;
		default:
			CTConditionalFormatting xConditionalFormatting = (CTConditionalFormatting) u;
			this.target.setConditionalFormattingArray(i, xConditionalFormatting);
		}
	}
}
