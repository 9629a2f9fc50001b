/*
 * Adapts a worksheet element to one index-taking Function over two child lists, cols and
 * conditional-formatting entries, each of which can be read or inserted.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetFunction implements Function {
	public final int operation;
	public final CTWorksheetImpl target;

	public WorksheetFunction(CTWorksheetImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		// Codes 0 and 2 read, 1 inserts cols, and any other value inserts a conditional
		// formatting.
		switch (o) {
		case 0:
			return this.target.getColsArray(i);
		case 1:
			return this.target.insertNewCols(i);
		case 2:
			return this.target.getConditionalFormattingArray(i);
		default:
			return this.target.insertNewConditionalFormatting(i);
		}
	}
}
