// Stand-in for the framework class org.eclipse.scout.commons.HTMLUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public final class HTMLUtility {

  private HTMLUtility() {
  }

  /**
   * Escapes &amp; &lt; &gt; &quot; and writes line breaks as &lt;br/&gt;.
   */
  public static String encodeText(String s) {
    if (s == null) {
      return null;
    }
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replaceAll("\r\n|\n|\r", "<br/>");
  }

  /**
   * @return the text as a whole HTML document (wrapped in html and body unless it already is one).
   */
  public static String toHtmlDocument(String s) {
    if (s == null) {
      return null;
    }
    if (s.trim().toLowerCase().startsWith("<html") || s.trim().toLowerCase().startsWith("<!doctype")) {
      return s;
    }
    return "<html><body>" + s + "</body></html>";
  }

  /**
   * @return the text of the HTML without tags; block elements and br end lines.
   */
  public static String getPlainText(String html) {
    if (html == null) {
      return null;
    }
    final StringBuilder b = new StringBuilder();
    HTMLEditorKit.ParserCallback cb = new HTMLEditorKit.ParserCallback() {
      private int m_skip;

      @Override
      public void handleText(char[] data, int pos) {
        if (m_skip == 0) {
          b.append(data);
        }
      }

      @Override
      public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
        if (t == HTML.Tag.STYLE || t == HTML.Tag.SCRIPT || t == HTML.Tag.HEAD) {
          m_skip++;
        }
        else if (t.breaksFlow()) {
          newLine();
        }
      }

      @Override
      public void handleEndTag(HTML.Tag t, int pos) {
        if (t == HTML.Tag.STYLE || t == HTML.Tag.SCRIPT || t == HTML.Tag.HEAD) {
          m_skip = Math.max(0, m_skip - 1);
        }
        else if (t.breaksFlow()) {
          newLine();
        }
      }

      @Override
      public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
        if (t == HTML.Tag.BR) {
          b.append('\n');
        }
        else if (t.breaksFlow()) {
          newLine();
        }
      }

      private void newLine() {
        if (b.length() > 0 && b.charAt(b.length() - 1) != '\n') {
          b.append('\n');
        }
      }
    };
    try {
      new ParserDelegator().parse(new StringReader(html), cb, true);
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return b.toString().trim();
  }
}
