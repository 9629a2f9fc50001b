/*
 * Writes one value into a CTVector at an index, either replacing the element there or inserting a
 * new one. The selector fixed at construction chooses the typed array and the operation. accept
 * casts both arguments to the types that branch needs before making its single call on the shared
 * vector.
 */
package app.vector;

import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.XmlUnsignedLong;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlDouble;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlInt;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.CTVariant;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

/**
 * Generic setter or inserter of a single value at an index in a CTVector.
 */
public final class VectorValueSetter implements BiConsumer {
  public final int selector;
  public final CTVectorImpl vector;

  public VectorValueSetter(CTVectorImpl vector, int selector) {
    this.selector = selector;
    this.vector = vector;
  }

  /**
   * Primitive casts from Object need the exact wrapper type. (long) accepts only a Long, so
   * passing an Integer to selector 0 throws ClassCastException, and a null value throws
   * NullPointerException when unboxed. Likewise, selectors 15 and 16 need a Byte, and 23 and 24 a
   * Short.
   */
  @Override
  public void accept(Object index, Object value) {
    // For example, selector 8 with index 2 and BigInteger.TEN calls setUi8Array(2,
    // BigInteger.TEN). Selector 25, and any value outside 0 to 24, goes to xsetBstrArray.
    switch (selector) {
      case 0: vector.setUi4Array((int) index, (long) value); break;
      case 1: vector.insertUi4((int) index, (long) value); break;
      case 2: vector.xsetLpwstrArray((int) index, (XmlString) value); break;
      case 3: vector.xsetFiletimeArray((int) index, (XmlDateTime) value); break;
      case 4: vector.xsetLpstrArray((int) index, (XmlString) value); break;
      case 5: vector.setR8Array((int) index, (double) value); break;
      case 6: vector.insertR8((int) index, (double) value); break;
      case 7: vector.xsetI4Array((int) index, (XmlInt) value); break;
      case 8: vector.setUi8Array((int) index, (BigInteger) value); break;
      case 9: vector.insertUi8((int) index, (BigInteger) value); break;
      case 10: vector.xsetUi8Array((int) index, (XmlUnsignedLong) value); break;
      case 11: vector.xsetR8Array((int) index, (XmlDouble) value); break;
      case 12: vector.setVariantArray((int) index, (CTVariant) value); break;
      case 13: vector.setI8Array((int) index, (long) value); break;
      case 14: vector.insertI8((int) index, (long) value); break;
      case 15: vector.setI1Array((int) index, (byte) value); break;
      case 16: vector.insertI1((int) index, (byte) value); break;
      case 17: vector.setI4Array((int) index, (int) value); break;
      case 18: vector.xsetUi4Array((int) index, (XmlUnsignedInt) value); break;
      case 19: vector.insertI4((int) index, (int) value); break;
      case 20: vector.xsetR4Array((int) index, (XmlFloat) value); break;
      case 21: vector.setCyArray((int) index, (String) value); break;
      case 22: vector.insertCy((int) index, (String) value); break;
      case 23: vector.setUi1Array((int) index, (short) value); break;
      case 24: vector.insertUi1((int) index, (short) value); break;
      default: vector.xsetBstrArray((int) index, (XmlString) value); break;
    }
  }
}
