package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.report.placeholder.ISmartPlainPlaceholderProcessor;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderDescription;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderUtility;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.StringUtility;

/**
 * Helpers on the placeholders of the reporting. In a text a placeholder is written
 * <code>$doc{c|Name}</code>: the kind letter ({@link #TYPE_CODES}), '|', the name, then optional
 * hidden parameters as further <code>|key=value</code> parts.
 */
public final class ReportingPlaceholderUtility {
  public static final String PLACEHOLDER_START = "$doc{";
  public static final String PLACEHOLDER_END = "}";
  /**
   * kind letters in the order of {@link ReportingPlaceholderType}: contributed, custom, table,
   * template
   */
  public static final String TYPE_CODES = "cvtp";

  private ReportingPlaceholderUtility() {
  }

  /**
   * @return prefix.name
   */
  public static String getPlaceholder(String name, String prefix) {
    return PlaceholderUtility.getPlaceholder(name, prefix);
  }

  /**
   * @return the name with only letters, digits, '.', '_' and '/' (the data model's path separator) kept (null for null)
   */
  public static String cleanPlaceholder(String placeholder) {
    if (placeholder == null) {
      return null;
    }
    StringBuilder b = new StringBuilder();
    for (char c : placeholder.toCharArray()) {
      // Character.isLetterOrDigit also keeps letters outside ASCII. For example, "Case No-1"
      // becomes "CaseNo1".
      if (Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '/') {
        b.append(c);
      }
    }
    return b.toString();
  }

  /**
   * @return the name if it is not taken, else the name followed by the first number (1, 2, ...)
   *         that makes it free
   */
  public static String getUniqueName(String name, Set<String> takenNames) {
    if (!takenNames.contains(name)) {
      return name;
    }
    // Taken names {"a", "a1"} give "a2". A null set throws.
    int i = 1;
    while (takenNames.contains(name + i)) {
      i++;
    }
    return name + i;
  }

  /**
   * @return the placeholder as written in a text, e.g. $doc{c|CaseNo}
   */
  public static String toPlaceholder(PlaceholderDescription pd) {
    StringBuilder b = new StringBuilder(PLACEHOLDER_START);
    // The kind letter is looked up by ordinal. An enum constant without a letter in TYPE_CODES
    // makes charAt throw.
    b.append(TYPE_CODES.charAt(pd.getType().ordinal())).append('|').append(pd.getName());
    // Keys must not contain '=' or '|', and values must not contain '|' or '}'. Otherwise parsing
    // does not read the placeholder back the same.
    for (Map.Entry<String, Object> e : pd.getHiddenParameters().entrySet()) {
      b.append('|').append(e.getKey()).append('=').append(e.getValue());
    }
    return b.append(PLACEHOLDER_END).toString();
  }

  /**
   * Calls the processor for every placeholder of the text, from the start. When the processor
   * returns true it has replaced the placeholder in the builder and the search goes on behind the
   * replacement; else it goes on behind the placeholder.
   */
  public static void processInText(StringBuilder sb, ISmartPlainPlaceholderProcessor processor) {
    int pos = 0;
    while (true) {
      int start = sb.indexOf(PLACEHOLDER_START, pos);
      if (start < 0) {
        return;
      }
      // Without a closing '}' after the start marker the rest of the text is left as it is.
      int end = sb.indexOf(PLACEHOLDER_END, start + PLACEHOLDER_START.length());
      if (end < 0) {
        return;
      }
      end += PLACEHOLDER_END.length();
      PlaceholderDescription pd = parsePlaceholder(sb.substring(start + PLACEHOLDER_START.length(), end - PLACEHOLDER_END.length()));
      if (pd == null) {
        // The search resumes right behind "$doc{", so a placeholder inside a malformed one is
        // still found. In "$doc{x $doc{c|A}" the first try fails and the second finds c|A.
        pos = start + PLACEHOLDER_START.length();
        continue;
      }
      int lengthBefore = sb.length();
      if (processor.processPlaceholder(sb, pd, start, end)) {
        // This moves end by the change in length, so the search goes on behind the replacement and
        // a value that contains a placeholder is not expanded. Replacing "$doc{c|A}" (9 chars) at
        // 0 with "xy" gives pos 2. The processor must replace exactly start to end.
        pos = end + sb.length() - lengthBefore;
      }
      else {
        pos = end;
      }
    }
  }

  /**
   * @return the description of the inner part "c|Name|key=value", null if it is not a placeholder
   */
  private static PlaceholderDescription parsePlaceholder(String inner) {
    // The -1 limit keeps trailing empty parts. For example, "c|Name|k=v" gives name "Name", kind
    // ContributedVariable and parameter k=v.
    String[] parts = inner.split("\\|", -1);
    if (parts.length < 2 || parts[0].length() != 1 || TYPE_CODES.indexOf(parts[0].charAt(0)) < 0 || parts[1].isEmpty()) {
      return null;
    }
    PlaceholderDescription pd = new PlaceholderDescription(parts[1], ReportingPlaceholderType.values()[TYPE_CODES.indexOf(parts[0].charAt(0))]);
    for (int i = 2; i < parts.length; i++) {
      int eq = parts[i].indexOf('=');
      // Parts without '=' or starting with '=' are dropped. A repeated key keeps its last value.
      if (eq > 0) {
        pd.getHiddenParameters().put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
      }
    }
    return pd;
  }

  /**
   * @return the placeholders of the text, in their order
   */
  public static Set<PlaceholderDescription> parseTextForPlaceholders(String text) {
    final Set<PlaceholderDescription> result = new LinkedHashSet<PlaceholderDescription>();
    // Null text gives an empty set.
    if (text != null) {
      processInText(new StringBuilder(text), new ISmartPlainPlaceholderProcessor() {
        @Override
        public boolean processPlaceholder(StringBuilder sb, PlaceholderDescription pd, int startPos, int endPos) {
          result.add(pd);
          // Returning false leaves the text unchanged, so the search simply moves past each
          // placeholder.
          return false;
        }
      });
    }
    return result;
  }

  /**
   * @return the names of the placeholders of the given kind
   */
  public static Set<String> placeholderDescriptionToPlaceholderName(Set<PlaceholderDescription> placeholders, ReportingPlaceholderType type) {
    Set<String> names = new LinkedHashSet<String>();
    for (PlaceholderDescription pd : placeholders) {
      if (pd.getType() == type) {
        names.add(pd.getName());
      }
    }
    return names;
  }

  /**
   * @return the text with every placeholder that has a value replaced by the value's display text
   */
  public static String replacePlaceholders(String text, Map<PlaceholderDescription, PlaceholderValue> values) {
    return replace(text, values, false);
  }

  /**
   * @return the html with every placeholder that has a value replaced by the value (html encoded
   *         unless it is html itself)
   */
  public static String replacePlaceholdersHtml(String html, Map<PlaceholderDescription, PlaceholderValue> values) {
    return replace(html, values, true);
  }

  /**
   * @return the html with the placeholders of the given kind replaced by the values of their names
   */
  public static String replacePlaceholdersHtml(String html, Map<String, PlaceholderValue> values, ReportingPlaceholderType type) {
    Map<PlaceholderDescription, PlaceholderValue> byDesc = new HashMap<PlaceholderDescription, PlaceholderValue>();
    for (Map.Entry<String, PlaceholderValue> e : values.entrySet()) {
      byDesc.put(new PlaceholderDescription(e.getKey(), type), e.getValue());
    }
    return replace(html, byDesc, true);
  }

  private static String replace(String text, final Map<PlaceholderDescription, PlaceholderValue> values, final boolean html) {
    if (text == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(text);
    processInText(sb, new ISmartPlainPlaceholderProcessor() {
      @Override
      public boolean processPlaceholder(StringBuilder b, PlaceholderDescription pd, int startPos, int endPos) {
        PlaceholderValue value = values.get(pd);
        if (value == null) {
          return false;
        }
        // A null display text counts as empty, so the placeholder is removed.
        String s = StringUtility.emptyIfNull(value.getDisplayText());
        // Only plain values are encoded into html. Html values and plain targets get the text as
        // it is.
        b.replace(startPos, endPos, html && !value.isHtml() ? StringUtility.htmlEncode(s) : s);
        return true;
      }
    });
    return sb.toString();
  }
}
