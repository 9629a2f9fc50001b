/*
 * Wraps a workbook element as a Function over its file-recovery entries, reading the entry at an
 * index or inserting a new one there.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

public final class WorkbookRecoveryFunction implements Function {
	public final int operation;
	public final CTWorkbookImpl target;

	public WorkbookRecoveryFunction(CTWorkbookImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getFileRecoveryPrArray(i);
		// Any operation other than 0 inserts.
		default:
			return this.target.insertNewFileRecoveryPr(i);
		}
	}
}
