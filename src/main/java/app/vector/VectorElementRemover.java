/*
 * Removes one element, by index, from a chosen typed array of a CTVector. The selector set at
 * construction decides which of twenty arrays is used, and accept does the removal and returns
 * nothing.
 */
package app.vector;

import java.util.function.Consumer;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Generic remover of a single element from a CTVector.
 */
public final class VectorElementRemover implements Consumer {
  public final int selector;
  public final CTVectorImpl vector;

  public VectorElementRemover(CTVectorImpl vector, int selector) {
    this.selector = selector;
    this.vector = vector;
  }

  /**
   * The argument must be an Integer, because the cast unboxes it. After a removal, later elements
   * of that array sit one index lower, so when removing several elements, going from the highest
   * index down keeps the rest valid.
   */
  @Override
  public void accept(Object index) {
    // Selector 19, and any value outside 0 to 18, removes from the Ui4 array.
    switch (selector) {
      case 0: vector.removeUi2((int) index); break;
      case 1: vector.removeDate((int) index); break;
      case 2: vector.removeClsid((int) index); break;
      case 3: vector.removeI2((int) index); break;
      case 4: vector.removeR4((int) index); break;
      case 5: vector.removeBool((int) index); break;
      case 6: vector.removeI1((int) index); break;
      case 7: vector.removeFiletime((int) index); break;
      case 8: vector.removeLpstr((int) index); break;
      case 9: vector.removeR8((int) index); break;
      case 10: vector.removeLpwstr((int) index); break;
      case 11: vector.removeI4((int) index); break;
      case 12: vector.removeUi8((int) index); break;
      case 13: vector.removeError((int) index); break;
      case 14: vector.removeVariant((int) index); break;
      case 15: vector.removeI8((int) index); break;
      case 16: vector.removeCy((int) index); break;
      case 17: vector.removeUi1((int) index); break;
      case 18: vector.removeBstr((int) index); break;
      default: vector.removeUi4((int) index); break;
    }
  }
}
