package app.ooxml.accessors;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

/**
 * Returns the size of one of the arrays of a {@code CTOMath} object.
 */
public final class SizeSupplier implements Supplier {
	/**
	 * Fixed at construction, so each instance always reads the same array; any value other than 0
	 * to 18, negatives included, falls to the default branch.
	 */
	public final int selector;
	/**
	 * Every call reads this object's current state, so a size taken earlier can differ from one
	 * taken after inserts or removals.
	 */
	public final CTOMathImpl impl;

	/**
	 * Creates a supplier for the size of one array.
	 *
	 * @param impl the target object
	 * @param arrayType selector number of method to execute
	 */
	public SizeSupplier(CTOMathImpl impl, int arrayType) {
		selector = arrayType;
		this.impl = impl;
	}

	@Override
	public final Object get() {
		// The int result is boxed to an Integer because the raw Supplier returns Object.
		return switch (selector) {
    		case 0 -> impl.sizeOfCustomXmlInsRangeStartArray();
    		case 1 -> impl.sizeOfLimUppArray();
    		case 2 -> impl.sizeOfMoveFromArray();
    		case 3 -> impl.sizeOfSSupArray();
    		case 4 -> impl.sizeOfBorderBoxArray();
    		case 5 -> impl.sizeOfAccArray();
    		case 6 -> impl.sizeOfCustomXmlMoveFromRangeEndArray();
    		case 7 -> impl.sizeOfEqArrArray();
    		case 8 -> impl.sizeOfCustomXmlArray();
    		case 9 -> impl.sizeOfCustomXmlMoveToRangeStartArray();
    		case 10 -> impl.sizeOfDelArray();
    		case 11 -> impl.sizeOfCustomXmlDelRangeEndArray();
    		case 12 -> impl.sizeOfCustomXmlMoveToRangeEndArray();
    		case 13 -> impl.sizeOfGroupChrArray();
    		case 14 -> impl.sizeOfDArray();
    		case 15 -> impl.sizeOfSSubArray();
    		case 16 -> impl.sizeOfMoveToRangeEndArray();
    		case 17 -> impl.sizeOfFuncArray();
    		case 18 -> impl.sizeOfPermEndArray();
    		// Catch-all branch: a selector typo silently returns this array's size instead of
    		// failing.
    		default -> impl.sizeOfCustomXmlDelRangeStartArray();
		};
	}
}
