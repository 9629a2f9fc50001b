/*
 * Adapts a cache-fields element to a Function over positions, returning either the cache field at
 * a position or a newly inserted one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;

public final class CacheFieldsFunction implements Function {
	public final int operation;
	public final CTCacheFieldsImpl target;

	public CacheFieldsFunction(CTCacheFieldsImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		// A null or non-Integer argument throws here.
		int i = (Integer) t;
		switch (o) {
		case 0:
			return this.target.getCacheFieldArray(i);
		default:
			return this.target.insertNewCacheField(i);
		}
	}
}
