/*
 * Reads one element of a CTVector by index, or for some selectors inserts a new one there, with
 * the branch fixed by the selector. The vector and selector are set at construction, so an
 * instance always works on the same typed array of the same vector. apply unboxes its argument as
 * the index and returns what the chosen call returns.
 */
package app.vector;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Reads, or inserts, a single element of a CTVector; the selector picks the
 * array and the operation.
 */
public final class VectorElementGetter implements Function {
  public final int selector;
  /**
   * Shared reference, not a copy: the insert branches change this vector for everyone else who
   * holds it.
   */
  public final CTVectorImpl vector;

  public VectorElementGetter(CTVectorImpl vector, int selector) {
    this.selector = selector;
    this.vector = vector;
  }

  @Override
  public Object apply(Object index) {
    // By XMLBeans convention, get branches return the plain Java value, xget branches the typed
    // XML wrapper, and insertNew branches the element just created at that index. The index must
    // be an Integer, because the cast from Object unboxes it and throws on any other type or on
    // null.
    switch (selector) {
      case 0: return vector.xgetLpwstrArray((int) index);
      case 1: return vector.xgetUi2Array((int) index);
      case 2: return vector.insertNewUi2((int) index);
      case 3: return vector.getLpwstrArray((int) index);
      case 4: return vector.getFiletimeArray((int) index);
      case 5: return vector.xgetDateArray((int) index);
      case 6: return vector.insertNewDate((int) index);
      case 7: return vector.getR4Array((int) index);
      case 8: return vector.getClsidArray((int) index);
      case 9: return vector.xgetClsidArray((int) index);
      case 10: return vector.insertNewClsid((int) index);
      case 11: return vector.xgetI2Array((int) index);
      case 12: return vector.insertNewI2((int) index);
      case 13: return vector.getI2Array((int) index);
      case 14: return vector.getBstrArray((int) index);
      case 15: return vector.xgetUi1Array((int) index);
      case 16: return vector.insertNewUi1((int) index);
      case 17: return vector.getBoolArray((int) index);
      case 18: return vector.xgetI8Array((int) index);
      case 19: return vector.insertNewI8((int) index);
      case 20: return vector.getErrorArray((int) index);
      case 21: return vector.xgetCyArray((int) index);
      case 22: return vector.insertNewCy((int) index);
      case 23: return vector.getDateArray((int) index);
      case 24: return vector.xgetBoolArray((int) index);
      case 25: return vector.xgetI1Array((int) index);
      case 26: return vector.insertNewBool((int) index);
      case 27: return vector.getLpstrArray((int) index);
      case 28: return vector.getUi2Array((int) index);
      default: return vector.getUi4Array((int) index);
    }
  }
}
