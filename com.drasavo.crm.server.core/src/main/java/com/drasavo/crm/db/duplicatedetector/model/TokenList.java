package com.drasavo.crm.db.duplicatedetector.model;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The tokens of one value, compared as a set.
 */
public class TokenList {
  private final Set<String> m_tokens = new LinkedHashSet<String>();

  /**
   * A null array, null tokens and empty tokens are skipped; duplicates count once and the first
   * order is kept.
   */
  public TokenList(String[] tokens) {
    if (tokens != null) {
      for (String t : Arrays.asList(tokens)) {
        if (t != null && t.length() > 0) {
          m_tokens.add(t);
        }
      }
    }
  }

  /**
   * @return 1 if every token of this list is in the other list, 0 if only some are, -1 if none is
   *         or one of the lists is empty
   */
  public int matchesAll(TokenList other) {
    // The check is one-sided: {"hans", "peter"} against {"hans"} gives 0, the reverse gives 1.
    if (m_tokens.isEmpty() || other == null || other.m_tokens.isEmpty()) {
      return -1;
    }
    int found = 0;
    for (String t : m_tokens) {
      if (other.m_tokens.contains(t)) {
        found++;
      }
    }
    if (found == m_tokens.size()) {
      return 1;
    }
    return found > 0 ? 0 : -1;
  }
}
