package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;

/**
 * Performs the element retrieval or insertion from a {@code CTD} object.
 */
public final class DElementAccessor implements Function {
	/**
	 * 0 reads an element; every other value, negatives included, inserts a new one.
	 */
	public final int selector;
	public final CTDImpl impl;

	/**
	 * Supplies an accessor for array elements of the given object.
	 *
	 * @param impl the target object
	 * @param arrayType selector number of method to execute
	 */
	public DElementAccessor(CTDImpl impl, int arrayType) {
		selector = arrayType;
		this.impl = impl;
	}

	@Override
	public final Object apply(Object position) {
		// A null position fails with NullPointerException on unboxing; a non-Integer fails with
		// ClassCastException.
		int integer = (Integer) position;
		return switch (selector) {
    		case 0 -> (impl.getEArray (integer));
    		// Inserts at the given index and returns the new element.
    		default -> (impl.insertNewE (integer));
		};
	}
}
