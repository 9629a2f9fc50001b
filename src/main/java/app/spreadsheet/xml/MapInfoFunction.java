/*
 * Drives a map-info element through one index-taking Function covering both of its child lists,
 * schemas and maps.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoFunction implements Function {
	public final int operation;
	public final CTMapInfoImpl target;

	public MapInfoFunction(CTMapInfoImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object apply(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		// Codes 0 and 2 read, 1 inserts a schema, and any other value inserts a map.
		switch (o) {
		case 0:
			return this.target.getSchemaArray(i);
		case 1:
			return this.target.insertNewSchema(i);
		case 2:
			return this.target.getMapArray(i);
		default:
			return this.target.insertNewMap(i);
		}
	}
}
