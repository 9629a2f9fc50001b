package app.ooxml.accessors;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.math.CTD;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSSub;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPerm;

/**
 * Sets one element in one of four arrays of a CTOMath object. The selector numbering here does not
 * follow SizeSupplier or OMathElementAccessor.
 */
public final class OMathArraySetter implements BiConsumer {
	public final int selector;
	public final CTOMathImpl impl;

	/**
	 * Supplies an object able to set an element in one array of the target.
	 *
	 * @param impl the target object
	 * @param arrayType selector number of method to execute
	 */
	public OMathArraySetter(CTOMathImpl impl, int arrayType) {
		// Selects both the array and the element type that accept casts the value to.
		selector = arrayType;
		this.impl = impl;
	}

	@Override
	public final void accept(Object position, Object obj) {
		// Unboxing a null position throws NullPointerException before any array is touched.
		int integer = (Integer) position;
		switch (selector) {
    		// A value of the wrong type for the chosen selector throws ClassCastException, and the
    		// array is left unchanged.
    		case 0 -> {CTD delimiter = (CTD)obj; impl.setDArray(integer, delimiter); }
    		case 1 -> {CTSSub subscript = (CTSSub)obj; impl.setSSubArray(integer, subscript); }
    		case 2 -> {CTMarkupRange range = (CTMarkupRange)obj; impl.setMoveToRangeEndArray(integer, range); }
    		// Every selector other than 0 to 2 sets the PermEnd array, so the value passed must
    		// then be a CTPerm.
    		default -> {CTPerm permission = (CTPerm)obj; impl.setPermEndArray(integer, permission); }
		}
	}
}
