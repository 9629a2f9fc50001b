/*
 * Lets one Supplier class count repeated children in thirty XML element types, drawn from both the
 * spreadsheet and the word-processing schemas. The operation code picks which type the target is
 * cast to and which size-of method runs, so each code must be paired with a target of the matching
 * type. The count comes back autoboxed as an Integer, so callers can handle every element kind
 * through the same Supplier interface.
 */
package app.spreadsheet.xml;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;

public final class ElementCountSupplier implements Supplier {
	/**
	 * Codes 0 to 28 each name one element type; any other value, negatives included, falls to the
	 * latent-styles default.
	 */
	public final int operation;
	/**
	 * Stored as the common XMLBeans complex-content base so any of the thirty types fits; every
	 * call casts it back.
	 */
	public final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target;

	public ElementCountSupplier(org.apache.xmlbeans.impl.values.XmlComplexContentImpl target, int operation) {
		this.operation = operation;
		this.target = target;
	}

	@Override
	public final Object get() {
		int o = this.operation;
		switch (o) {
		// For example, operation 12 with a sheet-data target returns the number of row children,
		// boxed as an Integer.
		case 0:
			// A target of the wrong type for its code throws ClassCastException here, not at
			// construction, since the constructor stores it unchecked.
			return ((CTMergeCellsImpl) this.target).sizeOfMergeCellArray();
		case 1:
			return ((CTNumFmtsImpl) this.target).sizeOfNumFmtArray();
		case 2:
			return ((CTOleObjectsImpl) this.target).sizeOfOleObjectArray();
		case 3:
			return ((CTPageBreakImpl) this.target).sizeOfBrkArray();
		case 4:
			return ((CTPageFieldsImpl) this.target).sizeOfPageFieldArray();
		case 5:
			return ((CTPivotCacheRecordsImpl) this.target).sizeOfRArray();
		case 6:
			return ((CTPivotCachesImpl) this.target).sizeOfPivotCacheArray();
		case 7:
			return ((CTPivotFieldsImpl) this.target).sizeOfPivotFieldArray();
		// Code 8 counts security descriptors on one protected range, while code 9 counts ranges in
		// the protected-ranges collection.
		case 8:
			return ((CTProtectedRangeImpl) this.target).sizeOfSecurityDescriptorArray();
		case 9:
			return ((CTProtectedRangesImpl) this.target).sizeOfProtectedRangeArray();
		case 10:
			return ((CTRowFieldsImpl) this.target).sizeOfFieldArray();
		// Code 11 counts c entries within one row, while code 12 counts rows in the sheet data.
		case 11:
			return ((CTRowImpl) this.target).sizeOfCArray();
		case 12:
			return ((CTSheetDataImpl) this.target).sizeOfRowArray();
		case 13:
			return ((CTSheetViewsImpl) this.target).sizeOfSheetViewArray();
		case 14:
			return ((CTSheetsImpl) this.target).sizeOfSheetArray();
		case 15:
			return ((CTSingleXmlCellsImpl) this.target).sizeOfSingleXmlCellArray();
		case 16:
			return ((CTSortStateImpl) this.target).sizeOfSortConditionArray();
		case 17:
			return ((CTSstImpl) this.target).sizeOfSiArray();
		case 18:
			return ((CTTableColumnsImpl) this.target).sizeOfTableColumnArray();
		case 19:
			return ((CTTablePartsImpl) this.target).sizeOfTablePartArray();
		case 20:
			return ((CTTableStyleImpl) this.target).sizeOfTableStyleElementArray();
		case 21:
			return ((CTTableStylesImpl) this.target).sizeOfTableStyleArray();
		// Counts only the workbook's file-recovery entries; sheets are counted by code 14 on the
		// sheets element.
		case 22:
			return ((CTWorkbookImpl) this.target).sizeOfFileRecoveryPrArray();
		// Codes 23 to 28 and the default take word-processing elements.
		case 23:
			return ((CTAbstractNumImpl) this.target).sizeOfLvlArray();
		case 24:
			return ((CTColumnsImpl) this.target).sizeOfColArray();
		case 25:
			return ((CTCommentsImpl) this.target).sizeOfCommentArray();
		case 26:
			return ((CTCustomXmlPrImpl) this.target).sizeOfAttrArray();
		case 27:
			return ((CTEndnotesImpl) this.target).sizeOfEndnoteArray();
		case 28:
			return ((CTFootnotesImpl) this.target).sizeOfFootnoteArray();
		// Reached for any code outside 0 to 28, so an unrecognised code paired with a
		// non-latent-styles target fails on this cast.
		default:
			return ((CTLatentStylesImpl) this.target).sizeOfLsdExceptionArray();
		}
	}
}
