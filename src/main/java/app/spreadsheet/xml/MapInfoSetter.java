/*
 * Replaces the schema or map at a given index of a map-info element, taking the index and the new
 * element as the two accept arguments.
 */
package app.spreadsheet.xml;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMap;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSchema;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoSetter implements BiConsumer {
	public final int operation;
	public final CTMapInfoImpl target;

	public MapInfoSetter(CTMapInfoImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final void accept(Object t, Object u) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			// The second argument must match the chosen list's type, or this cast throws.
			CTSchema xSchema = (CTSchema) u;
			this.target.setSchemaArray(i, xSchema);
			break;
		default:
			CTMap xMap = (CTMap) u;
			this.target.setMapArray(i, xMap);
		}
	}
}
