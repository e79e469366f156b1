// Stand-in for the framework class org.eclipse.scout.commons.StringUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Null-safe string helpers.
 */
public final class StringUtility {

  private StringUtility() {
  }

  /**
   * @return true if s holds at least one non-whitespace character.
   */
  public static boolean hasText(String s) {
    if (s == null) {
      return false;
    }
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isWhitespace(s.charAt(i))) {
        return true;
      }
    }
    return false;
  }

  public static boolean isNullOrEmpty(String s) {
    return s == null || s.isEmpty();
  }

  /**
   * The text of the value (its toString), or valueWhenNull when the value is null.
   */
  public static String nvl(Object value, String valueWhenNull) {
    return value != null ? value.toString() : valueWhenNull;
  }

  public static String emptyIfNull(String s) {
    return s != null ? s : "";
  }

  public static String valueOf(Object o) {
    return o != null ? o.toString() : null;
  }

  public static int length(String s) {
    return s != null ? s.length() : 0;
  }

  public static String trim(String s) {
    return s != null ? s.trim() : null;
  }

  public static String lowercase(String s) {
    return s != null ? s.toLowerCase() : null;
  }

  public static String uppercase(String s) {
    return s != null ? s.toUpperCase() : null;
  }

  public static boolean equalsIgnoreCase(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  /**
   * Case-insensitive order; null comes first.
   */
  public static int compareIgnoreCase(String a, String b) {
    if (a == null) {
      return b == null ? 0 : -1;
    }
    if (b == null) {
      return 1;
    }
    return a.compareToIgnoreCase(b);
  }

  /**
   * Order of the locale's collation, case ignored; null comes first.
   */
  public static int compareIgnoreCase(Locale locale, String a, String b) {
    if (a == null) {
      return b == null ? 0 : -1;
    }
    if (b == null) {
      return 1;
    }
    Collator c = Collator.getInstance(locale != null ? locale : Locale.getDefault());
    c.setStrength(Collator.SECONDARY);
    return c.compare(a, b);
  }

  /**
   * @return true if the regular expression matches somewhere in s (case-insensitive, ^ and $ at line ends).
   */
  public static boolean contains(String s, String regex) {
    if (s == null || regex == null) {
      return false;
    }
    return Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(s).find();
  }

  /**
   * Joins the parts that are not null and not empty, with the delimiter between them.
   */
  public static String join(String delimiter, Object... parts) {
    StringBuilder b = new StringBuilder();
    if (parts != null) {
      for (Object o : parts) {
        String s = (o != null ? o.toString() : null);
        if (s != null && !s.isEmpty()) {
          if (b.length() > 0 && delimiter != null) {
            b.append(delimiter);
          }
          b.append(s);
        }
      }
    }
    return b.toString();
  }

  /**
   * @return prefix + s + suffix if s has text, else "".
   */
  public static String box(String prefix, String s, String suffix) {
    if (!hasText(s)) {
      return "";
    }
    return emptyIfNull(prefix) + s + emptyIfNull(suffix);
  }

  /**
   * Tokens alternate value, separator, value, separator... Empty values are left out; a separator is written only
   * between two written values, a trailing separator only after a written value.
   */
  public static String concatenateTokens(String... tokens) {
    StringBuilder b = new StringBuilder();
    if (tokens == null) {
      return "";
    }
    for (int i = 0; i < tokens.length; i += 2) {
      String value = tokens[i];
      if (i == 0) {
        b.append(emptyIfNull(value));
        continue;
      }
      String separator = emptyIfNull(tokens[i - 1]);
      if (!isNullOrEmpty(value)) {
        if (b.length() > 0) {
          b.append(separator);
        }
        b.append(value);
      }
    }
    if (tokens.length > 1 && tokens.length % 2 == 0 && !isNullOrEmpty(tokens[tokens.length - 2])) {
      b.append(emptyIfNull(tokens[tokens.length - 1]));
    }
    return b.toString();
  }

  /**
   * Replaces every occurrence of the text sOld (not a pattern).
   */
  public static String replace(String s, String sOld, String sNew) {
    if (s == null || sOld == null || sOld.isEmpty()) {
      return s;
    }
    return s.replace(sOld, emptyIfNull(sNew));
  }

  public static String replaceNewLines(String s, String replacement) {
    if (s == null) {
      return null;
    }
    return s.replaceAll("\r\n|\n|\r", Matcher.quoteReplacement(emptyIfNull(replacement)));
  }

  public static String removeNewLines(String s) {
    return replaceNewLines(s, " ");
  }

  /**
   * Turns the escapes \t, \n, \r and \s into the characters they stand for.
   */
  public static String unescapeWhitespace(String s) {
    if (s == null) {
      return null;
    }
    return s.replace("\\t", "\t").replace("\\n", "\n").replace("\\r", "\r").replace("\\s", " ");
  }

  /**
   * Characters from start, at most len of them; indexes outside the text are clipped.
   */
  public static String substring(String s, int start, int len) {
    if (s == null) {
      return null;
    }
    int from = Math.max(0, Math.min(start, s.length()));
    int to = Math.max(from, Math.min(s.length(), from + Math.max(0, len)));
    return s.substring(from, to);
  }

  public static String substring(String s, int start) {
    return s == null ? null : substring(s, start, s.length());
  }

  public static String lpad(String s, String fill, int len) {
    return pad(s, fill, len, true);
  }

  public static String rpad(String s, String fill, int len) {
    return pad(s, fill, len, false);
  }

  private static String pad(String s, String fill, int len, boolean left) {
    String v = emptyIfNull(s);
    if (isNullOrEmpty(fill) || v.length() >= len) {
      return v;
    }
    StringBuilder b = new StringBuilder();
    while (b.length() + v.length() < len) {
      b.append(fill);
    }
    b.setLength(len - v.length());
    return left ? b + v : v + b;
  }

  /**
   * Splits at the regular expression; null gives an empty array.
   */
  public static String[] split(String s, String regex) {
    if (s == null || s.isEmpty()) {
      return new String[0];
    }
    return s.split(regex);
  }

  /**
   * @return the non-empty pieces between the delimiters.
   */
  public static String[] tokenize(String s, char delimiter) {
    List<String> list = new ArrayList<String>();
    if (s != null) {
      for (String t : s.split(Pattern.quote(String.valueOf(delimiter)))) {
        if (!t.isEmpty()) {
          list.add(t);
        }
      }
    }
    return list.toArray(new String[list.size()]);
  }

  public static String[] getLines(String s) {
    if (s == null || s.isEmpty()) {
      return new String[0];
    }
    return s.split("\r\n|\n|\r");
  }

  /**
   * Turns a wildcard text into a regular expression: * matches any text, ? one character, the rest literally.
   */
  public static String toRegExPattern(String s) {
    if (s == null) {
      return null;
    }
    StringBuilder b = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (c == '*') {
        b.append(".*");
      }
      else if (c == '?') {
        b.append('.');
      }
      else if ("\\.[]{}()<>+-=!^$|&".indexOf(c) >= 0) {
        b.append('\\').append(c);
      }
      else {
        b.append(c);
      }
    }
    return b.toString();
  }

  /**
   * Removes the prefixes (ignoring case) from the start of s as long as one matches; leading blanks left behind go
   * too.
   */
  public static String removePrefixes(String s, String[] prefixes) {
    if (s == null || prefixes == null) {
      return s;
    }
    boolean found = true;
    while (found) {
      found = false;
      for (String p : prefixes) {
        if (!isNullOrEmpty(p) && s.regionMatches(true, 0, p, 0, p.length())) {
          s = s.substring(p.length()).replaceFirst("^\\s+", "");
          found = true;
        }
      }
    }
    return s;
  }

  /**
   * Removes the suffixes from the end of s as long as one matches.
   */
  public static String removeSuffixes(String s, String[] suffixes) {
    if (s == null || suffixes == null) {
      return s;
    }
    boolean found = true;
    while (found) {
      found = false;
      for (String p : suffixes) {
        if (!isNullOrEmpty(p) && s.endsWith(p)) {
          s = s.substring(0, s.length() - p.length());
          found = true;
        }
      }
    }
    return s;
  }

  /**
   * @return true for "true", "yes", "1", "on"; false for "false", "no", "0", "off"; else the default.
   */
  public static boolean parseBoolean(String s, boolean defaultValue) {
    if (!hasText(s)) {
      return defaultValue;
    }
    String v = s.trim().toLowerCase();
    if (v.equals("true") || v.equals("yes") || v.equals("1") || v.equals("on")) {
      return true;
    }
    if (v.equals("false") || v.equals("no") || v.equals("0") || v.equals("off")) {
      return false;
    }
    return defaultValue;
  }

  /**
   * @return the text between &lt;tagName ...&gt; and &lt;/tagName&gt; in s, or null if the tag is not there.
   */
  public static String getTag(String s, String tagName) {
    if (s == null || tagName == null) {
      return null;
    }
    Matcher m = Pattern.compile("<" + Pattern.quote(tagName) + "(\\s[^>]*)?>(.*?)</" + Pattern.quote(tagName) + "\\s*>", Pattern.DOTALL).matcher(s);
    return m.find() ? m.group(2) : null;
  }

  public static String htmlEncode(String s) {
    return htmlEncode(s, false);
  }

  /**
   * Escapes &amp; &lt; &gt; &quot; and '; with replaceSpaces, blanks become &amp;nbsp;.
   */
  public static String htmlEncode(String s, boolean replaceSpaces) {
    if (s == null) {
      return null;
    }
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
        case '\'':
          b.append("&#39;");
          break;
        case ' ':
          b.append(replaceSpaces ? "&nbsp;" : " ");
          break;
        default:
          b.append(c);
      }
    }
    return b.toString();
  }

  /**
   * GZIP of the text's UTF-8 bytes.
   */
  public static byte[] compress(String s) {
    if (s == null) {
      return null;
    }
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      try (GZIPOutputStream out = new GZIPOutputStream(bos)) {
        out.write(s.getBytes(StandardCharsets.UTF_8));
      }
      return bos.toByteArray();
    }
    catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Inverse of {@link #compress(String)}.
   */
  public static String decompress(byte[] data) {
    if (data == null) {
      return null;
    }
    try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      int n;
      while ((n = in.read(buf)) > 0) {
        bos.write(buf, 0, n);
      }
      return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }
    catch (IOException e) {
      throw new IllegalStateException("data is not compressed text", e);
    }
  }
}
