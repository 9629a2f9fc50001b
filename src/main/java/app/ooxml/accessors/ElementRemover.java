/*
 * Deletes the element at a given position from one repeating child array of an XMLBeans container
 * from the math, Visio, VML, PresentationML or SpreadsheetML schemas. The constructor binds a
 * target and a selector, and each accept call casts the target to the class the selector names and
 * calls that class's typed remove method with the position. No state changes between calls, so the
 * same instance can remove at several positions of one array in turn.
 */
package app.ooxml.accessors;

import com.microsoft.schemas.office.visio.x2012.main.impl.CellTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;
import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import java.util.function.Consumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;

/**
 * Performs the element deletion from objects.
 */
public final class ElementRemover implements Consumer {
	/**
	 * Selects the remove method: 0 to 28 map to fixed container classes, and any other value goes
	 * to the default branch. These numbers do not match those of ArraySetter for the same
	 * container.
	 */
	public final int selector;
	/**
	 * Must be an instance of the class that the selector's branch casts to, otherwise accept
	 * throws ClassCastException and removes nothing.
	 */
	public final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target;

	/**
	 * Supplies an object able to remove an element from one array of the target.
	 *
	 * @param target the target object
	 * @param arrayType selector number of method to execute
	 */
	public ElementRemover(org.apache.xmlbeans.impl.values.XmlComplexContentImpl target, int arrayType) {
		selector = arrayType;
		this.target = target;
	}

	@Override
	public final void accept(Object position) {
		// A null position fails on unboxing with NullPointerException, and a non-Integer one with
		// ClassCastException, before the target is touched.
		int integer = (Integer) position;
		// For example, selector 7 with a PagesTypeImpl target makes accept(0) call removePage(0)
		// on it.
		switch (selector) {
    		case 0 -> ((CTDImpl)target).removeE(integer);
    		case 1 -> ((CTMCSImpl)target).removeMc(integer);
    		case 2 -> ((CTMImpl)target).removeMr(integer);
    		// Same method name as selector 0 but on a different container class, so selectors 0
    		// and 3 are not interchangeable.
    		case 3 -> ((CTMRImpl)target).removeE(integer);
    		case 4 -> ((CTOMathParaImpl)target).removeOMath(integer);
    		case 5 -> ((CellTypeImpl)target).removeRefBy(integer);
    		case 6 -> ((ConnectsTypeImpl)target).removeConnect(integer);
    		case 7 -> ((PagesTypeImpl)target).removePage(integer);
    		case 8 -> ((ShapesTypeImpl)target).removeShape(integer);
    		case 9 -> ((StyleSheetsTypeImpl)target).removeStyleSheet(integer);
    		case 10 -> ((CTCommentAuthorListImpl)target).removeCmAuthor(integer);
    		case 11 -> ((CTCommentListImpl)target).removeCm(integer);
    		case 12 -> ((CTCustomerDataListImpl)target).removeCustData(integer);
    		case 13 -> ((CTEmbeddedFontListImpl)target).removeEmbeddedFont(integer);
    		case 14 -> ((CTExtensionListImpl)target).removeExt(integer);
    		case 15 -> ((CTSlideIdListImpl)target).removeSldId(integer);
    		case 16 -> ((CTSlideMasterIdListImpl)target).removeSldMasterId(integer);
    		case 17 -> ((CTTLTimeConditionListImpl)target).removeCond(integer);
    		case 18 -> ((CTFormulasImpl)target).removeF(integer);
    		case 19 -> ((CTHandlesImpl)target).removeH(integer);
    		case 20 -> ((CTAuthorsImpl)target).removeAuthor(integer);
    		case 21 -> ((CTAutoFilterImpl)target).removeFilterColumn(integer);
    		case 22 -> ((CTBookViewsImpl)target).removeWorkbookView(integer);
    		case 23 -> ((CTBordersImpl)target).removeBorder(integer);
    		case 24 -> ((CTCacheFieldImpl)target).removeMpMap(integer);
    		case 25 -> ((CTCacheFieldsImpl)target).removeCacheField(integer);
    		case 26 -> ((CTCalcChainImpl)target).removeC(integer);
    		case 27 -> ((CTCellStyleXfsImpl)target).removeXf(integer);
    		case 28 -> ((CTCellWatchesImpl)target).removeCellWatch(integer);
    		// Reached by every selector outside 0 to 28; it calls removeXf like selector 27 but on
    		// the cell-format list rather than the cell-style-format list.
    		default -> ((CTCellXfsImpl)target).removeXf(integer);
		}
	}
}
