package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;

/**
 * Performs the element retrieval or insertion from a {@code CTMR} object.
 */
public final class MrElementAccessor implements Function {
	/**
	 * 0 reads the E element at the position; any other value inserts a new E there.
	 */
	public final int selector;
	public final CTMRImpl impl;

	/**
	 * Supplies an accessor for array elements of the given object.
	 *
	 * @param impl the target object
	 * @param arrayType selector number of method to execute
	 */
	public MrElementAccessor(CTMRImpl impl, int arrayType) {
		selector = arrayType;
		this.impl = impl;
	}

	@Override
	public final Object apply(Object position) {
		// A null position fails on unboxing and a non-Integer fails the cast, so no element is
		// read or inserted.
		int integer = (Integer) position;
		return switch (selector) {
    		case 0 -> (impl.getEArray (integer));
    		default -> (impl.insertNewE (integer));
		};
	}
}
