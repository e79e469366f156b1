// Stand-in for the framework class org.eclipse.scout.commons.xmlparser.SimpleXmlElement (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.xmlparser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An XML element with attributes (kept as text) and child elements, read from and written to XML text.
 */
public class SimpleXmlElement {
  private String m_name;
  private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();
  private final ArrayList<SimpleXmlElement> m_children = new ArrayList<SimpleXmlElement>();

  public SimpleXmlElement() {
  }

  public SimpleXmlElement(String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  /**
   * Sets the attribute to the text of the value; null removes it.
   */
  public void setAttribute(String name, Object value) {
    if (value == null) {
      m_attributes.remove(name);
    }
    else {
      m_attributes.put(name, value.toString());
    }
  }

  public Object getAttribute(String name) {
    return m_attributes.get(name);
  }

  public String getStringAttribute(String name) {
    return m_attributes.get(name);
  }

  /**
   * @return the attribute as a number, null if it is missing or blank.
   */
  public Long getLongAttribute(String name) {
    String s = m_attributes.get(name);
    if (s == null || s.trim().isEmpty()) {
      return null;
    }
    return Long.valueOf(s.trim());
  }

  /**
   * @return true if the attribute equals trueValue, false if it equals falseValue, else the default.
   */
  public boolean getBooleanAttribute(String name, String trueValue, String falseValue, boolean defaultValue) {
    String s = m_attributes.get(name);
    if (s != null && s.equalsIgnoreCase(trueValue)) {
      return true;
    }
    if (s != null && s.equalsIgnoreCase(falseValue)) {
      return false;
    }
    return defaultValue;
  }

  public void addChild(SimpleXmlElement child) {
    m_children.add(child);
  }

  public void removeChild(SimpleXmlElement child) {
    m_children.remove(child);
  }

  /**
   * @return the direct children with that name.
   */
  public ArrayList<SimpleXmlElement> getChildren(String name) {
    ArrayList<SimpleXmlElement> list = new ArrayList<SimpleXmlElement>();
    for (SimpleXmlElement c : m_children) {
      if (name == null || name.equals(c.m_name)) {
        list.add(c);
      }
    }
    return list;
  }

  /**
   * Makes this element the root element of the XML text.
   */
  public void parseString(String xml) throws IOException {
    parse(new InputSource(new StringReader(xml)));
  }

  public void parseStream(InputStream in) throws IOException {
    parse(new InputSource(in));
  }

  private void parse(InputSource source) throws IOException {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      Document doc = f.newDocumentBuilder().parse(source);
      m_attributes.clear();
      m_children.clear();
      read(doc.getDocumentElement(), this);
    }
    catch (ParserConfigurationException | SAXException e) {
      throw new IOException("cannot parse XML", e);
    }
  }

  private static void read(Element e, SimpleXmlElement target) {
    target.m_name = e.getTagName();
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Node a = attrs.item(i);
      target.m_attributes.put(a.getNodeName(), a.getNodeValue());
    }
    NodeList nodes = e.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      // Only child elements are copied here, so text and CDATA inside an element are dropped in
      // this stub, while Scout's SimpleXmlElement keeps an element's text as its content.
      if (nodes.item(i) instanceof Element) {
        SimpleXmlElement c = new SimpleXmlElement();
        read((Element) nodes.item(i), c);
        target.m_children.add(c);
      }
    }
  }

  /**
   * Writes the XML declaration and this element.
   *
   * @param dtdName
   *          the root's DTD (a DOCTYPE line), none for null
   */
  public void writeDocument(Writer out, String dtdName, String encoding) throws IOException {
    out.write("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n");
    if (dtdName != null) {
      out.write("<!DOCTYPE " + m_name + " SYSTEM \"" + escape(dtdName) + "\">\n");
    }
    write(out, "");
    out.flush();
  }

  public void writeDocument(OutputStream out, String dtdName, String encoding) throws IOException {
    Writer w = new OutputStreamWriter(out, encoding);
    writeDocument(w, dtdName, encoding);
    w.close();
  }

  private void write(Writer out, String indent) throws IOException {
    out.write(indent + "<" + m_name);
    for (Map.Entry<String, String> a : m_attributes.entrySet()) {
      out.write(" " + a.getKey() + "=\"" + escape(a.getValue()) + "\"");
    }
    if (m_children.isEmpty()) {
      out.write("/>\n");
      return;
    }
    out.write(">\n");
    for (SimpleXmlElement c : m_children) {
      c.write(out, indent + "  ");
    }
    out.write(indent + "</" + m_name + ">\n");
  }

  static String escape(String s) {
    StringBuilder b = new StringBuilder(s.length());
    for (char c : s.toCharArray()) {
      switch (c) {
        case '&':
          b.append("&amp;");
          break;
        case '<':
          b.append("&lt;");
          break;
        case '>':
          b.append("&gt;");
          break;
        case '"':
          b.append("&quot;");
          break;
        case '\n':
          b.append("&#10;");
          break;
        case '\r':
          b.append("&#13;");
          break;
        case '\t':
          b.append("&#9;");
          break;
        default:
          b.append(c);
      }
    }
    return b.toString();
  }
}
