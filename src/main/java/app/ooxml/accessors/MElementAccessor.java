package app.ooxml.accessors;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;

/**
 * Performs the element retrieval or insertion from a {@code CTM} object.
 */
public final class MElementAccessor implements Function {
	/**
	 * 0 reads the Mr row at the position; any other value inserts a new row there.
	 */
	public final int selector;
	public final CTMImpl impl;

	/**
	 * Supplies an accessor for array elements of the given object.
	 *
	 * @param impl the target object
	 * @param arrayType selector number of method to execute
	 */
	public MElementAccessor(CTMImpl impl, int arrayType) {
		selector = arrayType;
		this.impl = impl;
	}

	@Override
	public final Object apply(Object position) {
		// Unboxing fails on null, and the cast fails on any type other than Integer.
		int integer = (Integer) position;
		return switch (selector) {
    		case 0 -> (impl.getMrArray (integer));
    		default -> (impl.insertNewMr (integer));
		};
	}
}
