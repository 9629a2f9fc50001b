/*
 * Adapts a table-styles element to a Function that maps an index to a table style, either the
 * existing one or a newly inserted one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;

public final class TableStylesFunction implements Function {
	public final int operation;
	public final CTTableStylesImpl target;

	public TableStylesFunction(CTTableStylesImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		// A non-Integer argument throws ClassCastException here.
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getTableStyleArray(i);
		default:
			return this.target.insertNewTableStyle(i);
		}
	}
}
