/*
 * Wraps a cell-style xf list as a Function on an index that either returns the xf entry there or
 * inserts a new one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

public final class CellStyleXfsFunction implements Function {
	public final int operation;
	public final CTCellStyleXfsImpl target;

	public CellStyleXfsFunction(CTCellStyleXfsImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		// The index arrives boxed, so a null argument throws on unboxing.
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getXfArray(i);
		default:
			return this.target.insertNewXf(i);
		}
	}
}
