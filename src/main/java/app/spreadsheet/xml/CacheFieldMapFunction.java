/*
 * Lets a cache-field element be driven through a Function on an index, fetching its mpMap entry
 * there or inserting a fresh one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;

public final class CacheFieldMapFunction implements Function {
	public final int operation;
	public final CTCacheFieldImpl target;

	public CacheFieldMapFunction(CTCacheFieldImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getMpMapArray(i);
		// Any operation besides 0 inserts at index i.
		default:
			return this.target.insertNewMpMap(i);
		}
	}
}
