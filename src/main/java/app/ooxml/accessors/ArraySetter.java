/*
 * Replaces one element of a repeating child array inside an XMLBeans container from the Visio,
 * VML, Office math, PresentationML and SpreadsheetML schemas. An instance fixes both a container
 * and a selector at construction, and each accept call then takes a position and a value. The
 * selector decides which concrete container class the target is cast to and which typed array
 * setter is called. No other state exists, so one instance can be reused for any number of
 * positions in the same array.
 */
package app.ooxml.accessors;

import com.microsoft.schemas.office.visio.x2012.main.ConnectType;
import com.microsoft.schemas.office.visio.x2012.main.MasterType;
import com.microsoft.schemas.office.visio.x2012.main.PageType;
import com.microsoft.schemas.office.visio.x2012.main.ShapeSheetType;
import com.microsoft.schemas.office.visio.x2012.main.StyleSheetType;
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl;
import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl;
import com.microsoft.schemas.vml.CTF;
import com.microsoft.schemas.vml.CTH;
import com.microsoft.schemas.vml.impl.CTFormulasImpl;
import com.microsoft.schemas.vml.impl.CTHandlesImpl;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTMR;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathArg;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTComment;
import org.openxmlformats.schemas.presentationml.x2006.main.CTCommentAuthor;
import org.openxmlformats.schemas.presentationml.x2006.main.CTEmbeddedFontListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTExtension;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideMasterIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTTLTimeCondition;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBorder;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCacheField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCalcCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCellWatch;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfRule;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTControl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;

/**
 * Sets an element in one of the arrays of an XML bean object.
 */
public final class ArraySetter implements BiConsumer {
	/**
	 * Picks the branch of accept: values 0 to 28 each name one container class and its setter, and
	 * any other value, negative ones included, takes the default branch. The numbering is local to
	 * this class; ElementRemover numbers the same containers differently, for example
	 * ConnectsTypeImpl is 3 here and 6 there.
	 */
	public final int selector;
	/**
	 * Typed only as the common XMLBeans complex-content base, so whether it matches the selector
	 * is checked only when accept casts it.
	 */
	public final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target;

	/**
	 * Supplies an object able to set an element in one array of the target.
	 *
	 * @param target the target object
	 * @param arrayType selector number of method to execute
	 */
	public ArraySetter(org.apache.xmlbeans.impl.values.XmlComplexContentImpl target, int arrayType) {
		// Neither argument is checked here, so a mismatched pair or a null target fails only on
		// the first accept call.
		selector = arrayType;
		this.target = target;
	}

	/**
	 * Raw BiConsumer, so callers get no compile-time typing; every type check happens through the
	 * casts inside the switch.
	 */
	@Override
	public final void accept(Object position, Object obj) {
		// Unboxing the position means a null position throws NullPointerException and a
		// non-Integer throws ClassCastException, both before any selector branch runs.
		int integer = (Integer) position;
		// For example, a selector of 25 with a target that is a CTColsImpl makes accept(2, col)
		// cast col to CTCol and call setColArray(2, col) on the target.
		switch (selector) {
    		// Each branch casts the value before the target, and the setter runs only after both
    		// casts succeed, so a wrong value or container type throws ClassCastException without
    		// changing the target.
    		case 0 -> {CTMR row = (CTMR)obj; ((CTMImpl)target).setMrArray(integer, row); }
    		case 1 -> {CTOMathArg arg = (CTOMathArg)obj; ((CTMRImpl)target).setEArray(integer, arg); }
    		case 2 -> {CTOMath math = (CTOMath)obj; ((CTOMathParaImpl)target).setOMathArray(integer, math); }
    		case 3 -> {ConnectType connect = (ConnectType)obj; ((ConnectsTypeImpl)target).setConnectArray(integer, connect); }
    		case 4 -> {MasterType master = (MasterType)obj; ((MastersTypeImpl)target).setMasterArray(integer, master); }
    		case 5 -> {PageType page = (PageType)obj; ((PagesTypeImpl)target).setPageArray(integer, page); }
    		case 6 -> {ShapeSheetType shape = (ShapeSheetType)obj; ((ShapesTypeImpl)target).setShapeArray(integer, shape); }
    		case 7 -> {StyleSheetType styleSheet = (StyleSheetType)obj; ((StyleSheetsTypeImpl)target).setStyleSheetArray(integer, styleSheet); }
    		case 8 -> {CTCommentAuthor author = (CTCommentAuthor)obj; ((CTCommentAuthorListImpl)target).setCmAuthorArray(integer, author); }
    		// Uses the PresentationML comment type; selector 26 handles the SpreadsheetML comment
    		// type of the same simple name.
    		case 9 -> {CTComment comment = (CTComment)obj; ((CTCommentListImpl)target).setCmArray(integer, comment); }
    		case 10 -> {CTEmbeddedFontListEntry font = (CTEmbeddedFontListEntry)obj; ((CTEmbeddedFontListImpl)target).setEmbeddedFontArray(integer, font); }
    		case 11 -> {CTExtension extension = (CTExtension)obj; ((CTExtensionListImpl)target).setExtArray(integer, extension); }
    		case 12 -> {CTSlideIdListEntry slideId = (CTSlideIdListEntry)obj; ((CTSlideIdListImpl)target).setSldIdArray(integer, slideId); }
    		case 13 -> {CTSlideMasterIdListEntry slideMasterId = (CTSlideMasterIdListEntry)obj; ((CTSlideMasterIdListImpl)target).setSldMasterIdArray(integer, slideMasterId); }
    		case 14 -> {CTTLTimeCondition condition = (CTTLTimeCondition)obj; ((CTTLTimeConditionListImpl)target).setCondArray(integer, condition); }
    		case 15 -> {CTF formula = (CTF)obj; ((CTFormulasImpl)target).setFArray(integer, formula); }
    		case 16 -> {CTH handle = (CTH)obj; ((CTHandlesImpl)target).setHArray(integer, handle); }
    		case 17 -> {CTBookView view = (CTBookView)obj; ((CTBookViewsImpl)target).setWorkbookViewArray(integer, view); }
    		case 18 -> {CTBorder border = (CTBorder)obj; ((CTBordersImpl)target).setBorderArray(integer, border); }
    		case 19 -> {CTCacheField field = (CTCacheField)obj; ((CTCacheFieldsImpl)target).setCacheFieldArray(integer, field); }
    		case 20 -> {CTCalcCell cell = (CTCalcCell)obj; ((CTCalcChainImpl)target).setCArray(integer, cell); }
    		// Selectors 21 and 23 both take a CTXf value, but they write to different containers,
    		// so the selector must match the container the target really is.
    		case 21 -> {CTXf xf = (CTXf)obj; ((CTCellStyleXfsImpl)target).setXfArray(integer, xf); }
    		case 22 -> {CTCellWatch watch = (CTCellWatch)obj; ((CTCellWatchesImpl)target).setCellWatchArray(integer, watch); }
    		case 23 -> {CTXf xf = (CTXf)obj; ((CTCellXfsImpl)target).setXfArray(integer, xf); }
    		case 24 -> {CTField field = (CTField)obj; ((CTColFieldsImpl)target).setFieldArray(integer, field); }
    		case 25 -> {CTCol col = (CTCol)obj; ((CTColsImpl)target).setColArray(integer, col); }
    		// Fully qualified names keep this SpreadsheetML comment list apart from the
    		// PresentationML CTComment and CTCommentListImpl imported for selector 9.
    		case 26 -> {org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment comment = (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTComment)obj; ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl)target).setCommentArray(integer, comment); }
    		case 27 -> {CTCfRule rule = (CTCfRule)obj; ((CTConditionalFormattingImpl)target).setCfRuleArray(integer, rule); }
    		case 28 -> {CTControl control = (CTControl)obj; ((CTControlsImpl)target).setControlArray(integer, control); }
    		// Catches every selector outside 0 to 28, so an unexpected number is not rejected
    		// here; it simply fails with ClassCastException unless the target happens to be a
    		// custom properties container.
    		default -> {CTCustomProperty property = (CTCustomProperty)obj; ((CTCustomPropertiesImpl)target).setCustomPrArray(integer, property); }
		}
	}
}
