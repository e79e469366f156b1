package com.drasavo.crm.db.duplicatedetector.tokenfilter;

import com.drasavo.crm.db.duplicatedetector.IAdvancedTokenFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter for street tokens: drops the ignore tokens, then strips a start/end word (e.g. "rue",
 * "strasse") from the start of the first and the end of the last token. A token that consists of
 * such a word only is dropped.
 */
public class StreetFilter extends AbstractTokenFilter implements IAdvancedTokenFilter {
  private Set<String> m_startEndTokens = new HashSet<String>();

  @Override
  public void setRemoveStartEndTokens(String[] startEndTokens) {
    // Cleaned like the ignore tokens; replaces the previous set.
    m_startEndTokens = cleanSet(startEndTokens);
  }

  @Override
  public List<String> filter(List<String> cleanTokens) {
    // Ignore tokens are dropped first, so stripping applies to the first and last remaining
    // tokens.
    List<String> result = new ArrayList<String>(super.filter(cleanTokens));
    if (result.isEmpty()) {
      return result;
    }
    String first = stripStart(result.get(0));
    if (result.size() == 1) {
      // A single token is stripped at both ends: with "strasse", "bahnhofstrasse" gives "bahnhof",
      // and "strasse" alone gives "", which is dropped below.
      first = stripEnd(first);
      result.set(0, first);
    }
    else {
      result.set(0, first);
      result.set(result.size() - 1, stripEnd(result.get(result.size() - 1)));
    }
    result.removeIf(String::isEmpty);
    return result;
  }

  protected String stripStart(String token) {
    // At most one word is removed, the first match in set iteration order. It is matched as a
    // plain prefix, not as a whole word.
    for (String w : m_startEndTokens) {
      if (token.startsWith(w)) {
        return token.substring(w.length());
      }
    }
    return token;
  }

  protected String stripEnd(String token) {
    for (String w : m_startEndTokens) {
      if (token.endsWith(w)) {
        return token.substring(0, token.length() - w.length());
      }
    }
    return token;
  }
}
