/*
 * Counts a worksheet's cols entries (operation 0) or conditional formattings (any other
 * operation), returning the live count boxed as an Integer.
 */
package app.spreadsheet.xml;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorksheetImpl;

public final class WorksheetSizeSupplier implements Supplier {
	public final int operation;
	public final CTWorksheetImpl target;

	public WorksheetSizeSupplier(CTWorksheetImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object get() {
		int o = this.operation;
		// No caching: each get asks the worksheet again.
		switch (o) {
		case 0:
			return this.target.sizeOfColsArray();
		default:
			return this.target.sizeOfConditionalFormattingArray();
		}
	}
}
