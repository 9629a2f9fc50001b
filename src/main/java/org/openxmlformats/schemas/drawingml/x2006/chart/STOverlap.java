/*
 * Declares the value contract for STOverlap: a shared Factory, a type field read from that
 * Factory, and the querying, copying, validating and saving operations an implementation must
 * supply on top of CallRecord. The interface holds no behaviour of its own. Methods marked
 * @Override are checked by the compiler against a supertype declaration, while the unmarked ones
 * are first declared here. Many operations come in pairs, one taking XmlOptions and one without,
 * and only the options form of each pair carries @Override.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart;

import xmltypes.ClientDataValueArray;
import xmltypes.XmlOptions;
import xmltypes.CallRecord;
import xmltypes.XmlCursor;
import xmltypes.TagJsonParser;
import xmltypes.QueryCallable;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamReader;

import org.apache.poi.schemas.ooxml.system.ooxml.TypeSystemHolder;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.D_2;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.ext.LexicalHandler;

public interface STOverlap extends CallRecord {
    /**
     * Interface fields are implicitly public static final, so Factory is built once, when
     * STOverlap is first initialized, from the shared TypeSystemHolder.typeSystem and this
     * interface's own name string, and every caller sees that same instance.
     */
    D_2 Factory = new D_2(TypeSystemHolder.typeSystem, "stoverlap7d4ftype");
    /**
     * type reads Factory through the qualified name, so Factory must stay declared above it:
     * interface fields initialize in textual order, and if the two lines were swapped Factory
     * would still be null here and initializing STOverlap would fail with a NullPointerException.
     */
    ClientDataValueArray type = STOverlap.Factory.a;

    /**
     * changeType returns a plain XmlObject, not an STOverlap, so any code that wants the STOverlap
     * methods on the result has to check or cast it itself.
     */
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

    @Override
    Node getDomNode();

    Object getObjectValue();

    @Override
    String getStringValue();

    ClientDataValueArray instanceType();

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

    /**
     * setNil is first declared here, whereas its reading counterpart isNil overrides a supertype
     * method.
     */
    void setNil();

    void setObjectValue(Object obj);

    @Override
    void setStringValue(String str);

    /**
     * substitute takes a QName in addition to the new type, whereas changeType takes the type
     * alone.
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
