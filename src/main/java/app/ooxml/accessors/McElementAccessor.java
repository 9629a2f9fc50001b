package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;

/**
 * Performs the element retrieval or insertion from a {@code CTMCS} object.
 */
public final class McElementAccessor implements Function {
	/**
	 * 0 reads the Mc element at the position; any other value inserts a new one there.
	 */
	public final int selector;
	public final CTMCSImpl impl;

	/**
	 * Supplies an accessor for array elements of the given object.
	 *
	 * @param impl the target object
	 * @param arrayType selector number of method to execute
	 */
	public McElementAccessor(CTMCSImpl impl, int arrayType) {
		selector = arrayType;
		this.impl = impl;
	}

	@Override
	public final Object apply(Object position) {
		// A null or non-Integer position throws before the selector is examined.
		int integer = (Integer) position;
		return switch (selector) {
    		case 0 -> (impl.getMcArray (integer));
    		default -> (impl.insertNewMc (integer));
		};
	}
}
