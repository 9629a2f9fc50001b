/*
 * Declares the contract for STOverlapByte, a numeric value type extending XmlI1Value, reached
 * through its own Factory and type fields. Besides the common querying, copying, validating and
 * saving operations, it declares getters for byte, short, int, long, BigInteger and BigDecimal,
 * and a setter for each of those same types. As in the other interfaces here, type is taken from
 * Factory while the interface initializes, so the Factory line must stay above it.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart;

import xmltypes.ClientDataValueArray;
import xmltypes.XmlOptions;
import xmltypes.XmlI1Value;
import xmltypes.XmlCursor;
import xmltypes.TagJsonParser;
import xmltypes.QueryCallable;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.D_2;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.ext.LexicalHandler;

public interface STOverlapByte extends XmlI1Value {
    /**
     * Created once per JVM when the interface initializes, from TypeSystemHolder.typeSystem and a
     * name string that differs from the ones used by the other interfaces in this package.
     */
    D_2 Factory = new D_2(TypeSystemHolder.typeSystem, "stoverlapbyte2427type");
    /**
     * Reading STOverlapByte.Factory here depends on the declaration order above; with the lines
     * swapped, Factory would be null and initialization would throw.
     */
    ClientDataValueArray type = STOverlapByte.Factory.a;

    XmlObject changeType(ClientDataValueArray newType);

    @Override
    int compareTo(Object obj);

    int compareValue(XmlObject xmlObject);

    @Override
    XmlObject copy();

    XmlObject copy(XmlOptions xmlOptions);

    @Override
    TagJsonParser documentProperties();

    @Override
    void dump();

    XmlObject[] execQuery(String str);

    XmlObject[] execQuery(String str, XmlOptions xmlOptions);

    /**
     * The getters run from BigDecimal and BigInteger down to byte, whose Java range is -128 to
     * 127; what happens when a stored value does not fit a narrower getter is not fixed by this
     * interface.
     */
    BigDecimal getBigDecimalValue();

    BigInteger getBigIntegerValue();

    byte getByteValue();

    @Override
    Node getDomNode();

    int getIntValue();

    long getLongValue();

    short getShortValue();

    @Override
    String getStringValue();

    @Override
    boolean isImmutable();

    @Override
    boolean isNil();

    @Override
    Object monitor();

    @Override
    XmlCursor newCursor();

    @Override
    Node newDomNode();

    @Override
    Node newDomNode(XmlOptions xmlOptions);

    InputStream newInputStream();

    @Override
    InputStream newInputStream(XmlOptions xmlOptions);

    Reader newReader();

    @Override
    Reader newReader(XmlOptions xmlOptions);

    @Override
    XMLStreamReader newXMLStreamReader();

    @Override
    XMLStreamReader newXMLStreamReader(XmlOptions xmlOptions);

    void save(File file);

    @Override
    void save(File file, XmlOptions xmlOptions);

    void save(OutputStream outputStream);

    @Override
    void save(OutputStream outputStream, XmlOptions xmlOptions);

    void save(Writer writer);

    @Override
    void save(Writer writer, XmlOptions xmlOptions);

    void save(ContentHandler contentHandler, LexicalHandler lexicalHandler);

    @Override
    void save(ContentHandler contentHandler, LexicalHandler lexicalHandler, XmlOptions xmlOptions);

    @Override
    ClientDataValueArray schemaType();

    XmlObject selectAttribute(String uri, String localName);

    XmlObject selectAttribute(QName qName);

    XmlObject[] selectAttributes(QueryCallable queryCallable);

    XmlObject[] selectChildren(QueryCallable queryCallable);

    XmlObject[] selectChildren(String uri, String localName);

    XmlObject[] selectChildren(QName qName);

    @Override
    XmlObject[] selectPath(String str);

    XmlObject[] selectPath(String str, XmlOptions xmlOptions);

    @Override
    XmlObject set(XmlObject xmlObject);

    void setBigDecimalValue(BigDecimal bigDecimal);

    @Override
    void setBigIntegerValue(BigInteger bigInteger);

    /**
     * A byte parameter accepts only -128 to 127 at compile time: to pass 200 a caller must use
     * setIntValue or cast, and (byte) 200 wraps to 200 - 256 = -56.
     */
    void setByteValue(byte b);

    void setIntValue(int i);

    void setLongValue(long j);

    void setNil();

    void setShortValue(short s);

    @Override
    void setStringValue(String str);

    /**
     * As in STOverlap, substitute and changeType both return XmlObject rather than STOverlapByte,
     * so the numeric accessors are not available on the result without a cast.
     */
    XmlObject substitute(QName qName, ClientDataValueArray newType);

    boolean validate();

    boolean validate(XmlOptions xmlOptions);

    @Override
    boolean valueEquals(XmlObject xmlObject);

    @Override
    int valueHashCode();

    String xmlText();

    @Override
    String xmlText(XmlOptions xmlOptions);
}
