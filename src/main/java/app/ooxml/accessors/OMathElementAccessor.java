package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

/**
 * Performs the element retrieval or insertion from a {@code CTOMath} object.
 */
public final class OMathElementAccessor implements Function {
	/**
	 * Even codes from 2 read an element and odd codes insert one. Codes 0 and 1 both insert, and
	 * there is no read for D.
	 */
	public final int selector;
	public final CTOMathImpl impl;

	/**
	 * Supplies an accessor for array elements of the given object.
	 *
	 * @param impl the target object
	 * @param arrayType selector number of method to execute
	 */
	public OMathElementAccessor(CTOMathImpl impl, int arrayType) {
		selector = arrayType;
		this.impl = impl;
	}

	@Override
	public final Object apply(Object position) {
		// The position must be a non-null Integer, or the call throws before any array is touched.
		int integer = (Integer) position;
		return switch (selector) {
    		// Inserts a new D at the given index, shifting later elements up by one.
    		case 0 -> (impl.insertNewD (integer));
    		case 1 -> (impl.insertNewCustomXmlDelRangeStart (integer));
    		case 2 -> (impl.getSSubArray (integer));
    		case 3 -> (impl.insertNewSSub (integer));
    		case 4 -> (impl.getMoveToRangeEndArray (integer));
    		case 5 -> (impl.insertNewMoveToRangeEnd (integer));
    		case 6 -> (impl.getFuncArray (integer));
    		case 7 -> (impl.insertNewFunc (integer));
    		case 8 -> (impl.getPermEndArray (integer));
    		// Any selector outside 0 to 8 inserts a PermEnd element.
    		default -> (impl.insertNewPermEnd (integer));
		};
	}
}
