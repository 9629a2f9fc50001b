/*
 * Declares the contract for STSecondPieSizePercent, an XmlEnumValue subtype with its own Factory
 * and type fields. Its members match STOverlapPercent one for one; only the interface name and the
 * Factory name string differ. Text is its only declared value form, through getStringValue and
 * setStringValue. Everything else covers querying, copying, validating and saving, mostly in pairs
 * with and without XmlOptions.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart;

import xmltypes.ClientDataValueArray;
import xmltypes.XmlOptions;
import xmltypes.XmlEnumValue;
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

public interface STSecondPieSizePercent extends XmlEnumValue {
    /**
     * Interface fields are implicitly static and final, so this Factory is created once, from
     * TypeSystemHolder.typeSystem and this interface's name string, and is shared by every user.
     */
    D_2 Factory = new D_2(TypeSystemHolder.typeSystem, "stsecondpiesizepercentcbc0type");
    /**
     * Depends on Factory being declared first: if the two lines were swapped, the qualified
     * reference would read a null Factory during initialization and throw.
     */
    ClientDataValueArray type = STSecondPieSizePercent.Factory.a;

    /**
     * changeType returns XmlObject, so the result is not typed as STSecondPieSizePercent at
     * compile time.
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

    /**
     * getStringValue overrides a supertype method; no numeric getter is declared, so any
     * conversion of the text is up to the caller.
     */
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

    /**
     * setNil takes no argument and returns nothing.
     */
    void setNil();

    @Override
    void setStringValue(String str);

    /**
     * substitute needs both a QName and a type, while changeType needs only the type.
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
