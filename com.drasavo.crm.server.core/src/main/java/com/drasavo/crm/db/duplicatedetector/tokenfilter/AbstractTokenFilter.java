/*
 * Keeps a set of ignore tokens and returns a copy of a token list without them, leaving the order
 * of the remaining tokens unchanged.
 */
package com.drasavo.crm.db.duplicatedetector.tokenfilter;

import com.drasavo.crm.db.duplicatedetector.ITokenFilter;
import com.drasavo.crm.db.duplicatedetector.Tokenizer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drops the ignore tokens from a token list.
 */
public abstract class AbstractTokenFilter implements ITokenFilter {
  /**
   * Empty until setIgnoreTokens is called, so filter passes every token through. Passing null
   * resets it to empty.
   */
  private Set<String> m_ignoreTokens = new HashSet<String>();

  @Override
  public void setIgnoreTokens(String[] ignoreTokens) {
    // Each ignore entry is split by Tokenizer.cleanTokens, so "GmbH & Co" becomes "gmbh" and "co",
    // and each part is then dropped on its own.
    m_ignoreTokens = cleanSet(ignoreTokens);
  }

  @Override
  public List<String> filter(List<String> cleanTokens) {
    List<String> result = new ArrayList<String>(cleanTokens.size());
    for (String t : cleanTokens) {
      if (!m_ignoreTokens.contains(t)) {
        result.add(t);
      }
    }
    return result;
  }

  protected static Set<String> cleanSet(String[] tokens) {
    Set<String> set = new HashSet<String>();
    if (tokens != null) {
      for (String s : tokens) {
        set.addAll(Tokenizer.cleanTokens(s));
      }
    }
    return set;
  }
}
