/*
 * Deletes a schema or a map from a map-info element at the index given to accept.
 */
package app.spreadsheet.xml;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoRemover implements Consumer {
	public final int operation;
	public final CTMapInfoImpl target;

	public MapInfoRemover(CTMapInfoImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final void accept(Object t) {
		int o = this.operation;
		int i = (Integer) t;
		switch (o) {
		case 0:
			this.target.removeSchema(i);
			// Without this break, a schema removal would also remove the map at the same index.
			break;
		default:
			this.target.removeMap(i);
		}
	}
}
