/*
 * Gives a workbook-views element an index-taking Function that either reads or inserts a workbook
 * view, chosen once by operation.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;

public final class BookViewsFunction implements Function {
	public final int operation;
	public final CTBookViewsImpl target;

	public BookViewsFunction(CTBookViewsImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		// The argument must be a non-null Integer, or unboxing or the cast throws.
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getWorkbookViewArray(i);
		default:
			return this.target.insertNewWorkbookView(i);
		}
	}
}
