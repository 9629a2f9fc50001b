/*
 * Reports the current count of schemas (operation 0) or maps (any other operation) in a map-info
 * element, boxed as an Integer.
 */
package app.spreadsheet.xml;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMapInfoImpl;

public final class MapInfoSizeSupplier implements Supplier {
	public final int operation;
	public final CTMapInfoImpl target;

	public MapInfoSizeSupplier(CTMapInfoImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object get() {
		int o = this.operation;
		switch (o) {
		case 0:
			// Read on each get, so later inserts show up.
			return this.target.sizeOfSchemaArray();
		default:
			return this.target.sizeOfMapArray();
		}
	}
}
