/*
 * Adapts a cell-watches element to an index-taking Function that reads the cell watch at an index
 * or inserts one there.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;

public final class CellWatchesFunction implements Function {
	public final int operation;
	public final CTCellWatchesImpl target;

	public CellWatchesFunction(CTCellWatchesImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getCellWatchArray(i);
		// Chosen for every operation other than 0.
		default:
			return this.target.insertNewCellWatch(i);
		}
	}
}
