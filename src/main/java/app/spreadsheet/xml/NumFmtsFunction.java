/*
 * Presents a number-formats element as a Function on an index that reads or inserts a number
 * format, as operation decides.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;

public final class NumFmtsFunction implements Function {
	public final int operation;
	public final CTNumFmtsImpl target;

	public NumFmtsFunction(CTNumFmtsImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getNumFmtArray(i);
		// Taken by every operation except 0.
		default:
			return this.target.insertNewNumFmt(i);
		}
	}
}
