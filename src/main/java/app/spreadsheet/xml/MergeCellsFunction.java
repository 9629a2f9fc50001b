/*
 * Turns a merge-cells element into a Function from index to merge-cell entry, fetching the
 * existing one or inserting a new one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

public final class MergeCellsFunction implements Function {
	public final int operation;
	public final CTMergeCellsImpl target;

	public MergeCellsFunction(CTMergeCellsImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		// Unboxing throws if the argument is null.
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getMergeCellArray(i);
		default:
			return this.target.insertNewMergeCell(i);
		}
	}
}
