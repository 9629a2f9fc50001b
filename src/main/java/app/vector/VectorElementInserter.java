/*
 * Inserts a new element into, or reads one element from, a CTVector at a given index. The selector
 * chosen at construction fixes which of the two happens and on which typed array. apply casts its
 * argument to the index and returns the call's result, so one instance acts as a reusable
 * index-to-element function over a single vector.
 */
package app.vector;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Inserts, or reads, a single element of a CTVector; the selector picks the
 * array and the operation.
 */
public final class VectorElementInserter implements Function {
  public final int selector;
  public final CTVectorImpl vector;

  public VectorElementInserter(CTVectorImpl vector, int selector) {
    this.selector = selector;
    this.vector = vector;
  }

  /**
   * Selectors 0 to 27 map to their own call, and any other value falls through to insertNewBstr.
   * For example, selector 8 with index 3 returns insertNewI4(3), which adds an element to the
   * vector, while selector 7 only reads, through xgetI4Array(3).
   */
  @Override
  public Object apply(Object index) {
    switch (selector) {
      case 0: return vector.insertNewI1((int) index);
      case 1: return vector.xgetFiletimeArray((int) index);
      case 2: return vector.insertNewFiletime((int) index);
      case 3: return vector.xgetLpstrArray((int) index);
      case 4: return vector.insertNewLpwstr((int) index);
      case 5: return vector.insertNewLpstr((int) index);
      case 6: return vector.getR8Array((int) index);
      case 7: return vector.xgetI4Array((int) index);
      case 8: return vector.insertNewI4((int) index);
      case 9: return vector.getUi8Array((int) index);
      case 10: return vector.xgetErrorArray((int) index);
      case 11: return vector.insertNewError((int) index);
      case 12: return vector.xgetUi8Array((int) index);
      case 13: return vector.insertNewUi8((int) index);
      case 14: return vector.xgetR8Array((int) index);
      case 15: return vector.insertNewR8((int) index);
      case 16: return vector.getVariantArray((int) index);
      case 17: return vector.insertNewVariant((int) index);
      case 18: return vector.getI8Array((int) index);
      case 19: return vector.xgetUi4Array((int) index);
      case 20: return vector.getI1Array((int) index);
      case 21: return vector.getI4Array((int) index);
      case 22: return vector.xgetR4Array((int) index);
      case 23: return vector.insertNewR4((int) index);
      case 24: return vector.getCyArray((int) index);
      case 25: return vector.insertNewUi4((int) index);
      case 26: return vector.getUi1Array((int) index);
      case 27: return vector.xgetBstrArray((int) index);
      default: return vector.insertNewBstr((int) index);
    }
  }
}
