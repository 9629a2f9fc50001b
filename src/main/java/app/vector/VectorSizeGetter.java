/*
 * Reports how many elements one typed array of a CTVector holds, with the array fixed by the
 * selector given at construction. get returns the count boxed as an Integer. That count bounds the
 * indices, 0 to count minus one, that the getter, setter and remover classes in this package can
 * use on the same array.
 */
package app.vector;

import java.util.function.Supplier;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Generic getter of the size (of some array in the schema bean) of a CTVector.
 */
public final class VectorSizeGetter implements Supplier {
  public final int selector;
  public final CTVectorImpl vector;

  public VectorSizeGetter(CTVectorImpl vector, int selector) {
    this.selector = selector;
    this.vector = vector;
  }

  @Override
  public Object get() {
    // Selector 19, and every value outside 0 to 18, reads the Ui1 array; an empty array gives 0.
    switch (selector) {
      case 0: return vector.sizeOfBstrArray();
      case 1: return vector.sizeOfUi2Array();
      case 2: return vector.sizeOfUi4Array();
      case 3: return vector.sizeOfDateArray();
      case 4: return vector.sizeOfClsidArray();
      case 5: return vector.sizeOfI2Array();
      case 6: return vector.sizeOfBoolArray();
      case 7: return vector.sizeOfR4Array();
      case 8: return vector.sizeOfI1Array();
      case 9: return vector.sizeOfFiletimeArray();
      case 10: return vector.sizeOfLpstrArray();
      case 11: return vector.sizeOfR8Array();
      case 12: return vector.sizeOfI4Array();
      case 13: return vector.sizeOfUi8Array();
      case 14: return vector.sizeOfLpwstrArray();
      case 15: return vector.sizeOfErrorArray();
      case 16: return vector.sizeOfVariantArray();
      case 17: return vector.sizeOfI8Array();
      case 18: return vector.sizeOfCyArray();
      default: return vector.sizeOfUi1Array();
    }
  }
}
