package com.drasavo.crm.db.duplicatedetector;

import java.util.List;

/**
 * Removes tokens that carry no meaning for duplicate detection (e.g. legal forms in company names).
 */
public interface ITokenFilter {

  /**
   * @param ignoreTokens
   *          tokens that are dropped; compared after the same cleaning as the tokens themselves
   */
  void setIgnoreTokens(String[] ignoreTokens);

  /**
   * @return the clean tokens without the ignored ones
   */
  List<String> filter(List<String> cleanTokens);
}
