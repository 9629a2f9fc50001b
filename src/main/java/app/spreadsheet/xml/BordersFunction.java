/*
 * Exposes a borders element as a Function from index to border, reading the existing border or
 * inserting a new one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;

public final class BordersFunction implements Function {
	public final int operation;
	public final CTBordersImpl target;

	public BordersFunction(CTBordersImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		// Only 0 reads; any other operation value inserts.
		switch (o) {
		case 0:
			return this.target.getBorderArray(i);
		default:
			return this.target.insertNewBorder(i);
		}
	}
}
