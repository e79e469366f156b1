// Stand-in for the framework class org.eclipse.scout.commons.xmlparser.ScoutXmlDocument (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.xmlparser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An XML document built element by element and written as UTF-8.
 */
public class ScoutXmlDocument {
  private ScoutXmlElement m_root;

  public ScoutXmlDocument() {
  }

  public void setRoot(String name) {
    m_root = new ScoutXmlElement(name);
  }

  public ScoutXmlElement getRoot() {
    return m_root;
  }

  /**
   * Writes the document as UTF-8; the stream is flushed, not closed.
   */
  public void write(OutputStream out) throws IOException {
    Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    if (m_root != null) {
      m_root.write(w, "");
    }
    w.flush();
  }

  /**
   * An element with attributes, text and child elements.
   */
  public static class ScoutXmlElement {
    private String m_name;
    private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();
    private final List<Object> m_content = new ArrayList<Object>();

    ScoutXmlElement(String name) {
      m_name = name;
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

    /**
     * @return a new child without a name yet.
     */
    public ScoutXmlElement addChild() {
      return addChild(null);
    }

    public ScoutXmlElement addChild(String name) {
      ScoutXmlElement c = new ScoutXmlElement(name);
      m_content.add(c);
      return c;
    }

    public void addText(String text) {
      if (text != null) {
        m_content.add(text);
      }
    }

    void write(Writer out, String indent) throws IOException {
      out.write(indent + "<" + m_name);
      for (Map.Entry<String, String> a : m_attributes.entrySet()) {
        out.write(" " + a.getKey() + "=\"" + SimpleXmlElement.escape(a.getValue()) + "\"");
      }
      if (m_content.isEmpty()) {
        out.write("/>\n");
        return;
      }
      out.write(">");
      boolean elements = false;
      for (Object o : m_content) {
        if (o instanceof ScoutXmlElement) {
          if (!elements) {
            out.write("\n");
          }
          elements = true;
          ((ScoutXmlElement) o).write(out, indent + "  ");
        }
        else {
          out.write(SimpleXmlElement.escape((String) o));
        }
      }
      out.write((elements ? indent : "") + "</" + m_name + ">\n");
    }
  }
}
