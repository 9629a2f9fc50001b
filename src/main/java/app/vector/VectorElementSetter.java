/*
 * Writes one value into a CTVector, either replacing the element at an index or inserting a new
 * one there. The selector given at construction fixes the typed array and the operation. accept
 * casts the index to int and the value to the type its branch expects, then makes a single call.
 * It returns nothing and changes the shared vector in place.
 */
package app.vector;

import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlByte;
import org.apache.xmlbeans.XmlUnsignedShort;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlLong;

import java.util.Calendar;
import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;
import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STGuid;

/**
 * Generic setter or inserter of a single element in a CTVector.
 */
public final class VectorElementSetter implements BiConsumer {
  public final int selector;
  public final CTVectorImpl vector;

  public VectorElementSetter(CTVectorImpl vector, int selector) {
    this.selector = selector;
    this.vector = vector;
  }

  /**
   * Both arguments are cast from Object, so the value must match the branch. For example, selector
   * 9 needs a Float, selector 27 an Integer and selector 8 an STGuid. Any mismatch ends in a
   * ClassCastException before the vector is touched.
   */
  @Override
  public void accept(Object index, Object value) {
    // set and xset branches replace an existing element, set taking a plain Java value and xset an
    // XMLBeans typed value, while insert branches add a new element at the index. Any selector
    // outside 0 to 28 goes to xsetI1Array.
    switch (selector) {
      case 0: vector.xsetUi2Array((int) index, (XmlUnsignedShort) value); break;
      case 1: vector.setLpwstrArray((int) index, (String) value); break;
      case 2: vector.insertLpwstr((int) index, (String) value); break;
      case 3: vector.setFiletimeArray((int) index, (Calendar) value); break;
      case 4: vector.insertFiletime((int) index, (Calendar) value); break;
      case 5: vector.xsetDateArray((int) index, (XmlDateTime) value); break;
      case 6: vector.setClsidArray((int) index, (String) value); break;
      case 7: vector.insertClsid((int) index, (String) value); break;
      case 8: vector.xsetClsidArray((int) index, (STGuid) value); break;
      case 9: vector.setR4Array((int) index, (Float) value); break;
      case 10: vector.xsetI2Array((int) index, (XmlShort) value); break;
      case 11: vector.setI2Array((int) index, (Short) value); break;
      case 12: vector.insertI2((int) index, (Short) value); break;
      case 13: vector.insertR4((int) index, (Float) value); break;
      case 14: vector.setBstrArray((int) index, (String) value); break;
      case 15: vector.insertBstr((int) index, (String) value); break;
      case 16: vector.xsetUi1Array((int) index, (XmlUnsignedByte) value); break;
      case 17: vector.setBoolArray((int) index, (Boolean) value); break;
      case 18: vector.insertBool((int) index, (Boolean) value); break;
      case 19: vector.xsetI8Array((int) index, (XmlLong) value); break;
      case 20: vector.setErrorArray((int) index, (String) value); break;
      case 21: vector.insertError((int) index, (String) value); break;
      case 22: vector.setDateArray((int) index, (Calendar) value); break;
      case 23: vector.insertDate((int) index, (Calendar) value); break;
      case 24: vector.xsetBoolArray((int) index, (XmlBoolean) value); break;
      case 25: vector.setLpstrArray((int) index, (String) value); break;
      case 26: vector.insertLpstr((int) index, (String) value); break;
      case 27: vector.setUi2Array((int) index, (Integer) value); break;
      case 28: vector.insertUi2((int) index, (Integer) value); break;
      default: vector.xsetI1Array((int) index, (XmlByte) value); break;
    }
  }
}
